/*
 * Lists the four fields requested for a fulfillment as m_2 entries, each a field name, a type
 * expression and three trailing lists that stay empty because none of these fields has sub-fields.
 */
package app.pick

import app.helpers.ValueHelpers
import api.schema.IdScalar
import api.schema.TimestampScalar
import com.mitenex.apollogql.type.FulfillmentStatus
import l2.m_2
import l2.p_2

/** Field selections requested for a fulfillment. */
object FulfillmentSelections {
    /**
     * id and both timestamps take their type through ValueHelpers.toNonNullType with the field
     * name repeated first, while status wraps FulfillmentStatus.type in p_2.b.
     */
    val fulfillmentSelections = listOf(
        m_2(
            "id",
            ValueHelpers.toNonNullType("id", "name", "type", IdScalar.definition),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        m_2(
            "createdAt",
            ValueHelpers.toNonNullType("createdAt", "name", "type", TimestampScalar.definition),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        m_2(
            "updatedAt",
            ValueHelpers.toNonNullType("updatedAt", "name", "type", TimestampScalar.definition),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        m_2(
            "status",
            p_2.b(FulfillmentStatus.type),
            emptyList(),
            emptyList(),
            emptyList()
        )
    )
}
