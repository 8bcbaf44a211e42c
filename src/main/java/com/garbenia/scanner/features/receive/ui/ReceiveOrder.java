/*
 * Abstract receive order exposing an id, a summary state, and a replaceable list of local-count
 * line items.
 */
package com.garbenia.scanner.features.receive.ui;

import java.util.List;

public abstract class ReceiveOrder {
  public abstract List<LocalCountLineItem> getItems();

  public abstract String getId();

  public abstract ItemListState getSummary();

  public abstract void setItems(List<LocalCountLineItem> list);
}
