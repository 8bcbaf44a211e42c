/*
 * Provides the kotlinx.serialization serializer for ConnectionTokenResponse by returning the
 * INSTANCE object defined in this package.
 */
package payment;

import com.garbenia.scanner.features.payments.data.ConnectionTokenResponse;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ConnectionTokenResponseCompanion {
    @NotNull
    public final KSerializer<ConnectionTokenResponse> serializer() {
        return ConnectionTokenResponseSerializer.INSTANCE;
    }
}
