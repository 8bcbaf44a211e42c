/*
 * A one-argument callback chosen by caseIndex. Case 0 passes target, as a Context, to b_2 with 14.
 * Any other case treats target as a crop launcher and starts cropping the given Uri.
 */
package com.garbenia.scanner.features.addproduct.shared

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.b_2
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions

class CropImageHandler(
  val target: Any,
  val caseIndex: Int,
) : Function1<Any?, Any?> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?): Any? = when (caseIndex) {
    0 -> b_2(target as Context, 14)
    else -> {
      val uri = p1 as Uri?
      if (uri != null) {
        val options = CropImageContractOptions(uri, CropImageOptions())
        (target as ManagedActivityResultLauncher<CropImageContractOptions, *>).launch(options)
      }
      Unit
    }
  }
}
