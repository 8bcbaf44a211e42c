/*
 * Two distinct instances of one SyncMode class, full and incremental, told apart only by
 * reference.
 */
package com.garbenia.scanner.core.syncer;

public final class FullSyncMode extends SyncMode {
    public static final FullSyncMode full = new FullSyncMode();
    public static final FullSyncMode incremental = new FullSyncMode();
}
