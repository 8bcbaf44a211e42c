/*
 * Maps the GraphQL Int scalar to kotlin.Int; definition and type are one instance.
 */
package api.schema

import com.apollographql.apollo.api.CustomScalarType

/** The schema's Int scalar. */
object IntScalar {
    @JvmField val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
    @JvmField val definition: CustomScalarType = type
}
