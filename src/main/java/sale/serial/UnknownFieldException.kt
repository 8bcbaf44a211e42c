package sale.serial

import kotlinx.serialization.SerializationException

/** An element index the hand-written serializers do not know. */
class UnknownFieldException(index: Int) : SerializationException("An unknown field for index $index")
