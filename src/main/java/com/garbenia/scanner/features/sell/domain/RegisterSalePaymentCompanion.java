/*
 * Supplies the KSerializer for SubmittableSale.RegisterSalePayment values, returning
 * SubmittableSaleRegisterSalePaymentSerializer.INSTANCE on every call.
 */
package com.garbenia.scanner.features.sell.domain;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class RegisterSalePaymentCompanion {
   @NotNull
   public final KSerializer<SubmittableSale.RegisterSalePayment> serializer() {
      return SubmittableSaleRegisterSalePaymentSerializer.INSTANCE;
   }
}
