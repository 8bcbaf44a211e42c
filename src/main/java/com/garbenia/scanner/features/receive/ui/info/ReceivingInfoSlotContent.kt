package com.garbenia.scanner.features.receive.ui.info

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.invokeComposable
import app.ui.theme.AppDimens
import com.garbenia.scanner.R

/**
 * The receiving info header item in compiled shape (kind 0), the same item [ReceivingInfoSlots] adds to a list:
 * the header's title and subtitle, read-only when [readOnlyMode].
 */
class ReceivingInfoSlots(private val readOnlyMode: Boolean, private val kind: Int) :
    Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        invokeComposable(composer) {
            org.slf4j.helpers.i(
                Modifier.padding(top = AppDimens.spacingSmall),
                stringResource(R.string.receiving_info_header_title),
                stringResource(R.string.receiving_info_header_subtitle),
                readOnlyMode,
            )
        }
    }
}
