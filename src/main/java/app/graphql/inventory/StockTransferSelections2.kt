/*
 * Builds the fixed selection tree for a stock transfer: its id, transfer number, status, created
 * and updated timestamps, and the destination and source outlets, each narrowed to the outlet
 * name. The two outlet lists are built first, and transferSelections then refers to them.
 */
package app.graphql.inventory

import api.schema.IdScalar
import api.schema.OutletType
import api.schema.StringScalar
import api.schema.TimestampScalar
import app.helpers.ValueHelpers
import com.mitenex.apollogql.type.StockTransferStatus
import com.stripe.bbpos.sdk.a_2
import l2.m_2
import l2.p_2

/**
 * Kotlin initialises the vals of an object in the order they are written. A list used by a later
 * one must therefore stay above it: if destOutletSelections were moved below transferSelections,
 * its entry would receive null.
 */
object StockTransferSelections2 {
    /**
     * This list selects only the outlet name. It is passed twice to the destOutlet entry, once
     * through ValueHelpers.emptySelectionsList and once as it is.
     */
    val destOutletSelections =
        ValueHelpers.fieldListOf("name", ValueHelpers.toNonNullType("name", "name", "type", StringScalar.definition), emptyList(), emptyList(), emptyList())

    /**
     * It has the same single-name shape as destOutletSelections but is a separate list, so
     * changing one leaves the other outlet untouched.
     */
    val srcOutletSelections =
        ValueHelpers.fieldListOf("name", ValueHelpers.toNonNullType("name", "name", "type", StringScalar.definition), emptyList(), emptyList(), emptyList())

    /**
     * The seven entries come in a fixed order: id, destOutlet, srcOutlet, transferNumber, status,
     * createdAt, updatedAt. Only the two outlet entries carry nested selections; the other five
     * pass three empty lists.
     */
    val transferSelections = listOf(
        m_2(
            "id",
            ValueHelpers.toNonNullType("id", "name", "type", IdScalar.definition),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        m_2(
            "destOutlet",
            a_2.v("destOutlet", "name", "type", OutletType.type),
            emptyList(),
            ValueHelpers.emptySelectionsList("selections", destOutletSelections),
            destOutletSelections
        ),
        m_2(
            "srcOutlet",
            a_2.v("srcOutlet", "name", "type", OutletType.type),
            emptyList(),
            ValueHelpers.emptySelectionsList("selections", srcOutletSelections),
            srcOutletSelections
        ),
        m_2(
            "transferNumber",
            ValueHelpers.toNonNullType("transferNumber", "name", "type", StringScalar.definition),
            emptyList(),
            emptyList(),
            emptyList()
        ),
        m_2(
            "status",
            p_2.b(StockTransferStatus.type),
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
        )
    )
}
