package com.garbenia.scanner.features.count.ui.create

import androidx.compose.runtime.Composer
import app.compose.invokeComposable
import kotlinx.collections.immutable.ImmutableList

/** CreateConsignmentContent as the restart lambda (app.ui.lambdas.SwitchingLambda) calls it: its members take the composer by hand. */
@Suppress("UNCHECKED_CAST")
object CreateConsignmentContent {
    /** The create-count content (CreateConsignmentContent) for these filters. */
    @JvmStatic
    fun Content(filters: ImmutableList<*>?, viewModel: CreateConsignmentViewModel?, onFinish: Function0<*>?, composer: Composer?, changed: Int) =
        invokeComposable(composer) {
            com.garbenia.scanner.features.count.ui.create.CreateConsignmentContent(
                filters as ImmutableList<CreateConsignmentFilterUio>, viewModel!!, { onFinish?.invoke() },
            )
        }
}
