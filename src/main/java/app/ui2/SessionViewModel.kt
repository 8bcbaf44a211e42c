/*
 * Holds the current session's store name, read once at construction and null when there is no
 * session.
 */
package app.ui2

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.garbenia.scanner.features.login.data.local.LoginSessionManager

@HiltViewModel
class SessionViewModel @Inject constructor(
    loginSessionManager: LoginSessionManager,
) : ViewModel() {
	val sessionName: String? = loginSessionManager.getCurrentSession()?.storeName
}
