package sale.serial

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * The check the plugin's deserializing constructor makes: every element whose bit is in [required] must have been
 * read (its bit set in [seen]); else a MissingFieldException naming the absent elements.
 */
@OptIn(ExperimentalSerializationApi::class)
fun checkSeenFields(seen: Int, required: Int, descriptor: SerialDescriptor) {
    val missing = required and seen.inv()
    if (missing == 0) return
    val names = (0 until descriptor.elementsCount).filter { missing and (1 shl it) != 0 }.map { descriptor.getElementName(it) }
    throw MissingFieldException(names, descriptor.serialName)
}
