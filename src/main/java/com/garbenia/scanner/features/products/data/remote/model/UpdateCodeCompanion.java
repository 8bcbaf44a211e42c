/*
 * Hands out UpdateCodeSerializer.INSTANCE as the kotlinx.serialization KSerializer for the
 * EditProductAction.UpdateCode case.
 */
package com.garbenia.scanner.features.products.data.remote.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class UpdateCodeCompanion {
    @NotNull
    public final KSerializer<EditProductAction.UpdateCode> serializer() {
        return UpdateCodeSerializer.INSTANCE;
    }
}
