/*
 * Encodes an immutable list as an ordinary list whose elements use the given element serializer.
 * Decoding builds a persistent list from the decoded elements. The descriptor is always the
 * string-list one under the immutable-list name, whatever the element serializer is.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.serial

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

internal class ImmutableListSerializer(
    private val dataSerializer: GeneratedSerializer<Any?>,
) : KSerializer<ImmutableList<Any?>> {
    /**
     * Built with its default, so it does not reflect dataSerializer.
     */
    override val descriptor: SerialDescriptor = ImmutableListDescriptor()

    /**
     * A new ListSerializer over dataSerializer is built on every call, in both directions.
     */
    override fun deserialize(decoder: Decoder): ImmutableList<Any?> =
        ListSerializer(dataSerializer).deserialize(decoder).toPersistentList()

    override fun serialize(
        encoder: Encoder,
        value: ImmutableList<Any?>,
    ) = ListSerializer(dataSerializer).serialize(encoder, value.toList())
}
