/*
 * Supplies the KSerializer for ServiceFields by returning the INSTANCE that
 * ServiceFieldsSerializer holds.
 */
package com.garbenia.scanner.features.sell.domain;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ServiceFieldsCompanion {
   @NotNull
   public final KSerializer<ServiceFields> serializer() {
      return ServiceFieldsSerializer.INSTANCE;
   }
}
