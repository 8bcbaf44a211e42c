package inventory.report

/** The variant family's details state, under the name the details view model and navigation read it by. */
typealias VariantGroup2 = VariantGroup
