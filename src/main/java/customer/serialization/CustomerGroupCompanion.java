/*
 * Exposes the kotlinx.serialization KSerializer for CustomerGroup by returning the shared
 * CustomerGroupSerializer.INSTANCE on every call.
 */
package customer.serialization;

import com.garbenia.scanner.features.customer.data.model.CustomerGroup;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class CustomerGroupCompanion {
    @NotNull
    public final KSerializer<CustomerGroup> serializer() {
        return CustomerGroupSerializer.INSTANCE;
    }
}
