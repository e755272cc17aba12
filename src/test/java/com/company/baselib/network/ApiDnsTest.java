/*
 * Checks that ApiDns resolves a host to the same addresses as the system resolver, reordered so
 * every IPv4 address comes before any IPv6 one.
 */
package com.company.baselib.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class ApiDnsTest {

    @Test
    public void putsIpv4AddressesFirst() throws Exception {
        List<InetAddress> addresses = new ApiDns().lookup("localhost");

        assertFalse(addresses.isEmpty());
        // The two results are compared as sets, so only the order may differ from
        // InetAddress.getAllByName.
        assertEquals(new HashSet<>(Arrays.asList(InetAddress.getAllByName("localhost"))),
                new HashSet<>(addresses));
        // Once an IPv6 address has been seen, any later IPv4 address breaks the expected order.
        boolean seenIpv6 = false;
        for (InetAddress address : addresses) {
            if (address instanceof Inet4Address) {
                assertFalse("IPv4 after IPv6 in " + addresses, seenIpv6);
            } else {
                seenIpv6 = true;
            }
        }
        assertTrue(addresses.get(0) instanceof Inet4Address);
    }
}
