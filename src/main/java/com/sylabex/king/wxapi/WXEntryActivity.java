/*
 * Receives the WeChat SDK callback intent and reports the login outcome to Unity. onCreate hands
 * the intent to the shared API from WxUtils, which calls back onReq or onResp on this activity;
 * onResp sends the result to Unity and then closes the activity.
 */
package com.sylabex.king.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.sylabex.king.WxUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.unity3d.player.UnityPlayer;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    String Tag = "Wx";
    private IWXAPI mApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        boolean result = WxUtils.getApi().handleIntent(getIntent(), this);
        Log.e("weixin", "-- WXEntryActivity :" + result);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.e("weixin", "-- onReq  ");
        Log.e("weixin", "-- onReq  ");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.e("weixin", "-- onResp  " + baseResp.errStr);
        Log.e("weixin", "-- onResp  " + baseResp.errCode);
        // Unity's loginResult receives "errCode|code"; a failure sends the error code with nothing
        // after the bar.
        if (baseResp.errCode != BaseResp.ErrCode.ERR_OK) {
            UnityPlayer.UnitySendMessage("Android", "loginResult", baseResp.errCode + "|");
            finish();
        }else {
            // Every successful response is treated as a SendAuth login response, and the cast
            // reads its auth code.
            String code = ((SendAuth.Resp) baseResp).code;
            Log.e("weixin", "-- code  " + code);
            UnityPlayer.UnitySendMessage("Android", "loginResult", baseResp.errCode + "|" + code);
            finish();
        }
    }
}
