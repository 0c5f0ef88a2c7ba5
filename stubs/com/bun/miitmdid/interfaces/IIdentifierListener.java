// Stand-in for the MSA device-identifier SDK (not served): told whether ids can be read.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
