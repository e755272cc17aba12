/*
 * Callback interface that receives BarProperties from the immersion bar library.
 */
package com.company.baselib.statusbar;

import com.gyf.immersionbar.BarProperties;

/**
 * <pre>
 *     desc   : StatusBar变化监听
 * </pre>
 */
public interface OnBarListener {

    void onBarChange(BarProperties barProperties);

}
