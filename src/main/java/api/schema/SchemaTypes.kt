package api.schema

/** The schema's root types under the names the operations use. */
object SchemaTypes {
    val mutation = MutationInputs.mutationType
}
