/*
 * Describes the ReceiptTemplates query, which lists receipt templates with their id, name and isA4
 * flag. The class supplies the operation's identifier, name and document text. The adapter reads
 * the response into ReceiptsQuery, and the root field is compiled from ReceiptsSelections. The
 * query holds no state, so equality and hash treat every instance alike.
 */
package app.selling

import com.apollographql.apollo.api.Adapter
import api.schema.QueryArguments
import app.graphql6.ReceiptsAdapter
import app.graphql7.ReceiptsSelections
import app.helpers.ValueHelpers
import l2.Q_2
import l2.c_2
import com.apollographql.apollo.api.CompiledField
import l2.m_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.f_2

class ReceiptTemplatesQuery : Q_2<ReceiptsQuery> {

    override fun id(): String = "813ddab61d58d4ebb66b3e13dfdb42eaa93aada96fa363b1cd2ab8ae09bb50eb"

    override fun name(): String = "ReceiptTemplates"

    override fun e(): String =
        "query ReceiptTemplates { receipts { __typename ...MobileSellingReceiptTemplateFragment } }  fragment MobileSellingReceiptTemplateFragment on ReceiptTemplate { id name isA4 }"

    /**
     * Any instance of exactly this class counts as equal, since there are no fields to compare. A
     * subclass instance does not match, because the classes are compared directly.
     */
    override fun equals(other: Any?): Boolean {
        if (other != null) {
            return other.javaClass == ReceiptTemplatesQuery::class.java
        }
        return false
    }

    /**
     * Every instance returns the class's hash, which keeps hash consistent with equals.
     */
    override fun hashCode(): Int = ReceiptTemplatesQuery::class.hashCode()

    override fun adapter(): Adapter<ReceiptsQuery> = c_2.c(ReceiptsAdapter, false)

    override fun i(): CompiledField = m_2(
        "data",
        QueryArguments.queryTypeDef,
        ValueHelpers.emptyListForK("data", "name", "type", QueryArguments.queryTypeDef),
        emptyList(),
        ReceiptsSelections.querySelections
    )

    override fun l(writer: f_2, customScalarAdapters: CustomScalarAdapters, otherValue: Boolean) {
        // The query has no variables to write.
    }
}
