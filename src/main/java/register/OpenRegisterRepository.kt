package register

import com.stripe.stripeterminal.external.callable.ConnectionTokenCallback

/** The terminal SDK's connection-token callback as the app's token provider completes it. */
class OpenRegisterRepository(val callback: ConnectionTokenCallback) {
    fun onSuccess(token: String) = callback.onSuccess(token)
    fun onFailure(e: com.stripe.stripeterminal.external.models.ConnectionTokenException) = callback.onFailure(e)
}
