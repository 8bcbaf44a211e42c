package com.garbenia.scanner.core.syncer;

/**
 * Base for named entity kinds; the name is fixed at construction.
 */
public abstract class EntityKind {
    public final String name;

    /** The syncable entities under the names the sync code reads them by (the SyncEntity constants). */
    public static final SyncEntity consignments = SyncEntity.CONSIGNMENTS;
    public static final SyncEntity products = SyncEntity.PRODUCTS;
    public static final SyncEntity brands = SyncEntity.BRANDS;
    public static final SyncEntity tags = SyncEntity.TAGS;
    public static final SyncEntity suppliers = SyncEntity.SUPPLIERS;
    public static final SyncEntity productTypes = SyncEntity.PRODUCT_TYPES;
    public static final SyncEntity outlets = SyncEntity.OUTLETS;

    public EntityKind(String name) {
        this.name = name;
    }
}
