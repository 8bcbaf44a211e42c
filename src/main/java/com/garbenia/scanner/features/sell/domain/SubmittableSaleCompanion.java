/*
 * Returns the KSerializer for a complete SubmittableSale, namely the INSTANCE of
 * SubmittableSaleSerializer.
 */
package com.garbenia.scanner.features.sell.domain;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SubmittableSaleCompanion {
   @NotNull
   public final KSerializer<SubmittableSale> serializer() {
      return SubmittableSaleSerializer.INSTANCE;
   }
}
