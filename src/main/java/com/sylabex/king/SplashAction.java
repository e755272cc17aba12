package com.sylabex.king;

public interface SplashAction {
    void onClick();

    /**
     * The first argument carries whether the ad was shown, not whether it was clicked.
     */
    void onClose(boolean isClick,String param);

    void onShow();
}
