// Stand-in for the MSA device-identifier SDK (not served): gives the device's ids.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
