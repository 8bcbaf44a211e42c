package session

import net.openid.appauth.AuthState

/** The signed-in session: the store (its domain prefix names the retailer's host) and the OAuth state. */
data class AuthSession(val storeName: String, val authState: AuthState) {
    val domainPrefix: String get() = storeName
    val storeDomainPrefix: String get() = storeName
}
