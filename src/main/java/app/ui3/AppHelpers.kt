/*
 * Gathers Compose helpers that draw a menu icon and a button coloured by its type, a builder for
 * the payment-start analytics event, and a check that a camera reports backward-compatible
 * capabilities. Overloads taking a composer, a changed flag and a defaults bitmask run inside
 * app.compose.invokeComposable, turn the bitmask into defaults, and then call the composable forms
 * or Button. The top-level createStartPaymentEvent forwards to the object's builder, so both
 * produce the same event.
 */
package app.ui3

import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat
import androidx.camera.camera2.internal.compat.CameraManagerCompat
import androidx.camera.core.InitializationException
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.b_2
import androidx.compose.material3.A_2
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.r_2
import androidx.datastore.preferences.a_2
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsSource
import app.menu.MenuIcon
import app.ui.button.ButtonType
import app.ui.button.ButtonTypes
import app.ui.button.IconTextButtonContent
import app.ui.theme.currentExtendedColors
import androidx.compose.ui.layout.ScaleFactor
import app.layout.util.toCameraUnavailableException
import java.math.BigDecimal

object AppHelpers {
    @Suppress("unused")
    fun unitSize(): ScaleFactor {
        // Both axes scale by 1, so applying this factor leaves a size unchanged.
        return ScaleFactor(1.0f, 1.0f)
    }

    @Composable
    fun IconText(
        icon: MenuIcon,
        modifier: Modifier = Modifier,
        text: String? = null,
        tint: Color = Color(A_2.a.current.f.toULong())
    ) {
        // The icon is drawn from the MenuIcon's resource id, and text becomes its content
        // description, so a null text leaves the icon without an accessibility label.
        Icon(
            painter = a_2.B(icon.resId, 0),
            contentDescription = text,
            modifier = modifier,
            tint = tint
        )
    }

    @Composable
    fun ButtonWithType(
        modifier: Modifier = Modifier,
        buttonType: ButtonType,
        text: String,
        icon: MenuIcon,
        enabled: Boolean,
        onClick: () -> Unit
    ) {
        // The button type picks the content colour: Primary and Secondary read fields of
        // A_2.a.current, Tertiary uses the extended colours, and any other type throws
        // NoWhenBranchMatchedException.
        val color: Color = when (buttonType) {
            ButtonTypes.Primary -> Color(A_2.a.current.a.toULong())
            ButtonTypes.Secondary -> Color(A_2.a.current.w.toULong())
            ButtonTypes.Tertiary -> currentExtendedColors().tertiary
            else -> throw NoWhenBranchMatchedException()
        }

        // Only the content colour varies with the type; the container colour and padding are
        // fixed, and animateContentSize eases any size change, such as longer text, over 250 ms.
        Button(
            onClick = onClick,
            modifier = modifier.animateContentSize(
                animationSpec = tween(durationMillis = 250)
            ),
            // [enabled] is applied as given
            enabled = enabled,
            colors = ButtonDefaults.buttonColors(containerColor = Color(r_2.f.toULong()), contentColor = color),
            contentPadding = b_2.b()
        ) {
            IconTextButtonContent(icon, color, text)
        }
    }

    /** IconText in compiled shape (defaults bits 1 modifier, 2 text, 3 tint). */
    @JvmStatic
    fun IconText(icon: MenuIcon, modifier: Modifier?, text: String?, tint: Long, composer: androidx.compose.runtime.Composer?, changed: Int, defaults: Int) =
        app.compose.invokeComposable(composer) {
            // When the tint's default bit is reported, the tint argument is dropped so the
            // composable's own default applies; otherwise the packed Long becomes the tint. A null
            // modifier becomes the empty Modifier in both cases.
            if (app.compose.isDefault(defaults, 3)) IconText(icon, modifier ?: Modifier, text)
            else IconText(icon, modifier ?: Modifier, text, app.compose.packedColor(tint))
        }

    /** The icon alone: IconText under the name its callers use. */
    @JvmStatic
    fun Icon(icon: MenuIcon, modifier: Modifier?, text: String?, tint: Long, composer: androidx.compose.runtime.Composer?, changed: Int, defaults: Int) =
        IconText(icon, modifier, text, tint, composer, changed, defaults)

    /** ButtonWithType in compiled shape for Kotlin callers (defaults bit 0 modifier); Java reaches the composable itself. */
    @JvmName("ButtonWithTypeCompiled")
    @Suppress("UNCHECKED_CAST")
    fun ButtonWithType(
        modifier: Modifier?, buttonType: ButtonType, text: String, icon: MenuIcon, enabled: Boolean, onClick: Function0<*>,
        composer: androidx.compose.runtime.Composer?, changed: Int, defaults: Int,
    ) = app.compose.invokeComposable(composer) {
        // Enabled is forced to true when defaults bit 4 is reported, whatever value was passed;
        // the untyped onClick is cast to a no-argument Unit function before the call.
        ButtonWithType(modifier ?: Modifier, buttonType, text, icon, if (app.compose.isDefault(defaults, 4)) true else enabled, onClick as () -> Unit)
    }

    /**
     * ButtonWithType with a colour set in place of an icon (the top bar's text buttons), in compiled shape: the text
     * alone in the set's colour on no container (defaults bit 0 modifier, bit 4 enabled, which is then true).
     */
    @JvmName("ButtonWithTypeColoursCompiled")
    @Suppress("UNCHECKED_CAST")
    fun ButtonWithType(
        modifier: Modifier?, buttonType: ButtonType, text: String, colours: colours.ButtonColours, enabled: Boolean,
        onClick: Function0<*>, composer: androidx.compose.runtime.Composer?, changed: Int, defaults: Int,
    ) = app.compose.invokeComposable(composer) {
        val color = colours.contentColor
        // Bits are tested directly: for defaults = 17, both bit 0 (1) and bit 4 (16) are set, so
        // the passed modifier is replaced by Modifier and the button is enabled.
        Button(
            onClick = onClick as () -> Unit,
            modifier = (if (defaults and 1 != 0) null else modifier) ?: Modifier,
            enabled = if (defaults and 16 != 0) true else enabled,
            colors = ButtonDefaults.buttonColors(containerColor = Color(r_2.f.toULong()), contentColor = color),
            contentPadding = b_2.b()
        ) {
            // Only text is shown, in the set's content colour; no icon is drawn.
            androidx.compose.material3.Text(text = text, color = color)
        }
    }

    /**
     * All parameters are strings: is_retry is always "false", and amount uses BigDecimal.toString,
     * which keeps scale, so 12.50 is sent as "12.50".
     */
    fun createStartPaymentEvent(saleId: String, paymentId: String, paymentTypeId: String, amount: BigDecimal): AnalyticsEvent =
        AnalyticsEvent(
            analyticsEvent = "start",
            module = "Payment",
            parameters = mapOf(
                "sale_id" to saleId,
                "payment_id" to paymentId,
                "payment_type_id" to paymentTypeId,
                "is_retry" to false.toString(),
                "amount" to amount.toString()
            ),
            backendTime = AnalyticsSource.Default
        )

    private const val ROBOLECTRIC_FINGERPRINT = "robolectric"

    /**
     * Returns whether the camera supports the backward-compatible capabilities or not.
     */
    @Throws(InitializationException::class)
    fun hasBackwardCompatibleCapability(
        manager: CameraManagerCompat,
        cameraId: String
    ): Boolean {
        // Robolectric is always treated as backward compatible.
        if (ROBOLECTRIC_FINGERPRINT == Build.FINGERPRINT) {
            // Only an exact match of the build fingerprint skips the camera query.
            return true
        }
        val capabilities = try {
            manager.getCameraCharacteristicsCompat(cameraId)
                .get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES)
        } catch (e: CameraAccessExceptionCompat) {
            // Access failures reach callers only as InitializationException wrapping the converted
            // camera-unavailable exception.
            throw InitializationException(e.toCameraUnavailableException())
        }

        // A missing capabilities array yields false, as does one without the backward-compatible
        // entry.
        return capabilities?.any { it == CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE }
            ?: false
    }
}

/** The payment-start event, as the payment processing imports it. */
fun createStartPaymentEvent(saleId: String, paymentId: String, paymentTypeId: String, amount: BigDecimal): AnalyticsEvent =
    AppHelpers.createStartPaymentEvent(saleId, paymentId, paymentTypeId, amount)
