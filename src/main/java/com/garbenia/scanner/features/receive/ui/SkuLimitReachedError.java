/*
 * Singleton SKU-limit error in the Optional2 hierarchy; equality is by type, and hashCode returns
 * a fixed constant to stay consistent.
 */
package com.garbenia.scanner.features.receive.ui;

import result.Optional2;

public final class SkuLimitReachedError extends Optional2 {
  public static final SkuLimitReachedError INSTANCE = new SkuLimitReachedError();

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    return obj instanceof SkuLimitReachedError;
  }

  @Override
  public final int hashCode() {
    return -1548736301;
  }

  @Override
  public final String toString() {
    return "SkuLimitReached";
  }
}
