package com.garbenia.scanner.features.count.ui.create

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.invokeComposable

/** The create-count form (CreateCountScreen) under the facade name the compiled screen body calls. */
object CreateCountScreenKt {
    @JvmStatic
    fun CreateCountForm(
        formState: CreateConsignmentFormState,
        modifier: Modifier?,
        viewModel: CreateConsignmentViewModel,
        onAddProductToCountRequested: Function0<*>,
        composer: Composer?,
        changed: Int,
    ) = invokeComposable(composer) {
        CreateCountScreen(formState, modifier ?: Modifier, viewModel) { onAddProductToCountRequested.invoke() }
    }
}

/** The form's banner messages as the compiled screen body names them: none, the count failed, no filter for a partial count. */
object CreateCountMessage {
    val Hidden = CreateConsignmentError.NONE
    val Primary = CreateConsignmentError.Error
    val Secondary = CreateConsignmentError.NoPartCountFilter
}
