package com.company.baselib.event

/**
 * 网络连接上的事件
 */
class OnNetworkConnectedEvent
