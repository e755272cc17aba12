/*
 * Bridges a Unity game to the WeChat SDK for login. init creates and registers one shared static
 * IWXAPI and stores the context; it must run before wxLogin, which reads that API. wxLogin tells
 * the Unity object "Android" whether WeChat is installed and, if it is, sends an authorization
 * request. A private helper opens the WeChat store page and falls back to a web page in the system
 * browser.
 */
package com.sylabex.king;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unity3d.player.UnityPlayer;

public class WxUtils extends com.unity3d.player.UnityPlayerActivity {

    public static final String WeiXin_ID = "YOUR_WECHAT_APP_ID";

    private static IWXAPI mWXapi;

    public static WxUtils instance = null;
    private Context mContext;

    public static IWXAPI getApi() {
        return mWXapi;
    }

    public static synchronized WxUtils getInstance() {
        if(instance == null)
        {
            synchronized (WxUtils.class)
            {
                if(instance == null)
                {
                    instance = new WxUtils();
                }
            }
        }
        return instance;
    }

    public void init(Context context)
    {
        // The null check makes later init calls reuse the first API and skip registering again;
        // only the stored context is refreshed.
        if (null == mWXapi) {
            mWXapi = WXAPIFactory.createWXAPI(context, WeiXin_ID, false);
            mWXapi.registerApp(WeiXin_ID);
        }

        mContext = context;

        Log.e("weixin","--init");
    }

    /**
     * 登录
     */
    public void wxLogin() {
        // Unity's "install" method gets "false" or "true" first, so the game can react when the
        // client is missing.
        if (!mWXapi.isWXAppInstalled()) {
            //通知Unity未安装微信
            UnityPlayer.UnitySendMessage("Android", "install", "false");
            return;
        }else {
            //回调登录微信
            UnityPlayer.UnitySendMessage("Android", "install", "true");
            //wechat_login
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "skit_wx_login";
            mWXapi.sendReq(req);
            // The empty "sendReq" message only signals that the request was handed to the SDK, not
            // that login succeeded.
            UnityPlayer.UnitySendMessage("Android", "sendReq", "");
        }
    }

    String weixinAppName ="com.tencent.mm";
    private void openApplicationMarket()
    {
        try
        {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + weixinAppName));
            // startActivity throws when no app handles market links, which sends control to the
            // fallback below; mContext comes from init, so init must run first.
            mContext.startActivity(intent);
        }catch (Exception e)
        {
            e.printStackTrace();
            Log.e("weixin","-------------- app failed:"+e.getMessage());
            String url = "http://app.mi.com/detail/163525?ref=search";
            openLinkBySystem(mContext,url);
        }
    }

    private static void openLinkBySystem(Context activity, String url) {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        activity.startActivity(intent);
    }
}
