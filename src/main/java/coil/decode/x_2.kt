package coil.decode

/** Shrunk name of coil.decode.ResourceMetadata (a source read from an Android resource; h = its density). */
typealias x_2 = ResourceMetadata
