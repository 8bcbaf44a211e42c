/*
 * Stores ntpService privately; fallbackClock is only a constructor parameter, not a property.
 */
package app.time2

import com.lyft.kronos.internal.ntp.c_2
import f5.Converters

class NetworkTimeClock(
    private val ntpService: c_2,
    fallbackClock: Converters,
)
