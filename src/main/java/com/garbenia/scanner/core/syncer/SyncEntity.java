/*
 * Fixed set of syncable entity kinds, each a shared instance whose name matches its constant;
 * EntityKind re-exposes them under lower-case names. Neither class overrides equals, so a new
 * SyncEntity("BRANDS") does not equal BRANDS.
 */
package com.garbenia.scanner.core.syncer;

public final class SyncEntity extends EntityKind {
    public static final SyncEntity BRANDS = new SyncEntity("BRANDS");
    public static final SyncEntity CONSIGNMENTS = new SyncEntity("CONSIGNMENTS");
    public static final SyncEntity OUTLETS = new SyncEntity("OUTLETS");
    public static final SyncEntity PRODUCTS = new SyncEntity("PRODUCTS");
    public static final SyncEntity PRODUCT_TYPES = new SyncEntity("PRODUCT_TYPES");
    public static final SyncEntity SUPPLIERS = new SyncEntity("SUPPLIERS");
    public static final SyncEntity TAGS = new SyncEntity("TAGS");

    public SyncEntity(String name) {
        super(name);
    }
}
