/*
 * Exposes the KSerializer for CreateConsignmentDto, returning the single
 * CreateConsignmentDtoSerializer.INSTANCE so that all callers share one serializer.
 */
package app.consignments.dto;

import com.garbenia.scanner.features.consignments.base.data.remote.model.CreateConsignmentDto;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CreateConsignmentDtoSerializers {
   @NotNull
   public final KSerializer<CreateConsignmentDto> serializer() {
      return CreateConsignmentDtoSerializer.INSTANCE;
   }
}
