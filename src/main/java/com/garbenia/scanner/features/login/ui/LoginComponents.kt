/*
 * Builds the login screen's controls: a top bar and a body column, both of which take the store
 * name and start a login. Neither one holds state. The typed name lives with the caller, which
 * passes it in and receives each edit through setStoreName. Every login trigger here refuses a
 * blank name, so the caller never receives an empty store.
 */
package com.garbenia.scanner.features.login.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.garbenia.scanner.R

/** The login screen's bar: the app's name and a login action for the typed store name. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun LoginTopBar(storeName: String, onLoginClicked: (String) -> Unit) {
    // The bar's action passes the current storeName to its callback, unlike LoginContainer, whose
    // onLoginClicked takes no argument.
    TopAppBar(
        title = { Text(stringResource(R.string.app_name)) },
        actions = {
            TextButton(onClick = { onLoginClicked(storeName) }, enabled = storeName.isNotBlank()) {
                Text(stringResource(R.string.login))
            }
        }
    )
}

/** The store-name field and the login button; a spinner replaces the button while a login runs. */
@Composable
internal fun LoginContainer(
    storeName: String,
    setStoreName: (String) -> Unit,
    keyboardController: SoftwareKeyboardController?,
    onLoginClicked: () -> Unit,
    modifier: Modifier = Modifier,
    isLoading: Boolean?,
) {
    Column(
        modifier = modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The keyboard's Go key hides the keyboard first, then logs in under the same not-blank
        // rule the button uses; with a blank name it only closes the keyboard.
        OutlinedTextField(
            value = storeName,
            onValueChange = setStoreName,
            label = { Text(stringResource(R.string.storeName)) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Go),
            keyboardActions = KeyboardActions(onGo = {
                keyboardController?.hide()
                if (storeName.isNotBlank()) onLoginClicked()
            }),
            modifier = Modifier.fillMaxWidth().testTag("storeName"),
        )
        // isLoading is nullable, and only an explicit true shows the spinner, so both null and
        // false show the button.
        if (isLoading == true) {
            CircularProgressIndicator()
        } else {
            // The button is disabled for a blank or whitespace-only name, for example "  ",
            // because isNotBlank is false there.
            Button(onClick = onLoginClicked, enabled = storeName.isNotBlank(), modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.login))
            }
        }
    }
}
