package register

import com.stripe.stripeterminal.external.callable.ConnectionTokenCallback
import com.stripe.stripeterminal.external.models.ConnectionTokenException
import java.util.logging.Logger

/**
 * Merged class. Built around the payment terminal's connection-token callback, it is the callback the app's token
 * provider completes (the token or the failure goes on to the terminal). Built empty, it is the register selection's
 * helper, whose logger the graph sets as [delegate].
 */
class OpenRegisterRepository(private val callback: ConnectionTokenCallback? = null) : ConnectionTokenCallback {
    var delegate: Lazy<Logger>? = null

    override fun onSuccess(token: String) {
        callback?.onSuccess(token)
    }

    override fun onFailure(e: ConnectionTokenException) {
        callback?.onFailure(e)
    }
}
