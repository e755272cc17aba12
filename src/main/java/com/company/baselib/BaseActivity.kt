/*
 * Base activity that sets up the entry animation in onCreate and, unless handleStatusBar returns
 * true, a white status bar with dark icons. It also subscribes to global RxBus events. onResume
 * and onPause toggle the isForeground flag, which gates the home-key and network hooks, so only
 * the resumed activity reacts to them. Subclasses override the empty hooks and the use*Anim and
 * handleStatusBar switches. onDestroy drops pending handler work and calls
 * fixInputMethodManagerLeak, which is empty here.
 */
package com.company.baselib

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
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

/**
 *  描述:  BaseActivity
 *  1.实现可选的显示Activity启动的动画
 *  2.绑定ContentView
 *  3.设置状态栏颜色
 *  4.注册一些全局事件的监听，例如网络。。
 *  5.处理InputMethodManager内存泄漏
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Created on the first showLoadingDialog call and reused after that.
     */
    open var mLoadingDialog: LoadingDialog? = null
    /**
     * Tracks the same resume state as isForeground; isResume() exposes it to subclasses.
     */
    private var mIsResume = false

    private var isForeground = false
    /**
     * Any messages still queued on it are removed in onDestroy.
     */
    open var mHandler: Handler = SafeDispatchHandler()

    open var mContext: Context? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        if (useStartDefaultAnim()) {
            // Called right after super.onCreate, so it sets the opening transition for this
            // activity.
            overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_no_slide)
        }

        // Returning true from handleStatusBar means the subclass styles the status bar itself and
        // the default here is skipped.
        if (!handleStatusBar()) {
            ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor("#ffffff")
                .init()
        }

        registerListener()

    }

    /**
     * Global dialog events are only logged. The other three subscriptions call their hook only
     * while the activity is resumed, so activities further down the stack ignore them.
     */
    private fun registerListener() {

        //注册全局的监听通知
        RxBus.INSTANCE().register(this, OnGlobalDialogEvent::class.java) {
            Log.i("BaseActivity", "onGlobalDialogEvent event=$it")
        }
        //监听home键
        RxBus.INSTANCE().register(this, OnPressedHomeKeyEvent::class.java) {
            Log.i("BaseActivity", "OnPressedHomeKeyEvent event=$it")
            if (isForeground) {
                onHomePressed()
            }
        }

        //注册网络切换的监听
        RxBus.INSTANCE().register(this, OnNetworkConnectedEvent::class.java) {
            Log.i("BaseActivity", "OnNetworkConnectedEvent")
            if (isForeground) {
                onNetworkConnected()
            }
        }

        //注册网络断开的监听
        RxBus.INSTANCE().register(this, OnNetworkDisconnectedEvent::class.java) {
            Log.i("BaseActivity", "onNetworkDisconnectedEvent")
            if (isForeground) {
                onNetworkDisConnected()
            }
        }
    }

    open fun onNetworkConnected() {}
    open fun onNetworkDisConnected() {}
    open fun onHomePressed() {}

    open fun isForeground(): Boolean {
        return isForeground
    }


    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
    }

    /**
     *
     * @param hint
     * @param cancel dialog可以取消 否
     */
    open fun showLoadingDialog(
        hint: String = "loading...",
        cancel: Boolean = false
    ) {

        // The hint and cancel flag are applied on every call, so a second call updates and shows
        // the same dialog instance.
        if (mLoadingDialog == null) {
            mLoadingDialog = LoadingDialog(this)
        }
        mLoadingDialog?.let {
            it.setMessage(hint)
            it.setCancelable(cancel)
            it.show(this)
        }
    }

    /**
     * hideLoadingDialog
     */
    open fun hideLoadingDialog() {
        // Does nothing when the dialog was never created or is not showing.
        mLoadingDialog?.run {

            if (isDialogShowing())
                dismissDialog()
        }
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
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
        // A null token removes all callbacks and messages, so queued work cannot run after the
        // activity is gone.
        mHandler.removeCallbacksAndMessages(null)
        fixInputMethodManagerLeak(this)

    }

    /**
     * 判断activity是否可用
     */
    open fun checkActivityValid(): Boolean {
        // isDestroyed exists only from API 17 (JELLY_BEAN_MR1). Below that, only isFinishing is
        // checked.
        return !isFinishing && if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) !isDestroyed else true
    }

    /**
     * 判断activity是否在栈顶
     */
    protected open fun isActivityOnTop(activity: Activity?): Boolean {
        // The passed activity's own resumed state; a null activity, or one without a lifecycle,
        // gives false.
        return if (activity !is LifecycleOwner) {
            false
        } else activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
    }

    /**
     * 真正决定finish页面时需不需要过渡的动画
     */
    protected open fun useFinishDefaultAnim(): Boolean {
        return true
    }


    /**
     * 真正决定是否结束activity时需不需要做动画
     */
    override fun finish() {
        super.finish()
        // Runs after super.finish so the transition applies to closing. If useFinishDefaultAnim
        // returns false, the system default animation is used.
        if (useFinishDefaultAnim()) {
            overridePendingTransition(R.anim.base_no_slide, R.anim.base_slide_right_out)
        }
    }


    /**
     * 真正决定页面转换时需不需要使用默认自带的动画
     *
     */
    protected open fun useStartDefaultAnim(): Boolean {
        return true
    }


    /**
     * 真正开始处理状态栏的方法
     */
    protected open fun handleStatusBar(): Boolean {
        return false
    }


    /**
     * 修复InputMethodManager造成的内存泄露
     */
    open fun fixInputMethodManagerLeak(destContext: Context?) {}
}
