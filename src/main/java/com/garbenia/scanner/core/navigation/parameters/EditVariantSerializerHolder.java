/*
 * Supplies the KSerializer for AddEditNavParams.Edit.Variant by returning
 * EditVariantSerializer.INSTANCE rather than constructing a new serializer.
 */
package com.garbenia.scanner.core.navigation.parameters;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class EditVariantSerializerHolder {
    @NotNull
    public final KSerializer<AddEditNavParams.Edit.Variant> serializer() {
        return EditVariantSerializer.INSTANCE;
    }
}
