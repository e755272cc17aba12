/*
 * Custom OkHttp DNS resolver that puts IPv4 addresses ahead of IPv6.
 */
package com.company.baselib.network

import java.net.Inet4Address
import java.net.InetAddress
import java.net.UnknownHostException

import okhttp3.Dns

class ApiDns : Dns {
    override fun lookup(hostname: String): MutableList<InetAddress> {
        return try {
            val addresses = mutableListOf<InetAddress>()
            // IPv4 地址优先
            for (address in InetAddress.getAllByName(hostname)) {
                if (address is Inet4Address) {
                    // Inserting at index 0 reverses the IPv4 order: resolved A then B becomes B,
                    // A, still ahead of any IPv6 entries.
                    addresses.add(0, address)
                } else {
                    addresses.add(address)
                }
            }
            addresses
        } catch (e: NullPointerException) {
            // Wraps the NullPointerException in an UnknownHostException and keeps it as the cause.
            val unknownHostException = UnknownHostException("Broken system behaviour")
            unknownHostException.initCause(e)
            throw unknownHostException
        }
    }
}
