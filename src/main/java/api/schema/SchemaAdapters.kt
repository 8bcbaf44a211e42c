package api.schema

import app.graphql.adapter3.GraphQlInputAdapter

/** The schema's enum adapters by name: PicklistsOrderDirection is the input adapter's index 13. */
object SchemaAdapters {
  @JvmField val picklistsOrderDirection = GraphQlInputAdapter(13)
}
