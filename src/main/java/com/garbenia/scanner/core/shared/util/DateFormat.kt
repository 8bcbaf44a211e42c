/*
 * Converts between Date values and strings, and adds a connectivity flow and exception logging.
 * Each formatter is built fresh per call in the default locale and system zone. The parse
 * functions return null for null input and for the parse failures they catch, instead of throwing.
 * formatIsoWithOffset and parseOffsetDate share one pattern, so each reads what the other writes.
 * When relative formatting fails, the error goes through lazyValue's logger and logException
 * before a fallback format is used.
 */
package com.garbenia.scanner.core.shared.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.text.format.DateUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.text.DateFormat
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.logging.Logger
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun Date.formatDate(): String {
    // Gives a two-digit day, the abbreviated month name in the default locale and a four-digit
    // year, reading the Date as an instant in the system zone.
    val fmt = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.getDefault()).withZone(ZoneId.systemDefault())
    return fmt.format(this.toInstant())
}

fun Date.formatDateTime(): String {
    // Follows the date part with a 12-hour clock, an unpadded hour and an AM/PM marker.
    val fmt = DateTimeFormatter.ofPattern("dd MMM yyyy h:mm a", Locale.getDefault()).withZone(ZoneId.systemDefault())
    return fmt.format(this.toInstant())
}

fun Date.formatLocalDate(): String {
    val fmt = DateTimeFormatter.ofPattern("", Locale.getDefault()).withZone(ZoneId.systemDefault())
    return fmt.format(this.toInstant())
}

fun Date.formatRelativeTime(): String {
    // Measures the gap from System.currentTimeMillis() at minute resolution. The flags control
    // which of time, date, year and abbreviated month DateUtils may include.
    try {
        val relativeTimeSpanString =
                DateUtils.getRelativeTimeSpanString(
                        this.time,
                        System.currentTimeMillis(),
                        DateUtils.MINUTE_IN_MILLIS,
                        DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_YEAR or
                                DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_ABBREV_MONTH
                )
        return relativeTimeSpanString.toString()
    } catch (e: Exception) {
        // The logger is named after the receiver's class, here java.util.Date, and logException
        // also reports to Crashlytics. The fallback then gives a medium date plus a short time, so
        // the caller still gets text.
        lazyValue().value.logException(e)
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, Locale.getDefault())
                .format(this)
    }
}

fun Date.formatPosixDate(): String {
    val posixLocale = Locale("", "", "POSIX")
    val fmt = DateTimeFormatter.ofPattern("", posixLocale).withZone(ZoneId.of(""))
    return fmt.format(this.toInstant())
}

fun Date.formatIsoWithOffset(): String {
    val posixLocale = Locale("", "", "POSIX")
    // Z writes the offset as +HHMM in the system zone, such as +0200 for a zone two hours ahead.
    // parseOffsetDate reads this same pattern.
    val fmt =
            DateTimeFormatter.ofPattern(
                            "yyyy-MM-dd'T'HH:mm:ssZ",
                            posixLocale
                    )
                    .withZone(ZoneId.systemDefault())
    return fmt.format(this.toInstant())
}

/**
 * One shared empty array, so callers need not allocate a new one each time.
 */
val EMPTY_CHARS: CharArray = charArrayOf()

/**
 * Each call returns a new Lazy. The logger lookup waits until the first .value and is not cached
 * across calls.
 */
fun Any.lazyValue(): Lazy<Logger> = lazy {
    Logger.getLogger(this.javaClass.name)
}

fun Context.observeConnectivityAsFlow(): Flow<Unit> =
    callbackFlow {
        // If there is no ConnectivityManager, cm is null, so the flow emits nothing and only waits
        // for cancellation.
        val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

        val nw = cm?.activeNetwork
        val actNw = cm?.getNetworkCapabilities(nw)

        // Emits once up front when the active network already has internet capability, in addition
        // to the callback's events. The trySend results are not checked.
        if (actNw?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true) {
            trySend(Unit).isSuccess
        }

        // Signals each time a network matching the request below becomes available. Losses are not
        // reported, so the flow only tells when connectivity appears.
        val receiver = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(Unit).isSuccess
            }
        }

        cm?.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(),
            receiver
        )

        // Keeps the flow open until the collector cancels, then unregisters the callback so it
        // does not outlive the collection.
        awaitClose {
            cm?.unregisterNetworkCallback(receiver)
        }
    }

// Logs the exception as a warning and reports it to Crashlytics
fun Logger.logException(e: Throwable) {
    warning(e.toString())
    FirebaseCrashlytics.getInstance().recordException(e)
}

fun parseIsoDateTime(isoDate: String?): Date? {
    return if (isoDate == null) {
        null
    } else {
        // ISO_DATE_TIME accepts an optional offset or zone. A string with neither still parses,
        // but Instant.from throws, and the catch turns that into null.
        val isoFormatter = DateTimeFormatter.ISO_DATE_TIME
        try {
            val zonedDateTime = isoFormatter.parse(isoDate)
            Date.from(Instant.from(zonedDateTime))
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}

fun parseOffsetDate(isoDate: String?): Date? {
    return if (isoDate == null) {
        null
    } else {
        // The Z field expects an offset without a colon, such as +0200, as formatIsoWithOffset
        // writes. A mismatch is caught and gives null.
        val isoFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ").withZone(ZoneId.systemDefault())
        try {
            val zonedDateTime = isoFormatter.parse(isoDate)
            Date.from(Instant.from(zonedDateTime))
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}

fun parseUtcDate(isoDate: String?): Date? {
    return if (isoDate == null) {
        null
    } else {
        // The 'Z' is a literal letter, so the text carries no offset and the clock time is first
        // read as local time.
        val isoFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneId.systemDefault())
        // Only DateTimeParseException is caught here, unlike the other parsers, so any other
        // exception reaches the caller.
        try {
            val zonedDateTime = isoFormatter.parse(isoDate)
            // Worked case: with the device at UTC+2, 10:00:00Z first parses to the instant 08:00
            // UTC. Adding the two-hour offset gives 10:00 UTC.
            val parsedDate = Date.from(Instant.from(zonedDateTime))
            // Shift by the device's UTC offset at that date, as the string was parsed in the local zone
            Date(parsedDate.time + Calendar.getInstance().timeZone.getOffset(parsedDate.time))
        } catch (e: DateTimeParseException) {
            null // Return null in case of an invalid date string
        }
    }
}

/** The receiver form of [parseUtcDate]. */
@JvmName("parseUtcDateOf")
fun String.parseUtcDate(): Date? = parseUtcDate(this)

/**
 * JvmName keeps this apart from the Date.formatDate extension, which would otherwise compile to
 * the same static formatDate(Date) in this file's class. The parseUtcDateOf name does the same for
 * the String receiver form.
 */
@JvmName("formatDateOf")
fun formatDate(date: Date): String = date.formatDate()
