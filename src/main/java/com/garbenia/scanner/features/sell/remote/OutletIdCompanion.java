/*
 * Returns the KSerializer for the OutletId condition, which is the INSTANCE field of
 * OutletIdSerializer.
 */
package com.garbenia.scanner.features.sell.remote;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class OutletIdCompanion {
   @NotNull
   public final KSerializer<CalculationRequest.Condition.OutletId> serializer() {
      return OutletIdSerializer.INSTANCE;
   }
}
