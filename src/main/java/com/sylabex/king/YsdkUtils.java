/*
 * Wires YSDK into the app: YsdkInit stores the context and a YsdkAction, initializes the SDK,
 * registers one YsdkCallback for user, crash-report and anti-addiction events, and starts a guest
 * login. Login results reach the YsdkAction as a success flag with a message, while relation,
 * wakeup and window-close events reach it as text. Anti-addiction notices with ret 0 go to
 * executeInstruction. It shows at most one blocking dialog at a time, guarded by a shared static
 * flag, and for types 2 and 3 ends the process when the player confirms.
 */
package com.sylabex.king;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.antiaddiction.listener.AntiAddictListener;
import com.tencent.ysdk.module.antiaddiction.listener.AntiRegisterWindowCloseListener;
import com.tencent.ysdk.module.antiaddiction.model.AntiAddictRet;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.user.PersonInfo;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;

import java.text.SimpleDateFormat;
import java.util.Date;

public class YsdkUtils {


    private static final String Tag = "YsdkUnity";

    /**
     * Inner rather than static, so its handlers can reach the enclosing instance's
     * ysdkUnityAction; one object fills all four listener roles.
     */
    public class YsdkCallback implements UserListener, BuglyListener, AntiAddictListener, AntiRegisterWindowCloseListener {
        @Override
        public byte[] OnCrashExtDataNotify() {
            return null;
        }

        @Override
        public String OnCrashExtMessageNotify() {
            log("OnCrashExtMessageNotify called");
            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
            // The timestamp has a four-digit year, two-digit month and day, and a 24-hour time to
            // the second.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return "new Upload extra crashing message for bugly on " + formatter.format(curDate);
        }

        @Override
        public void OnLoginNotify(UserLoginRet ret) {
            log("OnLoginNotify>>>" + ret.toString());
            log("ret.flag" + ret.flag);
            try {
                // Flag 0 reports success with an empty message. Each listed nonzero flag sends its
                // own fixed message, and any other flag sends a shared default one. Flag 3000
                // starts another guest login instead, so the game hears nothing until that login's
                // notification arrives.
                switch (ret.flag) {
                    case 0:
                        // 登录成功
                        ysdkUnityAction.OnLogin(true, "");
                        break;
                    case 3100:
                        ysdkUnityAction.OnLogin(false, "\u60a8\u5c1a\u672a\u767b\u5f55\u6216\u8005\u4e4b\u524d\u7684\u767b\u5f55\u5df2\u8fc7\u671f\uff0c\u8bf7\u91cd\u8bd5");
                        break;
                    case 3101:
                        ysdkUnityAction.OnLogin(false, "\u60a8\u7684\u8d26\u53f7\u6ca1\u6709\u8fdb\u884c\u5b9e\u540d\u8ba4\u8bc1\uff0c\u8bf7\u5b9e\u540d\u8ba4\u8bc1\u540e\u91cd\u8bd5");
                        break;
                    case 3103:
                        ysdkUnityAction.OnLogin(false, "\u60a8\u7684\u8d26\u53f7\u6ca1\u6709\u8fdb\u884c\u5b9e\u540d\u8ba4\u8bc1\uff0c\u8bf7\u5b8c\u6210\u5b9e\u540d\u8ba4\u8bc1\u540e\u91cd\u8bd5");
                        break;
                    case 3104:
                        ysdkUnityAction.OnLogin(false, "\u514d\u767b\u5f55\u6821\u9a8c\u5931\u8d25\uff0c\u8bf7\u91cd\u542f\u91cd\u8bd5");
                        break;
                    case 3000:
                        // 重新以游客身份登录
                        YSDKApi.login(ePlatform.Guest);
                        break;
                    default:
                        ysdkUnityAction.OnLogin(false, "\u8bf7\u91cd\u8bd5");
                        break;
                }
            }catch (Exception ex)
            {
                // Reached when notifying the YsdkAction throws; the exception is only logged and
                // is not passed back into the SDK callback.
                log("\u56de\u8c03\u9519\u8bef\uff1a" + ex.getMessage());
            }
        }

        @Override
        public void OnRelationNotify(UserRelationRet ret) {

            // Builds one multi-line report: flag, msg and platform lines, then the fields of the
            // first person only, or a marker line when the list is null or empty.
            StringBuilder sb = new StringBuilder();

            sb.append("flag:");
            sb.append(ret.flag);
            sb.append("\n");

            sb.append("msg:");
            sb.append(ret.msg);
            sb.append("\n");
            sb.append("platform:");
            sb.append(ret.platform);
            sb.append("\n");

            if (ret.persons != null && ret.persons.size() > 0) {
                PersonInfo info = ret.persons.firstElement();
                sb.append("UserInfoResponse json:");
                sb.append("\n");

                sb.append("nick_name: ");//资料昵称
                sb.append(info.nickName);
                sb.append("\n");

                sb.append("open_id: ");//openid
                sb.append(info.openId);
                sb.append("\n");

                sb.append("userId: ");//userid
                sb.append(info.userId);
                sb.append("\n");

                sb.append("gender: ");
                sb.append(info.gender);
                sb.append("\n");

                sb.append("picture_small: ");//小头像
                sb.append(info.pictureSmall);
                sb.append("\n");

                sb.append("picture_middle: ");//中头像
                sb.append(info.pictureMiddle);
                sb.append("\n");

                sb.append("picture_large: ");//大头像
                sb.append(info.pictureLarge);
                sb.append("\n");

                sb.append("provice: ");//省份
                sb.append(info.province);
                sb.append("\n");

                sb.append("city: ");//城市
                sb.append(info.city);
                sb.append("\n");


                sb.append("country: ");//国家
                sb.append(info.country);
                sb.append("\n");

            } else {
                sb.append("relationRet.persons is bad");
            }

            // The prefix is joined without a separator, so a flag of 0 gives text that starts
            // "OnRelationNotifyflag:0" followed by a newline.
            ysdkUnityAction.OnOther("OnRelationNotify" + sb.toString());
            log("OnRelationNotify:"+sb.toString());
        }

        @Override
        public void OnWakeupNotify(WakeupRet ret) {
            // Only the flag is forwarded; flag 0 gives "OnWakeupNotify:0".
            ysdkUnityAction.OnOther("OnWakeupNotify:" + ret.flag);
        }

        @Override
        public void onLoginLimitNotify(AntiAddictRet ret) {

            // Only notices whose ret is 0 are acted on; the rest are dropped without a log.
            if (ret.ret == 0)
            {
                executeInstruction(ret);
            }

        }

        @Override
        public void onTimeLimitNotify(AntiAddictRet ret) {

            if (ret.ret == 0)
            {
                executeInstruction(ret);
            }

        }

        @Override
        public void onWindowClose() {

            String logString = "\u8bf7\u91cd\u65b0\u767b\u5f55\u6e38\u620f";
            log(logString);
            // The same fixed text is logged and sent to the game when the SDK's registration
            // window closes.
            ysdkUnityAction.OnOther(logString);

        }

    }

    /**
     * Created on the first getInstance call; being public and static, it can also be read
     * directly.
     */
    public static YsdkUtils instance = null;
    /**
     * Assigned in YsdkInit before the listeners are registered, so it is already set when the
     * first event arrives through them.
     */
    YsdkAction ysdkUnityAction;
    public static synchronized YsdkUtils getInstance() {
        if(instance == null)
        {
            synchronized (YsdkUtils.class)
            {
                if(instance == null)
                {
                    instance = new YsdkUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Always false here, so YSDKApi.init is told not to use the SDK's own auto-login, and YsdkInit
     * starts a guest login itself.
     */
    private boolean autoLoginByYSDK = false;
    /**
     * executeInstruction builds its dialogs on this context, so they use the context passed to the
     * most recent YsdkInit call.
     */
    public static Context mContext;

    /**
     * These static references keep the single YsdkCallback reachable after YsdkInit returns; all
     * four point to that same object.
     */
    public static BuglyListener sBugylyListener = null;
    public static UserListener sUserListener = null;
    public static AntiAddictListener sAntiAddictListener = null;
    public static AntiRegisterWindowCloseListener sRegisterWindowCloseListener = null;

    public void YsdkInit(Context context,boolean _antiAddictLogEnable,YsdkAction ysdkUnityAction) {

        mContext = context;
        this.ysdkUnityAction = ysdkUnityAction;
        //初始化ysdk   autoLoginByYSDK:使用ysdk中的自动登录
        YSDKApi.init(autoLoginByYSDK);

        YsdkCallback ysdkCallback =
                new YsdkCallback();
        sBugylyListener = ysdkCallback;
        sUserListener = ysdkCallback;
        sAntiAddictListener = ysdkCallback;
        sRegisterWindowCloseListener = ysdkCallback;

        // Listeners are set before the login below, so that login has a listener for its result.
        YSDKApi.setUserListener(sUserListener);
        YSDKApi.setBuglyListener(sBugylyListener);
        YSDKApi.setAntiAddictListener(sAntiAddictListener);//设置防沉迷内容展示回调
        YSDKApi.setAntiRegisterWindowCloseListener(sRegisterWindowCloseListener);

        YSDKApi.setAntiAddictLogEnable(_antiAddictLogEnable);


       // The outcome arrives later through OnLoginNotify, where flag 3000 starts yet another guest
       // login.
       YSDKApi.login(ePlatform.Guest);
    }

    public static void log(String text)
    {
        Log.e(Tag,"-- "+text);
    }

    /**
     * True while an anti-addiction dialog is open, so later notices are dropped instead of
     * stacking a second dialog until the button resets it.
     */
    public static boolean mAntiAddictExecuteState = false;
    public static void executeInstruction(AntiAddictRet ret) {
        int type = ret.type;        // 1:仅弹窗提示; 2、3:弹窗提示，确认后退出游戏
        switch (type) {
            case 0:
                break;
            case 0x01:
                // A notice that arrives while the flag is set is dropped, not queued, and is not
                // reported to the SDK.
                if (!mAntiAddictExecuteState) {
                    changeExecuteState(true);
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle(ret.title);
                    builder.setMessage(ret.content);

                    builder.setPositiveButton("\u77e5\u9053\u4e86", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            changeExecuteState(false);
                        }
                    });
                    // Not cancelable, so the button is the only way out, and it is what clears the
                    // flag; the back key or an outside tap cannot leave the flag set with no
                    // dialog.
                    builder.setCancelable(false);
                    builder.show();
                    // The report goes out with the current time in milliseconds as soon as the
                    // dialog is shown, not when the player confirms.
                    YSDKApi.reportAntiAddictExecute(ret, System.currentTimeMillis());
                }

                break;
            case 0x02:
            case 0x03:
                if (!mAntiAddictExecuteState) {
                    changeExecuteState(true);
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    builder.setTitle(ret.title);
                    builder.setMessage(ret.content);

                    builder.setPositiveButton("\u77e5\u9053\u4e86", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Confirming ends the process, so the flag reset after it matters only
                            // if the kill call returns.
                            userLogout();
                            changeExecuteState(false);

                        }
                    });
                    builder.setCancelable(false);
                    builder.show();
                    YSDKApi.reportAntiAddictExecute(ret, System.currentTimeMillis());
                }

                break;
            default:
                break;
        }
    }

    private static void userLogout() {
        log("userLogout>>>");
        try {
            // killProcess on the app's own pid ends it; System.exit runs only if control comes
            // back, and any exception is just logged.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } catch (Exception e) {
            log("userLogout>>> error:" + e.getMessage());
        }

    }

    /**
     * The only writer of the shared flag, called from executeInstruction and from the dialog
     * button handlers.
     */
    private static void changeExecuteState(boolean b) {
        mAntiAddictExecuteState = b;
    }
}
