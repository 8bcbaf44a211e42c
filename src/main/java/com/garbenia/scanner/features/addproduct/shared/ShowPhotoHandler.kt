/*
 * Both cases cast the argument to SkuCode, store its position in indexState through j, and then
 * call invokeWithUnit with the launcher, so caseIndex does not change the outcome.
 */
package com.garbenia.scanner.features.addproduct.shared

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableIntState
import app.ui.common2.CommonComposables
import skucode.SkuCode

class ShowPhotoHandler(
  val activity: ManagedActivityResultLauncher<*, *>,
  val indexState: MutableIntState,
  val caseIndex: Int,
) : Function1<Any?, Unit> {
  override fun invoke(p1: Any?) {
    when (caseIndex) {
      0 -> {
        // Any argument that is not a SkuCode throws at this cast before indexState is touched.
        val position = (p1 as SkuCode).position
        (indexState as MutableIntState).j(position)
        CommonComposables.invokeWithUnit(activity)
      }
      else -> {
        val position = (p1 as SkuCode).position
        (indexState as MutableIntState).j(position)

        CommonComposables.invokeWithUnit(activity)
      }
    }
  }
}
