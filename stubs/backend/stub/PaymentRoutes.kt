package stub

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put

/**
 * Card payments of the terminal flow. Store: "outlets" (id), "registers" (id), "payment_types"
 * (id, name, typeID, outlets, disabled, deleted, internal); it keeps "payment_intents" and
 * "payment_captures".
 * - POST /api/2.0/lspay/outlets/{outletId}/token: a connection token for a known outlet, with the
 *   outlet's terminal location; an unknown outlet gives 404.
 * - GraphQL PaymentTypes: the payment types, deleted and internal ones only when the filter asks,
 *   at most `first` of them.
 * - POST /api/2.0/payment_types/{id}/lspay/intent/{registerId}: a payment intent for the amount,
 *   named by its client secret "<id>_secret_<key>"; unknown type or register 404, no amount 400.
 * - PUT /api/2.0/registers/{registerId}/transactions/{paymentTypeId}/payment/{orderId}: captures a
 *   stored intent of that register for its own amount (once); otherwise 404, 400 or 409.
 */
object PaymentRoutes {
    private fun JsonObject.str(key: String) = this[key]?.jsonPrimitive?.content

    fun register() {
        StubBackend.route("POST", "/api/2.0/lspay/outlets/([^/]+)/token") { _, m ->
            val outletId = m.groupValues[1]
            if (StubBackend.store.find("outlets", outletId) == null) return@route StubBackend.error(404, "outlet $outletId not found")
            StubBackend.json(buildJsonObject {
                put("location", "tml_$outletId")
                put("on_behalf_of", "acct_retailer")
                put("token", "pst_" + java.util.UUID.randomUUID())
            })
        }

        StubBackend.operation("PaymentTypes") { op ->
            val filter = op.variables["filter"] as? JsonObject
            val includeDeleted = filter?.get("includeDeleted")?.jsonPrimitive?.booleanOrNull ?: false
            val includeInternal = filter?.get("includeInternal")?.jsonPrimitive?.booleanOrNull ?: false
            val first = op.variables["first"]?.jsonPrimitive?.intOrNull ?: Int.MAX_VALUE
            val types = StubBackend.store.all("payment_types")
                .filter { includeDeleted || it["deleted"]?.jsonPrimitive?.booleanOrNull != true }
                .filter { includeInternal || it["internal"]?.jsonPrimitive?.booleanOrNull != true }
            val page = types.take(first)
            buildJsonObject {
                put("paymentTypes", buildJsonObject {
                    put("paymentTypes", JsonArray(page.map { t ->
                        buildJsonObject {
                            put("id", t.str("id"))
                            put("name", t.str("name"))
                            put("outlets", t["outlets"] ?: JsonArray(emptyList()))
                            put("disabled", t["disabled"] ?: JsonPrimitive(false))
                            put("typeID", t["typeID"]?.jsonPrimitive?.intOrNull)
                        }
                    }))
                    put("pageInfo", buildJsonObject {
                        put("startCursor", page.firstOrNull()?.str("id") ?: "")
                        put("endCursor", page.lastOrNull()?.str("id") ?: "")
                        put("hasNextPage", types.size > page.size)
                    })
                })
            }
        }

        StubBackend.route("POST", "/api/2.0/payment_types/([^/]+)/lspay/intent/([^/]+)") { call, m ->
            val (typeId, registerId) = m.destructured
            val body = call.json()
            val amount = body["amount"]?.jsonPrimitive?.longOrNull
            when {
                StubBackend.store.find("payment_types", typeId) == null -> StubBackend.error(404, "payment type $typeId not found")
                StubBackend.store.find("registers", registerId) == null -> StubBackend.error(404, "register $registerId not found")
                amount == null || amount <= 0 -> StubBackend.error(400, "amount must be positive")
                else -> {
                    val id = "pi_" + (StubBackend.store.all("payment_intents").size + 1)
                    val intent = buildJsonObject {
                        put("id", id)
                        put("client_secret", id + "_secret_" + java.util.UUID.randomUUID().toString().take(8))
                        put("capture_method", "manual")
                        put("status", "requires_payment_method")
                        put("on_behalf_of", "acct_retailer")
                        put("amount", amount)
                        put("currency", body.str("currency"))
                        put("register_id", registerId)
                        put("payment_type_id", typeId)
                    }
                    StubBackend.store.add("payment_intents", intent)
                    StubBackend.json(intent)
                }
            }
        }

        StubBackend.route("PUT", "/api/2.0/registers/([^/]+)/transactions/([^/]+)/payment/([^/]+)") { call, m ->
            val (registerId, typeId, orderId) = m.destructured
            val body = call.json()
            val intent = body.str("lspay_intent_id")?.let { StubBackend.store.find("payment_intents", it) }
            val type = StubBackend.store.find("payment_types", typeId)
            when {
                intent == null || type == null -> StubBackend.error(404, "payment intent or type not found")
                intent.str("register_id") != registerId -> StubBackend.error(404, "payment intent not of register $registerId")
                intent["amount"]?.jsonPrimitive?.longOrNull != body["amount"]?.jsonPrimitive?.longOrNull ->
                    StubBackend.error(400, "amount differs from the payment intent")
                intent.str("status") == "succeeded" -> StubBackend.error(409, "payment intent already captured")
                else -> {
                    StubBackend.store.replace("payment_intents", JsonObject(intent + ("status" to JsonPrimitive("succeeded"))))
                    val now = java.time.Instant.now().toString()
                    val capture = buildJsonObject {
                        put("id", orderId)
                        put("register_sale_payment_id", orderId)
                        put("retailer_id", "retailer")
                        put("created_at", now)
                        put("updated_at", now)
                        // Each capture reports the same approved contactless card whatever was
                        // presented, whereas a real card-present capture reports the card that was
                        // used.
                        put("tenders", buildJsonArray {
                            add(buildJsonObject {
                                put("id", "tender_" + intent.str("id"))
                                put("transaction_id", intent.str("id"))
                                put("external_transaction_id", intent.str("id"))
                                put("created_at", now)
                                put("currency", body.str("currency"))
                                put("amount", body["amount"]!!)
                                put("type", "card_present")
                                put("status", "succeeded")
                                put("card_details", buildJsonObject {
                                    put("entry_method", "contactless")
                                    put("auth_code", "000000")
                                    put("auth_result", "approved")
                                    put("card", buildJsonObject { put("brand", "visa"); put("type", "credit"); put("last_four", "4242"); put("fingerprint", null as String?) })
                                })
                                put("emv", buildJsonObject { put("aid", null as String?); put("application_preferred_name", null as String?); put("cryptogram", null as String?); put("tags", null as String?) })
                            })
                        })
                        put("register_id", registerId)
                        put("retailer_payment_type_id", typeId)
                        put("payment_type_id", type["typeID"]!!)
                        put("status", "succeeded")
                    }
                    StubBackend.store.add("payment_captures", capture)
                    StubBackend.json(capture)
                }
            }
        }
    }
}
