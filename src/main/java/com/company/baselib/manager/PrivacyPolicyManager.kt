/*
 * Stores whether the user has accepted the privacy policy, and runs a registered callback once
 * acceptance is known.
 */
package com.company.baselib.manager

import com.company.baselib.utils.SharedPrefUtils

object PrivacyPolicyManager {

    private const val MMKV_HAS_AGREED_POLICY = "mmkv_has_agreed_policy"

    fun isAgreeProtocol(): Boolean {
        return SharedPrefUtils.getBoolean(MMKV_HAS_AGREED_POLICY, false)
    }

    fun setAgreedProtocol() {
        SharedPrefUtils.put(MMKV_HAS_AGREED_POLICY, true)
        onAgreedPrivacyProtocolCallBack?.invoke()
    }

    var onAgreedPrivacyProtocolCallBack: (() -> Unit)? = null

    /**
     * Stores the callback and runs it at once if consent was already saved; otherwise
     * setAgreedProtocol triggers it later.
     */
    fun init(onAgreedPrivacyProtocolCallBack: () -> Unit) {
        this.onAgreedPrivacyProtocolCallBack = onAgreedPrivacyProtocolCallBack
        if (isAgreeProtocol()) {
            onAgreedPrivacyProtocolCallBack.invoke()
        }
    }

}
