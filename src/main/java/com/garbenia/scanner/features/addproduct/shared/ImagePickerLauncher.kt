/*
 * A zero-argument function object whose body is chosen by kind. Kind 0 clears the view model's SKU
 * selection and kind 1 calls h on the target. Kind 2 creates a temporary .jpg file in the cache
 * directory and passes its FileProvider content Uri to l. Any other kind builds a request and
 * hands it to the target activity-result launcher. The target is cast separately in each branch,
 * so a target of the wrong type for its kind throws ClassCastException.
 */
package com.garbenia.scanner.features.addproduct.shared

import W0.q0_2
import android.content.Context
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File
import androidx.activity.compose.a

class ImagePickerLauncher(
    val target: Any?,
    /** Selects which body invoke() runs. */
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            (target as AddEditProductViewModel).selectSku(null)
            Unit
        }

        1 -> {
            (target as v1.I_2).h()
            Unit
        }

        2 -> androidx.compose.runtime.b_2.l(
            com.stripe.bbpos.sdk.a_2.g(System.currentTimeMillis(), "picture_").let { name ->
                val context = target as Context
                // The authority must match a FileProvider declared by the app, otherwise
                // getUriForFile throws IllegalArgumentException.
                FileProvider.getUriForFile(
                    context.applicationContext,
                    "com.garbenia.scanner.provider",
                    File.createTempFile(
                        name,
                        ".jpg",
                        context.cacheDir,
                    ).apply {
                        createNewFile()
                    },
                )
            },
        )

        else -> {
            val sdkInt = Build.VERSION.SDK_INT
            // The picker's default item limit is evaluated, though the request does not keep it.
            if (sdkInt >= 33 || (sdkInt >= 30 && q0_2.C() >= 2)) {
                MediaStore.getPickImagesMaxLimit()
            }
            if (sdkInt >= 33 || (sdkInt >= 30 && q0_2.C() >= 2)) {
                MediaStore.getPickImagesMaxLimit()
            }
            // The later assignments win, so the launched request carries f.e_2.a in a and f.c_2.a
            // in b.
            val request = e.j()
            request.a = f.d_2.a
            if (sdkInt >= 33 || (sdkInt >= 30 && q0_2.C() >= 2)) {
                MediaStore.getPickImagesMaxLimit()
            }
            request.b = f.c_2.a
            request.a = f.e_2.a
            request.b = f.c_2.a
            (target as androidx.activity.compose.ManagedActivityResultLauncher<Any?, Any?>).a(request)
            Unit
        }
    }
}
