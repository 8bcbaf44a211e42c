package net.openid.appauth

/** Shrunk name of AuthState; c and d are its update calls for the authorization and the token response. */
typealias b_2 = AuthState

fun AuthState.c(response: AuthorizationResponse) = update(response, null)

fun AuthState.d(response: TokenResponse?, exception: AuthorizationException?) = update(response, exception)
