/*
 * Provides the KSerializer for the CustomerId condition of a calculation request, returning
 * CustomerIdSerializer.INSTANCE.
 */
package com.garbenia.scanner.features.sell.remote;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CustomerIdCompanion {
   @NotNull
   public final KSerializer<CalculationRequest.Condition.CustomerId> serializer() {
      return CustomerIdSerializer.INSTANCE;
   }
}
