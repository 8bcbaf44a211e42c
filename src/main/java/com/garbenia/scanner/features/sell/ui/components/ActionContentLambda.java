/*
 * Draws one sale action entry for a composer, chosen by variant. Variant 0 turns the item's
 * labelRes into a string through c_2.C and passes it to ViewDragCallback.BodyText$default, with a
 * color picked by the item's enabled state. Any other variant passes the item's iconRes through
 * a_2.B to l0_2.a. Both branches may return early without drawing anything.
 */
package com.garbenia.scanner.features.sell.ui.components;

import androidx.compose.material3.A_2;
import androidx.compose.material3.l0_2;
import androidx.compose.material3.y_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.graphics.r_2;

import app.ui.common.ViewDragCallback;

import androidx.datastore.preferences.a_2;

import com.google.common.util.concurrent.c_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Label (variant 0) or icon (other variants) content of a sale action item. */
public final
class ActionContentLambda implements Function2 {
  /**
   * 0 selects the label; every other value, not just 1, selects the icon.
   */
  public final int variant;

  public final SaleActionItem item;

  public ActionContentLambda(SaleActionItem item, int variant) {
    this.variant = variant;
    this.item = item;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (variant) {
      case 0:
        Composer composer = (Composer) obj;
        // A flag value of 6 gives 6 & 3 = 2, so the x() check decides whether to return early; a
        // value of 7 gives 3, and the label is always drawn.
        if ((((Number) obj2).intValue() & 3) == 2) {
          ComposerImpl composerImpl = (ComposerImpl) composer;
          if (composerImpl.x()) {
            composerImpl.N();
            return Unit.INSTANCE;
          }
        }
        SaleActionItem item = this.item;
        String stringResource = c_2.C(composer, item.labelRes);
        ComposerImpl groupComposer;
        long color;
        // Disabled items draw their label with reduced alpha.
        if (item.getEnabled()) {
          groupComposer = (ComposerImpl) composer;
          groupComposer.T(-239276329);
          color = ((y_2) groupComposer.k(A_2.a)).q;
        } else {
          groupComposer = (ComposerImpl) composer;
          groupComposer.T(-239274688);
          color = r_2.b(0.35f, ((y_2) groupComposer.k(A_2.a)).q);
        }
        // This call follows either branch, so each T call above has exactly one matching p(false).
        groupComposer.p(false);

        ViewDragCallback.BodyText$default(stringResource, 0, null, color, false, null, composer, 0, 54);

        return Unit.INSTANCE;
      default:
        Composer composer2 = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2) {
          ComposerImpl composerImpl2 = (ComposerImpl) composer2;
          if (composerImpl2.x()) {
            composerImpl2.N();
            return Unit.INSTANCE;
          }
        }
        l0_2.a(
            a_2.B(this.item.iconRes, 0, composer2), null, null, 0L, composer2, 48, 12);
        return Unit.INSTANCE;
    }
  }
}
