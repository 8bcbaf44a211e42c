package ui.datetime

import java.time.LocalDate
import java.time.LocalTime

/** A date picked together with a time of day (the date-time picker's state). */
data class CombinedDateTimeState(val dateComponent: LocalDate, val timeComponent: LocalTime)
