package com.company.baselib.statusbar;

/**
 * <pre>
 *     desc   : 键盘变化监听
 * </pre>
 */
public interface OnKeyboardListener {

    /**
     * Reports whether the soft keyboard is shown, with its current height.
     */
    void onKeyboardChange(boolean isShow, int keyboardHeight);

}
