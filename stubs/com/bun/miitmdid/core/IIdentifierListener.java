package com.bun.miitmdid.core;

import com.bun.miitmdid.supplier.IdSupplier;

/**
 * Stand-in for the MSA device-id SDK (not served here): told whether ids are supported and, if
 * so, given their supplier.
 */
public interface IIdentifierListener {
    void onSupport(boolean isSupport, IdSupplier supplier);
}
