package app.consignments.model;

import com.garbenia.scanner.features.consignments.base.data.local.model.ConsignmentType;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ConsignmentTypeSerializer {
    @NotNull
    public final KSerializer<ConsignmentType> serializer() {
        // The plugin's serializer, held by ConsignmentType's companion instead of built anew.
        return ConsignmentType.Companion.serializer();
    }
}
