package net.openid.appauth

/** Shrunk name of AuthorizationResponse. */
typealias h_2 = AuthorizationResponse
