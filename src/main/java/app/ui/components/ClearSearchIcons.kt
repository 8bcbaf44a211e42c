/*
 * Holds two composable lambdas, for a clear icon and a search icon, each taking a composer and a
 * changed flag. Each one draws nothing and calls only N() when the low two bits of changed equal 2
 * and x() returns true. The clear icon builds its vector once and keeps it in the static field
 * k_2.b. The search icon draws AccountPreferences.searchIcon tinted from the current extended
 * colors.
 */
package app.ui.components

import B.k_2
import androidx.camera.core.impl.h0_2
import androidx.compose.material3.l0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Q_2
import androidx.compose.ui.graphics.r_2
import androidx.compose.ui.graphics.vector.e_2
import app.ui.theme.currentExtendedColors
import app.ui3.AppHelpers
import icons.AccountPreferences
import androidx.compose.runtime.*

/**
 * Composable content for the clear and search icons.
 */
object ClearSearchIcons {

    /**
     * Outlined 'X' icon representing Clear actions.
     * The vector is built on first use and then cached.
     */
    @JvmField
    val clearIcon: Function2<Composer, Int, Unit> = { composer, changed ->
        if ((changed and 3) == 2 && (composer as Composer).x()) {
            (composer as Composer).N()
        } else {
            // null in k_2.b means the vector has not been built yet; once the field is set, the
            // builder below is skipped on every later call.
            var icon = k_2.b
            if (icon == null) {
                val builder = e_2("Outlined.Clear", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fill = Q_2(r_2.b) // equivalent to #FF000000
                val path = h0_2()
                // Inside the 24 by 24 viewport the path starts at (19, 6.41) and visits twelve
                // more points, the last equal to the start, outlining the X.
                path.h(19.0f, 6.41f)
                path.f(17.59f, 5.0f)
                path.f(12.0f, 10.59f)
                path.f(6.41f, 5.0f)
                path.f(5.0f, 6.41f)
                path.f(10.59f, 12.0f)
                path.f(5.0f, 17.59f)
                path.f(6.41f, 19.0f)
                path.f(12.0f, 13.41f)
                path.f(17.59f, 19.0f)
                path.f(19.0f, 17.59f)
                path.f(13.41f, 12.0f)
                path.f(19.0f, 6.41f)
                path.a()
                e_2.a(builder, path.a, fill)
                icon = builder.b()
                k_2.b = icon
            }
            // The content description is "Clear"; 48 and 12 are fixed flag arguments.
            l0_2.b(icon, "Clear", null, 0L, composer, 48, 12)
        }
    }

    /**
     * Search icon tinted with the extended colors' icon tint.
     */
    @JvmField
    val searchIcon: Function2<Composer, Int, Unit> = { composer, changed ->
        if ((changed and 3) == 2 && (composer as Composer).x()) {
            (composer as Composer).N()
        } else {
            // "Search" is the description argument, and the tint is read from the composer on each
            // call rather than cached.
            AppHelpers.IconText(
                AccountPreferences.searchIcon,
                null,
                "Search",
                currentExtendedColors(composer).iconTint,
                composer,
                390,
                2
            )
        }
    }
}
