package com.garbenia.scanner.core.networking

/**
 * The setting that points the hosts the app names at another backend: when the system property
 * `scanner.backend` holds a base such as `http://127.0.0.1:8080`, [url] swaps the scheme and host of
 * a URL for it and keeps the path. Without it every host stays as the code writes it.
 * AppAuth's endpoints take https only: [secureUrl] uses the https base in `scanner.backend.tls` when it is set.
 */
object BackendHost {
    const val PROPERTY = "scanner.backend"
    const val TLS_PROPERTY = "scanner.backend.tls"

    @JvmStatic
    fun url(url: String): String = swap(url, System.getProperty(PROPERTY))

    @JvmStatic
    fun secureUrl(url: String): String = System.getProperty(TLS_PROPERTY)?.let { swap(url, it) } ?: url(url)

    private fun swap(url: String, base: String?): String {
        if (base == null) return url
        val host = Regex("^[a-zA-Z][a-zA-Z0-9+.-]*://[^/]+").find(url) ?: return url
        return base.trimEnd('/') + url.substring(host.range.last + 1)
    }
}
