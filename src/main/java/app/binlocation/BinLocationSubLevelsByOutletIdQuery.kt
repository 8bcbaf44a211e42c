/*
 * Describes the query that lists bin location sublevels for a set of outlets: the document, name
 * and id identify it, serializeV writes the outletIds variable, and adapter() reads the response
 * into BinLocationSublevelsData, whose BinLocationSublevel items carry the four selected fields
 * id, outletId, level and name.
 */
package app.binlocation

import app.graphql.adapter5.BinLocationSublevelListAdapter
import api.schema.QueryArguments
import app.helpers.ValueHelpers
import app.inventory.schema.BinLocationSchema
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import graphql.Field2
import graphql.Query
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonWriter

data class BinLocationSubLevelsByOutletIdQuery(
    val outletIds: Optional<*>
) : Query<BinLocationSublevelsData> {
    override fun id(): String = "b917e89f1bbf9d9bf06d01dfa80e8b42b9edb73896a1f924c2c41fd45cea647c"

    override fun document(): String = "query BinLocationSubLevelsByOutletId(\$outletIds: [String!]) { binLocationSublevels(outletIDs: \$outletIds) { id outletId level name } }"

    override fun name(): String = "BinLocationSubLevelsByOutletId"

    override fun serializeV(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // The JSON key is outletIds, the document's variable name, while the field argument it
        // feeds is spelled outletIDs.
        writer.name("outletIds")
         // The variable is a nullable list of non-null strings, so the list and string adapters
         // sit inside the nullable and present layers, matching the Optional held in outletIds.
         Adapters.presentAdapter(Adapters.nullableAdapter(Adapters.listAdapter(Adapters.stringAdapter))).
                toJson(writer, customScalarAdapters, outletIds)
    }

    override fun adapter(): Adapter<BinLocationSublevelsData> = Adapters.objectAdapter(BinLocationSublevelListAdapter, false)

    override fun rootField(): Field2 = Field2("data", QueryArguments.queryTypeDef, ValueHelpers.fieldConditions("data", "name", "type", QueryArguments.queryTypeDef), emptyList(), BinLocationSchema.binLocationSublevelsField
    )
}
