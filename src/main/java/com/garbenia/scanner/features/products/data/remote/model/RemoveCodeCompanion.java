/*
 * Hands out RemoveCodeSerializer.INSTANCE as the kotlinx.serialization KSerializer for the
 * EditProductAction.RemoveCode case.
 */
package com.garbenia.scanner.features.products.data.remote.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class RemoveCodeCompanion {
    @NotNull
    public final KSerializer<EditProductAction.RemoveCode> serializer() {
        return RemoveCodeSerializer.INSTANCE;
    }
}
