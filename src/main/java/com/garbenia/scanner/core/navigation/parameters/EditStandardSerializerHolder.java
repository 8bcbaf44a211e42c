/*
 * Gives the KSerializer for AddEditNavParams.Edit.Standard by returning
 * EditStandardSerializer.INSTANCE rather than building a new one.
 */
package com.garbenia.scanner.core.navigation.parameters;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class EditStandardSerializerHolder {
    @NotNull
    public final KSerializer<AddEditNavParams.Edit.Standard> serializer() {
        return EditStandardSerializer.INSTANCE;
    }
}
