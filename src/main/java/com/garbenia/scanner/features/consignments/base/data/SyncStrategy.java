/*
 * Offers three distinct instances used as tokens; with no equals defined, they are told apart only
 * by identity.
 */
package com.garbenia.scanner.features.consignments.base.data;

public final class SyncStrategy extends BaseSyncStrategy {
    public static final SyncStrategy PRIMARY = new SyncStrategy();
    public static final SyncStrategy SECONDARY = new SyncStrategy();
    public static final SyncStrategy TERTIARY = new SyncStrategy();
}
