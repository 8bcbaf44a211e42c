package app.consignments.model;

import com.garbenia.scanner.features.consignments.base.data.local.model.ConsignmentType;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class ConsignmentTypeSerializer {
    @NotNull
    public final KSerializer<ConsignmentType> serializer() {
        // Reads the serializer held in ConsignmentType's lazy delegate instead of building a new
        // one.
        return (KSerializer) ConsignmentType.$cachedSerializer$delegate.getValue();
    }
}
