package com.garbenia.scanner.features.receive.ui;

import com.garbenia.scanner.features.consignments.base.data.local.model.ConsignmentStatus;

public abstract class ItemListState {
  public abstract String getReference();

  public abstract ConsignmentStatus getStatus();

  public abstract String getTitle();

  public abstract boolean isActive();
}
