package com.company.baselib.statusbar;

/**
 * Callback for navigation bar visibility changes; see onNavigationBarChange.
 */
public interface OnNavigationBarListener {

    /**
     * 实现回调后，返回导航栏显示状态。
     *
     * @param isShowing 导航栏是否显示
     */
    void onNavigationBarChange(boolean isShowing);

}
