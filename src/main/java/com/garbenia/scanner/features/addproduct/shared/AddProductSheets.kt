package com.garbenia.scanner.features.addproduct.shared

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.invokeComposable
import app.ui.theme.AppDimens
import com.garbenia.scanner.R
import jalderel.form.ActionsHolder
import jalderel.form.AddNewImage
import jalderel.form.EditImage
import jalderel.form.StateHolder

/** The add-product screen's image sheet (the shared screen content's variant 9), composer passed by hand. */
object AddProductSheets {
    /**
     * The actions [state] offers: a new image by camera or from the gallery, or an existing image made the primary
     * one or deleted. Each runs its action, then [onDismiss] (the sheet closes); any other state shows nothing.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Content(state: StateHolder, onDismiss: Function0<*>, composer: Composer, changed: Int) = invokeComposable(composer) {
        val done = onDismiss as Function0<Any?>
        Column(Modifier.fillMaxWidth().padding(AppDimens.spacingSmall)) {
            when (state) {
                is AddNewImage -> {
                    SheetRow(stringResource(R.string.product_image_take_photo), ComposedCallbackAction(state, done, 0))
                    SheetRow(stringResource(R.string.product_image_choose), ComposedCallbackAction(state, done, 1))
                }
                is EditImage -> {
                    SheetRow(stringResource(R.string.product_image_make_primary), ComposedCallbackAction(state, done, 2))
                    SheetRow(stringResource(R.string.product_image_delete), ComposedCallbackAction(state, done, 3))
                }
            }
        }
    }

    @Composable
    private fun SheetRow(label: String, action: Function0<*>) {
        Text(label, Modifier.fillMaxWidth().clickable { action() }.padding(AppDimens.spacingMedium))
    }
}
