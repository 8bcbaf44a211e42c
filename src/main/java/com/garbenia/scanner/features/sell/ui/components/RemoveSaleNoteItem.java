/*
 * Describes the remove-sale-note action as one shared INSTANCE, using the remove_sale_note label,
 * the same ic_note icon as AddSaleNoteItem, and an enabled value of true.
 */
package com.garbenia.scanner.features.sell.ui.components;

import com.garbenia.scanner.R;

/** Remove the sale note. */
public final class RemoveSaleNoteItem extends SaleActionItem {

  public static final RemoveSaleNoteItem INSTANCE =
      new RemoveSaleNoteItem(R.string.remove_sale_note, R.drawable.ic_note, true);

  /**
   * Equality depends only on type, so a separately constructed instance with other resources still
   * equals INSTANCE.
   */
  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof RemoveSaleNoteItem)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return 1203932156;
  }

  @Override
  public String toString() {
    return "RemoveSaleNote";
  }

  public RemoveSaleNoteItem(int labelRes, int iconRes, boolean enabled) {
    super(labelRes, iconRes, enabled);
  }
}
