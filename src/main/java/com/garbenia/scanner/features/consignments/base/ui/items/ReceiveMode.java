/*
 * A drag-callback subtype that works as a value holding two flags. Two instances with the same
 * flags are equal and hash alike, whatever their identity.
 */
package com.garbenia.scanner.features.consignments.base.ui.items;

import app.ui.common.ViewDragCallback;

public final class ReceiveMode extends ViewDragCallback {
    public final boolean isJustReceive;
    public final boolean isReviewStep;

    /**
     * The argument order differs from the field order. The first argument sets isReviewStep and
     * the second sets isJustReceive.
     */
    public ReceiveMode(boolean z, boolean z2) {
        this.isReviewStep = z;
        this.isJustReceive = z2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReceiveMode)) {
            return false;
        }
        ReceiveMode receiveMode = (ReceiveMode) obj;
        return this.isReviewStep == receiveMode.isReviewStep && this.isJustReceive == receiveMode.isJustReceive;
    }

    @Override
    public final int hashCode() {
        // With isReviewStep true and isJustReceive false, the result is 1237 + 1231 * 31 = 39398.
        // Swapping the flags gives 1231 + 1237 * 31 = 39578, so the order counts.
        return Boolean.hashCode(this.isJustReceive) + (Boolean.hashCode(this.isReviewStep) * 31);
    }

    @Override
    public final String toString() {
        return "Receive(isReviewStep=" + this.isReviewStep + ", isJustReceive=" + this.isJustReceive + ")";
    }
}
