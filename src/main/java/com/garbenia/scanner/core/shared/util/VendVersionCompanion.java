/*
 * Supplies the kotlinx.serialization serializer for VendVersion, always returning the shared
 * VendVersionSerializer singleton.
 */
package com.garbenia.scanner.core.shared.util;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class VendVersionCompanion {
    @NotNull
    public final KSerializer<VendVersion> serializer() {
        return VendVersionSerializer.INSTANCE;
    }
}
