/*
 * Returns AddCodeActionSerializer.INSTANCE as the kotlinx.serialization KSerializer for the
 * EditProductAction.AddCode case.
 */
package com.garbenia.scanner.features.products.data.remote.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class AddCodeCompanion {
    @NotNull
    public final KSerializer<EditProductAction.AddCode> serializer() {
        return AddCodeActionSerializer.INSTANCE;
    }
}
