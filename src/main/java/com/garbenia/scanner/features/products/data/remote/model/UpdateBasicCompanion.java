/*
 * Hands out UpdateBasicSerializer.INSTANCE as the kotlinx.serialization KSerializer for the
 * EditProductAction.UpdateBasic case.
 */
package com.garbenia.scanner.features.products.data.remote.model;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class UpdateBasicCompanion {
    @NotNull
    public final KSerializer<EditProductAction.UpdateBasic> serializer() {
        return UpdateBasicSerializer.INSTANCE;
    }
}
