/*
 * Holds the login state that LoginScreen observes and builds the OAuth2 authorization request for
 * a store. The screen writes storeName first. createAuthorizationIntent then derives the store's
 * host from that name through createAuthServiceConfiguration and buildStoreUri. The returned
 * intent is launched, and its result goes to LoginAuthResultHandler. That handler guards token
 * retrieval with isLoading, and outletCheckResult carries the results the screen reacts to.
 */
package com.garbenia.scanner.features.login.ui

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import net.openid.appauth.AuthorizationServiceConfiguration
import com.garbenia.scanner.core.networking.BackendHost
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.core.shared.util.lazyValue
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.features.account.data.AccountRepository
import com.garbenia.scanner.features.account.AccountAnalytics
import com.garbenia.scanner.features.features.data.FeaturesRepository
import com.garbenia.scanner.features.login.data.AuthorizationRepository
import com.garbenia.scanner.features.login.data.local.LoginSessionManager
import com.garbenia.scanner.features.login.data.local.LogoutHelper
import com.garbenia.scanner.features.outlets.data.OutletsRepository
import com.garbenia.scanner.features.versions.data.VersionsRepository
import com.garbenia.scanner.core.syncer.SyncManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import net.openid.appauth.AuthorizationService
import app.sdk.ModuleFactory
import app.inventory.ProductHelper
import java.util.logging.Logger

@HiltViewModel
public class LoginViewModel @Inject internal constructor(
    internal val authorizationRepository: AuthorizationRepository,
    internal val versionsRepository: VersionsRepository,
    internal val accountRepository: AccountRepository,
    internal val featuresRepository: FeaturesRepository,
    internal val loginSessionManager: LoginSessionManager,
    internal val outletsRepository: OutletsRepository,
    internal val userPreferencesRepository: UserPreferencesRepository,
    internal val logoutHelper: LogoutHelper,
    internal val analytics: AccountAnalytics,
    public  val storeNameValidator: ProductHelper,
    public  val authServiceConfigParser: ModuleFactory,
    public val authorizationService: AuthorizationService,
    internal val syncManager: SyncManager,
) : ViewModel() {
    private val lazyDelegate = lazyValue(this)
    /**
     * The logger is read through the delegate on every access rather than kept in its own field.
     */
    internal val logger: Logger get() = lazyDelegate.value
    /**
     * The screen calls take on the wrapped value and navigates or shows a snackbar with what it
     * returns; null means no result yet.
     */
    public val outletCheckResult = MutableLiveData<OneShotValue<LoginUiState>?>()
    /**
     * Starts false; the result handler sets it to true before requesting tokens.
     */
    public val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Starts empty; the screen overwrites it with the typed name just before the intent is built.
     */
    public val storeName: MutableLiveData<String> = MutableLiveData("")

    /**
     * Builds the OAuth2 endpoint configuration for the host of the current store name.
     */
    public fun createAuthServiceConfiguration(): AuthorizationServiceConfiguration {
        // The typed name becomes a subdomain, as typed and without trimming: "shop1" gives
        // "shop1.retail.vendor.example". A null value becomes the label "null" rather than
        // throwing.
        val cleanedStoreName = storeName.value.toString() + ".retail.vendor.example"
        // Only the authorization and token endpoints are set; the registration and end-session
        // endpoints are Uri.EMPTY.
        return AuthorizationServiceConfiguration(
            buildStoreUri(cleanedStoreName, "/oauth2/auth"),
            buildStoreUri(cleanedStoreName, "/oauth2/token"),
            Uri.EMPTY,
            Uri.EMPTY
        )
    }

    /**
     * The intent that opens the store's sign-in page; its result comes back to LoginAuthResultHandler.
     */
    public fun createAuthorizationIntent(): android.content.Intent {
        val request = net.openid.appauth.AuthorizationRequest.Builder(
            createAuthServiceConfiguration(), "scanner", net.openid.appauth.ResponseTypeValues.CODE, Uri.parse("scanner://oauth")
        ).build()
        // The screen catches ActivityNotFoundException from launching this intent and shows its
        // error dialog.
        return authorizationService.getAuthorizationRequestIntent(request)
    }

    private fun buildStoreUri(host: String, path: String): Uri =
        Uri.parse(BackendHost.secureUrl(Uri.Builder()
            .scheme("https")
            .authority(host)
            .path(path)
            .build().toString()))
}
