/*
 * Receives login results and other YSDK event text from YsdkUtils.
 */
package com.sylabex.king;

public interface YsdkAction {
    void OnLogin(boolean success,String message);
    void OnOther(String content);
}
