/*
 * Singleton network-error value in the Optional2 hierarchy; equality is by type, and the constant
 * hashCode keeps equal instances hashing alike.
 */
package com.garbenia.scanner.features.receive.ui;

import result.Optional2;

public final class NetworkErrorState extends Optional2 {
  public static final NetworkErrorState INSTANCE = new NetworkErrorState();

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    return obj instanceof NetworkErrorState;
  }

  @Override
  public final int hashCode() {
    return -1868875045;
  }

  @Override
  public final String toString() {
    return "NetworkError";
  }
}
