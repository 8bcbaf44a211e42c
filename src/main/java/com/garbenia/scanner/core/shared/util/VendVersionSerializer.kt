package com.garbenia.scanner.core.shared.util

import kotlinx.serialization.KSerializer

/** The serializer of [VendVersion] under the name the response models use. */
object VendVersionSerializer : KSerializer<VendVersion> by VendVersion.serializer()
