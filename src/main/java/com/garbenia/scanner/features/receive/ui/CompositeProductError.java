/*
 * Singleton error value in the Optional2 hierarchy. Equality is by type, so any instance equals
 * INSTANCE, and hashCode returns a fixed constant to match.
 */
package com.garbenia.scanner.features.receive.ui;

import result.Optional2;

public final class CompositeProductError extends Optional2 {
  public static final CompositeProductError INSTANCE = new CompositeProductError();

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    return obj instanceof CompositeProductError;
  }

  @Override
  public final int hashCode() {
    return -1004090807;
  }

  @Override
  public final String toString() {
    return "CompositeProduct";
  }
}
