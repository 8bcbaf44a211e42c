package net.openid.appauth

/** AppAuthConfiguration's default under its shrunk name (the no-argument form). */
fun a_2(): AppAuthConfiguration = AppAuthConfiguration.DEFAULT
