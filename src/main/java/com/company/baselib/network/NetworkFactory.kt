/*
 * Creates Retrofit services from NetworkManager's instance, so NetworkManager.init must run first.
 */
package com.company.baselib.network

/**
 * 通过工厂方法创建一个service
 */
object NetworkFactory {

    fun <T> create(service: Class<T>): T {
        return NetworkManager.retrofit.create(service)
    }

}
