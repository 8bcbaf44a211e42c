package scalars

/** The schema's Boolean scalar. */
object BooleanTypes {
    @JvmStatic fun booleanType() = api.schema.BooleanScalar.type
}
