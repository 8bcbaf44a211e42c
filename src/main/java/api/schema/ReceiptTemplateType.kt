package api.schema

import graphtypes.DecimalType

/**
 * One shared "ReceiptTemplate" definition, created once on first access, with empty lists.
 */
object ReceiptTemplateType {
    val receiptTemplateDefinition: DecimalType =
        DecimalType("ReceiptTemplate", emptyList(), emptyList(), emptyList())
    // The same type under the name its readers use.
    val type get() = receiptTemplateDefinition
}
