/*
 * Defines one shared banner state that carries a string resource id through its ActionFailureState
 * parent.
 */
package com.mitenex.lightbox.ui.banner;

import app.menu.ActionFailureState;
import com.garbenia.scanner.R;

public final class AdjustInventoryBanner extends ActionFailureState {
    public static final AdjustInventoryBanner Instance = new AdjustInventoryBanner(R.string.lightbox_adjust_inventory_banner);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdjustInventoryBanner)) {
            return false;
        }
        // Any two AdjustInventoryBanner objects compare equal, which matches the constant
        // hashCode, so a second instance behaves like Instance in maps and comparisons.
        return true;
    }

    @Override
    public final int hashCode() {
        return -1308294121;
    }

    @Override
    public final String toString() {
        return "AdjustInventory";
    }

    public AdjustInventoryBanner(int messageRes) {
        super(messageRes);
    }
}
