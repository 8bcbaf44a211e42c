/*
 * Copies a picked content Uri into the cache directory, hashes it with SHA-1, checks its size,
 * extension and hash against the current images, then registers it in the view model's image map
 * and uploads it. The map is keyed by Uri and its entry moves through stages: Pending on insert,
 * Uploading once tokens arrive, and Uploaded with bucket and key on success. Once the entry is in
 * the map, every handled failure calls removeImage as well as emitError. Failures before insertion
 * only emit an error.
 */
package com.garbenia.scanner.features.addproduct.shared

import android.net.Uri
import android.util.Log
import jalderel.form.Pending
import jalderel.form.ProductImage
import jalderel.form.UnavailableState
import jalderel.form.Uploaded
import jalderel.form.Uploading
import com.garbenia.scanner.core.shared.util.hexDigits
import images.ImageManager
import images.ImageSource
import kotlinx.coroutines.flow.update
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.security.MessageDigest

/**
 * Copies the picked image into the cache directory, validates it, adds it to the image state
 * and uploads it with freshly requested tokens.
 */
internal suspend fun AddEditProductViewModel.uploadImage(uri: Uri) {
    // True only when no images exist yet; it becomes isPrimaryImage, so the first accepted image
    // is marked primary.
    val availableError = _imagesState.value.isEmpty()

    val context = imageManager.context
    val cachePath = context.cacheDir.path
    val cursor = context.contentResolver.query(uri, null, null, null, null)
    val displayName: String =
        if (cursor == null) {
            "file.jpg"
        } else {
            val columnIndex = cursor.getColumnIndex("_display_name")
            val name: String =
                if (cursor.moveToFirst() && columnIndex >= 0) cursor.getString(columnIndex) else "file.jpg"
            cursor.close()
            name
        }
    // Taking name strips any directory part, so "../x.jpg" yields "x.jpg" and the copy stays in
    // the cache directory; empty, "." or ".." names fall back to "file.jpg".
    val fileName = File(displayName).name
        .takeUnless { it.isEmpty() || it == "." || it == ".." }
        ?: "file.jpg"
    // Two picks with the same display name write to the same cache path.
    val file = File(cachePath + File.separatorChar + fileName)
    val savedFile: File? =
        try {
            // A null stream makes !! throw NullPointerException, which the catch turns into a null
            // savedFile and later GENERIC_ERROR.
            context.contentResolver.openInputStream(uri).use { stream ->
                ImageManager.copyToFile(file, stream!!)
            }
            file
        } catch (e: Exception) {
            Log.e("Save File", e.message.orEmpty())
            e.printStackTrace()
            null
        }

    val imageSource =
        if (savedFile == null) {
            null
        } else {
            // The file is fed to the digest in 1024-byte chunks until read returns -1 at end of
            // stream.
            val digest = MessageDigest.getInstance("SHA-1")
            val input = FileInputStream(savedFile)
            val buffer = ByteArray(1024)
            var read = input.read(buffer, 0, 1024)
            while (read > -1) {
                digest.update(buffer, 0, read)
                read = input.read(buffer, 0, 1024)
            }
            val hashBytes = digest.digest()
            input.close()

            // Hex-encodes the SHA-1 digest, two characters per byte.
            val hex = CharArray(hashBytes.size shl 1)
            var index = 0
            for (byte in hashBytes) {
                val next = index + 1
                // For byte 0xA7 the high nibble index is 10 and the low nibble index is 7, written
                // to hex[index] and hex[index + 1].
                hex[index] = hexDigits[(byte.toInt() and 0xf0) ushr 4]
                index += 2
                hex[next] = hexDigits[byte.toInt() and 0xf]
            }
            ImageSource(savedFile, String(hex))
        }

    if (imageSource == null) {
        emitError(UnavailableState.GENERIC_ERROR)
        return
    }

    val requestFile =
        ProductImage(
            id = null,
            isPrimaryImage = availableError,
            uploadStatus = Pending,
            hashedImage = imageSource,
        )

    // Converts bytes to MiB, so 10,485,760 bytes gives exactly 10.0, which passes the strict
    // greater-than-10 check.
    fun File.size() = let { file ->

        val fileSizeInBytes = file.length().toDouble()
        val fileSizeInKb = fileSizeInBytes / 1024
        val fileSizeInMb = fileSizeInKb / 1024

        fileSizeInMb.toDouble()
    }

    when {

        (imageSource.file.size() > 10) -> {
            emitError(UnavailableState.FILE_TOO_LARGE)
            return
        }

        // The extension comparison is case-sensitive, so a name ending in ".JPG" is rejected.
        imageSource.file.extension !in (listOf("jpg", "jpeg")) -> {
            emitError(UnavailableState.INVALID_FORMAT)
            return
        }

        // Accepts only when no existing entry has the same hash; entries without a hashedImage
        // count as different, and an empty map passes because all of an empty list is true.
        _imagesState.value.map { entry -> entry.value.hashedImage?.hash != imageSource.hash }.all { it } -> {
            _imagesState.update {
                it.plus(uri to requestFile)
            }
        }

        else -> {
            emitError(UnavailableState.DUPLICATE_IMAGE)
            return
        }
    }

    try {
        val tokens =
            imagesService.getTokensForImage(imageSource)

        if (tokens == null) {
            removeImage(uri)
            emitError(UnavailableState.TOKEN_UNAVAILABLE)
            return
        } else {
            _imagesState.update {
                // replace changes only an existing key, so an entry removed in the meantime is not
                // re-added.
                it.toMutableMap()
                    .also { map ->
                        map.replace(
                            uri,
                            requestFile.copy(uploadStatus = Uploading),
                        )
                    }
                    .toMap()
            }

            val response =
                imagesService.uploadImage(
                    data = tokens.data,
                    image = requestFile,
                )

            // Success is judged by the raw HTTP status of the upload response.
            if (response.raw().isSuccessful) {
                _imagesState.update {
                    it.toMutableMap()
                        .also { map ->
                            map.replace(
                                uri,
                                requestFile.copy(
                                    uploadStatus = Uploaded(
                                        imageLocation = tokens.data.fields.key,
                                        imageName = imageSource.file.name,
                                        bucket = tokens.data.bucketName,
                                    ),
                                ),
                            )
                        }
                        .toMap()
                }
            } else {
                Log.e("ImageUpload", "Error ${response.errorBody()}")
                emitError(UnavailableState.UPLOAD_FAILED)
                removeImage(uri)
            }
        }
    } catch (e: IOException) {
        // Only IOException and NullPointerException are handled here; any other exception
        // propagates with the entry still in the map.
        emitError(UnavailableState.NETWORK_ERROR)
        removeImage(uri)
    } catch (npe: NullPointerException) {
        emitError(UnavailableState.GENERIC_ERROR)
        removeImage(uri)
    }
}
