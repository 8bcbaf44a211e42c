/*
 * Compose building blocks for the camera screens: a header row with an avatar and texts, a
 * borderless text action button, and a dropdown picker that keeps its own open state and measured
 * width. createDensity builds a DensityWithConverter from the device's display and font
 * configuration. The picker does not own its value: it reports choices through onValueChange and
 * shows whatever the caller passes back in selectedValue. CameraUiHelpers re-exposes ActionButton
 * and TitledSection as static functions that take an explicit composer and a defaults bit mask,
 * and maps null or defaulted arguments to the defaults the composables declare.
 */
package app.ui3

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.Avatar
import app.ui.button.OutlinedTextButtonContent
import app.ui.common.CaptionText
import app.ui.common.StyledTextBase
import app.ui.common.TitleText
import app.ui.components.OptionItem
import app.ui.font.FontScaleConverterFactory
import app.ui.theme.AppDimens
import app.ui.theme.ModifierHelpers
import app.ui.typography.TextStyles
import app.ui.unit.DensityWithConverter
import app.ui.unit.LinearFontScaleConverter
import app.ui2.LabelText
import app.ui2.pickerButtonElevation
import com.garbenia.scanner.R
import java.util.Locale

/**
 * Shows an avatar built from the upper-cased name beside a column that takes the remaining width;
 * mergeDescendants makes accessibility services read the avatar and all the texts as one node.
 */
@Composable
fun TitledSection(
    displayName: String,
    subtitle: String?,
    supplementaryContent: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Avatar(displayName.uppercase(Locale.ROOT))
        Column(
            modifier = Modifier.padding(start = AppDimens.horizontalSpacing).weight(1f),
            verticalArrangement = Arrangement.spacedBy(AppDimens.textSpacing),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(AppDimens.horizontalSpacing),
            ) {
                TitleText(displayName)
                // When subtitle is null the label is left out entirely, so the title row holds
                // only the name.
                if (subtitle != null) {
                    LabelText(subtitle.uppercase(Locale.ROOT))
                }
            }
            StyledTextBase(
                supplementaryContent,
                TextStyles.body,
                5,
                MaterialTheme.colorScheme.onSurface,
                2,
                2,
                modifier =
                Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * Reads the font scale and display density at call time, so a later configuration change needs a
 * new call; when the factory returns null for the scale, a linear converter with the same factor
 * is used instead.
 */
fun createDensity(context: Context): DensityWithConverter {
    val fontScale = context.getResources().getConfiguration().fontScale
    return DensityWithConverter(
        context.getResources().getDisplayMetrics().density,
        fontScale,
        FontScaleConverterFactory.forScale(fontScale) ?: LinearFontScaleConverter(fontScale),
    )
}

@Composable
fun ActionButton(
    onClick: () -> Unit,
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    highlighted: Boolean = false,
) {
    // A highlighted button is handed to Button as disabled, so onClick fires only when enabled is
    // true and highlighted is false; for example, enabled=true with highlighted=true gives a
    // button that cannot be clicked but shows the icon.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled && !(highlighted),
        colors = ButtonDefaults.textButtonColors(containerColor = Color.Transparent),
        border = null,
    ) {
        // The content's highlighted flag takes the enabled value, while showIcon follows
        // highlighted.
        OutlinedTextButtonContent(
            label = text,
            highlighted = enabled,
            showIcon = highlighted,
        )
    }
}

/**
 * A non-null hint switches the picker to error styling: a 2 dp error-colored border on the button
 * plus an icon-and-caption row below it.
 */
@Composable
fun OptionPicker(
    title: String,
    options: List<OptionItem>,
    selectedValue: String?,
    supportingText: String? = null,
    onValueChange: (String) -> Unit,
    hint: String? = null,
    shape: CornerBasedShape = MaterialTheme.shapes.small,
    modifier: Modifier = Modifier.fillMaxWidth(),
    modifierCompanion: Modifier.Companion = Modifier,
    elevation: Dp = ModifierHelpers.pickerMinHeight,
) {
    // This is local UI state only; it is set back to false on dismiss or after a choice.
    var expanded by remember { mutableStateOf(false) }
    // Looks up the first option whose value equals selectedValue; when nothing matches, the button
    // shows an empty title instead of failing.
    val selected = options.firstOrNull { it.value == selectedValue }
    // Measured width of the button, used to size the menu.
    var menuWidth by remember { mutableIntStateOf(0) }
    val border = if (hint != null) BorderStroke(2.dp, MaterialTheme.colorScheme.error) else null

    Column(modifier = modifier) {
        // onSizeChanged records the button's pixel width on every layout so the menu can match it;
        // the elevation parameter is used here as the button's minimum height.
        OutlinedButton(
            onClick = { expanded = true },
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = elevation)
                .onSizeChanged { menuWidth = it.width }
                .focusable(),
            shape = shape,
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.surface,
                contentColor = MaterialTheme.colorScheme.onSurface,
            ),
            elevation = pickerButtonElevation(),
            border = border,
        ) {
            Column {
                LabelText(title)
                TitleText(selected?.title ?: "")
                if (supportingText != null) {
                    CaptionText(supportingText)
                }
            }
        }
        // The hint row appears only when hint is set, in the same error color as the border.
        if (hint != null) {
            Row(
                modifier = Modifier.padding(top = 2.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_scan_mode_alt),
                    contentDescription = "",
                    modifier = Modifier.size(AppDimens.iconSize),
                    tint = MaterialTheme.colorScheme.error,
                )
                CaptionText(
                    hint,
                    color = MaterialTheme.colorScheme.error,
                    modifier = Modifier.padding(start = AppDimens.textSpacing),
                )
            }
        }

        Column {
            // The menu width is the measured pixel width converted with the current density; for
            // example, 720 px at density 2.0 gives 360 dp, and before the first measure the width
            // is 0.
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
                modifier = Modifier.width(with(LocalDensity.current) { menuWidth.toDp() }),
                containerColor = MaterialTheme.colorScheme.surface,
            ) {
                // Each item reports its value and then closes the menu; the new title appears only
                // once the caller passes that value back as selectedValue.
                options.forEach { option ->
                    DropdownMenuItem(
                        text = { TitleText(option.title) },
                        onClick = {
                            onValueChange(option.value)
                            expanded = false
                        },
                        modifier = modifierCompanion,
                    )
                }
            }
        }
    }
}

/** The composables above in compiled shape, for callers that hold the composer. */
object CameraUiHelpers {
    /** Defaults bits: 2 modifier, 3 enabled, 4 highlighted. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ActionButton(
        onClick: Function0<*>, text: String, modifier: Modifier?, enabled: Boolean, highlighted: Boolean,
        composer: androidx.compose.runtime.Composer?, changed: Int, defaults: Int,
    ) = app.compose.invokeComposable(composer) {
        // A null modifier becomes Modifier; enabled and highlighted fall back to true and false
        // when isDefault reports bits 3 and 4 of defaults, and otherwise the passed values are
        // used; onClick is cast unchecked to a no-argument function.
        ActionButton(
            onClick as () -> Unit,
            text,
            modifier ?: Modifier,
            if (app.compose.isDefault(defaults, 3)) true else enabled,
            if (app.compose.isDefault(defaults, 4)) false else highlighted,
        )
    }

    /** Defaults bit 3: modifier. */
    @JvmStatic
    fun TitledSection(
        displayName: String, subtitle: String?, supplementaryContent: String, modifier: Modifier?,
        composer: androidx.compose.runtime.Composer?, changed: Int, defaults: Int,
    ) = app.compose.invokeComposable(composer) {
        // Only a null modifier is replaced with Modifier here; the defaults mask is not consulted.
        TitledSection(displayName, subtitle, supplementaryContent, modifier ?: Modifier)
    }
}
