/*
 * Gives the KSerializer for ReceivingRoute.ImportProduct by returning
 * ImportProductSerializer.instance rather than building a new one.
 */
package com.garbenia.scanner.core.navigation.parameters;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ImportProductSerializerHolder {
    @NotNull
    public final KSerializer<ReceivingRoute.ImportProduct> serializer() {
        return ImportProductSerializer.instance;
    }
}
