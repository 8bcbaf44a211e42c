/*
 * Declares nested field lists for a customer query. Each m_2 entry takes a field name, a type and
 * three lists, and here only the last list is filled, holding that entry's child fields.
 * customerFields is the top list and reuses the four smaller lists as children.
 */
package app.filter.spec

import api.schema.ContactType
import api.schema.CustomerGroupSchema
import api.schema.DecimalScalar
import api.schema.IdScalar
import api.schema.MoneyType
import api.schema.StringScalar
import api.schema.TimestampScalar
import l2.m_2
import l2.p_2

// GraphQL selection sets used when querying customers.
object FilterSpecs {

    /**
     * Children of customerGroup: id, groupId and name, each with its type passed through p_2.b.
     */
    val identifierFields =
        listOf(
            m_2("id", p_2.b(IdScalar.type), emptyList(), emptyList(), emptyList()),
            m_2("groupId", p_2.b(StringScalar.type), emptyList(), emptyList(), emptyList()),
            m_2("name", p_2.b(StringScalar.type), emptyList(), emptyList(), emptyList())
        )

    /**
     * Children of contact; these five string fields take StringScalar.type bare, not through
     * p_2.b.
     */
    val contactFields = listOf(
        m_2("email", StringScalar.type, emptyList(), emptyList(), emptyList()),
        m_2("mobile", StringScalar.type, emptyList(), emptyList(), emptyList()),
        m_2("phone", StringScalar.type, emptyList(), emptyList(), emptyList()),
        m_2("fullPhysicalAddress", StringScalar.type, emptyList(), emptyList(), emptyList()),
        m_2("fullPostalAddress", StringScalar.type, emptyList(), emptyList(), emptyList())
    )

    /**
     * Child list for onAccountLimit; it holds the same single amount entry as balanceFields but is
     * a separate list.
     */
    val amountFields = listOf(
        m_2("amount", p_2.b(DecimalScalar.type), emptyList(), emptyList(), emptyList())
    )

    val balanceFields = listOf(
        m_2("amount", p_2.b(DecimalScalar.type), emptyList(), emptyList(), emptyList())
    )

    /**
     * Object properties initialize top to bottom, so the four child lists must stay declared above
     * this one or they would still be null when read here.
     */
    val customerFields = listOf(
        m_2("id", p_2.b(IdScalar.type), emptyList(), emptyList(), emptyList()),
        m_2("code", p_2.b(StringScalar.type), emptyList(), emptyList(), emptyList()),
        m_2("firstName", StringScalar.type, emptyList(), emptyList(), emptyList()),
        m_2("lastName", StringScalar.type, emptyList(), emptyList(), emptyList()),
        m_2("customerGroup", p_2.b(CustomerGroupSchema.schema), emptyList(), emptyList(), identifierFields),
        m_2("companyName", StringScalar.type, emptyList(), emptyList(), emptyList()),
        m_2("contact", p_2.b(ContactType.type), emptyList(), emptyList(), contactFields),
        m_2("onAccountLimit", MoneyType.moneyType, emptyList(), emptyList(), amountFields),
        m_2("balance", p_2.b(MoneyType.moneyType), emptyList(), emptyList(), balanceFields),
        m_2("deletedAt", TimestampScalar.type, emptyList(), emptyList(), emptyList())
    )

}
