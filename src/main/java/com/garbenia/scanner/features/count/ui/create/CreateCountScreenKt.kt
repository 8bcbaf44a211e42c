/*
 * Builds the form for creating a count and routes it by screen state. CreateCountRoute collects
 * the view model's screen state and form state and shows one of two error branches or the
 * CreateCountScaffold. The scaffold's top bar action calls the view model's onNext and picks a
 * navigation callback from its result. CreateCountScreen renders the form from the passed form
 * state and sends each edit back to the same view model, so the view model owns all state and the
 * composables only read it.
 */
package com.garbenia.scanner.features.count.ui.create

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import buttons.ButtonStyle
import com.garbenia.scanner.R
import com.garbenia.scanner.core.shared.util.FieldError
import com.garbenia.scanner.core.shared.util.SpinnerInput
import com.garbenia.scanner.core.shared.util.StringInput
import com.garbenia.scanner.core.shared.util.formatDate
import controls.IconTextButton
import controls.SpinnerField
import app.ui.components.ListDivider as SectionDivider
import icons.AddIcon
import inputs.DatePickerField
import inputs.RemovableChip
import io.ktor.util.pipeline.d
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch
import org.slf4j.helpers.e
import org.slf4j.helpers.g
import selector.SegmentedSelector
import textfields.TextInputField
import app.ui.theme.AppDimens
import typography.BodyText
import typography.SectionTitle

@Composable
fun CreateCountScreen(
    formState: CreateConsignmentFormState,
    modifier: Modifier = Modifier,
    viewModel: CreateConsignmentViewModel,
    onAddProductToCountRequested: () -> Unit,
) {
    // Padding goes on before the scroll, so the inset stays fixed while the content scrolls inside
    // it.
    Column(
        modifier = modifier
            .padding(AppDimens.sectionSpacing)
            .verticalScroll(rememberScrollState())
            .navigationBarsPadding()
            .fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(AppDimens.sectionSpacing),
    ) {
        SectionTitle(stringResource(R.string.count_start_title))
        BodyText(stringResource(R.string.count_start_description))
        // Index 0 means start now and index 1 means schedule, so countNow true selects 0;
        // selectStartOption receives that same index back.
        SegmentedSelector(
            listOf(
                stringResource(R.string.count_start_now),
                stringResource(R.string.count_start_schedule),
            ),
            if (!formState.countNow) 1 else 0,
            { viewModel.selectStartOption(it) },
        )
        // The due date picker appears only for a scheduled count and disappears as soon as
        // countNow turns true.
        if (!formState.countNow) {
            val dueDateHint = stringResource(R.string.count_due_date_hint)
            val dueDateConfirm = stringResource(R.string.count_due_date_confirm)
            val dueDateCancel = stringResource(R.string.count_due_date_cancel)
            val dueDateLabel = stringResource(R.string.count_due_date_label)
            // The due date text comes from the view model's current form state value, not from the
            // formState parameter, and formatDate turns it into display text.
            val dueDateText = viewModel.formState.value.dueAt.formatDate()
            DatePickerField(
                dueDateLabel,
                dueDateCancel,
                dueDateText,
                dueDateConfirm,
                dueDateHint,
                { viewModel.updateDueAt(it) },
            )
        }
        LocationField(
            input = formState.outletsInput,
            onSelect = { viewModel.selectOutlet(it) },
        )
        CountTitleField(formState.name, { viewModel.updateName(it) })
        SectionDivider()
        SectionTitle(stringResource(R.string.count_products_title))
        // This selector uses the opposite mapping to the start selector: isFilteredCount true
        // selects index 0 (some products) and false selects index 1 (all products).
        SegmentedSelector(
            listOf(
                stringResource(R.string.count_products_some),
                stringResource(R.string.count_products_all),
            ),
            if (formState.isFilteredCount) 0 else 1,
            { viewModel.selectProductScope(it) },
        )
        d(
            stringResource(R.string.count_show_inactive_title),
            stringResource(R.string.count_show_inactive_description),
            formState.isToggleOn,
            { viewModel.onToggleChanged(it) },
        )
        // Product selection fades in only for a filtered count
        val contentAlpha by animateFloatAsState(
            if (formState.isFilteredCount) 1f else 0f,
            tween(durationMillis = 250),
        )
        // Alpha 0 only hides this column; it stays in the layout and still receives clicks. That
        // is why both handlers below check isFilteredCount again before they act.
        Column(modifier = Modifier.alpha(contentAlpha)) {
            IconTextButton(
                icon = AddIcon,
                text = stringResource(R.string.custom_stock_take_add_product),
                style = ButtonStyle.Secondary,
                onClick = { if (formState.isFilteredCount) onAddProductToCountRequested() },
            )
            FilterChipRow(
                filters = formState.filters,
                onRemove = { if (formState.isFilteredCount) viewModel.removeFilter(it.id) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = AppDimens.smallSpacing, bottom = AppDimens.sectionSpacing),
            )
        }
    }
}

/**
 * Shows the count title input and adds the required-name error text only when the input's error
 * equals FieldError; any other error value shows no message.
 */
@Composable
private fun CountTitleField(
    input: StringInput,
    onValueChange: (String) -> Unit
) {
    Column {
        val error = if (input.error == FieldError) stringResource(R.string.count_name_required) else null
        val label = stringResource(R.string.custom_stock_take_title)
        TextInputField(
            label,
            input.inputValue,
            { onValueChange(it) },
            error,
        )
    }
}

/**
 * Lays the filters out as chips that wrap onto new lines. Each chip hands its whole item to
 * onRemove, and the caller decides which field it uses (CreateCountScreen uses the id).
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FilterChipRow(
    filters: ImmutableList<CreateConsignmentFilterItem>,
    onRemove: (CreateConsignmentFilterItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    FlowRow(
        modifier = modifier,
    ) {
        filters.forEach { item ->
            FilterChipItemLabel(
                item = item,
                onClick = { onRemove(item) },
            )
        }
    }
}

@Composable
internal fun FilterChipItemLabel(
    item: CreateConsignmentFilterItem,
    onClick: () -> Unit,
) {
    // The first argument joins the type label, a colon and the item title, for example a brand
    // filter becomes the brand label, then ": ", then its title.
    RemovableChip(
        "${typeLabel(item.type)}: ${item.title}",
        item.title,
        onClick,
    )
}

/**
 * Outlet picker: options and the current selection come from the SpinnerInput, and the error text
 * appears only when its error equals FieldError.
 */
@Composable
private fun LocationField(
    input: SpinnerInput,
    onSelect: (String) -> Unit,
) {
    Column {
        val error = if (input.error == FieldError) stringResource(R.string.custom_stock_take_choose_outlet) else null
        val title = stringResource(R.string.core_outlet_info)
        val placeholder = stringResource(R.string.consignment_new_outlet_hint)
        SpinnerField(
            title,
            input.options,
            input.selectedItem,
            placeholder,
            { onSelect(it) },
            error,
        )
    }
}

/**
 * Maps each filter type to a localized label. The when is an expression over the enum, so adding a
 * new CreateConsignmentFilterType fails to compile until a branch is added here.
 */
@Composable
fun typeLabel(type: CreateConsignmentFilterType): String {
    return when (type) {
        CreateConsignmentFilterType.BRAND -> stringResource(R.string.core_brand)
        CreateConsignmentFilterType.TAG -> stringResource(R.string.core_tag)
        CreateConsignmentFilterType.SUPPLIER -> stringResource(R.string.core_supplier)
        CreateConsignmentFilterType.PRODUCT_CATEGORY -> stringResource(R.string.core_category)
        CreateConsignmentFilterType.PRODUCT -> stringResource(R.string.product_detail_product)
    }
}

/**
 * Chooses what to show from the view model's screen state. The form state is collected here too,
 * but only the loaded branch uses it.
 */
@Composable
fun CreateCountRoute(
    viewModel: CreateConsignmentViewModel = hiltViewModel(),
    onFinish: () -> Unit,
    onCountingRequested: (String) -> Unit,
    onAddProductToCountRequested: () -> Unit,
) {
    val screenState by viewModel.screenState.collectAsStateWithLifecycle()
    val state by viewModel.formState.collectAsStateWithLifecycle()
    when (screenState) {
        is FailureState -> {
            // On failure, the failed-toast text, the convert-error title and message, and a
            // callback that calls onFinish are passed to g.
            g(
                stringResource(R.string.core_failed_toast),
                stringResource(R.string.custom_stock_take_convert_error_title),
                stringResource(R.string.custom_stock_take_convert_error_message),
                { onFinish() },
            )
        }

        is AlertState -> {
            // The alert branch has the same shape, but uses the no-items title and message with e.
            e(
                stringResource(R.string.core_failed_toast),
                stringResource(R.string.custom_stock_take_new_error_no_items_title),
                stringResource(R.string.custom_stock_take_new_error_no_items_message),
                { onFinish() },
            )
        }

        is LoadedState -> {
            // A scheduled count and the back button both end in onFinish; only a created
            // consignment goes on to counting with its id.
            CreateCountScaffold(
                formState = state,
                onBackButtonClicked = { onFinish() },
                viewModel = viewModel,
                onConsignmentCreated = { onCountingRequested(it) },
                onScheduledCountCreated = { onFinish() },
                onAddProductToCountRequested = onAddProductToCountRequested
            )
        }
    }
}

@Composable
fun CreateCountScaffold(
    formState: CreateConsignmentFormState,
    onBackButtonClicked: () -> Unit,
    viewModel: CreateConsignmentViewModel,
    onConsignmentCreated: (String) -> Unit,
    onScheduledCountCreated: () -> Unit,
    onAddProductToCountRequested: () -> Unit,
) {
    // This scope belongs to the scaffold's composition, so any coroutine launched from it is
    // cancelled when the scaffold leaves the screen.
    val scope = rememberCoroutineScope()
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            TitleAndClose(
                onCloseButtonClick = onBackButtonClicked,
                actionEnabled = formState.isValid,
                onActionClick = {
                    viewModel.onNext { consignmentUuid, fromConsignment ->
                        if (!fromConsignment) {
                            onScheduledCountCreated()
                        } else consignmentUuid?.let {
                            onConsignmentCreated(
                                consignmentUuid.toString()
                            )
                        }
                    }
                },
            )
        },
    ) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding)) {
            // The add-product request is wrapped in scope.launch, so the callback runs inside a
            // coroutine rather than directly in the click handler.
            CreateCountScreen(
                formState = formState,
                viewModel = viewModel,
                onAddProductToCountRequested = { scope.launch { onAddProductToCountRequested() } },
            )
        }
    }
}
