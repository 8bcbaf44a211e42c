/*
 * Maps the GraphQL Uint64 scalar to kotlin.Any; definition and type are one instance.
 */
package api.schema

import com.apollographql.apollo.api.CustomScalarType

/** The schema's Uint64 scalar. */
object Uint64Scalar {
    @JvmField val type: CustomScalarType = CustomScalarType("Uint64", "kotlin.Any")
    @JvmField val definition: CustomScalarType = type
}
