package com.garbenia.scanner.core.networking

/**
 * The setting that points the hosts the app names at another backend: when the system property
 * `scanner.backend` holds a base such as `http://127.0.0.1:8080`, [url] swaps the scheme and host of
 * a URL for it and keeps the path. Without it every host stays as the code writes it.
 */
object BackendHost {
    const val PROPERTY = "scanner.backend"

    @JvmStatic
    fun url(url: String): String {
        val base = System.getProperty(PROPERTY) ?: return url
        val host = Regex("^[a-zA-Z][a-zA-Z0-9+.-]*://[^/]+").find(url) ?: return url
        return base.trimEnd('/') + url.substring(host.range.last + 1)
    }
}
