/*
 * Returns the KSerializer for Inventory by handing back whatever InventorySerializer.INSTANCE
 * holds, so no new serializer is built per call.
 */
package app.products.serializers;

import com.garbenia.scanner.features.products.data.remote.model.request.Inventory;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class InventorySerializer2 {
    @NotNull
    public final KSerializer<Inventory> serializer() {
        return InventorySerializer.INSTANCE;
    }
}
