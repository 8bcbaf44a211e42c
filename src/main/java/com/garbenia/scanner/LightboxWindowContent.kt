/*
 * Composable body that decides whether the lightbox can be shown and, if so, sizes it to the
 * current window. With a non-blank productId and a non-null productType, it gets the window bounds
 * in pixels and converts them to a dp size using the composition's Density. It then maps the width
 * to a width size class and hosts a LightboxContent carrying that class inside D1_2.a. Otherwise
 * it builds a LightboxActivityAction with 0 and passes it to a_2.i. ScannerInputContent creates
 * this class inside ScannerTheme.wrap.
 */
package com.garbenia.scanner

import androidx.compose.runtime.*
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.util.Log
import android.view.Display
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composer as ComposerImpl
import androidx.compose.ui.platform.LocalConfiguration
import window.bounds.Bounds
import inventory.report.ParcelableModel
import units.DpSizes
import androidx.compose.ui.unit.Density
import units.toDpSize
import windowmetrics.WindowMetricsCompat
import windowsize.HeightBreakpoints
import windowsize.HeightSizeClass
import windowsize.WidthBreakpoints
import windowsize.WidthSizeClass
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException

class LightboxWindowContent(
    val productType: ParcelableModel?,
    val activity: LightboxActivity,
    val productId: String?,
    val showHeader: Boolean,
    val showFooter: Boolean
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // When the low two bits of p2 equal 2 and x() returns true, only N() runs and neither
        // branch below is entered.
        if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).x()) {
            (composer as ComposerImpl).N()
        } else {
            val activity = this.activity
            val productId = this.productId
            // All three conditions must hold. A null, empty or whitespace-only productId, or a
            // null productType, leads to the else branch, which shows no product.
            if (productId != null && !productId.isBlank() && productType != null) {
                val composerImpl = composer as ComposerImpl
                composerImpl.T(-1791743864)
                composerImpl.k(LocalConfiguration)
                val density = composerImpl.k(androidx.compose.ui.platform.f0_2.h) as Density
                androidx.window.layout.a_2.b.invoke(WindowMetricsCompat.instance)

                // Current window bounds, resolved per API level
                val sdkInt = Build.VERSION.SDK_INT
                val bounds: Rect
                // From API 30 the bounds come straight from WindowManager.currentWindowMetrics,
                // with no reflection or adjustment.
                if (sdkInt >= 30) {
                    bounds = activity.windowManager.currentWindowMetrics.bounds
                } else if (sdkInt >= 29) {
                    val tag = WindowMetricsCompat.TAG
                    val configuration = activity.resources.configuration
                    // On API 29 the code reads Configuration's windowConfiguration field by
                    // reflection and calls its getBounds. Each of the four reflection failures is
                    // logged under the WindowMetricsCompat tag and falls back to
                    // computeBoundsApi28, so bounds is always assigned.
                    bounds = try {
                        val declaredField: Field = Configuration::class.java.getDeclaredField("windowConfiguration")
                        declaredField.isAccessible = true
                        val windowConfiguration = declaredField.get(configuration)
                        val rect = windowConfiguration.javaClass
                            .getDeclaredMethod("getBounds")
                            .invoke(windowConfiguration) as Rect
                        // bounds holds a copy of the Rect, not the object that getBounds returned.
                        Rect(rect)
                    } catch (e: NoSuchFieldException) {
                        Log.w(tag, e)
                        WindowMetricsCompat.computeBoundsApi28(activity)
                    } catch (e: NoSuchMethodException) {
                        Log.w(tag, e)
                        WindowMetricsCompat.computeBoundsApi28(activity)
                    } catch (e: IllegalAccessException) {
                        Log.w(tag, e)
                        WindowMetricsCompat.computeBoundsApi28(activity)
                    } catch (e: InvocationTargetException) {
                        Log.w(tag, e)
                        WindowMetricsCompat.computeBoundsApi28(activity)
                    }
                } else if (sdkInt >= 28) {
                    bounds = WindowMetricsCompat.computeBoundsApi28(activity)
                } else {
                    // Below API 28 the start is the display's rect size, and the navigation bar is
                    // added back only outside multi-window mode.
                    bounds = Rect()
                    val defaultDisplay: Display = activity.windowManager.defaultDisplay
                    defaultDisplay.getRectSize(bounds)
                    if (!activity.isInMultiWindowMode) {
                        // Add the navigation bar back when it sits at the bottom or right edge
                        val point = Point()
                        defaultDisplay.getRealSize(point)
                        val resources: Resources = activity.resources
                        val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                        // When the dimen is missing, identifier is 0 and the height is taken as 0,
                        // so the checks below cannot move either edge.
                        val navigationBarHeight = if (identifier > 0) {
                            resources.getDimensionPixelSize(identifier)
                        } else {
                            0
                        }
                        val extendedBottom = bounds.bottom + navigationBarHeight
                        // Example: a real size of 1080x2400 with rect bottom 2274 and a 126 px bar
                        // gives 2400, which equals point.y, so bottom becomes 2400. If instead
                        // right plus the bar equals point.x, right is extended. If neither
                        // matches, the bounds stay as measured.
                        if (extendedBottom == point.y) {
                            bounds.bottom = extendedBottom
                        } else {
                            val extendedRight = bounds.right + navigationBarHeight
                            if (extendedRight == point.x) {
                                bounds.right = extendedRight
                            }
                        }
                    }
                }
                val windowBounds = Bounds(bounds)
                val left = windowBounds.left
                val top = windowBounds.top
                val right = windowBounds.right
                val bottom = windowBounds.bottom
                // The four edges from Bounds are rebuilt into a Rect and passed through x_2.A and
                // c(), and toDpSize on the composition's Density gives the dp size whose width and
                // height are read below.
                val dpSize = density.toDpSize(
                    androidx.compose.ui.graphics.x_2.A(Rect(left, top, right, bottom)).c()
                )

                // Width size class: the largest supported class whose breakpoint fits
                val widthClasses = WidthSizeClass.defaultSizeClasses
                val heightClasses = HeightSizeClass.defaultSizeClasses
                val width = DpSizes.width(dpSize)
                // A negative width or an empty widthClasses set throws IllegalArgumentException
                // before any class is chosen.
                if (width < 0f) {
                    throw IllegalArgumentException("Width must not be negative")
                }
                if (widthClasses.isEmpty()) {
                    throw IllegalArgumentException("Must support at least one size class")
                }
                val orderedWidthClasses = WidthSizeClass.orderedSizeClasses
                val widthCount = orderedWidthClasses.size
                // 0 is both the start value and the result when no class in orderedWidthClasses is
                // in widthClasses. LightboxContent treats 0 as not wide and any other value as
                // wide.
                var widthSizeClass = 0
                // Classes are visited in the order of orderedWidthClasses, skipping any not in
                // widthClasses. The first whose breakpoint is at most the width is kept and the
                // loop stops. A supported class that does not fit is still stored, so if none fits
                // the result is the last supported class in that order. Example with breakpoints
                // 840 then 600 and a width of 700: 840 is stored first, then 600 fits, overwrites
                // it and ends the loop.
                for (index in 0 until widthCount) {
                    val value = orderedWidthClasses[index].value
                    if (widthClasses.contains(WidthSizeClass(value))) {
                        if (width >= WidthBreakpoints.breakpoint(value)) {
                            widthSizeClass = value
                            break
                        }
                        widthSizeClass = value
                    }
                }

                // Height size class is checked the same way but its result is not used
                val height = DpSizes.height(dpSize)
                if (height < 0f) {
                    throw IllegalArgumentException("Width must not be negative")
                }
                if (heightClasses.isEmpty()) {
                    throw IllegalArgumentException("Must support at least one size class")
                }
                val orderedHeightClasses = HeightSizeClass.orderedSizeClasses
                val heightCount = orderedHeightClasses.size
                for (index in 0 until heightCount) {
                    val value = orderedHeightClasses[index].value
                    if (heightClasses.contains(HeightSizeClass(value)) && height >= HeightBreakpoints.breakpoint(value)) {
                        break
                    }
                }

                val fillMaxSize: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.o0_2.c
                val background = (composerImpl.k(androidx.compose.material3.A_2.a) as androidx.compose.material3.y_2).n
                val showHeader = this.showHeader
                val showFooter = this.showFooter
                val currentProductId = this.productId
                val currentProductType = this.productType
                // The chosen widthSizeClass, the product fields and the header and footer flags go
                // into a new LightboxContent. It is wrapped by b_2.e with the composer and passed
                // to D1_2.a along with fillMaxSize and the n value read through A_2.a.
                androidx.compose.material3.D1_2.a(
                    fillMaxSize,
                    null,
                    background,
                    0L,
                    0.0f,
                    0.0f,
                    null,
                    androidx.compose.runtime.internal.b_2.e(
                        -1256921453,
                        LightboxContent(activity, widthSizeClass, currentProductId, currentProductType, showHeader, showFooter),
                        composerImpl
                    ),
                    composerImpl,
                    12582918,
                    122
                )
                composerImpl.p(false)
            } else {
                // When there is no usable product, a LightboxActivityAction built with 0 is made
                // only when i(activity) reports a change or H() returned the j.a object. It is
                // then handed to a_2.i as onDismiss.
                val composerImpl = composer as ComposerImpl
                composerImpl.T(-1792067039)
                composerImpl.T(5004770)
                val activityChanged = composerImpl.i(activity)
                var dismissAction = composerImpl.H()
                if (activityChanged || dismissAction === androidx.compose.runtime.j.a) {
                    dismissAction = LightboxActivityAction(activity, 0)
                    composerImpl.e0(dismissAction)
                }
                @Suppress("UNCHECKED_CAST")
                val onDismiss = dismissAction as () -> Unit
                composerImpl.p(false)
                androidx.datastore.preferences.a_2.i(onDismiss, composerImpl, 0)
                composerImpl.p(false)
            }
        }
        return Unit
    }
}
