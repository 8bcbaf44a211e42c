/*
 * Lets a mutation or query supply its variables by overriding serializeV, which Apollo's
 * serializeVariables calls.
 */
package graphql

import com.apollographql.apollo.api.CustomScalarAdapters

// Apollo's operations as the files name them: serializeV is serializeVariables.
interface Mutation<D : com.apollographql.apollo.api.Mutation.Data> : com.apollographql.apollo.api.Mutation<D> {
    /**
     * This is empty by default, so an operation without variables overrides nothing and writes no
     * variables.
     */
    fun serializeV(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {}
    /**
     * This override only delegates: all three arguments go to serializeV unchanged.
     */
    override fun serializeVariables(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) =
        serializeV(writer, customScalarAdapters, withDefaultValues)
}

interface Query<D : com.apollographql.apollo.api.Query.Data> : com.apollographql.apollo.api.Query<D> {
    fun serializeV(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {}
    override fun serializeVariables(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) =
        serializeV(writer, customScalarAdapters, withDefaultValues)
}
