/*
 * Draws ComposeScreensKt.TopBar with an empty string as the first argument and the stored onClick
 * as the third, unless the composer is skipping.
 */
package com.garbenia.scanner.features.sell.ui.lineItemDetails;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.sku.ui.ComposeScreensKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final
class DismissActionLambda implements Function2 {
  public final Function0 onClick;

  public DismissActionLambda(Function0 onClick) {
    this.onClick = onClick;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Composer composer = (Composer) obj;
    // Skipping needs both the low two bits of the flag value to equal 2 and getSkipping() to
    // return true; a flag value of 2 with getSkipping() false still draws the bar.
    if ((((Number) obj2).intValue() & 3) == 2) {
      if (composer.getSkipping()) {
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
      }
    }
    ComposeScreensKt.TopBar("", null, this.onClick, false, null, null, composer, 6, 58);
    return Unit.INSTANCE;
  }
}
