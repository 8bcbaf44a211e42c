/*
 * Immutable pair of long bounds, after and before, compared by value, with no check that one
 * precedes the other. equals and hashCode use exactly these two fields, so equal ranges hash
 * alike; the hash is 31 × hash(after) + hash(before), and toString prints the pair under the name
 * DataSyncerRange.
 */
package com.garbenia.scanner.core.syncer;

public final class SyncerRange {
    public final long after;
    public final long before;

    public SyncerRange(long after, long before) {
        this.after = after;
        this.before = before;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SyncerRange)) {
            return false;
        }
        if (this.after != ((SyncerRange) other).after) {
            return false;
        }
        return this.before == ((SyncerRange) other).before;
    }

    @Override
    public final int hashCode() {
        return (Long.hashCode(this.after) * 31) + Long.hashCode(this.before);
    }

    @Override
    public final String toString() {
        return "DataSyncerRange(after=" + this.after + ", before=" + this.before + ")";
    }
}
