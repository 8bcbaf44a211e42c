/*
 * Value type with no fields whose instances are all equal; hashCode and toString report both flags
 * as fixed at false.
 */
package com.garbenia.scanner.features.fulfillments.ui.scan;

public final class UIEvents {
    public static final UIEvents Default = new UIEvents();

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UIEvents)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant hash built from two false flags, so every instance hashes alike, which is
        // consistent with equals returning true for any UIEvents.
        return Boolean.hashCode(false) + Boolean.hashCode(false) * 31;
    }

    @Override
    public final String toString() {
        return "UIEvents(animateLineItemScrollToTop=false, animateFirstLineItemBackground=false)";
    }
}
