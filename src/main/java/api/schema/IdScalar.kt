/*
 * Maps the GraphQL ID scalar to kotlin.String; definition and type are one instance.
 */
package api.schema

import com.apollographql.apollo.api.CustomScalarType

/** The schema's ID scalar. */
object IdScalar {
    @JvmField val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
    @JvmField val definition: CustomScalarType = type
}
