/*
 * Supplies the KSerializer for ReceivingRoute.AddSkuToProduct by returning
 * AddSkuToProductSerializer.INSTANCE instead of creating a serializer per call.
 */
package com.garbenia.scanner.core.navigation.parameters;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AddSkuToProductSerializerHolder {
    @NotNull
    public final KSerializer<ReceivingRoute.AddSkuToProduct> serializer() {
        return AddSkuToProductSerializer.INSTANCE;
    }
}
