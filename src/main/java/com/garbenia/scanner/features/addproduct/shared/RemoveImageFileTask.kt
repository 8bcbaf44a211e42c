/*
 * Deletes the file at the given path and ignores whether deletion succeeded.
 */
package com.garbenia.scanner.features.addproduct.shared

import java.io.File

internal class RemoveImageFileTask(
    private val path: String
) {
    suspend fun run() {
        File(path).delete()
    }
}
