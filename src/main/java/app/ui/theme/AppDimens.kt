/*
 * Fixed Dp constants for padding, spacing and sizes, read directly by screens such as
 * CurrencyText.AccountScreen, UiHelpers.EmptyStateText and ComponentsKt.InfoMessage, with no state
 * or setup. Many names share a value (padding, margin and medium are all 16 dp), but each is its
 * own constant, so changing one moves only the screens that read that name.
 */
package app.ui.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The app's spacing and size steps, in dp (a multiple of the 4 dp grid each). */
object AppDimens {
    val CardSpacing: Dp = 12.dp
    /**
     * HorizontalPadding and horizontalPadding would both compile to a JVM getter named
     * getHorizontalPadding, so the JvmName gives this one its own getter and the two declarations
     * don't clash.
     */
    @get:JvmName("getHorizontalPaddingUpper")
    val HorizontalPadding: Dp = 16.dp
    val IconDimension: Dp = 24.dp
    val KEYLINE: Dp = 16.dp
    val SPACING: Dp = 16.dp
    val SPACING_LARGE: Dp = 24.dp
    val SPACING_MEDIUM: Dp = 16.dp
    val Spacing300: Dp = 12.dp
    val Spacing400: Dp = 16.dp
    /**
     * Renamed getter for the same reason, against verticalPadding's getter.
     */
    @get:JvmName("getVerticalPaddingUpper")
    val VerticalPadding: Dp = 8.dp
    val buttonInset: Dp = 4.dp
    val cardPadding: Dp = 16.dp
    val contentPadding: Dp = 16.dp
    val contentSpacing: Dp = 16.dp
    val defaultPadding: Dp = 16.dp
    val defaultSpacing: Dp = 16.dp
    val dividerHorizontalPadding: Dp = 8.dp
    val dividerPadding: Dp = 8.dp
    val extraSmall: Dp = 4.dp
    val fieldSpacing: Dp = 16.dp
    val gap: Dp = 8.dp
    val headerBottomPadding: Dp = 16.dp
    val headerPadding: Dp = 16.dp
    val headerSpacing: Dp = 16.dp
    val headerTopPadding: Dp = 16.dp
    val headingPadding: Dp = 16.dp
    val horizontalPadding: Dp = 16.dp
    val horizontalSpacing: Dp = 16.dp
    val iconSize: Dp = 24.dp
    val image_spacing: Dp = 8.dp
    val indicatorSize: Dp = 24.dp
    val innerPadding: Dp = 16.dp
    val inset: Dp = 16.dp
    val itemPadding: Dp = 8.dp
    val itemSpacing: Dp = 8.dp
    val itemVerticalPadding: Dp = 8.dp
    val large: Dp = 24.dp
    val largeSpacing: Dp = 24.dp
    val loadingIndicatorPadding: Dp = 16.dp
    val loadingIndicatorSize: Dp = 32.dp
    val m: Dp = 16.dp
    val margin: Dp = 16.dp
    /**
     * UiHelpers.EmptyStateText uses this as its spacer height when no modifier is given or bit 1
     * of defaults is set.
     */
    val medium: Dp = 16.dp
    val padding: Dp = 16.dp
    /**
     * CurrencyText.AccountScreen pads its list with this at the sides and with paddingVertical
     * above and below.
     */
    val paddingHorizontal: Dp = 16.dp
    val paddingMedium: Dp = 16.dp
    val paddingSmall: Dp = 8.dp
    val paddingVertical: Dp = 8.dp
    val placeholderHeight: Dp = 120.dp
    val progressSize: Dp = 24.dp
    val rowPadding: Dp = 16.dp
    val s: Dp = 8.dp
    val screenPadding: Dp = 16.dp
    val sectionPadding: Dp = 24.dp
    val sectionSpacing: Dp = 24.dp
    val small: Dp = 8.dp
    val smallSpacing: Dp = 8.dp
    val space2: Dp = 8.dp
    val space3: Dp = 12.dp
    val space_xs: Dp = 4.dp
    /**
     * ComponentsKt.InfoMessage uses this both as its row's inner padding and as the gap between
     * icon and text.
     */
    val spacing: Dp = 16.dp
    val spacingL: Dp = 24.dp
    val spacingLarge: Dp = 24.dp
    val spacingM: Dp = 16.dp
    /**
     * AccountScreen spaces its items by this plus spacingSmall, 16 + 8 = 24 dp, so changing either
     * changes that gap.
     */
    val spacingMedium: Dp = 16.dp
    val spacingS: Dp = 8.dp
    val spacingSmall: Dp = 8.dp
    val statusContentPadding: Dp = 16.dp
    val textPadding: Dp = 8.dp
    val textSpacing: Dp = 8.dp
    val titlePadding: Dp = 16.dp
    val topPadding: Dp = 16.dp
    val topSpacing: Dp = 16.dp
    val verticalPadding: Dp = 8.dp
    val verticalSpacing: Dp = 8.dp
    /**
     * Renamed getter so it doesn't clash with contentPadding's.
     */
    @get:JvmName("getContentPaddingUpper")
    val ContentPadding: Dp = 16.dp
    val EndPadding: Dp = 16.dp
    val TitleSpacing: Dp = 8.dp
    val buttonSpacing: Dp = 8.dp
    val default: Dp = 16.dp
    val dialogPadding: Dp = 24.dp
    val edgePadding: Dp = 16.dp
    val emptyStateSpacing: Dp = 16.dp
    val emptyStateTopPadding: Dp = 48.dp
    val extraLarge: Dp = 32.dp
    val itemMinHeight: Dp = 56.dp
    val listItemSpacing: Dp = 8.dp
    val loadingItemVerticalPadding: Dp = 16.dp
    val paddingLarge: Dp = 24.dp
    val progressIndicatorSize: Dp = 32.dp
    val rowVerticalPadding: Dp = 12.dp
    val sheetSize: Dp = 480.dp
    val spaceLarge: Dp = 24.dp
    val spaceMedium: Dp = 16.dp
    val spaceSmall: Dp = 8.dp
    val spacingXLarge: Dp = 32.dp
}
