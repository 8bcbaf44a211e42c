/*
 * Hands out RemoveImageSerializer.INSTANCE as the kotlinx.serialization KSerializer for the
 * EditProductAction.RemoveImage case.
 */
package com.garbenia.scanner.features.products.data.remote.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class RemoveImageCompanion {
    @NotNull
    public final KSerializer<EditProductAction.RemoveImage> serializer() {
        return RemoveImageSerializer.INSTANCE;
    }
}
