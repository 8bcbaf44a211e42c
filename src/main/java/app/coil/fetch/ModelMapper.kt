/*
 * Turns one input model into another according to type: 0 wraps a ByteArray in a ByteBuffer, 1
 * turns a Uri into a File, 2 turns an HttpUrl into its string, 3 turns a resource id into an
 * android.resource Uri, and 4 rewrites a name-based android.resource Uri into an id-based one. Any
 * other type parses a String as a Uri. A null result leaves the input unmapped, and the casts
 * throw ClassCastException if data does not match type.
 */
package app.coil.fetch

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import coil.util.h_2
import loadoptions.KeyContext
import java.io.File
import java.nio.ByteBuffer
import okhttp3.HttpUrl

/**
 * Maps a model of the kind selected by [type] to another model, or returns null when the
 * model is not mapped.
 */
class ModelMapper<T : Any>(val type: Int) {
    fun map(data: T, keyContext: KeyContext): Any? {
        return when (type) {
            0 -> {
                // wrap shares the array without copying, so later changes to the array show in the
                // buffer.
                ByteBuffer.wrap(data as ByteArray)
            }
            1 -> {
                val uri = data as Uri
                if (h_2.c(uri)) {
                    null
                } else {
                    if(!(data.scheme == null || data.scheme == "file")) {
                        null
                    } else {
                        // The path must be absolute: a Uri of just "img.png" has path "img.png"
                        // and maps to null.
                        if(!(uri.path ?: "").startsWith('/')) {
                            null
                        } else {
                            val firstPathSegment = uri.pathSegments.firstOrNull()
                                ?: return null // Disallow Uri's that don't have parsable paths.
                            // With the file scheme the File is built from the path alone, while a
                            // scheme-less Uri such as "/data/a.png" is used whole as its own path.
                            if (uri.scheme == "file") {
                                File(uri.path ?: return null)
                            } else {
                                File(uri.toString())
                            }
                        }
                    }
                }
            }
            2 -> {
                val url = data as HttpUrl
                url.toString()
            }
            3 -> {
                val resourceId = data as Int
                val context = keyContext.context
                try {
                    // This will throw if the resource ID does not exist.
                    context.resources.getResourceEntryName(resourceId) ?: return null

                    Uri.parse(buildString {
                        append(ContentResolver.SCHEME_ANDROID_RESOURCE)
                        append("://")
                        append(context.packageName)
                        append('/')
                        append(resourceId)
                    })
                } catch (e: Resources.NotFoundException) {
                    null
                }
            }
            4 -> {
                val uri = data as Uri
                if (uri.scheme != ContentResolver.SCHEME_ANDROID_RESOURCE) {
                    null
                } else {
                    val authority = uri.authority

                    // Leave Uri's with no authority or without exactly two path segments unmapped.
                    if (authority.isNullOrBlank() || uri.pathSegments.size != 2) {
                        null
                    } else {
                        // Convert authority/type/name to authority/id to speed up future lookups.
                        val packageName = uri.authority ?: ""
                        val resources = keyContext.context.packageManager.getResourcesForApplication(packageName)
                        val id = resources.getIdentifier(
                            /* name = */ uri.pathSegments[1],
                            /* defType = */ uri.pathSegments[0],
                            /* defPackage = */ packageName,
                        )
                        // getIdentifier returns 0 when no resource matches, and check then throws
                        // IllegalStateException instead of returning null.
                        check(id != 0) { "Invalid android.resource URI: $uri" }

                        Uri.parse(buildString {
                            append(ContentResolver.SCHEME_ANDROID_RESOURCE)
                            append("://")
                            append(packageName)
                            append('/')
                            append(id)
                        })
                    }
                }
            }
            else -> {
                Uri.parse(data as String)
            }
        }
    }
}
