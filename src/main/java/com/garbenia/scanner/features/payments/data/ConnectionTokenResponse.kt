/*
 * Models the connection-token reply, which holds a location, an on_behalf_of value and the token
 * string, all non-null. Decoding goes through the internal constructor with a seen-key mask.
 * write$Self writes the three strings at indices 0, 1 and 2.
 */
package com.garbenia.scanner.features.payments.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import sale.serial.checkSeenFields
import payment.ConnectionTokenResponseSerializer

/**
 * Mask 7 (bits 0 to 2) marks all three keys as required. In the constructor, checkSeenFields runs
 * inside location.also, before any of the !! null checks.
 */
@Serializable(with = ConnectionTokenResponseSerializer::class)
data class ConnectionTokenResponse(
    val location: String,
    @SerialName("on_behalf_of") val onBehalfOf: String,
    val token: String
) {
    /** What ConnectionTokenResponseSerializer read: all three keys are required. */
    internal constructor(seen: Int, location: String?, onBehalfOf: String?, token: String?, @Suppress("UNUSED_PARAMETER") marker: Nothing?) :
        this(location.also { checkSeenFields(seen, 7, ConnectionTokenResponseSerializer.descriptor) }!!, onBehalfOf!!, token!!)

    companion object {
        /** Writes the fields of [self] in element order. */
        fun `write$Self`(self: ConnectionTokenResponse, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // The index order here must match the descriptor: location 0, on_behalf_of 1, token 2.
            output.encodeStringElement(serialDesc, 0, self.location)
            output.encodeStringElement(serialDesc, 1, self.onBehalfOf)
            output.encodeStringElement(serialDesc, 2, self.token)
        }
    }
}
