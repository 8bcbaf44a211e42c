/*
 * Composes the variant import screen from the view model's state flows and LiveData. Connectivity,
 * variant-family and import states are collected with lifecycle awareness and reduced to booleans
 * for the top bar. A selection map created in the composition is shared by the top bar and the
 * sheet content. A LiveData observer feeds toast text, and after the Scaffold each composition
 * pulls a pending event into activeEvent.
 */
package com.garbenia.scanner.features.jalderel.importvariant

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.garbenia.scanner.core.shared.util.IdleState
import com.garbenia.scanner.core.shared.util.observeConnectivity
import com.garbenia.scanner.features.jalderel.catalog.CatalogEvent
import com.garbenia.scanner.features.jalderel.catalog.ObserverAdapter

@Composable
internal fun ImportVariantScreen(
    viewModel: JaldeRelImportVariantViewModel?,
    onBackPressed: () -> Unit,
    onNextPressed: () -> Unit,
) {
    // The NavHost passes null: the view model of the back-stack entry.
    val viewModel = viewModel ?: androidx.hilt.navigation.compose.hiltViewModel()
    val context = LocalContext.current
    // Starts as Online, so the screen counts as connected until the connectivity flow emits
    // another state.
    val isOnline = context.observeConnectivity().collectAsStateWithLifecycle(initialValue = IdleState.Online)
    // Because of derivedStateOf, readers recompose only when the boolean flips, not on every
    // connectivity emission.
    val hasConnection by remember { derivedStateOf { isOnline.value == IdleState.Online } }
    val variantState by viewModel.familyState.collectAsStateWithLifecycle()

    // Selection is reset whenever the variant list changes
    val selectedVariants = remember(variantState.variants) {
        mutableStateMapOf<String, Boolean>()
    }
    // Counts only true entries: {a=true, b=false, c=true} gives 2, so unchecked entries left in
    // the map don't raise the count.
    val selectedCount = selectedVariants.filterValues { it }.size

    val importState by viewModel.importState.collectAsStateWithLifecycle()
    // As with hasConnection, only a change of the loading flag recomposes the readers of
    // isImporting.
    val isImporting by remember { derivedStateOf { importState.isLoading } }

    val events by viewModel.pendingEvents.observeAsState()
    var activeEvent by remember { mutableStateOf<CatalogEvent?>(null) }
    var toastMessage by remember { mutableStateOf<String?>(null) }

    val listState = rememberLazyListState()
    // Registered from the composition with the current lifecycle owner, and the adapter is
    // remembered so the same observer instance is passed on each recomposition. Each message
    // replaces toastMessage.
    viewModel.events.observe(
        LocalLifecycleOwner.current,
        remember { ObserverAdapter { message -> toastMessage = message } },
    )

    Scaffold(
        topBar = {
            DialogContent(
                onBack = onBackPressed,
                selectedCount = selectedCount,
                viewModel = viewModel,
                selectedVariants = selectedVariants,
                onConfirm = onNextPressed,
                hasConnection = hasConnection,
                isImporting = isImporting,
            )
        },
        content = {
            ImportVariantsSheetContent(
                toastMessage = toastMessage,
                selectedVariants = selectedVariants,
                activeEvent = activeEvent,
                importState = importState,
                variantState = variantState,
                selectedCount = selectedCount,
                listState = listState,
            )
        },
    )

    // Consume the pending one-shot event, if any
    activeEvent = events?.takeSingleEvent()
}
