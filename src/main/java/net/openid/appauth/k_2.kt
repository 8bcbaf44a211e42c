package net.openid.appauth

/** Shrunk name of AuthorizationService. */
typealias k_2 = AuthorizationService
