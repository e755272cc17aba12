/*
 * Application base class that is also a LifecycleOwner, and AppActivityManager uses it as the
 * global owner. attachBaseContext stores the instance and moves the lifecycle to CREATED. onCreate
 * then sets up the managers in a fixed order: AppActivityManager, shared preferences, home-key and
 * network listeners, then prePrivacyInit. Finally it hands PrivacyPolicyManager a callback that
 * runs onAgreedPrivacyProtocolInit and then agreedPrivacyInit. onTrimMemory logs the trim level
 * and this process's PSS, then requests a GC. Helpers read process names from ActivityManager or
 * /proc.
 */
package com.company.baselib

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Debug
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

import com.company.baselib.manager.HomeKeyManager
import com.company.baselib.manager.NetworkStateManager
import com.company.baselib.manager.PrivacyPolicyManager
import com.company.baselib.utils.SharedPrefUtils
import com.company.baselib.utils.StringUtils

import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

/**
 * Description: Application基类
 */
abstract class BaseApplication: Application(), LifecycleOwner {
    /**
     * In this class the state is only ever set to CREATED, in attachBaseContext.
     */
    private var lifecycleRegistry = LifecycleRegistry(this)
    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    override fun attachBaseContext(base: Context) {
        // Assigned before anything else, because onCreate passes mApplication to every manager.
        mApplication = this
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED)
        super.attachBaseContext(base)

    }

    override fun onCreate() {
        super.onCreate()
        // Runs before the other managers, so the activity callbacks are registered and
        // AppActivityManager's lateinit fields are set.
        AppActivityManager.init(this)
        //初始化SharePrefUtils
        SharedPrefUtils.init(mApplication)
        //注册home键监听
        HomeKeyManager.register(mApplication)
        //注册网络监听
        NetworkStateManager.register(mApplication)
        // Setup that must not wait for privacy consent goes here. The lambda passed to
        // PrivacyPolicyManager.init holds the consent-dependent setup, in the order shown.
        prePrivacyInit()
        //隐私政策检测
        PrivacyPolicyManager.init{
            //已同意隐私政策初始化
            onAgreedPrivacyProtocolInit()
            //应用各个sdk的合规初始化入口
            agreedPrivacyInit()
        }
    }
    /**
     * 在onCreate中被调用，隐私政策检测前的初始化
     */
    abstract fun prePrivacyInit()

    /**
     *已经同意了用户协议后，应用各个sdk的合规初始化入口
     */
    abstract fun agreedPrivacyInit()

    private fun onAgreedPrivacyProtocolInit(){}

    protected val TAG = "Application"
    protected lateinit var mApplication: Application

    /**
     * 输出当前进程相关信息
     */
    protected fun logProcessInfo() {
        val currentProcessName = getCurrentProcessName()
        val mainProcess = isMainProcess()
        Log.d(TAG, "onCreate currentProcessName=$currentProcessName isMainProcess=$mainProcess")
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        Log.w(TAG, "onTrimMemory level:" + getMemoryLevel(level))
        logMemoryInfo()
        clearMemoryCache()
    }

    /**
     * 低内存时清理内存
     */
    protected fun clearMemoryCache() {
        // System.gc only asks the runtime to collect; it does not guarantee a collection.
        System.gc()
    }

    /**
     * 获取当前进程名称
     *
     * @return 进程名称
     */
    protected fun getCurrentProcessName(): String {
        // Scans the running processes for this pid and returns the first match's name, or "" when
        // no entry matches.
        val currentProcessId = android.os.Process.myPid()
        var runningApps =
            (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses
        for (procInfo in runningApps) {
            if (procInfo.pid == currentProcessId) {
                return procInfo.processName
            }
        }
        return ""
    }

    /**
     * 是否是主进程
     *
     * @return true 主进程，反之 false
     */
    protected fun isMainProcess(): Boolean {
        // True only if the entry with this pid is named exactly the package name. For package
        // "com.x", a process named "com.x:push" gives false, and a null or empty process list also
        // gives false.
        val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val mainProcessName: String = packageName
        val myPid = android.os.Process.myPid()
        val processInfoList = am.runningAppProcesses
        if (processInfoList == null || processInfoList.isEmpty()) {
            return false
        }
        for (info in processInfoList) {
            if (info.pid == myPid && mainProcessName == info.processName) {
                return true
            }
        }
        return false
    }

    private fun logMemoryInfo() {
        val mainMemory = getProcessMemoryUse(mApplication, mApplication.packageName)
        Log.i(
            TAG, ("App Memory Info: "
                    + "main:" + mainMemory)
        )
    }

    /**
     * Returns "" for an empty name. If the process list is empty or no process name matches
     * (case-insensitively), it reports "can not find". Otherwise it formats the first MemoryInfo's
     * totalPss, for example "(process:com.x pid:1234 mem:52000KB)".
     */
    private fun getProcessMemoryUse(context: Context, processName: String): String {
        if (!StringUtils.isEmpty(processName)) {
            var manager: ActivityManager? =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            var runningApps = manager?.runningAppProcesses
            if (runningApps == null || runningApps.isEmpty()) {
                return String.format("(process:%s can not find this process)", processName)
            }
            for (runningAppProcessInfo in runningApps) {
                if (processName.equals(runningAppProcessInfo.processName, true)) {
                    val memoryInfoArray = manager?.getProcessMemoryInfo(
                        intArrayOf(
                            runningAppProcessInfo.pid
                        )
                    )
                    if (memoryInfoArray!!.isNotEmpty()) {
                        val memoryInfo: Debug.MemoryInfo = memoryInfoArray[0]
                        return String.format(
                            "(process:%s pid:%d mem:%dKB)",
                            runningAppProcessInfo.processName,
                            runningAppProcessInfo.pid,
                            memoryInfo.totalPss
                        )
                    }
                }
            }
            return String.format(
                "(process:%s can not find this process)",
                processName
            )
        }
        return ""
    }


    /**
     * 从/proc读取进程名称
     *
     * @param pid the pid of the process
     * @return the process name
     */
    open fun getProcessName(pid: Int): String? {
        var reader: BufferedReader? = null
        try {
            // cmdline holds NUL-separated arguments. The trim below strips every char <= ' ',
            // which includes the NUL padding at both ends.
            reader = BufferedReader(FileReader("/proc/$pid/cmdline"))
            var processName = reader.readLine()
            // readLine gives null for an empty file; isEmpty handles null and empty, and such a
            // value is returned as it is.
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim { it <= ' ' }
            }
            return processName
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        } finally {
            try {
                reader?.close()
            } catch (exception: IOException) {
                exception.printStackTrace()
            }
        }
        return null
    }

    /**
     * Maps the trim-level constants to readable text for the log; an unlisted level gives "".
     */
    private fun getMemoryLevel(level: Int): String {
        var levelDescribe = ""
        when (level) {
            TRIM_MEMORY_RUNNING_MODERATE -> levelDescribe = "memory running moderate"
            TRIM_MEMORY_RUNNING_LOW -> levelDescribe = "memory running low"
            TRIM_MEMORY_RUNNING_CRITICAL -> levelDescribe = "memory running critical"
            TRIM_MEMORY_UI_HIDDEN -> levelDescribe = "memory ui hidden"
            TRIM_MEMORY_BACKGROUND -> levelDescribe = "memory background"
            TRIM_MEMORY_MODERATE -> levelDescribe = "memory moderate"
            TRIM_MEMORY_COMPLETE -> levelDescribe = "memory complete"
            else -> {
            }
        }
        return levelDescribe
    }
}
