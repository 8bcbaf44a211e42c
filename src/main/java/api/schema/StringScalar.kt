/*
 * Maps the GraphQL String scalar to kotlin.String; definition and type are one instance.
 */
package api.schema

import com.apollographql.apollo.api.CustomScalarType

/** The schema's String scalar. */
object StringScalar {
    @JvmField val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
    @JvmField val definition: CustomScalarType = type
}
