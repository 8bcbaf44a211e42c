/*
 * Maps the GraphQL Decimal scalar to java.math.BigDecimal; definition and type are one instance.
 */
package api.schema

import com.apollographql.apollo.api.CustomScalarType

/** The schema's Decimal scalar. */
object DecimalScalar {
    @JvmField val type: CustomScalarType = CustomScalarType("Decimal", "java.math.BigDecimal")
    @JvmField val definition: CustomScalarType = type
}
