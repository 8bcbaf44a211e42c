/*
 * Describes the add-sale-note action as one shared INSTANCE, using the add_sale_note label, the
 * ic_note icon and an enabled value of true.
 */
package com.garbenia.scanner.features.sell.ui.components;

import com.garbenia.scanner.R;

/** Add a note to the sale. */
public final class AddSaleNoteItem extends SaleActionItem {

  public static final AddSaleNoteItem INSTANCE =
      new AddSaleNoteItem(R.string.add_sale_note, R.drawable.ic_note, true);

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof AddSaleNoteItem)) {
      return false;
    }
    return true;
  }

  /**
   * Fixed value, consistent with equals treating every instance of this type as equal.
   */
  @Override
  public int hashCode() {
    return -1876053381;
  }

  @Override
  public String toString() {
    return "AddSaleNote";
  }

  public AddSaleNoteItem(int labelRes, int iconRes, boolean enabled) {
    super(labelRes, iconRes, enabled);
  }
}
