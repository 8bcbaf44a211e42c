/*
 * Helpers for Compose screens and navigation. Pairs of 32-bit values are packed into one Long,
 * with the first value in the high half and the second in the low half. The float helpers read
 * those halves back as raw float bits, add integer offsets to them or round them. navArgument
 * builds a named navigation argument, inferring a NavType from the default value's runtime class
 * when none is set.
 */
package app.layout.util

import android.media.ImageReader
import android.os.Parcelable
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.core.CameraUnavailableException
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.selection.y_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NamedNavArgument
import app.screen.ScreenState
import app.sku.ui.ScannerScreen
import typography.CaptionText as SmallText
import app.ui.common.TitleText
import app.ui.theme.AppDimens
import app.ui2.LabelText
import com.garbenia.scanner.R
import com.garbenia.scanner.features.consignments.base.data.local.model.ConsignmentStatus
import java.io.Serializable
import androidx.navigation.NavType
import v1.h_2
import androidx.navigation.NavArgumentBuilder
import v1.b
import v1.c
import v1.e
import v1.f
import v1.h
import v1.i
import v1.k
import v1.l
import v1.n
import v1.o
import v1.a
import v1.d

/**
 * Shifts the receiver into the high 32 bits and masks right to its low 32 bits, so a negative
 * right does not sign-extend over them; 1.packInts(-1) gives 0x00000001FFFFFFFF.
 */
inline fun Int.packInts(right: Int) = toLong() shl Int.SIZE_BITS or (right.toLong() and 0xFFFFFFFF)

@Composable
fun backButtonScreen(screen: ScreenState?, onBackButtonClicked: () -> Unit) {
    // A null screen fails this check, so nothing is drawn.
    if (screen is ScreenState) {
        Column(modifier = Modifier.fillMaxSize()) {
            ScannerScreen(screen = screen, onBackButtonClicked = onBackButtonClicked)
        }
    }
}

/**
 * Uses the receiver as the Column's modifier and draws into the caller's layout; it returns Unit,
 * not a new Modifier.
 */
@Composable
fun Modifier.consignmentStatusRow(
    title: String,
    orderDate: String?,
    destination: String,
    consignmentStatus: ConsignmentStatus,
) {
    Column(
        modifier = this,
        verticalArrangement = Arrangement.spacedBy(AppDimens.spacing),
        horizontalAlignment = Alignment.Start
    ) {
        Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) lets the title take the remaining row width, pushing the status label to
            // the end.
            TitleText(title, modifier = Modifier
                .padding(end = AppDimens.spacing)
                .weight(1f))
            // Any status without its own branch falls to the unknown string; every label is
            // uppercased.
            LabelText(text = when (consignmentStatus) {
                ConsignmentStatus.OPEN -> stringResource(R.string.consignment_status_open).uppercase()
                ConsignmentStatus.SENT -> stringResource(R.string.consignment_status_sent).uppercase()
                ConsignmentStatus.RECEIVED -> stringResource(R.string.consignment_status_received).uppercase()
                ConsignmentStatus.DISPATCHED -> stringResource(R.string.consignment_status_dispatched).uppercase()
                ConsignmentStatus.CANCELLED -> stringResource(R.string.consignment_status_cancelled).uppercase()
                else -> stringResource(R.string.consignment_status_unknown).uppercase()
            })
        }
        // A null or empty order date selects the string that takes only the destination.
        if (orderDate.isNullOrEmpty()) {
            SmallText(stringResource(R.string.consignment_integration_text, destination))
        } else {
            SmallText(stringResource(R.string.consignment_order_date_integration_text, orderDate, destination))
        }
    }
}

/**
 * Forwards all four values unchanged to ImageReader.newInstance.
 */
internal fun createImageReaderWrapper(width: Int, height: Int, format: Int, maxImages: Int): y_2 =
    y_2(ImageReader.newInstance(width, height, format, maxImages))

fun navArgument(name: String, builder: NavArgumentBuilder.() -> Unit): NamedNavArgument {
    // Runs the builder on a fresh NavArgumentBuilder; a non-null a on the result is used as the
    // type without inference.
    val options = NavArgumentBuilder().apply(builder).a
    var type = options.a
    if (type == null) {
        // No explicit type was set, so infer one from the default value
        val defaultValue = options.c
        // String and null share one member; a class with no direct match leaves inferred null for
        // the reflective checks below.
        var inferred: NavType<*>? = when (defaultValue) {
            is Int -> NavType.b
            is IntArray -> NavType.c
            is Long -> NavType.e
            is LongArray -> NavType.f
            is Float -> NavType.h
            is FloatArray -> NavType.i
            is Boolean -> NavType.k
            is BooleanArray -> NavType.l
            is String, null -> NavType.n
            else -> null
        }
        if (inferred == null) {
            // Array checks run before the Parcelable and Enum checks, so an enum that also
            // implements Parcelable gets ParcelableType.
            inferred = if (defaultValue is Array<*> && defaultValue.isArrayOf<String>()) {
                NavType.o
            } else {
                // Null already matched the String branch above, so the value is non-null here.
                val value = defaultValue!!
                // Parcelable components are checked before Serializable ones, so an array of a
                // class implementing both gets ParcelableArrayType.
                if (value.javaClass.isArray && Parcelable::class.java.isAssignableFrom(value.javaClass.componentType!!)) {
                    NavType.ParcelableArrayType(value.javaClass.componentType as Class<Parcelable>)
                } else if (value.javaClass.isArray && Serializable::class.java.isAssignableFrom(value.javaClass.componentType!!)) {
                    NavType.SerializableArrayType(value.javaClass.componentType as Class<Serializable>)
                } else if (value is Parcelable) {
                    NavType.ParcelableType(value.javaClass)
                } else if (value is Enum<*>) {
                    NavType.EnumType(value.javaClass)
                } else {
                    NavType.SerializableType(value.javaClass as Class<Serializable>)
                }
            }
        }
        // The cast is unchecked; it only lets the inferred type be passed where NavType<Any?> is
        // expected.
        type = inferred as NavType<Any?>
    }
    // Passes the chosen type with the builder's b, c, d and e to v1.j and pairs the result with
    // name.
    return h_2(name, v1.j(type, options.b, options.c, options.d, options.e))
}

// Adds a packed pair of integers (right) to a packed pair of floats (left)
fun addPackedFloats(left: Long, right: Long) =
    (left.leftFloat + (right shr Int.SIZE_BITS).toInt()).toRawBits()
        .packInts((left.rightFloat + (right and 0xFFFFFFFF).toInt()).toRawBits())

/**
 * Reinterprets the high 32 bits as float bits rather than converting them as an integer.
 */
val Long.leftFloat get() = java.lang.Float.intBitsToFloat((this shr Int.SIZE_BITS).toInt())
/**
 * Int.MAX_VALUE * 2 + 1 equals 0xFFFFFFFF, keeping only the low 32 bits.
 */
val Long.rightFloat get() = java.lang.Float.intBitsToFloat((this and (Int.MAX_VALUE.toLong() * 2 + 1)).toInt())

/**
 * Rounds each float half up to an Int and repacks them: 2.5f becomes 3, -2.5f becomes -2 and NaN
 * becomes 0.
 */
inline fun Long.roundPackedFloats() = Math.round(leftFloat).packInts(Math.round(rightFloat))
