/*
 * Singleton SKU-not-found error in the Optional2 hierarchy; equality is by type, and hashCode is
 * fixed to match.
 */
package com.garbenia.scanner.features.receive.ui;

import result.Optional2;

public final class SkuNotFoundError extends Optional2 {
  public static final SkuNotFoundError INSTANCE = new SkuNotFoundError();

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    return obj instanceof SkuNotFoundError;
  }

  @Override
  public final int hashCode() {
    return 774317611;
  }

  @Override
  public final String toString() {
    return "SkuNotFound";
  }
}
