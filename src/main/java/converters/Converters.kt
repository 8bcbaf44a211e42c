package converters

import java.math.BigDecimal
import java.util.Date

/**
 * The column conversions of the scanner database: quantities as plain decimal text, dates as epoch
 * milliseconds. DAOs keep an instance made with their kind; the conversions are the same for all.
 */
class Converters(val kind: Int = 0) {
    @JvmName("timestampOf")
    fun toTimestamp(date: Date?): Long? = date?.time

    /** Decimal text for a TEXT column; no value is stored as empty text. */
    @JvmName("decimalTextOf")
    fun toDecimalString(value: BigDecimal?): String = value?.toPlainString() ?: ""

    companion object {
        @JvmStatic
        fun quantityToString(value: BigDecimal): String = value.toPlainString()

        @JvmStatic
        fun dateToTimestamp(date: Date?): Long? = date?.time

        @JvmStatic
        fun fromTimestamp(value: Long?): Date? = value?.let(::Date)

        @JvmStatic
        fun toTimestamp(date: Date?): Long? = date?.time

        @JvmStatic
        fun timestampToDate(value: Long?): Date? = value?.let(::Date)

        @JvmStatic
        fun toDecimalString(value: BigDecimal): String = value.toPlainString()

        @JvmStatic
        fun bigDecimalToString(value: BigDecimal): String = value.toPlainString()

        @JvmStatic
        fun toBigDecimal(value: String): BigDecimal = BigDecimal(value)

        @JvmStatic
        fun fromDecimalString(value: String): BigDecimal = BigDecimal(value)

        @JvmStatic
        fun stringToBigDecimal(value: String): BigDecimal = BigDecimal(value)

        @JvmStatic
        fun longToDate(value: Long?): Date? = value?.let(::Date)

        @JvmStatic
        fun toDate(value: Long?): Date? = value?.let(::Date)
    }
}
