/*
 * Describes the clear-cart action, fixed to the clear_cart label and the ic_delete_sale icon, with
 * an enabled flag given per instance. Two instances are equal, and hash alike, exactly when their
 * flags match.
 */
package com.garbenia.scanner.features.sell.ui.components;

import com.garbenia.scanner.R;

/** Clear all items from the cart. */
public final class ClearCartItem extends SaleActionItem {
  public final boolean enabled;

  public ClearCartItem(boolean enabled) {
    super(R.string.clear_cart, R.drawable.ic_delete_sale, enabled);
    this.enabled = enabled;
  }

  /**
   * Reads the local copy of the flag, which was also handed to the superclass.
   */
  @Override
  public final boolean getEnabled() {
    return enabled;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ClearCartItem)) {
      return false;
    }
    ClearCartItem other = (ClearCartItem) obj;
    return enabled == other.enabled;
  }

  @Override
  public final int hashCode() {
    return Boolean.hashCode(enabled);
  }

  @Override
  public final String toString() {
    return "ClearCart(enabled=" + enabled + ")";
  }
}
