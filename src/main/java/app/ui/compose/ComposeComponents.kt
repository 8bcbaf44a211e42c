package app.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.garbenia.scanner.R
import com.garbenia.scanner.features.outlets.data.local.model.Outlet
import com.garbenia.scanner.features.receive.ui.create.CreateReceiveInventoryViewModel
import com.garbenia.scanner.features.receive.ui.create.CreateScreenContentKt
import com.garbenia.scanner.features.receive.ui.create.DismissErrorAction
import com.garbenia.scanner.features.receive.ui.create.FormState
import com.garbenia.scanner.features.receive.ui.create.GenerateOrderNumberAction
import com.garbenia.scanner.features.receive.ui.create.SubmitReceiveAction
import supplier.Supplier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import app.compose.invokeComposable
import com.garbenia.scanner.features.inventory.outlet.outletItems
import app.ui.button.ActionButtons
import app.ui.button.ButtonTypes

/** Shared composables as the restart lambda (app.ui.lambdas.SwitchingLambda) calls them, composer in hand. */
object ComposeComponents {
    /** A primary action button with [text]; a tap runs [onClick]. The Modifier companion (o_2) stands for no modifier. */
    @JvmStatic
    fun ActionButton(modifier: Any?, text: String?, onClick: Function0<*>?, composer: Composer?, changed: Int) =
        invokeComposable(composer) {
            ActionButtons.ActionButton(
                if (modifier is androidx.compose.ui.o_2) modifier.a else modifier as Modifier?,
                ButtonTypes.primary, text.orEmpty(), false,
            ) { onClick?.invoke() }
        }

    /**
     * The inventory adjustment's outlet choice: a top bar whose back runs [onBack], then, once the outlets are known
     * ([record] an UnselectedState), a header and one row an outlet; a tap hands the record and the outlet to
     * [onOutletSelected]. Until then a progress indicator.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun OutletRecordItem(record: com.garbenia.scanner.features.inventory.outlet.OutletRecord?, onBack: Function0<*>?, onOutletSelected: Function2<*, *, *>?, composer: Composer?, changed: Int) =
        invokeComposable(composer) {
            androidx.compose.foundation.layout.Column {
                components.TopBar(title = androidx.compose.ui.res.stringResource(com.garbenia.scanner.R.string.inventory_outlet_select_title), onBack = onBack)
                if (record is com.garbenia.scanner.features.inventory.outlet.UnselectedState) {
                    androidx.compose.foundation.lazy.LazyColumn {
                        item { androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(com.garbenia.scanner.R.string.inventory_outlets_header)) }
                        outletItems(record.authorisedOutlets, { state, outlet -> (onOutletSelected as (Any?, Any?) -> Any?)?.invoke(state, outlet) }, record)
                    }
                } else {
                    androidx.compose.material3.CircularProgressIndicator()
                }
            }
        }
    /**
     * The receive-create form body (CreateScreenContent's kind 1, below its loading bar): the outlet the order goes to
     * (kept under referenceNumber, as GenerateOrderNumberAction reads it), the supplier (searchQuery), the order
     * number (title), the supplier invoice (note) and a note (notes), bound to [state]; the last field's done key
     * runs [onSave]. [onCreated] (the created order's callback) is handed on by the screen, not read here.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun CreateFormBody(onSave: Function0<*>?, state: com.garbenia.scanner.features.receive.ui.create.FormState?, onCreated: Function1<*, *>?, composer: Composer?, changed: Int) =
        invokeComposable(composer) {
            val form = state!!
            val update = com.garbenia.scanner.features.receive.ui.create.FormFieldUpdater(form)
            @Composable
            fun choice(label: Int, options: List<Pair<String, String>>, selected: String, onSelect: (String) -> Unit) {
                Text(stringResource(label))
                options.forEach { (id, name) ->
                    Row(Modifier.fillMaxWidth().selectable(id == selected) { onSelect(id) }) {
                        RadioButton(id == selected, null)
                        Text(name)
                    }
                }
            }
            Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
                choice(R.string.purchase_order_outlet_label, (form.outlets as List<Outlet>).map { it.id to it.name }, form.referenceNumber.value) {
                    form.referenceNumber.value = it
                }
                choice(R.string.purchase_order_supplier_label, (form.suppliers as List<Supplier>).map { it.id to it.name }, form.searchQuery.value,
                    update::onSupplierSelected)
                OutlinedTextField(form.title.value, update::onTitleChanged, Modifier.fillMaxWidth(), isError = form.titleBlank.value,
                    label = { Text(stringResource(R.string.purchase_order_number_label)) }, singleLine = true)
                OutlinedTextField(form.note.value, update::onNoteChanged, Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.label_invoice)) }, singleLine = true)
                OutlinedTextField(form.notes.value, update::onNotesChanged, Modifier.fillMaxWidth(),
                    label = { Text(stringResource(R.string.note_header)) }, keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = { onSave?.invoke() }))
            }
        }

    /**
     * The receive-create screen: a top bar whose back runs [onBack], then, once [viewModel]'s state is the form, its
     * body and its save button (CreateScreenContentKt's kinds 1 and 0), which submit it (SubmitReceiveAction); the
     * created order's id goes to [onCreated], a failure shows an error until dismissed. Choosing the outlet generates
     * the order number (GenerateOrderNumberAction). Until the form loads, a progress indicator.
     */
    @JvmStatic
    fun ReceiveCreateContent(
        viewModel: CreateReceiveInventoryViewModel?, modifier: androidx.compose.ui.o_2?, onBack: Function0<*>?, composer: Composer?, changed: Int,
        onCreated: (Any?) -> Unit = {},
    ) = invokeComposable(composer) {
        val state = viewModel!!.uiState.observeAsState().value
        val showError = remember { mutableStateOf(false) }
        val keyboard = LocalSoftwareKeyboardController.current!!
        Column(modifier?.a ?: Modifier) {
            components.TopBar(onBack = onBack)
            if (state is FormState) {
                val submit = SubmitReceiveAction(viewModel, onCreated, keyboard, showError)
                LaunchedEffect(state.referenceNumber.value) { GenerateOrderNumberAction(viewModel)() }
                CreateScreenContentKt(state, submit::invoke).invoke(PaddingValues(0.dp), currentComposer, 0)
                CreateScreenContentKt(submit::invoke, state).invoke(null, currentComposer, 0)
            } else {
                CircularProgressIndicator()
            }
        }
        if (showError.value) {
            val dismiss = DismissErrorAction(showError)
            AlertDialog({ dismiss() }, { TextButton({ dismiss() }) { Text(stringResource(R.string.all_ok)) } },
                title = { Text(stringResource(R.string.purchase_order_details_create_error_title)) })
        }
    }
}
