/*
 * Captures every argument of LineItemDetailsScreenKt.LineItemDetailsContent so the call can be
 * repeated later with a new composer. invoke ignores the flag value it receives and instead passes
 * b_2.x(flags | 1), derived from the flags saved at construction. The twelve other arguments are
 * passed through in the order they were given.
 */
package com.garbenia.scanner.features.sell.ui.lineItemDetails;

import androidx.compose.runtime.Composer;

import com.garbenia.scanner.features.sell.domain.CalculatedSale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LineItemDetailsLambda implements Function2 {
  public final Function2 footerContent;

  public final Function2 headerContent;

  public final LineItemDetailsLayout layoutSpec;

  public final Function1 onDiscountChange;

  public final Function0 onDone;

  public final Function0 onRemoveItem;

  public final LineItemDetailsState state;

  public final Function0 onBack;

  public final Function1 onQuantityChange;

  public final Function1 onPriceChange;

  public final Function1 onNoteChange;

  public final CalculatedSale.CalculatedLineItem lineItem;

  /**
   * Saved flag value; invoke ORs in 1 before passing it to b_2.x, so flags 4 becomes 5 and flags 5
   * stays 5.
   */
  public final int flags;

  /**
   * Parameter order matches the call in invoke, except that flags goes through b_2.x instead of
   * being passed directly.
   */
  public LineItemDetailsLambda(
      Function0 onBack,
      LineItemDetailsLayout layoutSpec,
      LineItemDetailsState state,
      Function1 onQuantityChange,
      Function1 onPriceChange,
      Function0 onRemoveItem,
      Function2 headerContent,
      Function2 footerContent,
      Function1 onNoteChange,
      Function1 onDiscountChange,
      Function0 onDone,
      CalculatedSale.CalculatedLineItem lineItem,
      int flags) {
    this.onBack = onBack;
    this.layoutSpec = layoutSpec;
    this.state = state;
    this.onQuantityChange = onQuantityChange;
    this.onPriceChange = onPriceChange;
    this.onRemoveItem = onRemoveItem;
    this.headerContent = headerContent;
    this.footerContent = footerContent;
    this.onNoteChange = onNoteChange;
    this.onDiscountChange = onDiscountChange;
    this.onDone = onDone;
    this.lineItem = lineItem;
    this.flags = flags;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    ((Number) obj2).intValue();
    int iX = androidx.compose.runtime.b_2.x(this.flags | 1);
    LineItemDetailsScreenKt.LineItemDetailsContent(
        this.onBack,
        this.layoutSpec,
        this.state,
        this.onQuantityChange,
        this.onPriceChange,
        this.onRemoveItem,
        this.headerContent,
        this.footerContent,
        this.onNoteChange,
        this.onDiscountChange,
        this.onDone,
        this.lineItem,
        composer,
        iX);
    return Unit.INSTANCE;
  }
}
