/*
 * Provides the KSerializer for the Adjustments type nested in SubmittableSale, returning the
 * INSTANCE field of SubmittableSaleAdjustmentsSerializer.
 */
package com.garbenia.scanner.features.sell.domain;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SubmittableSaleAdjustmentsCompanion {
   @NotNull
   public final KSerializer<SubmittableSale.Adjustments> serializer() {
      return SubmittableSaleAdjustmentsSerializer.INSTANCE;
   }
}
