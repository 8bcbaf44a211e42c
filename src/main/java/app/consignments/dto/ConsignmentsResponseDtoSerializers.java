/*
 * Maps ConsignmentsResponseDto to its serializer: serializer() returns
 * ConsignmentsResponseDtoSerializer.INSTANCE, the same object on every call, for kotlinx encoding
 * and decoding.
 */
package app.consignments.dto;

import com.garbenia.scanner.features.consignments.base.data.remote.model.ConsignmentsResponseDto;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ConsignmentsResponseDtoSerializers {
   @NotNull
   public final KSerializer<ConsignmentsResponseDto> serializer() {
      return ConsignmentsResponseDtoSerializer.INSTANCE;
   }
}
