/*
 * SyncMode subclass exposed through one shared static instance.
 */
package com.garbenia.scanner.core.syncer;

public final class CleanupSyncMode extends SyncMode {
    public static final CleanupSyncMode instance = new CleanupSyncMode();
}
