/*
 * Empty abstract base for the sync mode singletons CleanupSyncMode and FullSyncMode.
 */
package com.garbenia.scanner.core.syncer;

public abstract class SyncMode {
}
