/*
 * Returns CreateConsignmentFilterDtoSerializer.INSTANCE as the KSerializer for
 * CreateConsignmentFilterDto; the accessor holds no state and creates nothing per call.
 */
package app.consignments.dto;

import com.garbenia.scanner.features.consignments.base.data.remote.model.CreateConsignmentFilterDto;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CreateConsignmentFilterDtoSerializers {
   @NotNull
   public final KSerializer<CreateConsignmentFilterDto> serializer() {
      return CreateConsignmentFilterDtoSerializer.INSTANCE;
   }
}
