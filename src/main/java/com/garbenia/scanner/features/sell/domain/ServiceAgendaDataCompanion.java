/*
 * Hands back the KSerializer for ServiceAgendaData, taken from the INSTANCE field of
 * ServiceAgendaDataSerializer.
 */
package com.garbenia.scanner.features.sell.domain;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ServiceAgendaDataCompanion {
   @NotNull
   public final KSerializer<ServiceAgendaData> serializer() {
      return ServiceAgendaDataSerializer.INSTANCE;
   }
}
