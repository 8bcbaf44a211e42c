/*
 * A two-argument function that renders one of two composables, chosen by which constructor built
 * it. Each constructor packs its arguments into four untyped slots plus a flag and an action, and
 * fixes the variant. invoke casts the slots back to the types that constructor stored and passes
 * them on with the composer. The slot order in each constructor must match the casts in invoke, or
 * rendering fails with a ClassCastException.
 */
package com.garbenia.scanner.features.purchaseorder.select;

import androidx.compose.runtime.Composer;

import com.mitenex.apollogql.type.PurchaseOrderStatus;
import com.garbenia.scanner.features.receive.ui.create.FormState;

import createform.CreateFormActionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PurchaseOrderSelectLambda implements Function2 {
  /**
   * Slot contents depend on variant: for 0 they hold the first text, second text, status and third
   * text; for 1 they hold the fourth action, form state, second action and third action.
   */
  public final Object first;
  public final Object second;
  public final Object third;
  public final Object fourth;
  public final boolean flag;
  public final Function0 action;
  // 0 renders a purchase order list item, 1 renders the create form actions
  public final int variant;

  public PurchaseOrderSelectLambda(
      FormState formState,
      boolean flag,
      Function0 action,
      Function0 secondAction,
      Function0 thirdAction,
      Function0 fourthAction,
      int changed) {
    this.variant = 1;
    this.first = fourthAction;
    this.second = formState;
    this.third = secondAction;
    this.fourth = thirdAction;
    this.flag = flag;
    this.action = action;
  }

  public PurchaseOrderSelectLambda(
      String firstText,
      String secondText,
      PurchaseOrderStatus purchaseOrderStatus,
      String thirdText,
      boolean flag,
      Function0 action,
      int changed) {
    this.variant = 0;
    this.first = firstText;
    this.second = secondText;
    this.third = purchaseOrderStatus;
    this.fourth = thirdText;
    this.flag = flag;
    this.action = action;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object composerObject, Object changedFlags) {
    Composer composer = (Composer) composerObject;
    ((Integer) changedFlags).getClass();
    // The stored action goes first to either composable, ahead of any callbacks kept in the slots.
    Function0 callback = this.action;
    switch (this.variant) {
      case 0:
        SelectPurchaseOrderComposablesKt.PurchaseOrderListItem(
            (String) this.first,
            (String) this.second,
            (PurchaseOrderStatus) this.third,
            (String) this.fourth,
            this.flag,
            callback,
            composer,
            androidx.compose.runtime.b_2.x(385));
        return Unit.INSTANCE;
      // Any nonzero variant lands here; only the form-state constructor sets one, namely 1.
      default:
        // The callbacks reach CreateFormActions in the order the constructor took them: second,
        // third, then the fourth held in the first slot.
        Function0 secondCallback = (Function0) this.third;
        Function0 thirdCallback = (Function0) this.fourth;
        CreateFormActionsKt.CreateFormActions(
            (FormState) this.second,
            this.flag,
            callback,
            secondCallback,
            thirdCallback,
            (Function0) this.first,
            composer,
            androidx.compose.runtime.b_2.x(196609));
        return Unit.INSTANCE;
    }
  }
}
