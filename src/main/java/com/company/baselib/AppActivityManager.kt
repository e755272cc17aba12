/*
 * Tracks the app's activities through lifecycle callbacks that init registers on the application.
 * The activity most recently created or resumed is held weakly as the current one, and every
 * activity between onActivityStarted and onActivityStopped sits in visibleActivities, whose last
 * entry is the top visible one. The query methods only read this shared state, so they reflect the
 * latest callback delivered. init must run before application, applicationContext or
 * mGlobalAppOwner is read.
 */
package com.company.baselib

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.lifecycle.LifecycleOwner

import java.lang.ref.WeakReference
import java.util.LinkedList

object AppActivityManager {
    /**
     * Weak, so the manager does not keep a destroyed activity alive; it starts empty, so
     * getCurrentActivity returns null until the first callback.
     */
    private var mCurrentActivity = WeakReference<Activity>(null)
    private lateinit var mApplication: BaseApplication
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread.
     */
    val uiHandler: Handler = Handler(Looper.getMainLooper())
    private val visibleActivities: MutableList<Activity> = LinkedList() //可视Activity集合

    lateinit var mGlobalAppOwner: LifecycleOwner

    /**
     * BaseApplication.onCreate calls this first; until it runs, the lateinit fields throw
     * UninitializedPropertyAccessException when read.
     */
    fun init(application: BaseApplication) {
        mApplication = application
        mGlobalAppOwner = application
        application.registerActivityLifecycleCallbacks(AppLifeCycleCallBack())
    }

    fun getCurrentActivity(): Activity? {
        return if (mCurrentActivity.get() == null) null else mCurrentActivity.get()
    }

    val application: Application
        get() = mApplication
    val applicationContext: Context
        get() = mApplication.applicationContext

    /**
     * 获取当前可视的Activity
     */
    fun getCurrentVisibleActivity(): Activity? {
        // add appends, so the last entry is the latest-started activity that is still visible.
        return if (AppActivityManager.visibleActivities.isEmpty()) null else visibleActivities[visibleActivities.size - 1]
    }

    /**
     * 获取当前Activity对应LifecycleOwner
     */
    val currActivityOwner: LifecycleOwner?
        get() {
            // Returns the current activity only when isValid() accepts it and it implements
            // LifecycleOwner (an AppCompatActivity does); otherwise null.
            val currentActivity = getCurrentActivity()
            return if (currentActivity.isValid() && currentActivity is LifecycleOwner) {
                currentActivity
            } else null
        }

    /**
     * When moving from activity A to B, B is started before A is stopped, so the count goes 1 → 2
     * → 1 and never touches 0. It only drops to 0 once every activity has stopped, as when the app
     * is sent to the background.
     */
    fun isForeground(): Boolean {
        return visibleActivities.size > 0
    }

    /**
     * 是否当前对应的Activity
     */
    private fun isCurrentActivity(activity: Activity): Boolean {
        return activity === getCurrentActivity()
    }

    /**
     * A null argument clears the reference. For a non-null argument, the reference is replaced
     * only when it holds a different instance or nothing.
     */
    private fun setCurrentActivity(activity: Activity?) {
        Log.i("AppActivityManager", "set current activity: $activity")
        if (activity == null) {
            mCurrentActivity = WeakReference(null)
        } else if (mCurrentActivity.get() == null || mCurrentActivity.get() !== activity) {
            mCurrentActivity = WeakReference(activity)
        }
    }

    private class AppLifeCycleCallBack : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            Log.i("AppActivityManager", "activity onCreate: $activity")
            // Set at creation so the new activity is already current before it reaches onResume.
            setCurrentActivity(activity)
        }

        override fun onActivityStarted(activity: Activity) {
            Log.i("AppActivityManager", "activity onActivityStarted: $activity")
            visibleActivities.add(activity)
        }

        override fun onActivityResumed(activity: Activity) {
            Log.i("AppActivityManager", "activity onResume: $activity")
            setCurrentActivity(activity)
        }

        override fun onActivityPaused(activity: Activity) {
            Log.i("AppActivityManager", "activity onPause: $activity")
        }

        override fun onActivityStopped(activity: Activity) {
            Log.i("AppActivityManager", "activity onActivityStopped:  $activity")
            visibleActivities.remove(activity)
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            Log.i("AppActivityManager", "activity onActivitySaveInstanceState:  $activity")
        }

        override fun onActivityDestroyed(activity: Activity) {
            Log.i("AppActivityManager", "activity onDestroy:  $activity")
            // The reference is cleared only if the destroyed activity is still the current one. If
            // A is destroyed after B has resumed, B stays current.
            if (AppActivityManager.isCurrentActivity(activity)) {
                setCurrentActivity(null)
            }
        }
    }
}
