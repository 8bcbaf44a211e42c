package net.openid.appauth

/** AuthState's update calls under their shrunk names: c for the authorization response, d for the token response. */
fun AuthState.c(response: AuthorizationResponse) = update(response, null)

fun AuthState.d(response: TokenResponse?, exception: AuthorizationException?) = update(response, exception)
