/*
 * Immutable value holding four boolean user flags. equals, hashCode and toString all cover the
 * same four fields in the same order. Two instances with identical flags are therefore
 * interchangeable in state comparisons and as map keys.
 */
package com.garbenia.scanner.features.account.data;

public final class UserPreferences {
    public final boolean hasDismissedListFeedback;
    public final boolean hasDismissedSearchFeedback;
    public final boolean hasLaunchedCount;
    public final boolean hasLaunchedTransfers;

    public UserPreferences(boolean hasDismissedListFeedback, boolean hasDismissedSearchFeedback, boolean hasLaunchedCount, boolean hasLaunchedTransfers) {
        this.hasDismissedListFeedback = hasDismissedListFeedback;
        this.hasDismissedSearchFeedback = hasDismissedSearchFeedback;
        this.hasLaunchedCount = hasLaunchedCount;
        this.hasLaunchedTransfers = hasLaunchedTransfers;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserPreferences)) {
            return false;
        }
        if (this.hasDismissedListFeedback != ((UserPreferences) other).hasDismissedListFeedback) {
            return false;
        }
        if (this.hasDismissedSearchFeedback != ((UserPreferences) other).hasDismissedSearchFeedback) {
            return false;
        }
        if (this.hasLaunchedCount != ((UserPreferences) other).hasLaunchedCount) {
            return false;
        }
        return this.hasLaunchedTransfers == ((UserPreferences) other).hasLaunchedTransfers;
    }

    @Override
    public final int hashCode() {
        // Folds the flags left to right as h = 31 × h + Boolean.hashCode(flag), where true hashes
        // to 1231 and false to 1237. All four false gives ((1237×31+1237)×31+1237)×31+1237 =
        // 38079808.
        return (((((Boolean.hashCode(this.hasDismissedListFeedback) * 31) + Boolean.hashCode(this.hasDismissedSearchFeedback)) * 31) + Boolean.hashCode(this.hasLaunchedCount)) * 31) + Boolean.hashCode(this.hasLaunchedTransfers);
    }

    @Override
    public final String toString() {
        return "UserPreferences(hasDismissedListFeedback=" + this.hasDismissedListFeedback + ", hasDismissedSearchFeedback=" + this.hasDismissedSearchFeedback + ", hasLaunchedCount=" + this.hasLaunchedCount + ", hasLaunchedTransfers=" + this.hasLaunchedTransfers + ")";
    }
}
