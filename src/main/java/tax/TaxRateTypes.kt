package tax

/** The schema's TaxRate object type. */
object TaxRateTypes {
    @JvmStatic fun taxRateType() = api.schema.TaxRateSchema.schema
}
