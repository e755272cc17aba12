package com.ralrobex.quickclean.ad;

/**
 * 广告加载和展示监听
 */
public abstract class IAdListener {

    /**
     * 加载广告成功
     */
    public void onLoadSuccess() {

    }

    /**
     * 加载广告失败
     */
    public void onLoadFail() {

    }

    /**
     * 展示广告成功
     */
    public void onShowAd() {

    }

    /**
     * 展示广告失败
     */
    public void onShowFail() {

    }

    /**
     * 点击广告
     */
    public void onClickAd() {

    }

    /**
     * 关闭广告
     */
    public void onCloseAd() {

    }


}
