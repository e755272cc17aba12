/*
 * Shows a BaseDialog with an optional title, a message and a single OK button. The setters only
 * store values, and onCreateView copies them into the views from the layout. Clicking OK dismisses
 * the dialog and then notifies the listener, if one is set.
 */
package com.company.baselib.ui

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.company.baselib.BaseDialog
import com.company.baselib.R
import com.company.baselib.ui.dialog.OnOkListener

/**
 *@desc ok only
 */
open class OkDialog : BaseDialog {

    constructor(context: Context) : super(context)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    override fun setLayoutId(): Int {
        return R.layout.base_dialog_ok
    }

    override fun onCreateView(viewRoot: View) {
        val dialog_title = viewRoot.findViewById<TextView>(R.id.dialog_title)
        val dialog_message = viewRoot.findViewById<TextView>(R.id.dialog_message)
        val dialog_ok = viewRoot.findViewById<TextView>(R.id.dialog_ok)
        // An empty title hides the title view entirely instead of leaving a blank gap above the
        // message.
        if (!TextUtils.isEmpty(title)) {
            dialog_title.visibility = View.VISIBLE
            dialog_title.text = title
        } else {
            dialog_title.visibility = View.GONE
        }
        dialog_message.text = message
        if (!TextUtils.isEmpty(okButtonText)) {
            dialog_ok.text = okButtonText
        }

        dialog_ok.setOnClickListener {
            // Dismissal runs before the callback, so onOk always sees the dialog already closed.
            dismissDialog()
            okListener?.onOk()
        }
    }

    private var title = ""

    fun setTitle(title: String) {
        this.title = title
    }

    private var message = ""

    fun setMessage(message: String) {
        this.message = message
    }

    private val okButtonText = ""

    /**
     * While this is null, clicking OK only dismisses the dialog.
     */
    private var okListener: OnOkListener? = null

    fun setOkListener(okListener: OnOkListener?) {
        this.okListener = okListener
    }

}
