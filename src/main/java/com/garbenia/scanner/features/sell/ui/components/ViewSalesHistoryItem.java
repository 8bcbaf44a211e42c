/*
 * Describes the view-sales-history action as one shared INSTANCE, using the view_sales_history
 * label, the ic_view_sales_history icon and an enabled value of true.
 */
package com.garbenia.scanner.features.sell.ui.components;

import com.garbenia.scanner.R;

/** Open the sales-history list. */
public final class ViewSalesHistoryItem extends SaleActionItem {

  public static final ViewSalesHistoryItem INSTANCE =
      new ViewSalesHistoryItem(R.string.view_sales_history, R.drawable.ic_view_sales_history, true);

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ViewSalesHistoryItem)) {
      return false;
    }
    return true;
  }

  /**
   * Fixed value, so every instance, all equal under equals, hashes the same; toString likewise
   * ignores the resource fields.
   */
  @Override
  public int hashCode() {
    return -2031168532;
  }

  @Override
  public String toString() {
    return "ViewSalesHistory";
  }

  public ViewSalesHistoryItem(int labelRes, int iconRes, boolean enabled) {
    super(labelRes, iconRes, enabled);
  }
}
