/*
 * Defines one shared edit-product banner state that holds its message resource id through the
 * ActionFailureState parent.
 */
package com.mitenex.lightbox.ui.banner;

import app.menu.ActionFailureState;
import com.garbenia.scanner.R;

public final class EditProductBanner extends ActionFailureState {
    public static final EditProductBanner Instance = new EditProductBanner(R.string.lightbox_edit_product_banner);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EditProductBanner)) {
            return false;
        }
        // Equality depends on type alone, so every EditProductBanner equals Instance and shares
        // its constant hash.
        return true;
    }

    @Override
    public final int hashCode() {
        return 1049443855;
    }

    @Override
    public final String toString() {
        return "EditProduct";
    }

    public EditProductBanner(int messageRes) {
        super(messageRes);
    }
}
