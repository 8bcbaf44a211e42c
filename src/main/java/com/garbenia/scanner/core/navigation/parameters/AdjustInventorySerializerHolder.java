/*
 * Supplies the KSerializer for AddEditRoute.AdjustInventory by returning
 * AdjustInventorySerializer.INSTANCE rather than constructing a new serializer.
 */
package com.garbenia.scanner.core.navigation.parameters;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AdjustInventorySerializerHolder {
    @NotNull
    public final KSerializer<AddEditRoute.AdjustInventory> serializer() {
        return AdjustInventorySerializer.INSTANCE;
    }
}
