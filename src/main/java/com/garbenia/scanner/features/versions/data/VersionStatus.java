/*
 * Immutable pair of local and remote version numbers, with isUpToDate worked out once in the
 * constructor. Equality and hashing use only the two numbers, because isUpToDate follows from
 * them.
 */
package com.garbenia.scanner.features.versions.data;

public final class VersionStatus {
    public final long localVersion;
    public final long remoteVersion;
    /**
     * True exactly when both versions are equal: 5 and 5 gives true, and 5 and 6 gives false,
     * whichever side is newer.
     */
    public final boolean isUpToDate;

    public VersionStatus(long localVersion, long remoteVersion) {
        this.localVersion = localVersion;
        this.remoteVersion = remoteVersion;
        this.isUpToDate = localVersion == remoteVersion;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VersionStatus)) {
            return false;
        }
        VersionStatus versionStatus = (VersionStatus) obj;
        if (this.localVersion != versionStatus.localVersion) {
            return false;
        }
        return this.remoteVersion == versionStatus.remoteVersion;
    }

    @Override
    public final int hashCode() {
        // Uses the 31 * local + remote pattern; for local 1 and remote 2 this gives 31 * 1 + 2 =
        // 33.
        return Long.hashCode(this.remoteVersion) + (Long.hashCode(this.localVersion) * 31);
    }

    @Override
    public final String toString() {
        // isUpToDate is left out, so local 3 and remote 4 print as VersionStatus(localVersion=3,
        // remoteVersion=4).
        StringBuilder sb = new StringBuilder("VersionStatus(localVersion=");
        sb.append(this.localVersion);
        sb.append(", remoteVersion=");
        return sb.append(this.remoteVersion).append(")").toString();
    }
}
