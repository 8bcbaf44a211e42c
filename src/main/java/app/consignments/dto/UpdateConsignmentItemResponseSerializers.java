/*
 * Hands callers the KSerializer used for UpdateConsignmentItemResponse; serializer() returns the
 * single UpdateConsignmentItemResponseSerializer.INSTANCE each time it is called.
 */
package app.consignments.dto;

import com.garbenia.scanner.features.consignments.base.data.remote.model.UpdateConsignmentItemResponse;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class UpdateConsignmentItemResponseSerializers {
   @NotNull
   public final KSerializer<UpdateConsignmentItemResponse> serializer() {
      return UpdateConsignmentItemResponseSerializer.INSTANCE;
   }
}
