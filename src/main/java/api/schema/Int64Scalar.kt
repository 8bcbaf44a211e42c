/*
 * Maps the GraphQL Int64 scalar to kotlin.Any; definition and type are one instance.
 */
package api.schema

import com.apollographql.apollo.api.CustomScalarType

/** The schema's Int64 scalar. */
object Int64Scalar {
    @JvmField val type: CustomScalarType = CustomScalarType("Int64", "kotlin.Any")
    @JvmField val definition: CustomScalarType = type
}
