package serialization

/** The BigDecimal serializer the hand-written sell serializers import from here: the app's DecimalSerializer. */
typealias BigDecimalSerializer = app.serial.DecimalSerializer
