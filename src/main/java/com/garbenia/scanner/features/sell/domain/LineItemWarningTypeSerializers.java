/*
 * Returns the KSerializer for WarningType$LineItem, read from its $cachedSerializer$delegate
 * through getValue() and cast.
 */
package com.garbenia.scanner.features.sell.domain;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class LineItemWarningTypeSerializers {
    @NotNull
    public final KSerializer<WarningType$LineItem> serializer() {
        return (KSerializer) WarningType$LineItem.$cachedSerializer$delegate.getValue();
    }
}
