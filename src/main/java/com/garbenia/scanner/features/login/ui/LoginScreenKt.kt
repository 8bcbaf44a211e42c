@file:JvmName("LoginScreenKt")

package com.garbenia.scanner.features.login.ui

import android.content.ActivityNotFoundException
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.garbenia.scanner.R
import dialogs.IconMessageDialog
import kotlinx.coroutines.launch

/**
 * Composable function that represents the login screen of the application.
 *
 * This function sets up the UI for the login process, handling authentication state,
 * initiating the authorization flow, and displaying dialogs.
 *
 * @param viewModel The [LoginViewModel] instance responsible for managing login logic and state.
 * When null (as the navigation destinations pass it) it is provided by Hilt.
 * @param onMultipleOutletsDetected A callback that is invoked when the user has access to multiple outlets.
 * @param onFinish A callback that is invoked when the user has access to a single outlet.
 */
@Composable
public fun LoginScreen(
    viewModel: LoginViewModel?,
    onMultipleOutletsDetected: () -> Unit,
    onFinish: () -> Unit,
) {
    // The navigation destinations pass null: the view model then comes from Hilt, kept by the activity so that the
    // log in goes on when a rebuilt graph pops this screen.
    val viewModel = viewModel ?: hiltViewModel<LoginViewModel>(LocalActivity.current as ComponentActivity)
    val loginSnackbarHostState = remember { SnackbarHostState() }
    val storeHint = stringResource(R.string.storeName)
    val keyboardController = LocalSoftwareKeyboardController.current
    val scope = rememberCoroutineScope()

    var showInfoDialog by remember { mutableStateOf(false) }
    var showErrorDialog by remember { mutableStateOf(false) }

    // The handler is kept across recompositions and rebuilt only when the view model or keyboard
    // controller changes.
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        remember(viewModel, keyboardController) {
            LoginAuthResultHandler(keyboardController, viewModel)
        }
    )

    // This is null until the LiveData first emits, which is why LoginScaffold accepts Boolean?.
    val isLoading by viewModel.isLoading.observeAsState()

    LoginScaffold(
        isLoading = isLoading,
        loginSnackbarHostState = loginSnackbarHostState,
        onLoginClicked = remember(viewModel, launcher) {
            { storeName: String ->
                viewModel.storeName.value = storeName
                // ActivityNotFoundException means no installed app can handle the authorization
                // intent. The error dialog then shows the no-browser message instead of the
                // exception leaving the click handler.
                try {
                    launcher.launch(viewModel.createAuthorizationIntent())
                } catch (e: ActivityNotFoundException) {
                    showErrorDialog = true
                }
            }
        }
    )

    // This runs during composition, so take() is called again on every recomposition while the
    // LiveData holds a value. Only a non-null result from take() is acted on, so repeat handling
    // depends on that value's own class.
    viewModel.outletCheckResult.observeAsState().value?.take()?.let { result ->
        when (result) {
            // Idle shows the store-name hint. showSnackbar suspends, so it runs in the remembered
            // scope rather than in composition.
            LoginUiState.Idle -> {
                scope.launch {
                    loginSnackbarHostState.showSnackbar(storeHint)
                }
            }

            is LoginUiState.MultipleOutlets -> onMultipleOutletsDetected()
            LoginUiState.SingleOutlet -> onFinish()
        }
    }

    // Each dialog is drawn only while its flag is true. Dismissing or confirming clears the flag.
    InfoDialog(
        dialogVisible = showInfoDialog,
        onDismissRequest = { showInfoDialog = false }
    )

    ErrorDialog(
        dialogVisible = showErrorDialog,
        onDismissRequest = { showErrorDialog = false }
    )
}

@Composable
fun LoginScaffold(
    isLoading: Boolean?,
    loginSnackbarHostState: SnackbarHostState,
    onLoginClicked: (String) -> Unit,
) {
    // The typed store name is held here and read by both the top bar and the container, so a login
    // from either place uses the same text.
    val (text, setText) = remember { mutableStateOf("") }
    val keyboardController = LocalSoftwareKeyboardController.current

    Scaffold(
        topBar = {
            LoginTopBar(
                storeName = text,
                onLoginClicked = onLoginClicked
            )
        },
        snackbarHost = {
            SnackbarHost(hostState = loginSnackbarHostState)
        },
        content = { paddingValues ->
            LoginContainer(
                storeName = text,
                setStoreName = setText,
                keyboardController = keyboardController,
                onLoginClicked = { onLoginClicked(text) },
                modifier = Modifier.padding(paddingValues),
                isLoading = isLoading,
            )
        }
    )
}

@Composable
private fun ErrorDialog(dialogVisible: Boolean, onDismissRequest: () -> Unit) {
    if (dialogVisible) {
        IconMessageDialog(
            title = stringResource(R.string.noBrowser),
            message = stringResource(R.string.noBrowserMessage),
            confirmText = stringResource(R.string.ok),
            onConfirm = onDismissRequest,
            onDismiss = onDismissRequest,
            icon = painterResource(R.drawable.ic_warning)
        )
    }
}

/** InfoDialog as the recompose lambda (app.actions.DialogContentLambda) calls it from Java. */
@Suppress("UNCHECKED_CAST")
fun InfoDialog(changed: Int, composer: Composer, onDismissRequest: () -> Unit, dialogVisible: Boolean) {
    val content: @Composable () -> Unit = { InfoDialog(dialogVisible, onDismissRequest) }
    (content as (Composer, Int) -> Unit)(composer, changed)
}

@Composable
private fun InfoDialog(dialogVisible: Boolean, onDismissRequest: () -> Unit) {
    if (dialogVisible) {
        AlertDialog(
            onDismissRequest = onDismissRequest,
            confirmButton = {
                TextButton(onClick = onDismissRequest) {
                    Text(stringResource(R.string.ok))
                }
            },
            title = { Text(stringResource(R.string.privacyDisclosure)) },
            text = {
                Text(
                    stringResource(
                        R.string.privacyDisclosureMessage,
                        stringResource(R.string.app_name),
                        stringResource(R.string.privacyDisclosureLink)
                    )
                )
            },
            shape = MaterialTheme.shapes.medium,
        )
    }
}
