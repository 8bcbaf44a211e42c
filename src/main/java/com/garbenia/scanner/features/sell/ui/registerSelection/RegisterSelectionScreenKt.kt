/*
 * Draws the register picker and routes its events to RegisterSelectionViewModel.
 * RegisterSelectionScreen resolves a view model, collects its uiState and hands each event to a
 * view model method, passing onDonePressed as a completion callback. RegisterSelectionScaffold
 * turns system back into onLogout and picks the top bar from the entry point. It enables Done only
 * for a selecting state with a selection, and lists registers only for RegisterSelectionState
 * handlers. RegisterList puts each outlet's registers under a sticky heading, and tapping a row
 * sends that register to the toggle callback.
 */
@file:JvmName("RegisterSelectionScreenContent")

package com.garbenia.scanner.features.sell.ui.registerSelection

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ListItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import buttons.ActionButton as ButtonPrimary
import com.garbenia.scanner.R
import com.garbenia.scanner.core.navigation.parameters.RegisterSelectionEntry
import com.garbenia.scanner.features.sell.domain.Register
import components.Section
import components.TopBar
import app.ui.theme.AppDimens
import typography.CaptionText

@Composable
fun RegisterSelectionScreen(
    viewModel: RegisterSelectionViewModel?,
    onDonePressed: () -> Unit,
    onBackPressed: () -> Unit,
    entryPoint: RegisterSelectionEntry,
) {
    // A caller-supplied view model wins; only when it is null does Hilt provide one from the
    // current ViewModelStoreOwner.
    val viewModel: RegisterSelectionViewModel = viewModel ?: hiltViewModel()
    // Collection pauses while the lifecycle is below STARTED, and each new state recomposes the
    // scaffold.
    val handler by viewModel.uiState.collectAsStateWithLifecycle()
    // onDonePressed is handed to the view model as a callback rather than called here, so
    // navigation happens only if the view model invokes it.
    RegisterSelectionScaffold(
        handler = handler,
        onDoneClicked = { viewModel.onDoneClicked { onDonePressed() } },
        onLogout = onBackPressed,
        onRegisterToggle = viewModel::onRegisterSelected,
        entryPoint = entryPoint,
        onClick = { viewModel.onCompleteRegisterSelection { onDonePressed() } },
        onConfirm = { viewModel.onConfirmClicked { onDonePressed() } },
        onExit = viewModel::onDialogDismissed,
    )
}

@Composable
fun RegisterSelectionScaffold(
    handler: RegisterSelectionBase,
    onDoneClicked: () -> Unit,
    onLogout: () -> Unit,
    onRegisterToggle: (Register) -> Unit,
    entryPoint: RegisterSelectionEntry,
    onClick: () -> Unit,
    onConfirm: () -> Unit,
    onExit: () -> Unit,
) {
    // Always enabled, so system back never pops the screen by itself; it runs onLogout, which
    // RegisterSelectionScreen wires to onBackPressed.
    BackHandler(enabled = true) {
        onLogout()
    }
    // Done is enabled only for a SelectingState with a non-null selection; a ConfirmingState or
    // any other handler disables it, even though ConfirmingState always carries a selection.
    Scaffold(
        topBar = {
            RegisterSelectionEntryContent(entryPoint, onDoneClicked, (handler as? SelectingState)?.selection != null, onLogout)
        },
    ) { contentPadding ->
        Box(modifier = Modifier.padding(contentPadding)) {
            // Handlers that are not a RegisterSelectionState, such as LoadedState, leave the
            // content box empty.
            if (handler is RegisterSelectionState) {
                RegisterList(state = handler, onRegisterToggle = onRegisterToggle)
            }
        }
    }
}

@Composable
fun RegisterSelectionEntryContent(
    entryPoint: RegisterSelectionEntry,
    onDonePressed: () -> Unit,
    isDoneEnabled: Boolean,
    onBackPressed: () -> Unit,
) {
    // Both entry points show the same title and Done button; SELLING uses a Section with no back
    // action, while ACCOUNT uses a TopBar whose back action calls onBackPressed.
    when (entryPoint) {
        RegisterSelectionEntry.SELLING -> Section(
            title = stringResource(R.string.picker_register_title),
            actions = {
                DoneButton(onDonePressed = onDonePressed, enabled = isDoneEnabled)
            },
        )

        RegisterSelectionEntry.ACCOUNT -> TopBar(
            headingText = stringResource(R.string.picker_register_title),
            onBackPressed = onBackPressed,
            trailingContent = {
                DoneButton(onDonePressed = onDonePressed, enabled = isDoneEnabled)
            },
        )
    }
}

@Composable
private fun DoneButton(onDonePressed: () -> Unit, enabled: Boolean) {
    ButtonPrimary(
        onClick = { onDonePressed() },
        text = stringResource(id = R.string.picker_register_done),
        enabled = enabled,
    )
}

/**
 * The caption sits in a padded full-width row, so each sticky outlet header spans the list.
 */
@Composable
internal fun Heading(text: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppDimens.padding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CaptionText(
            text = text,
            modifier = Modifier,
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun RegisterList(
    state: RegisterSelectionState,
    onRegisterToggle: (Register) -> Unit,
) {
    // rememberLazyListState keeps the scroll position across recompositions.
    LazyColumn(state = rememberLazyListState()) {
        // Each outlet emits one sticky header followed by its registers, in the map's iteration
        // order; an outlet with an empty list still shows its heading.
        state.groupedRegisters.forEach { (heading, selections) ->
            stickyHeader {
                Heading(text = heading.name)
            }

            // Comparing with true makes a null or false isOpen show as closed.
            items(selections) { selection ->
                SelectableRegister(
                    register = selection,
                    onClick = onRegisterToggle,
                    isOpen = selection.isOpen == true,
                )
            }
        }
    }
}

@Composable
fun SelectableRegister(
    register: Register,
    onClick: (Register) -> Unit,
    isOpen: Boolean,
) {
    // Merging descendants lets accessibility services read the name and the open or closed label
    // as one element; the whole row is the click target and passes its register back.
    ListItem(
        headlineContent = {
            Text(text = register.name)
        },
        modifier = Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {}
            .clickable { onClick(register) },
        trailingContent = {
            Text(text = stringResource(id = if (isOpen) R.string.picker_open else R.string.picker_closed))
        },
    )
}
