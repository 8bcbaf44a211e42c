package fieldhelpers

/** The schema's Decimal scalar, the type of amounts. */
object AmountTypes {
    @JvmStatic fun amountType() = api.schema.DecimalScalar.type
}
