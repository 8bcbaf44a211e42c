/*
 * Builder for ReceiveLocalCounts. Each of its three mutators copies the message before writing,
 * then edits its local-counts map and returns the builder for chaining.
 */
package com.garbenia.scanner.features.receive.data;

import com.google.protobuf.I_2;
import com.google.protobuf.K_2;

public final class ReceiveLocalCountsBuilder extends I_2<ReceiveLocalCounts, ReceiveLocalCountsBuilder> {
  public ReceiveLocalCountsBuilder(K_2 defaultInstance) {
    super(defaultInstance);
  }

  /** Sets one count (the key is a product id, or "consignmentId:productId"). */
  public final ReceiveLocalCountsBuilder putLocalCounts(String key, String value) {
    // This must run before the map is touched, so edits land on the builder's own copy and not on
    // an instance that may be shared.
    copyOnWrite();
    ReceiveLocalCounts.mutableLocalCounts(instance).put(key, value);
    return this;
  }

  public final ReceiveLocalCountsBuilder removeLocalCounts(String key) {
    copyOnWrite();
    // Removing a key that is absent leaves the map unchanged.
    ReceiveLocalCounts.mutableLocalCounts(instance).remove(key);
    return this;
  }

  public final ReceiveLocalCountsBuilder clearLocalCounts() {
    copyOnWrite();
    ReceiveLocalCounts.mutableLocalCounts(instance).clear();
    return this;
  }
}
