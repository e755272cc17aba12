/*
 * Callbacks UnitySplashActivity fires on splash ad click, show and close.
 */
package com.sylabex.king;

public interface SplashAction {
    void onClick();

    void onClose(boolean isShown,String param);

    void onShow();
}
