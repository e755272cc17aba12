package com.company.baselib.event

/**
 * 网络断开连接的事件
 */
class OnNetworkDisconnectedEvent
