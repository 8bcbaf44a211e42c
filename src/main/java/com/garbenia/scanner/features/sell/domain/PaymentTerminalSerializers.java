/*
 * Returns the shared PaymentTerminalSerializer.INSTANCE as the KSerializer for PaymentTerminal.
 */
package com.garbenia.scanner.features.sell.domain;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PaymentTerminalSerializers {
    @NotNull
    public final KSerializer<PaymentTerminal> serializer() {
        return PaymentTerminalSerializer.INSTANCE;
    }
}
