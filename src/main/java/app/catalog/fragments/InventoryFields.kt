/*
 * Lists the fields selected for one inventory record: an optional reference name and due
 * timestamp, plus a required id, source type and decimal quantity.
 */
package app.catalog.fragments

import api.schema.DecimalScalar
import api.schema.IdScalar
import api.schema.StringScalar
import api.schema.TimestampScalar
import com.mitenex.apollogql.type.InventorySourceType
import com.apollographql.apollo.api.CompiledField
import l2.m_2
import l2.p_2

// p_2.b marks a type as non-null.
object InventoryFields {
    /**
     * Only id, inventorySourceType and quantity are wrapped in p_2.b; referenceName and dueAt are
     * passed bare types and so stay nullable.
     */
    val fields: List<CompiledField> = listOf(
        m_2("referenceName", StringScalar.type, emptyList(), emptyList(), emptyList()),
        m_2("id", p_2.b(IdScalar.type), emptyList(), emptyList(), emptyList()),
        m_2("inventorySourceType", p_2.b(InventorySourceType.type), emptyList(), emptyList(), emptyList()),
        m_2("quantity", p_2.b(DecimalScalar.type), emptyList(), emptyList(), emptyList()),
        m_2("dueAt", TimestampScalar.type, emptyList(), emptyList(), emptyList()),
    )
}
