/*
 * Maps the GraphQL Date scalar to kotlin.Any; definition and type are one instance.
 */
package api.schema

import com.apollographql.apollo.api.CustomScalarType

/** The schema's Date scalar. */
object DateScalar {
    @JvmField val type: CustomScalarType = CustomScalarType("Date", "kotlin.Any")
    @JvmField val definition: CustomScalarType = type
}
