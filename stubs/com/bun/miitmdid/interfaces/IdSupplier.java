// Stand-in for MSA's com.bun.miitmdid.interfaces.IdSupplier (OAID device service, not on Maven Central):
// the device identifiers the service supplies.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    boolean isLimited();

    String getOAID();

    String getVAID();

    String getAAID();
}
