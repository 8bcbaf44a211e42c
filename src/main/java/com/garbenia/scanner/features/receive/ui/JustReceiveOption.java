/*
 * Receive option that hands a label string to its CustomerLink base. equals matches any
 * JustReceiveOption whatever its label, which keeps the fixed hashCode consistent. toString
 * returns a name that differs from the label.
 */
package com.garbenia.scanner.features.receive.ui;

import sale.CustomerLink;

public final class JustReceiveOption extends CustomerLink {
  public static final JustReceiveOption justReceive = new JustReceiveOption("Just Receive");

  public JustReceiveOption(String str) {
    super(str);
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    return obj instanceof JustReceiveOption;
  }

  @Override
  public final int hashCode() {
    return -1608421400;
  }

  @Override
  public final String toString() {
    return "JustReceive";
  }
}
