package app.consignments.model;

import com.garbenia.scanner.features.consignments.base.data.local.model.ConsignmentStatus;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ConsignmentStatusSerializer {
    @NotNull
    public final KSerializer<ConsignmentStatus> serializer() {
        // The plugin's serializer, held by ConsignmentStatus's companion instead of built anew.
        return ConsignmentStatus.Companion.serializer();
    }
}
