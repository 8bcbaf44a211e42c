package serializers

/** The BigDecimal serializer the sell models name here is the app's DecimalSerializer. */
typealias BigDecimalSerializer = app.serial.DecimalSerializer
