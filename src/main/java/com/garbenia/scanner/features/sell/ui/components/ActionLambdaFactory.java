/*
 * Provides three shared composable bodies, selected by variant. Variant 0 calls T0_2.a with
 * o0_2.m(o_2.a, 24) and field b of the y_2 read through k(A_2.a). Variant 1 draws ic_plus with the
 * add string, and any other value draws ic_minus with the remove string; both use field a of that
 * y_2. Each of the three instances is wrapped in an a_2 by its own holder class.
 */
package com.garbenia.scanner.features.sell.ui.components;

import androidx.compose.foundation.layout.o0_2;
import androidx.compose.material3.A_2;
import androidx.compose.material3.T0_2;
import androidx.compose.material3.l0_2;
import androidx.compose.material3.y_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.o_2;
import androidx.datastore.preferences.a_2;

import com.google.common.util.concurrent.c_2;
import com.garbenia.scanner.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Composable content for the sale action buttons; {@link #variant} selects which one is drawn. */
public final class ActionLambdaFactory implements Function2 {
  /**
   * These instances are stateless and shared, so the holder classes can wrap each of them once
   * during class initialization.
   */
  public static final ActionLambdaFactory TEXT_LAMBDA = new ActionLambdaFactory(0);
  public static final ActionLambdaFactory ADD_ICON_LAMBDA = new ActionLambdaFactory(1);
  public static final ActionLambdaFactory REMOVE_ICON_LAMBDA = new ActionLambdaFactory(2);

  public final int variant;

  /**
   * Any int is accepted; values other than 0 and 1 behave like 2.
   */
  public ActionLambdaFactory(int variant) {
    this.variant = variant;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (this.variant) {
      case 0:
        Composer composer = (Composer) obj;
        // Nothing changed and the composer may skip this group.
        if ((((Number) obj2).intValue() & 3) == 2) {
          ComposerImpl composerImpl = (ComposerImpl) composer;
          if (composerImpl.x()) {
            composerImpl.N();
            return Unit.INSTANCE;
          }
        }
        // Uses field b of y_2, where both icon branches use field a.
        T0_2.a(
            2,
            1,
            390,
            8,
            ((y_2) ((ComposerImpl) composer).k(A_2.a)).b,
            0L,
            composer,
            o0_2.m(o_2.a, 24));
        return Unit.INSTANCE;
      case 1:
        Composer composer2 = (Composer) obj;
        // Same skip test as the text branch: the low two bits of the flag value must equal 2, and
        // x() must return true.
        if ((((Number) obj2).intValue() & 3) == 2) {
          ComposerImpl composerImpl2 = (ComposerImpl) composer2;
          if (composerImpl2.x()) {
            composerImpl2.N();
            return Unit.INSTANCE;
          }
        }
        // a_2.B gets 6 here, while ActionContentLambda passes 0; the add and remove branches
        // differ only in their drawable and string.
        l0_2.a(
            a_2.B(R.drawable.ic_plus, 6, composer2),
            c_2.C(composer2, R.string.add),
            null,
            ((y_2) ((ComposerImpl) composer2).k(A_2.a)).a,
            composer2,
            0,
            4);
        return Unit.INSTANCE;
      default:
        Composer composer3 = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2) {
          ComposerImpl composerImpl3 = (ComposerImpl) composer3;
          if (composerImpl3.x()) {
            composerImpl3.N();
            return Unit.INSTANCE;
          }
        }
        l0_2.a(
            a_2.B(R.drawable.ic_minus, 6, composer3),
            c_2.C(composer3, R.string.remove),
            null,
            ((y_2) ((ComposerImpl) composer3).k(A_2.a)).a,
            composer3,
            0,
            4);
        return Unit.INSTANCE;
    }
  }
}
