/*
 * Maps the GraphQL Boolean scalar to kotlin.Boolean; definition and type are one instance.
 */
package api.schema

import com.apollographql.apollo.api.CustomScalarType

/** The schema's Boolean scalar. */
object BooleanScalar {
    @JvmField val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
    @JvmField val definition: CustomScalarType = type
}
