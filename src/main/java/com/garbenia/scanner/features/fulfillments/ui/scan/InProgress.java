/*
 * Immutable CountState that holds an expected sum and an actual sum, with value equality over both
 * fields.
 */
package com.garbenia.scanner.features.fulfillments.ui.scan;

import app.bravilio.ProductUtils;

public final class InProgress extends CountState {

    public final int expectedSum;

    public final int actualSum;

    public InProgress(int i, int i2) {
        this.expectedSum = i;
        this.actualSum = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InProgress)) {
            return false;
        }
        int i = ((InProgress) obj).expectedSum;
        int i2 = this.expectedSum;
        int i3 = ((InProgress) obj).actualSum;
        int i4 = this.actualSum;
        // Both sums must match; no other state takes part in equality.
        return i2 == i && i4 == i3;
    }

    @Override
    public final int hashCode() {
        // Uses the 31-multiplier combination. Since Integer.hashCode returns the value itself,
        // expectedSum 2 and actualSum 3 give 2*31 + 3 = 65.
        return Integer.hashCode(this.actualSum) + ((Integer.hashCode(this.expectedSum) + 0) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder("InProgress(expectedSum=").append(this.expectedSum).append(", actualSum=");
        // Gives text such as InProgress(expectedSum=2, actualSum=3); the actualSum value and the
        // closing parenthesis come from ProductUtils.appendIntAndString.
        return ProductUtils.appendIntAndString(append, this.actualSum, ")");
    }
}
