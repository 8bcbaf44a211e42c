/*
 * Supplies the KSerializer for SellingRoute.SalesHistory by returning
 * SalesHistorySerializer.instance rather than constructing a new serializer.
 */
package com.garbenia.scanner.core.navigation.parameters;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class SalesHistorySerializerHolder {
    @NotNull
    public final KSerializer<SellingRoute.SalesHistory> serializer() {
        return SalesHistorySerializer.instance;
    }
}
