/*
 * Flow collector that appends every emitted list to one target list; each emitted value must be a
 * List, or the cast throws ClassCastException.
 */
package com.garbenia.scanner.features.receive.data;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ListAppendingCollector implements FlowCollector {
  public final int variant;
  public final List target;

  public ListAppendingCollector(int variant, List target) {
    this.variant = variant;
    this.target = target;
  }

  @Override // kotlinx.coroutines.flow.FlowCollector
  public final Object emit(Object obj, Continuation continuation) {
    int i = this.variant;
    List list = this.target;
    switch (i) {
      case 0:
        // Elements accumulate across emissions: emitting [a] and then [b, c] adds a, b, c after
        // whatever the target already held.
        list.addAll((List) obj);
        return Unit.INSTANCE;
      default:
        list.addAll((List) obj);
        return Unit.INSTANCE;
    }
  }
}
