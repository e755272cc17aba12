// Stand-in for MSA's com.bun.miitmdid.interfaces.IIdentifierListener (OAID device service, not on Maven
// Central): receives the identifiers when the device supports the service.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier idSupplier);
}
