package com.bun.miitmdid.supplier;

/**
 * Stand-in for the MSA device-id SDK (not served here): gives the device's OAID (the stand-in
 * never hands one out).
 */
public interface IdSupplier {
    String getOAID();
}
