/*
 * Supplies the KSerializer for SellingRoute.LineItemDetails by returning
 * LineItemDetailsSerializer.instance rather than constructing a new serializer.
 */
package com.garbenia.scanner.core.navigation.parameters;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class LineItemDetailsSerializerHolder {
    @NotNull
    public final KSerializer<SellingRoute.LineItemDetails> serializer() {
        return LineItemDetailsSerializer.instance;
    }
}
