/*
 * Fetches the KSerializer for CalculationRequest.Condition by calling getValue on its cached
 * serializer delegate and casting the untyped result to KSerializer.
 */
package com.garbenia.scanner.features.sell.remote;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ConditionCompanion {
   @NotNull
   public final KSerializer<CalculationRequest.Condition> serializer() {
      return (KSerializer) CalculationRequest.Condition.$cachedSerializer$delegate.getValue();
   }
}
