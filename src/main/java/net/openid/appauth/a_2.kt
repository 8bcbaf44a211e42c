package net.openid.appauth

/** Shrunk name of AppAuthConfiguration; the no-argument form is the default configuration. */
typealias a_2 = AppAuthConfiguration

fun a_2(): AppAuthConfiguration = AppAuthConfiguration.DEFAULT
