/*
 * Immutable pair of flags for two line item animations, with a shared all-false DEFAULT. A copy
 * helper keeps or replaces each flag, and equals, hashCode and toString are all based on the two
 * values.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.edit;

public final class EditUiEvents {
    public static final EditUiEvents DEFAULT = new EditUiEvents(false, false);
    public final boolean animateLineItemScrollToTop;
    public final boolean animateFirstLineItemBackground;

    public EditUiEvents(boolean animateLineItemScrollToTop, boolean animateFirstLineItemBackground) {
        this.animateLineItemScrollToTop = animateLineItemScrollToTop;
        this.animateFirstLineItemBackground = animateFirstLineItemBackground;
    }

    /**
     * Bit 1 of flags keeps the existing scroll-to-top value and bit 2 keeps the existing
     * background value; a clear bit takes the new argument instead. Example: copy(new
     * EditUiEvents(true, false), false, true, 1) gives (true, true). A null events throws
     * NullPointerException.
     */
    public static EditUiEvents copy(EditUiEvents events, boolean newScrollToTop, boolean newFirstBackground, int flags) {
        boolean scrollToTop = (flags & 1) != 0 ? events.animateLineItemScrollToTop : newScrollToTop;
        boolean firstBackground = (flags & 2) != 0 ? events.animateFirstLineItemBackground : newFirstBackground;
        events.getClass();
        return new EditUiEvents(scrollToTop, firstBackground);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EditUiEvents)) {
            return false;
        }
        EditUiEvents other = (EditUiEvents) o;
        boolean scrollToTop = other.animateLineItemScrollToTop;
        if (this.animateLineItemScrollToTop != scrollToTop) {
            return false;
        }
        return animateFirstLineItemBackground == other.animateFirstLineItemBackground;
    }

    @Override
    public final int hashCode() {
        // Example: (true, false) hashes to 1231 * 31 + 1237 = 39398, and it stays consistent with
        // equals because both use the same two fields.
        int hash = Boolean.hashCode(animateLineItemScrollToTop) * 31;
        return Boolean.hashCode(animateFirstLineItemBackground) + hash;
    }

    @Override
    public final String toString() {
        return "UIEvents(animateLineItemScrollToTop=" + animateLineItemScrollToTop + ", animateFirstLineItemBackground=" + animateFirstLineItemBackground + ")";
    }
}
