/*
 * Provides small Compose building blocks plus a few non-UI helpers. showItemPicker places
 * ChoiceRowContent inside showSurface, which lays content out as a full-width Row on a Surface
 * that uses navigation-bar styling by default, while showLabeledIcon draws a tappable label with
 * an optional icon. The remaining functions pack two floats into a Long, create a ViewModel
 * through its no-argument constructor, and turn a NavOptionsBuilder configuration block into an
 * L_2.
 */
package app.sku.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBarDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.datastore.preferences.protobuf.Z_2
import androidx.lifecycle.ViewModel
import app.ui.components.ChoiceRowContent
import app.ui.theme.AppDimens
import typography.BodyText

import v1.L_2
import androidx.navigation.NavOptionsBuilder

/**
 * Passes its arguments unchanged to ChoiceRowContent, so the picker takes showSurface's default
 * colors, elevation and window insets.
 */
@Composable
fun showItemPicker(
    items: ArrayList<ExistingSkuEffect>,
    imageRes: Int,
    onItemSelected: (index: Int, items: ArrayList<ExistingSkuEffect>) -> Unit
) {
    showSurface(
        content = { ChoiceRowContent(items, imageRes, onItemSelected) }
    )
}

/**
 * The whole Row is clickable through onClick, and the icon has its own clickable, so taps on the
 * icon reach onIconClick instead. accentColor is used only as the default for iconColor, and its
 * default of Color.Unspecified leaves the icon untinted.
 */
@Composable
fun showLabeledIcon(
    accentColor: Color = Color.Unspecified,
    onClick: () -> Unit = {},
    icon: ImageVector? = null,
    iconColor: Color = accentColor,
    onIconClick: () -> Unit = {},
    containerColor: Color,
    contentColor: Color,
    contentDescription: String,
    label: String,
    textStyle: TextStyle = MaterialTheme.typography.labelLarge,
    modifier: Modifier = Modifier.padding(AppDimens.itemPadding)
) {
    Surface(
        modifier = modifier,
        shape = MaterialTheme.shapes.medium,
        color = containerColor
    ) {
        Row(
            modifier = Modifier.clickable(onClick = onClick),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When icon is null, contentDescription and onIconClick go unused and only the text is
            // drawn.
            if (icon != null) {
                Icon(
                    imageVector = icon,
                    contentDescription = contentDescription,
                    modifier = Modifier.clickable(onClick = onIconClick),
                    tint = iconColor
                )
            }
            Text(
                text = label,
                color = contentColor,
                style = textStyle
            )
        }
    }
}

/**
 * The default values are read during composition, and contentColor is derived from containerColor,
 * so passing only a containerColor still gives matching content color.
 */
@Composable
fun showSurface(
    modifier: Modifier = Modifier,
    containerColor: Color = NavigationBarDefaults.containerColor,
    contentColor: Color = MaterialTheme.colorScheme.contentColorFor(containerColor),
    tonalElevation: Dp = NavigationBarDefaults.Elevation,
    windowInsets: WindowInsets = NavigationBarDefaults.windowInsets,
    content: @Composable RowScope.() -> Unit
) {
    Surface(
        modifier = modifier,
        color = containerColor,
        contentColor = contentColor,
        tonalElevation = tonalElevation
    ) {
        // The Row fills the width first and then applies the insets as padding. The Surface
        // background therefore reaches under the system bars while the content stays clear of
        // them.
        Row(
            modifier = Modifier.fillMaxWidth().windowInsetsPadding(windowInsets),
            content = content
        )
    }
}

// Packs two floats into one Long: the first in the high 32 bits, the second in the low 32 bits
fun packFloats(first: Float, second: Float): Long {
    // For example, packFloats(1f, 2f) combines the raw bits 0x3F800000 and 0x40000000 into
    // 0x3F80000040000000.
    val high = first.toRawBits().toLong()
    // The mask is needed because toLong sign-extends negative patterns such as -1f (0xBF800000),
    // which would otherwise fill the high half with ones.
    return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
}

/**
 * Succeeds only for a class with an accessible no-argument constructor. A class that is not a
 * ViewModel fails the cast with ClassCastException, which is not wrapped, and an exception thrown
 * by the constructor itself is also left unwrapped.
 */
fun createViewModel(modelClass: Class<*>): ViewModel {
    try {
        val instance = modelClass.getDeclaredConstructor().newInstance()
        return instance as ViewModel
    } catch (e: NoSuchMethodException) {
        // All three catch blocks build the same message through Z_2.k and keep the original
        // exception as the cause.
        throw RuntimeException(Z_2.k(modelClass, "Cannot create an instance of "), e)
    } catch (e: InstantiationException) {
        throw RuntimeException(Z_2.k(modelClass, "Cannot create an instance of "), e)
    } catch (e: IllegalAccessException) {
        throw RuntimeException(Z_2.k(modelClass, "Cannot create an instance of "), e)
    }
}

fun buildNavOptions(optionsBuilder: NavOptionsBuilder.() -> Unit): L_2 {
    val builder = NavOptionsBuilder()
    optionsBuilder.invoke(builder)
    val navBuilder = builder.a
    navBuilder.a = builder.b
    navBuilder.b = builder.c
    val popUpToRoute = builder.e
    // When builder.e is set, it goes into navBuilder.d and c becomes -1. Otherwise c takes
    // builder.d and d is cleared, so only one of the two is carried forward.
    if (popUpToRoute != null) {
        navBuilder.d = popUpToRoute
        navBuilder.c = -1
        navBuilder.e = builder.f
        navBuilder.f = builder.g
    } else {
        navBuilder.c = builder.d
        navBuilder.d = null
        navBuilder.e = builder.f
        navBuilder.f = builder.g
    }
    val route = navBuilder.d
    val options: L_2
    // A non-null d replaces c with the string's hashCode and is also stored on the result as h.
    if (route != null) {
        // A route destination is identified by the hash of its deep-link URI
        val destinationId = ("android-app://androidx.navigation/" + route).hashCode()
        options = L_2(navBuilder.a, navBuilder.b, destinationId, navBuilder.e, navBuilder.f, navBuilder.g, navBuilder.h)
        options.h = route
    } else {
        options = L_2(navBuilder.a, navBuilder.b, navBuilder.c, navBuilder.e, navBuilder.f, navBuilder.g, navBuilder.h)
    }
    return options
}
