/*
 * Composable building blocks for editing a product's SKU codes, plus three small non-UI helpers.
 * additionalSkuList draws one skuEditor row per SkuCode and an add button below them. Each row
 * combines a code-type dropdown, a text field with a scan button, and a delete button. Edits never
 * change a SkuCode in place: each change is sent upward as a copy through the callbacks, and the
 * row only shows the new value once the caller passes the updated list back. The only local state
 * is the dropdown's open flag and the button width it measures.
 */
package app.sku.ui

import androidx.activity.BackEventCompat
import androidx.activity.compose.PredictiveBackHandler
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garbenia.scanner.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.Flow
import com.garbenia.scanner.core.shared.util.ActionSuccessState
import com.garbenia.scanner.core.shared.util.ErrorState
import com.garbenia.scanner.core.shared.util.FieldError
import com.garbenia.scanner.core.shared.util.InvalidEmailError
import com.garbenia.scanner.features.addproduct.ui.model.SkuCodeType
import app.ui.components.OptionItem
import skucode.SkuCode
import app.ui.button.ButtonTypes
import app.ui.buttons.actionButton
import app.ui.text.labelText
import app.ui.text.sectionTitle
import app.ui.text.validationText
import app.ui.theme.AppDimens
import app.ui.theme.AppSizes
import app.ui.theme.extendedColors
import lineitems.ActionFailureState
import v1.V
import v1.X_2

/**
 * Dropdown of selectable options, opened by a full-width button.
 */
@Composable
public fun skuTypeDropdown(
  title: String,
  options: PersistentList<OptionItem>,
  modifier: Modifier,
  selectedValue: String?,
  onValueChange: (String) -> Unit,
  color: Color = Color.Unspecified,
  textModifier: Modifier = Modifier,
): Unit {
  // Kept across recompositions. It is set to true by the button, and set back to false on dismiss
  // or after a pick.
  val expanded = remember { mutableStateOf(false) }
  // If selectedValue is null or matches no option, selected is null and the button shows empty
  // text.
  val selected = options.firstOrNull { it.value == selectedValue }
  // Measured button width in pixels, used to size the menu
  val width = remember { mutableIntStateOf(0) }

  Column(modifier = modifier.fillMaxWidth()) {
    // skuEditor passes an empty title for rows whose showError is false, so those rows get no
    // label above the dropdown.
    if (title.isNotEmpty()) {
      labelText(
        text = title,
        modifier = textModifier.padding(bottom = AppDimens.spacing).fillMaxWidth(),
      )
    }
    // onGloballyPositioned stores the button's laid-out width on every layout pass, so the menu
    // below can be made exactly as wide as the button.
    Button(
      onClick = { expanded.value = true },
      modifier = Modifier
        .fillMaxWidth()
        .defaultMinSize(minHeight = AppSizes.controlSize)
        .onGloballyPositioned { width.intValue = it.size.width }
        .focusable(),
      shape = MaterialTheme.shapes.medium,
      colors = ButtonDefaults.buttonColors(
        containerColor = MaterialTheme.colorScheme.surface,
        contentColor = MaterialTheme.colorScheme.onSurface,
        disabledContainerColor = MaterialTheme.colorScheme.background,
      ),
      elevation = ButtonDefaults.buttonElevation(defaultElevation = 0.dp),
    ) {
      Text(text = selected?.title.orEmpty(), color = color)
    }
    Column {
      // The stored width is in pixels and is turned into dp with the current density. For example,
      // 720 px at density 2.0 gives 360.dp. Before the first layout the width is still 0.
      DropdownMenu(
        expanded = expanded.value,
        onDismissRequest = { expanded.value = false },
        modifier = Modifier.width(with(LocalDensity.current) { width.intValue.toDp() }),
        containerColor = MaterialTheme.colorScheme.surface,
      ) {
        // Items appear in list order. A click reports the option's value first, then closes the
        // menu.
        options.forEach { option ->
          DropdownMenuItem(
            text = { Text(text = option.title) },
            onClick = {
              onValueChange(option.value)
              expanded.value = false
            },
          )
        }
      }
    }
  }
}

/**
 * Handles predictive back gestures while enabled.
 */
@Composable
public fun booleanToggle(
  checked: Boolean,
  onCheckedChange: suspend (Flow<BackEventCompat>) -> Unit,
): Unit = PredictiveBackHandler(checked, onCheckedChange)

/**
 * Chip with a label that can be removed.
 */
@Composable
public fun removableChip(
  label: String,
  contentDescription: String,
  onRemove: () -> Unit,
): Unit {
  // Fixes the chip's look to a Delete icon, the theme's inverse text colour and the extended chip
  // colour. A click on the chip calls onRemove.
  val painter = rememberVectorPainter(Icons.Filled.Delete)
  val iconColor = MaterialTheme.colorScheme.inverseOnSurface
  val chipColor = extendedColors().chipColor
  val textColor = MaterialTheme.colorScheme.inverseOnSurface
  iconChip(
    icon = painter,
    iconColor = iconColor,
    onClick = { onRemove() },
    containerColor = chipColor,
    contentColor = textColor,
    contentDescription = contentDescription,
    label = label,
  )
}

/**
 * Editor for a single SKU code.
 */
@Composable
public fun skuEditor(
  skuCode: SkuCode,
  showError: Boolean,
  onSkuUpdated: (SkuCode) -> Unit,
  onSkuDeleted: (SkuCode) -> Unit,
  onImeDone: (SkuCode) -> Unit,
  onBarcodeScannerRequested: (SkuCode) -> Unit,
): Unit {
  Column {
    Row(
      modifier = Modifier.height(IntrinsicSize.Min),
      horizontalArrangement = Arrangement.spacedBy(AppDimens.spacing),
    ) {
      // showError is passed isPrimary by additionalSkuList, so only the primary row labels its
      // dropdown.
      val title = when {
        showError -> stringResource(R.string.sku_primary_code)
        else -> ""
      }
      // Rebuilt on each recomposition. The order here is the order the menu shows.
      val options = persistentListOf(
        OptionItem(title = stringResource(R.string.sku_type_custom), value = SkuCodeType.CUSTOM.value),
        OptionItem(title = stringResource(R.string.sku_type_ean), value = SkuCodeType.EAN.value),
        OptionItem(title = stringResource(R.string.sku_type_isbn), value = SkuCodeType.ISBN.value),
        OptionItem(title = stringResource(R.string.sku_type_itf), value = SkuCodeType.ITF.value),
        OptionItem(title = stringResource(R.string.sku_type_jan), value = SkuCodeType.JAN.value),
        OptionItem(title = stringResource(R.string.sku_type_upc), value = SkuCodeType.UPC.value),
      )

      val value = skuCode.codeType.value
      // The picked string is turned back into a type with entries.first, which throws if no entry
      // matches. Every value offered above is taken from a SkuCodeType entry, so each pick maps
      // back.
      skuTypeDropdown(
        title = title,
        options = options,
        modifier = Modifier.width(IntrinsicSize.Min),
        selectedValue = value,
        onValueChange = { newValue ->
          onSkuUpdated(skuCode.copy(codeType = SkuCodeType.entries.first { it.value == newValue }))
        },
      )

      // weight(1f) gives the text column whatever width is left after the dropdown and the
      // optional delete button.
      Column(modifier = Modifier.weight(1f)) {
        // The codes label is shown only above the primary row's field.
        if (skuCode.isPrimary) {
          labelText(
            text = stringResource(R.string.sku_codes_label),
            modifier = Modifier.padding(bottom = AppDimens.spacing),
          )
        }

        val label = stringResource(R.string.sku_code_type)
        val shape = MaterialTheme.shapes.medium
        // The lambda captures the skuCode of this composition, so Done reports the value as last
        // passed in, not any newer text.
        val actions = KeyboardActions(onDone = { onImeDone(skuCode) })

        val error = skuCode.error
        // Null means no error text. errorMessage can also return null for FieldError values it
        // does not map.
        val errorText: String? = when {
          error != null -> errorMessage(error)
          else -> null
        }

        // The field shows skuCode.codeId, and each keystroke only sends a copy upward. Typed text
        // therefore appears only after the caller passes back the updated SkuCode.
        formTextField(
          value = skuCode.codeId,
          onValueChange = { onSkuUpdated(skuCode.copy(codeId = it)) },
          error = errorText,
          singleLine = true,
          label = label,
          shape = shape,
          trailingIcon = {
            IconButton(onClick = { onBarcodeScannerRequested(skuCode) }) {
              Icon(imageVector = Icons.Filled.Search, contentDescription = null)
            }
          },
          keyboardActions = actions,
        )
      }

      // Primary rows (showError true) get no delete button, so the primary code cannot be removed
      // from this row.
      if (!showError) {
        IconButton(
          onClick = { onSkuDeleted(skuCode) },
          modifier = Modifier.size(AppSizes.controlSize),
        ) {
          Icon(imageVector = Icons.Filled.Delete, contentDescription = null)
        }
      }
    }
  }
}

/**
 * List of additional SKU editors with an add button.
 */
@Composable
public fun additionalSkuList(
  skus: ImmutableList<SkuCode>,
  onAddAdditionalSku: () -> Unit,
  onAdditionalSkuDeleted: (SkuCode) -> Unit,
  onSkuUpdated: (SkuCode) -> Unit,
  onBarcodeScannerRequested: (SkuCode) -> Unit,
  onImeDone: (SkuCode) -> Unit,
): Unit {
  // May be null when no software keyboard controller is available; hide() is then skipped by the
  // safe call.
  val keyboardController = LocalSoftwareKeyboardController.current
  // animateContentSize animates the height change when rows are added or removed.
  Column(
    modifier = Modifier.animateContentSize(),
    verticalArrangement = Arrangement.spacedBy(AppDimens.spacing),
  ) {
    sectionTitle(
      text = stringResource(R.string.sku_section_title),
      modifier = Modifier.padding(top = AppDimens.spacing, bottom = AppDimens.headingPadding),
    )

    // Rows are drawn in list order. Deletion and scanning callbacks are forwarded unchanged, while
    // IME Done first hides the keyboard.
    for (skuCode in skus) {
      skuEditor(
        skuCode = skuCode,
        showError = skuCode.isPrimary,
        onSkuUpdated = onSkuUpdated,
        onSkuDeleted = onAdditionalSkuDeleted,
        onImeDone = {
          keyboardController?.hide()
          onImeDone(it)
        },
        onBarcodeScannerRequested = onBarcodeScannerRequested,
      )

      // Example: a primary row with codeId "" gets the hint below it; once any text is entered,
      // the hint disappears on the next recomposition.
      if (skuCode.isPrimary && skuCode.codeId.isEmpty()) {
        validationText(
          text = stringResource(R.string.sku_codes_hint),
          modifier = Modifier.padding(vertical = AppDimens.textPadding),
        )
      }
    }

    // Only calls onAddAdditionalSku. A new row appears once the caller adds a SkuCode to skus.
    actionButton(
      icon = { Icon(imageVector = Icons.Filled.Add, contentDescription = null) },
      text = stringResource(R.string.add_product_code),
      type = ButtonTypes.Secondary,
      onClick = onAddAdditionalSku,
    )
  }
}

/**
 * Returns the navigator name from the class annotation, caching it.
 */
public fun resolveNavigatorName(navigatorClass: Class<*>): String {
  // getOrPut runs the lambda only when the class has no entry yet, so reflection runs once per
  // class. If the annotation is missing or its value is empty, the lambda throws
  // IllegalArgumentException, nothing is stored, and a later call tries again.
  return X_2.b.getOrPut(navigatorClass) {
    navigatorClass.getAnnotation(V::class.java)?.value?.takeIf { it.isNotEmpty() }
      ?: throw IllegalArgumentException("No @Navigator.Name annotation found for ${navigatorClass.simpleName}")
  }
}

/**
 * Message for a field error, or null for other errors.
 */
@Composable
public fun errorMessage(error: FieldError): String? {
  // Maps the three known FieldError values to their strings. Any other value yields null, so
  // formTextField gets no error text for it.
  return when (error) {
    ErrorState -> stringResource(R.string.sku_error_in_use)
    ActionSuccessState -> stringResource(R.string.sku_error_empty)
    InvalidEmailError -> stringResource(R.string.sku_error_invalid)
    else -> null
  }
}

/**
 * True when the list is not empty and the withLineItems flag in the map is not set.
 */
public fun hasItemWithoutLineItems(
  list: List<ActionFailureState>,
  map: Map<String, Any?>,
): Boolean {
  // The predicate reads only the map, not the element. An empty list gives false. Otherwise the
  // result is false only when map["withLineItems"] is Boolean true; a missing key or a non-Boolean
  // value counts as false, which makes the result true. Example: a list of two items with the map
  // {"withLineItems": "yes"} returns true.
  return list.any { !(map["withLineItems"] as? Boolean ?: false) }
}
