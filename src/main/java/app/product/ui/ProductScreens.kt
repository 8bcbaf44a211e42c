/*
 * Composes the product edit screen and a reusable product list row. editProduct gathers view model
 * state, connectivity and two local flags. It passes them to ProductFormContent in the top bar and
 * to EditVariantProductContent in the body. The local flags are the only state this function owns,
 * and each child changes them through the callbacks it receives.
 */
package app.product.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import jalderel.form.EditableChildProduct
import com.garbenia.scanner.core.shared.util.ConnectivityStatus
import com.garbenia.scanner.core.shared.util.observeConnectivity
import com.garbenia.scanner.features.addproduct.editvariant.EditVariantProductContent
import com.garbenia.scanner.features.addproduct.shared.AddEditProductViewModel
import com.garbenia.scanner.features.addproduct.shared.ProductFormContent
import app.ui.components.ListDivider
import listitem.ProductListItem

@Composable
fun editProduct(
    viewModel: AddEditProductViewModel,
    onCancel: () -> Unit,
    onProductEdited: (Any?, Any?) -> Unit,
) {
    // Each collected value recomposes this function when it changes, and collection pauses while
    // the lifecycle is below started.
    val actionFlow by viewModel.actionFlow.collectAsStateWithLifecycle()
    val formView by viewModel.formView.collectAsStateWithLifecycle()
    // eventChannel is LiveData, so it is read with observeAsState and stays null until it first
    // emits.
    val eventChannel by viewModel.eventChannel.observeAsState()
    // Held with remember rather than rememberSaveable, so it resets when the activity is
    // recreated.
    var displayInventoryTracking by remember { mutableStateOf(false) }
    val errorMessage by viewModel.errorState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val connectionState =
        context
            .observeConnectivity()
            .collectAsStateWithLifecycle(
                initialValue = ConnectivityStatus.IDLE,
            )
    // Becomes true once the first status other than IDLE arrives, and derivedStateOf limits
    // recomposition to the moment this boolean flips, not to every status change.
    val isConnectionResolved by remember {
        derivedStateOf { connectionState.value != ConnectivityStatus.IDLE }
    }
    // Opened by the top bar's delete click and closed through the body's visibility callback.
    var showDeleteDialog by remember { mutableStateOf(false) }

    // A back press does not leave the screen directly: it sets displayInventoryTracking, which
    // shows product status in the top bar and opens the confirmation dialog in the body.
    BackHandler { displayInventoryTracking = true }

    Scaffold(
        topBar = {
            ProductFormContent(
                showProductStatus = displayInventoryTracking,
                toggleActiveState = viewModel,
                actionFlowState = actionFlow,
                connectionState = isConnectionResolved,
                onDeleteClick = { showDeleteDialog = true },
            )
        },
    ) { _ ->
        EditVariantProductContent(
            toggleActiveState = viewModel,
            onCancel = onCancel,
            onDeleteError = errorMessage,
            actionFlowState = actionFlow,
            formViewState = formView,
            eventChannel = eventChannel,
            onProductEdited = onProductEdited,
            isDeleteDialogVisible = showDeleteDialog,
            onDeleteDialogVisibilityChange = { visible ->
                showDeleteDialog = visible
            },
            isConfirmationDialogVisible = displayInventoryTracking,
            isConfirmDeleteDialogVisible = { visible ->
                displayInventoryTracking = visible
            },
        )
    }
}

/**
 * Draws one clickable product entry followed by a divider.
 */
@Composable
fun productRow(
    product: EditableChildProduct,
    trailingContent: @Composable () -> Unit,
    onClick: () -> Unit,
) {
    // Only the column takes clicks, and the divider below it is outside the clickable area.
    Column(modifier = Modifier.clickable { onClick() }) {
        // enabled is fixed to true, so every row is shown as active whatever the product's state.
        ProductListItem(
            title = product.details.title,
            subtitle = product.details.subtitle,
            enabled = true,
            trailingContent = trailingContent,
        )
    }

    ListDivider()
}
