package api.schema

// The schema types that PurchaseOrderLineItemUpdateData names for the fields it always leaves absent.

/** The schema's Money scalar: a decimal amount. */
typealias Money = java.math.BigDecimal

/** The schema's JSON scalar. */
typealias JSONType = Any

/** The CompositeComponentUpdateData input; this app never sends one. */
class CompositeComponentUpdateData

/** The AllocationUpdateData input; this app never sends one. */
class AllocationUpdateData
