package converters

import java.math.BigDecimal
import java.util.Date

/**
 * The column conversions of the scanner database: quantities as plain decimal text, dates as epoch
 * milliseconds. DAOs keep an instance made with their kind; the conversions are the same for all.
 */
class Converters(val kind: Int = 0) {
    companion object {
        @JvmStatic
        fun quantityToString(value: BigDecimal): String = value.toPlainString()

        @JvmStatic
        fun dateToTimestamp(date: Date?): Long? = date?.time

        @JvmStatic
        fun fromTimestamp(value: Long?): Date? = value?.let(::Date)
    }
}
