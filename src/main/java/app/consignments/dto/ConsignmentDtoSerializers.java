/*
 * Gives callers the KSerializer for ConsignmentDto by returning the one shared
 * ConsignmentDtoSerializer.INSTANCE instead of building a new serializer.
 */
package app.consignments.dto;

import com.garbenia.scanner.features.consignments.base.data.remote.model.ConsignmentDto;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ConsignmentDtoSerializers {
   @NotNull
   public final KSerializer<ConsignmentDto> serializer() {
      return ConsignmentDtoSerializer.INSTANCE;
   }
}
