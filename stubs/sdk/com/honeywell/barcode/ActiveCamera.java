package com.honeywell.barcode;

/** Stand-in for Honeywell's SwiftDecoder SDK (not served): which camera decodes. */
public enum ActiveCamera {
    REAR_FACING,
    FRONT_FACING
}
