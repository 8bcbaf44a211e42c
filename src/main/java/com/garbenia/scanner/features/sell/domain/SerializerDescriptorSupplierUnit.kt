package com.garbenia.scanner.features.sell.domain

/**
 * SerializerDescriptorSupplier's variants 22 to 24 for Kotlin callers: a supplier that returns Unit (the register
 * selection error's remembered dismiss builds variant 24). The Java class with all its variants stays out of the
 * build (it calls kotlinx.serialization's and kotlinx.coroutines' internal members, see README); no built code
 * asks for its other variants.
 */
fun SerializerDescriptorSupplier(variant: Int): () -> Unit = {}
