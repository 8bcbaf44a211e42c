/*
 * Maps the GraphQL Timestamp scalar to kotlin.Any; definition and type are one instance.
 */
package api.schema

import com.apollographql.apollo.api.CustomScalarType

/** The schema's Timestamp scalar. */
object TimestampScalar {
    @JvmField val type: CustomScalarType = CustomScalarType("Timestamp", "kotlin.Any")
    @JvmField val definition: CustomScalarType = type
}
