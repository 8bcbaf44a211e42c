package com.datadog.android.core.internal.persistence.file

import java.io.File

/** Stand-in for Datadog's FileOrchestrator (not served) under its shrunk name: a = writable file, i = metadata file of a batch, l = root directory. */
interface c_2 {
    fun a(): File?

    fun i(file: File): File?

    fun l(): File?
}
