package com.mitenex.lightbox

/** A failure while loading the product details window. */
open class LightboxError(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
