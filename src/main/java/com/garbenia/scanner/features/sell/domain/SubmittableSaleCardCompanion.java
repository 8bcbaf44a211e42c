/*
 * Exposes the KSerializer for SubmittableSale.Card values, returning the INSTANCE field of
 * SubmittableSaleCardSerializer.
 */
package com.garbenia.scanner.features.sell.domain;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SubmittableSaleCardCompanion {
   @NotNull
   public final KSerializer<SubmittableSale.Card> serializer() {
      return SubmittableSaleCardSerializer.INSTANCE;
   }
}
