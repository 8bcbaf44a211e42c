package com.garbenia.scanner.features.receive.data;

import com.google.protobuf.I_2;
import com.google.protobuf.K_2;

public final class ReceiveLocalCountsBuilder extends I_2 {
  public ReceiveLocalCountsBuilder(K_2 defaultInstance) {
    super(defaultInstance);
  }
}
