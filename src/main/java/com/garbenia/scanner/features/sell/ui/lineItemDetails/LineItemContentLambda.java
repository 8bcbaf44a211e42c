/*
 * Re-invokes one of three line-item details composables with a stored value and callback, chosen
 * by variant. Variant 0 passes a String to NoteField, variant 1 passes a LineItemDetailsViewModel
 * to LineItemDetailsScreen, and any other value passes a BigDecimal to PriceField.
 */
package com.garbenia.scanner.features.sell.ui.lineItemDetails;

import androidx.compose.runtime.Composer;

import java.math.BigDecimal;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Restartable content for the line-item details composables; {@link #variant} selects which. */
public final
class LineItemContentLambda implements Function2 {
  public final int variant;

  /**
   * The value and callback are cast according to variant, so a mismatched pair throws
   * ClassCastException when invoke runs.
   */
  public final Object value;

  public final Function callback;

  public LineItemContentLambda(Object value, Function callback, int flags, int variant) {
    this.variant = variant;
    this.value = value;
    this.callback = callback;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Number) obj2).intValue();
    // The incoming flag value is ignored; every variant receives b_2.x(1).
    int i = androidx.compose.runtime.b_2.x(1);
    switch (variant) {
      case 0:
        LineItemDetailsScreenKt.NoteField(
            (String) this.value, (Function1) this.callback, composer, i);
        return Unit.INSTANCE;
      case 1:
        LineItemDetailsScreenKt.LineItemDetailsScreen(
            (LineItemDetailsViewModel) this.value, (Function0) this.callback, composer, i);
        return Unit.INSTANCE;
      default:
        LineItemDetailsScreenKt.PriceField(
            (BigDecimal) this.value, (Function1) this.callback, composer, i);
        return Unit.INSTANCE;
    }
  }
}
