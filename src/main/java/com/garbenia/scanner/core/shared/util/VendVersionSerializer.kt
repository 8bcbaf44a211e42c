package com.garbenia.scanner.core.shared.util

import kotlinx.serialization.KSerializer

/** The serializer of VendVersion under the name its callers use: the one the serialization plugin makes. */
object VendVersionSerializer : KSerializer<VendVersion> by VendVersion.serializer()
