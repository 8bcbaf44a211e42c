/*
 * Holds the date and the time picked in a combined picker as separate java.time values without a
 * zone.
 */
package ui.datetime

import java.time.LocalDate
import java.time.LocalTime

data class CombinedDateTimePickerState(
    val dateComponent: LocalDate,
    val timeComponent: LocalTime
)
