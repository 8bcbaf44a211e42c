/*
 * Describes a list of strings in every respect except its serial name.
 */
package app.serial

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor

internal class ImmutableListDescriptor(
    val listDescriptor: SerialDescriptor =
        ListSerializer(String.serializer()).descriptor,
) : SerialDescriptor by listDescriptor {
    /**
     * This name replaces the one a plain list descriptor would report.
     */
    override val serialName: String = "kotlinx.serialization.immutable.ImmutableList"
}
