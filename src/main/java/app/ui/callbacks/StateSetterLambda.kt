package app.ui.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import app.geometry.Offsets
import app.bravilio.Product
import ui.datetime.CombinedDateTimeState
import ui.datetime.TimePickerStep
import java.time.Instant
import java.time.LocalTime
import java.util.TimeZone
import kotlin.math.roundToInt

/**
 * Single-argument callback that writes derived values into two states, chosen by [mode].
 */
class StateSetterLambda(target: MutableState, formatter: MutableState, mode: Int) : (Any?) -> Unit {
    @JvmField val mode: Int = mode
    @JvmField val target: MutableState = target
    @JvmField val formatter: MutableState = formatter

    override fun invoke(p: Any?) {
        when (mode) {
            0 -> {
                val coordinates = p as LayoutCoordinates
                // Packed size: low 32 bits are added to the y offset, half the high 32 bits to the x offset.
                target.value = Offsets.y(coordinates.y(0L)).roundToInt() + (coordinates.i() and 0xffffffffL).toInt()
                // The halving is integer division before the float add, so a high half of 201 adds
                // 100.
                formatter.value = Offsets.x(coordinates.y(0L)) + (coordinates.i() shr 32).toInt() / 2
            }
            1 -> {
                val product = p as Product
                target.value = product.lspcId
                formatter.value = product
            }
            else -> {
                // Only the calendar day of p is kept, taken in the device's default zone, so the
                // same instant can give different days in different zones. p must be a Long.
                val date = Instant.ofEpochMilli(p as Long).atZone(TimeZone.getDefault().toZoneId()).toLocalDate()
                // The time of day is LocalTime.now() at call time, never taken from p.
                target.value = CombinedDateTimeState(date, LocalTime.now())
                formatter.value = TimePickerStep
            }
        }
    }
}
