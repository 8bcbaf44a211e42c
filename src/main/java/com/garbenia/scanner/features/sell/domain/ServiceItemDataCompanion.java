/*
 * Returns the KSerializer for ServiceItemData as a whole, which is
 * ServiceItemDataSerializer.INSTANCE.
 */
package com.garbenia.scanner.features.sell.domain;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ServiceItemDataCompanion {
   @NotNull
   public final KSerializer<ServiceItemData> serializer() {
      return ServiceItemDataSerializer.INSTANCE;
   }
}
