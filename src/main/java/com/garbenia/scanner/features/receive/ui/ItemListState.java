package com.garbenia.scanner.features.receive.ui;

import com.garbenia.scanner.features.consignments.base.data.local.model.ConsignmentStatus;

public abstract class ItemListState {
  public abstract String getSupplierName();

  public abstract ConsignmentStatus getStatus();

  public abstract String getOrderNumber();

  public abstract boolean isActionable();

  // The receiving screen's name for isActionable: the state can be completed.
  public boolean canComplete() {
    return isActionable();
  }
}
