/*
 * Supplies the KSerializer for ConsignmentResponse by returning the shared
 * ConsignmentResponseSerializer.INSTANCE, with no state or setup of its own.
 */
package app.consignments.dto;

import com.garbenia.scanner.features.consignments.base.data.remote.model.ConsignmentResponse;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ConsignmentResponseSerializers {
   @NotNull
   public final KSerializer<ConsignmentResponse> serializer() {
      return ConsignmentResponseSerializer.INSTANCE;
   }
}
