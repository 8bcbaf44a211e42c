/*
 * Hands out the KSerializer for ConsignmentItemsResponse, and serializer() returns the same
 * ConsignmentItemsResponseSerializer.INSTANCE on every call rather than a fresh one.
 */
package app.consignments.dto;

import com.garbenia.scanner.features.consignments.base.data.remote.model.ConsignmentItemsResponse;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ConsignmentItemsResponseSerializers {
   @NotNull
   public final KSerializer<ConsignmentItemsResponse> serializer() {
      return ConsignmentItemsResponseSerializer.INSTANCE;
   }
}
