package com.garbenia.scanner.features.products.data.remote.model.request

/** The product classification the products API takes on create. */
enum class ClassificationType(val value: String) {
    Standard("standard")
}
