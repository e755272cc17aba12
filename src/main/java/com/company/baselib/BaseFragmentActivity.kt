/*
 * Base FragmentActivity that applies slide transitions on start and finish and a default white
 * status bar unless a subclass opts out through the boolean hooks. In onCreate it subscribes to
 * bus events; home-key and network events reach the overridable callbacks only while the activity
 * is between onResume and onPause, which the lifecycle overrides track in flags. One loading
 * dialog is created lazily and reused. On destroy it clears InputMethodManager view references
 * that point back at this activity.
 */
package com.company.baselib

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.company.baselib.api.RxBus
import com.company.baselib.event.OnGlobalDialogEvent
import com.company.baselib.event.OnNetworkConnectedEvent
import com.company.baselib.event.OnNetworkDisconnectedEvent
import com.company.baselib.event.OnPressedHomeKeyEvent
import com.company.baselib.statusbar.ImmersionBar
import com.company.baselib.ui.LoadingDialog
import com.company.baselib.utils.SafeDispatchHandler
import io.reactivex.functions.Consumer
import java.lang.reflect.Field

abstract class BaseFragmentActivity : FragmentActivity() {

    /**
     * Set true in onResume and false in onPause together with isForeground, so both flags always
     * hold the same value; both start false.
     */
    private var mIsResume: Boolean = false
    private var isForeground = false
    open val mHandler: Handler = SafeDispatchHandler()
    open var mLoadingDialog: LoadingDialog? = null
    open var mContext: Context? = null

    /**
     * 是否自行处理状态栏，返回false时使用默认的状态栏设置.
     */
    protected open fun handleStatusBar(): Boolean = false

    /**
     * 是否需要启动时的默认动画.
     */
    protected open fun useStartDefaultAnim(): Boolean = true

    /**
     * 是否需要Finish的时候的默认动画.
     */
    protected open fun useFinishDefaultAnim(): Boolean = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Holds the activity itself from onCreate on; it is null before that.
        mContext = this
        if (useStartDefaultAnim()) {
            overridePendingTransition(
                R.anim.base_slide_right_in,
                R.anim.base_no_slide
            )
        }

        // The default bar setup runs only when handleStatusBar returns false, which is the
        // default.
        if (!handleStatusBar()) {
            ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .barColor("#ffffff")
                .init()
        }

        // Registration happens in onCreate, so bus events can arrive before the first onResume;
        // those are logged but not forwarded.
        registerListener()
    }


    /*---------------------- Bus  ------------------------*/

    private fun registerListener() {

        // This event is only logged; no callback is called for it.
        RxBus.INSTANCE().register(this, OnGlobalDialogEvent::class.java, Consumer {
            Log.i("BaseActivity", "onGlobalDialogEvent event=$it")
        })

        RxBus.INSTANCE().register(this, OnPressedHomeKeyEvent::class.java, Consumer {
            Log.i("BaseActivity", "OnPressedHomeKeyEvent event=$it")
            // Example: a home-key event that arrives while paused sets nothing off, because
            // isForeground is false.
            if (isForeground) {
                onHomePressed()
            }
        })

        RxBus.INSTANCE().register(this, OnNetworkConnectedEvent::class.java, Consumer {
            Log.i("BaseActivity", "OnNetworkConnectedEvent")
            if (isForeground) {
                onNetworkConnected()
            }
        })

        RxBus.INSTANCE().register(this, OnNetworkDisconnectedEvent::class.java, Consumer {
            Log.i("BaseActivity", "onNetworkDisconnectedEvent")
            if (isForeground) {
                onNetworkDisConnected()
            }
        })
    }


    /*---------------------- 网络状态  start ------------------------*/

    open fun onHomePressed() {

    }

    open fun onNetworkConnected() {

    }

    open fun onNetworkDisConnected() {

    }

    /*---------------------- 网络状态  end ------------------------*/
    open fun showLoadingDialog(hint: String?) {
        // The dialog is built on the first call only; later calls reuse it and just update the
        // message before showing it again.
        if (null == mLoadingDialog) {
            mLoadingDialog = LoadingDialog(this)
        }
        mLoadingDialog?.setMessage(hint)
        mLoadingDialog?.setCancelable(true)
        mLoadingDialog?.show(this)
    }

    open fun hideLoadingDialog() {
        // Nothing happens if the dialog was never created or is not showing.
        if (mLoadingDialog != null) {
            if (null != mLoadingDialog && mLoadingDialog?.isDialogShowing() == true) {
                mLoadingDialog?.dismissDialog()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mIsResume = true
        isForeground = true
    }

    override fun onPause() {
        super.onPause()
        mIsResume = false
        isForeground = false
    }

    protected open fun isResume(): Boolean {
        return mIsResume
    }

    override fun onDestroy() {
        super.onDestroy()
        fixInputMethodManagerLeak(this)
    }

    open fun isForeground(): Boolean {
        return isForeground
    }

    open fun checkActivityValid(): Boolean {
        // Below API 17 only isFinishing is checked, so a destroyed activity that is not finishing
        // still counts as valid there.
        return !(isFinishing || Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed)
    }

    protected open fun isActivityOnTop(activity: Activity?): Boolean {
        // A null activity, or one without a lifecycle, gives false.
        return (activity as? LifecycleOwner)?.run {
            // True only when the lifecycle has reached RESUMED, the highest state it checks for.
            lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        } ?: false
    }

    override fun finish() {
        super.finish()
        // The exit transition is set right after super.finish so it replaces the default close
        // animation.
        if (useFinishDefaultAnim()) {
            overridePendingTransition(
                R.anim.base_no_slide,
                R.anim.base_slide_right_out
            )
        }
    }

    open fun fixInputMethodManagerLeak(destContext: Context?) {
        if (destContext == null) {
            return
        }
        val imm = destContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // These names are looked up by reflection in this order on the InputMethodManager
        // instance.
        val arr = arrayOf("mCurRootView", "mServedView", "mNextServedView")
        var f: Field? = null
        var fieldValue: Any? = null
        for (i in arr.indices) {
            val fieldName = arr[i]
            try {
                // If a name is missing on this platform, the exception is swallowed and the loop
                // moves on to the next name.
                f = imm.javaClass.getDeclaredField(fieldName)
                if (!f.isAccessible) {
                    f.isAccessible = true
                }
                fieldValue = f[imm]
                // Null or non-View values are skipped and the loop continues.
                if (fieldValue != null && fieldValue is View) {
                    // 只清理属于当前Context的View，遇到其他Context的View即停止
                    if (fieldValue.context === destContext) {
                        f[imm] = null
                    } else {
                        // The first View from another context stops the loop, so later names are
                        // left unchanged.
                        break
                    }
                }
            } catch (ignore: Throwable) {
            }
        }
    }

}
