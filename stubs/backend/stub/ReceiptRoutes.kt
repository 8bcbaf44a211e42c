package stub

// GraphQL receipts of the retail host for selling: ReceiptTemplates (the store's "receipt_templates": records
// with id, name, isA4) and SendReceipt (a receipt of a sale in "register_sales" sent to the given addresses with a
// template, kept in "sent_receipts" as {sale_id, template_id, addresses}; an unknown sale or template answers
// success false with an error).

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

object ReceiptRoutes {
    const val TEMPLATES = "receipt_templates"
    const val SENT = "sent_receipts"

    private fun JsonObject.text(key: String): String? = (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.content

    fun register() {
        StubBackend.operation("ReceiptTemplates") { _ ->
            val templates = StubBackend.store.all(TEMPLATES).map { JsonObject(it + ("__typename" to JsonPrimitive("ReceiptTemplate"))) }
            buildJsonObject { put("receipts", JsonArray(templates)) }
        }
        StubBackend.operation("SendReceipt") { op ->
            val saleId = op.variables.text("saleId").orEmpty()
            val input = op.variables["input"] as? JsonObject ?: JsonObject(emptyMap())
            val templateId = input.text("templateID").orEmpty()
            val missing = when {
                StubBackend.store.find("register_sales", saleId) == null -> "unknown sale $saleId"
                StubBackend.store.find(TEMPLATES, templateId) == null -> "unknown receipt template $templateId"
                else -> null
            }
            if (missing == null) StubBackend.store.add(SENT, buildJsonObject {
                put("sale_id", saleId)
                put("template_id", templateId)
                put("addresses", input["addresses"] ?: JsonArray(emptyList()))
            })
            buildJsonObject {
                put("sendReceipt", buildJsonObject {
                    put("success", missing == null)
                    put("error", missing?.let { buildJsonObject { put("code", 404); put("message", it) } } ?: JsonNull)
                })
            }
        }
    }
}
