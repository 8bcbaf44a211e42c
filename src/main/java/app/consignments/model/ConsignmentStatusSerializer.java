package app.consignments.model;

import com.garbenia.scanner.features.consignments.base.data.local.model.ConsignmentStatus;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ConsignmentStatusSerializer {
    @NotNull
    public final KSerializer<ConsignmentStatus> serializer() {
        // Reads the serializer held in ConsignmentStatus's lazy delegate instead of building a new
        // one.
        return (KSerializer) ConsignmentStatus.$cachedSerializer$delegate.getValue();
    }
}
