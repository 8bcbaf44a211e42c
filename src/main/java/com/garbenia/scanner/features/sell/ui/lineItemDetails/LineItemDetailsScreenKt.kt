/*
 * Shows the details of one sale line item: a price stepper, the override and discount inputs, an
 * optional note, a remove button and a done button. LineItemDetailsScreen collects three
 * view-model flows and passes them, along with view-model callbacks, to LineItemDetailsContent,
 * which lays out the sections. Edits go upward only through callbacks, and the price override and
 * discount travel as raw strings together with the current PricingFormState. Focus loss or the
 * keyboard Done action reports the form state again. The warning on the calculated line item
 * decides which field shows an error and whether the inputs are locked.
 */
@file:JvmName("LineItemDetailsScreenKt")

package com.garbenia.scanner.features.sell.ui.lineItemDetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import com.garbenia.scanner.R
import com.garbenia.scanner.core.shared.ui.compose.CountStepper
import com.garbenia.scanner.features.sell.domain.CalculatedSale
import com.garbenia.scanner.features.sell.domain.WarningType
import java.math.BigDecimal
import typography.CaptionText
import textfield.OutlinedTextField
import app.ui.theme.AppDimens

/**
 * A caller may pass its own view model. When it passes null, hiltViewModel() supplies one from the
 * current ViewModelStoreOwner.
 */
@Composable fun LineItemDetailsScreen(viewModel: LineItemDetailsViewModel?, onBackPressed: () -> Unit) {
  val viewModel: LineItemDetailsViewModel = viewModel ?: hiltViewModel()
  // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
  // emission recomposes the screen. The flows are used under their own names: pricingState feeds
  // the layout and pricingForm feeds the calculated item.
  val layoutSpec by viewModel.pricingState.collectAsStateWithLifecycle()
  val pendingEditState by viewModel.pendingEdit.collectAsStateWithLifecycle()
  val calculatedItem by viewModel.pricingForm.collectAsStateWithLifecycle()

  // onFinishItem receives onBackPressed, so the view model decides whether and when to navigate
  // back after Done.
  LineItemDetailsContent(
    onBack = onBackPressed,
    layoutSpec = layoutSpec,
    state = pendingEditState,
    onPriceChange = viewModel::onPriceChange,
    onNoteChange = viewModel::onNoteChange,
    onDiscountFocusChanged = viewModel::onDiscountFocusChanged,
    onPriceFocusChanged = viewModel::onPriceFocusChanged,
    onRemoveItem = viewModel::onRemoveItem,
    item = calculatedItem,
    onItemFinish = { viewModel.onFinishItem(onBackPressed) },
    onOverrideChange = { formState, value -> viewModel.onOverrideChange(formState, value) },
    onDiscountChange = { formState, value -> viewModel.onDiscountChange(formState, value) },
  )
}

/**
 * Holds no state of its own and draws whatever layout, form state and calculated item the caller
 * passes, reporting every action through the given callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable fun LineItemDetailsContent(
  onBack: () -> Unit,
  layoutSpec: LineItemDetailsLayout,
  state: LineItemDetailsState,
  onPriceChange: (BigDecimal) -> Unit,
  onNoteChange: (String) -> Unit,
  onItemFinish: () -> Unit,
  onOverrideChange: (PricingFormState, String) -> Unit,
  onDiscountChange: (PricingFormState, String) -> Unit,
  onDiscountFocusChanged: (PricingFormState) -> Unit,
  onPriceFocusChanged: (PricingFormState) -> Unit,
  onRemoveItem: () -> Unit,
  item: CalculatedSale.CalculatedLineItem?,
) {
  Scaffold(topBar = { TopAppBar(title = { Text(text = stringResource(R.string.item_detail_screen_heading)) }, navigationIcon = { IconButton(onClick = onBack) { Icon(imageVector = Icons.Default.ArrowBack, contentDescription = "Back") } }) }) { paddingValues ->
    Column(
      modifier = Modifier.fillMaxSize().padding(paddingValues),
      verticalArrangement = Arrangement.spacedBy(AppDimens.sectionSpacing),
    ) {
      // The price and note sections depend on the layout's visibility flags, while the override
      // and discount row is always shown.
      if (layoutSpec.fields.price.isVisible) {
        PriceField(price = state.item.calculatedItemPrice, onPriceChange = onPriceChange)
      }

      HorizontalDivider()

      // The override and discount lambdas capture state.item from this composition and send it
      // along with the new text, so the view model gets the form state as it stood when the text
      // changed.
      DiscountAndOverrideFields(
        formState = state.item,
        onPriceChange = { onOverrideChange(state.item, it) },
        onPriceFocusChanged = onPriceFocusChanged,
        onDiscountFocusChanged = onDiscountFocusChanged,
        onDiscountChange = { onDiscountChange(state.item, it) },
        item = item,
      )

      HorizontalDivider()

      if (layoutSpec.fields.note.isVisible) {
        NoteField(note = state.item.note, onValueChange = onNoteChange)
      }

      // Remove runs onRemoveItem and then onBack straight away. Unlike Done, leaving the screen
      // here does not go through the view model.
      TextButton(
        onClick = {
          onRemoveItem()
          onBack()
        },
        colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.error),
        modifier = Modifier.fillMaxWidth(),
      ) { Text(stringResource(R.string.remove_item)) }

      // The weighted spacer fills the leftover height of the full-size column and pushes the Done
      // button to the bottom.
      Spacer(Modifier.weight(1f))

      Button(
        onClick = onItemFinish,
        modifier = Modifier.fillMaxWidth(),
      ) {
        Text(stringResource(R.string.lbl_done))
      }
    }
  }
}

/**
 * The remembered text has no key, so the note passed in is read only on first composition. Later
 * changes to note from the caller do not replace what is shown, and a null note starts as an empty
 * string.
 */
@Composable fun NoteField(note: String?, onValueChange: (String) -> Unit) {
  // Local copy so typing is reflected immediately while the change is reported upwards
  var noteText by remember { mutableStateOf(note ?: "") }

  // mergeDescendants joins the caption and the text field into one accessibility node.
  Column(
    modifier = Modifier.semantics(mergeDescendants = true) {}.padding(horizontal = AppDimens.contentPadding),
    verticalArrangement = Arrangement.spacedBy(AppDimens.sectionSpacing),
  ) {
    CaptionText(text = stringResource(R.string.line_item_note_label))

    // A multi-line field that is at least 150 dp tall and grows with its content up to 300 dp.
    OutlinedTextField(
      value = noteText,
      onValueChange = {
        noteText = it
        onValueChange(it)
      },
      singleLine = false,
      placeholder = stringResource(R.string.line_item_note_hint),
      modifier = Modifier.heightIn(min = 150.dp, max = 300.dp).padding(bottom = AppDimens.contentPadding).fillMaxWidth(1f),
    )
  }
}

/**
 * Maps the line-item warning to field state. ExceedLimit or OverrideNotAllowed puts the message
 * under the override field, and ExceedDiscountLimit or DiscountNotAllowed puts it under the
 * discount field. For example, DiscountNotAllowed shows its message under the discount field only,
 * yet disables both fields. A null item gives no errors and leaves both fields enabled unless
 * markup is shown.
 */
@Composable fun DiscountAndOverrideFields(formState: PricingFormState, onPriceChange: (String) -> Unit, onPriceFocusChanged: (PricingFormState) -> Unit, onDiscountFocusChanged: (PricingFormState) -> Unit, onDiscountChange: (String) -> Unit, item: CalculatedSale.CalculatedLineItem?) {
  val keyboardController = LocalSoftwareKeyboardController.current

  // Either of these warnings locks both the override and the discount field
  val editingNotAllowed = item?.warning is WarningType.LineItem.DiscountNotAllowed || item?.warning is WarningType.LineItem.OverrideNotAllowed

  // A matching branch means item is not null, so item.warning is read directly. The message text
  // comes from the current context's resources.
  val overrideError = when (item?.warning) {
    is WarningType.LineItem.ExceedLimit, is WarningType.LineItem.OverrideNotAllowed -> item.warning.getErrorMessage(LocalContext.current.resources)
    else -> null
  }

  val discountError = when (item?.warning) {
    is WarningType.LineItem.ExceedDiscountLimit, is WarningType.LineItem.DiscountNotAllowed -> item.warning.getErrorMessage(LocalContext.current.resources)
    else -> null
  }

  Row(
    horizontalArrangement = Arrangement.spacedBy(AppDimens.sectionSpacing),
    modifier = Modifier.padding(AppDimens.contentPadding),
  ) {
    Column(
      modifier = Modifier.weight(weight = 1f),
    ) {
      CaptionText(text = stringResource(R.string.sale_list_item_override))

      // Losing focus reports formState through onPriceFocusChanged. Done reports it as well and
      // hides the keyboard without clearing focus, so the same report can arrive again when focus
      // later leaves the field.
      OutlinedTextField(
        value = formState.calculatedPrice,
        onValueChange = { onPriceChange(it) },
        errorMessage = overrideError,
        enabled = !editingNotAllowed,
        modifier = Modifier.fillMaxWidth(1f).padding(top = AppDimens.sectionSpacing).onFocusChanged { if (!it.isFocused) onPriceFocusChanged(formState) },
        keyboardOptions = KeyboardOptions(
          keyboardType = KeyboardType.Decimal, imeAction = ImeAction.Done,
        ),
        keyboardActions = KeyboardActions(onDone = {
          onPriceFocusChanged(formState)
          keyboardController?.hide()
        }),
      )
    }

    // In markup mode the caption reads as markup and the field is read-only whatever the warning,
    // because enabled needs both no markup and no lock.
    Column(modifier = Modifier.weight(1f)) {
      val shouldDisplayMarkup = formState.shouldDisplayMarkup
      CaptionText(
        text = if (shouldDisplayMarkup) stringResource(R.string.sale_list_item_markup) else stringResource(R.string.sale_list_item_discount),
      )

      // Follows the same reporting rules as the override field: a report on blur and one on Done,
      // with the keyboard hidden on Done.
      OutlinedTextField(
        value = formState.calculatedDiscount,
        onValueChange = { onDiscountChange(it) },
        errorMessage = discountError,
        enabled = !shouldDisplayMarkup && !editingNotAllowed,
        modifier = Modifier.fillMaxWidth(1f).padding(top = AppDimens.sectionSpacing).onFocusChanged { if (!it.isFocused) onDiscountFocusChanged(formState) },
        keyboardOptions = KeyboardOptions(
          keyboardType = KeyboardType.Decimal,
          imeAction = ImeAction.Done,
        ),
        keyboardActions = KeyboardActions(onDone = {
          onDiscountFocusChanged(formState)
          keyboardController?.hide()
        }),
      )
    }
  }
}

/**
 * Displays price in a CountStepper and hands each new BigDecimal straight to onPriceChange,
 * keeping no local copy.
 */
@Composable
fun PriceField(price: BigDecimal, onPriceChange: (BigDecimal) -> Unit) {
  // The merged column is announced as "Price" and covers both the caption and the stepper.
  Column(
    modifier = Modifier.semantics(mergeDescendants = true) { contentDescription = "Price" }.padding(AppDimens.contentPadding),
    verticalArrangement = Arrangement.spacedBy(AppDimens.sectionSpacing),
  ) {
    CaptionText(text = stringResource(R.string.item_detail_price_label))
    CountStepper(
      onValueChange = onPriceChange,
      value = price,
      modifier = Modifier.background(color = MaterialTheme.colorScheme.surface, shape = RectangleShape),
    ) { contentDescription = "Price edit box" }
  }
}
