/*
 * Wraps the UMConfigure and MobclickAgent analytics SDK in a lazily created shared object. init
 * must run before LogEvent, because it pre-initializes and initializes the SDK with appKey and
 * channel, turns on multi-process events and sets automatic page collection.
 */
package com.sylabex.king;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class UmUtils {
    public String TAG = "UmUtils";
    public static UmUtils instance = null;// 本类的对象实例
    private Context context;

    /**
     * UmUtils提供的静态方法，用于获取本类的实例
     *
     * @return 返回自身
     */
    public static UmUtils getInstance() {
        if (instance == null) {
            synchronized (UmUtils.class) {
                if (instance == null)
                    instance = new UmUtils();
            }
        }
        return instance;
    }

    /**
     * preInit runs before init with the same key and channel. Both read the public appKey and
     * channel fields at call time, so any change to those fields has to happen before init.
     */
    public void init(Context context) {
        this.context = context;
        // appKey and channel are declared further down, but instance fields are assigned at
        // construction, so they already hold their values here.
        UMConfigure.preInit(context, appKey, channel);
        UMConfigure.setLogEnabled(true);
        UMConfigure.init(this.context, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, "");

        MobclickAgent.setCatchUncaughtExceptions(false);//不捕获未处理的异常

        UMConfigure.setProcessEvent(true);//支持多进程打点
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);//选择集成基础统计业务页面统计模式为自动模式

    }

    public String appKey = "YOUR_UMENG_APP_KEY";
    public String channel = "unity";

    /**
     * Records a custom event with value as its single attribute, then echoes the pair to the log
     * at error level.
     */
    public void LogEvent(Context context,String key, String value)
    {
        MobclickAgent.onEvent(context,key,value);
        Log.e(TAG,"key :"+key+"   value:"+value);
    }
}
