/*
 * Exposes the kotlinx.serialization KSerializer for Customer by returning the shared
 * CustomerSerializer.INSTANCE on every call.
 */
package customer.serialization;

import com.garbenia.scanner.features.customer.data.model.Customer;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CustomerCompanion {
    @NotNull
    public final KSerializer<Customer> serializer() {
        return CustomerSerializer.INSTANCE;
    }
}
