/*
 * Turns the result of the store sign-in activity into a token request. It parses the authorization
 * response carried in the returned intent. Unless a request is already loading, it marks the view
 * model as loading and starts retrieveTokens in the view model's scope. The keyboard is hidden in
 * every case.
 */
package com.garbenia.scanner.features.login.ui

import androidx.activity.result.ActivityResult
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import net.openid.appauth.AuthorizationResponse
import org.json.JSONException
import org.json.JSONObject

/**
 * Handles the result of the OAuth2 authorization flow initiated by the LoginScreen.
 *
 * @param keyboardController The software keyboard, hidden once the result has been handled.
 */
public class LoginAuthResultHandler(
    private val keyboardController: SoftwareKeyboardController?,
    private val viewModel: LoginViewModel,
) : (ActivityResult) -> Unit {

    override operator fun invoke(result: ActivityResult) {
        val intent = result.data
        if (intent != null) {
            // With no returned intent, or no response extra in it, no tokens are requested.
            val response: AuthorizationResponse? = if (intent.hasExtra("net.openid.appauth.AuthorizationResponse")) {
                try {
                    AuthorizationResponse.jsonDeserialize(
                        JSONObject(intent.getStringExtra("net.openid.appauth.AuthorizationResponse"))
                    )
                } catch (e: JSONException) {
                    // Malformed JSON is not swallowed; it reaches the result callback as an
                    // IllegalArgumentException.
                    throw IllegalArgumentException("Intent contains malformed auth response", e)
                }
            } else null
            if (response != null) {
                // LoginScreen writes storeName before launching the flow, so a null value here
                // throws.
                val storeName = viewModel.storeName.value!!
                // While isLoading is true, further results are dropped instead of starting a
                // parallel token request.
                if (viewModel.isLoading.value != true) {
                    viewModel.isLoading.value = true
                    viewModel.viewModelScope.launch {
                        viewModel.retrieveTokens(response, storeName)
                    }
                }
            }
        }
        keyboardController?.hide()
    }
}
