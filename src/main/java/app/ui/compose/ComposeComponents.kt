package app.ui.compose

import androidx.compose.foundation.layout.fillMaxWidth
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
     * The receive-create form body (CreateScreenContent's kind 1): a progress indicator while [state] loads, the
     * title, reference and note fields bound to [state], and the save button running [onSave] while nothing loads.
     * [onCreated] (the created consignment's callback) is handed on by the screen, not read here.
     */
    @JvmStatic
    fun CreateFormBody(onSave: Function0<*>?, state: com.garbenia.scanner.features.receive.ui.create.FormState?, onCreated: Function1<*, *>?, composer: Composer?, changed: Int) =
        invokeComposable(composer) {
            val form = state!!
            androidx.compose.foundation.layout.Column(Modifier.fillMaxWidth()) {
                if (form.isLoading.value) androidx.compose.material3.LinearProgressIndicator(Modifier.fillMaxWidth())
                androidx.compose.material3.OutlinedTextField(form.title.value, {
                    form.title.value = it
                    form.isValid()
                }, Modifier.fillMaxWidth(), label = { androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(com.garbenia.scanner.R.string.custom_stock_take_title)) },
                    isError = form.titleBlank.value, singleLine = true)
                androidx.compose.material3.OutlinedTextField(form.referenceNumber.value, { form.referenceNumber.value = it }, Modifier.fillMaxWidth(),
                    label = { androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(com.garbenia.scanner.R.string.draft_form_reference)) }, singleLine = true)
                androidx.compose.material3.OutlinedTextField(form.notes.value, { form.notes.value = it }, Modifier.fillMaxWidth(),
                    label = { androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(com.garbenia.scanner.R.string.note_header)) })
                androidx.compose.material3.Button({ onSave?.invoke() }, Modifier.fillMaxWidth(), enabled = !form.isLoading.value) {
                    androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(com.garbenia.scanner.R.string.dialog_save_button))
                }
            }
        }

    /**
     * The receive-create screen: a top bar whose back runs [onBack], then, once [viewModel]'s state is the form, its
     * body (CreateFormBody); saving checks the title (FormState.isValid). Until then a progress indicator.
     */
    @JvmStatic
    fun ReceiveCreateContent(viewModel: com.garbenia.scanner.features.receive.ui.create.CreateReceiveInventoryViewModel?, modifier: androidx.compose.ui.o_2?, onBack: Function0<*>?, composer: Composer?, changed: Int) =
        invokeComposable(composer) {
            val state = viewModel!!.uiState.observeAsState().value
            androidx.compose.foundation.layout.Column(modifier?.a ?: Modifier) {
                components.TopBar(onBack = onBack)
                if (state is com.garbenia.scanner.features.receive.ui.create.FormState) {
                    CreateFormBody({ state.isValid() }, state, null, currentComposer, 0)
                } else {
                    androidx.compose.material3.CircularProgressIndicator()
                }
            }
        }
}
