/*
 * Renders the tax sheet for a sale: a title, one switch row per tax showing its name, rate and
 * amount, and an add-tax button when applicable. Row toggles and the button only forward to
 * onTaxToggle and onAddTaxClick. Which rows show as checked comes from
 * sale.removableIndividualTaxes.
 */
package app.sell.taxsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.button.ButtonTypes
import app.ui.divider.FullWidthDivider
import app.ui.style.ButtonVariant
import app.ui.text.TitleText
import app.ui.theme.AppDimens
import app.ui3.ButtonWithType
import app.ui3.LabelledSwitchRow
import com.garbenia.scanner.R
import com.garbenia.scanner.core.shared.util.formatCurrency
import com.garbenia.scanner.core.shared.util.toPlainAmount
import com.garbenia.scanner.features.sell.domain.CalculatedSale

@Composable
internal fun ColumnScope.TaxSheetContent(
    sale: CalculatedSale,
    currencyCode: String,
    onTaxToggle: (String) -> Unit,
    onAddTaxClick: () -> Unit,
) {
    Column {
        TitleText(
            text = stringResource(R.string.tax_sheet_title),
            modifier = Modifier.padding(start = AppDimens.sectionSpacing),
        )

        Spacer(Modifier.height(AppDimens.sectionSpacing))

        // A divider is drawn above the first row and after every row, so each row sits between two
        // dividers; an empty tax list draws none.
        sale.taxes.forEachIndexed { index, tax ->
            if (index == 0) {
                FullWidthDivider()
            }
            // A row is checked when its tax id is in removableIndividualTaxes.
            LabelledSwitchRow(
                id = tax.id,
                label = stringResource(
                    R.string.tax_sheet_row_title,
                    tax.name,
                    tax.rate.toPlainAmount()
                ),
                amount = formatCurrency(currencyCode, tax.amount),
                isChecked = tax.id in sale.removableIndividualTaxes,
                onCheckedChange = onTaxToggle,
            )
            FullWidthDivider()
        }

        // The button appears whenever the two counts differ; only sizes are compared, not ids.
        // With no taxes and an empty set, both sizes are 0, so only the spacer is shown.
        if (sale.removableIndividualTaxes.size != sale.taxes.size) {
            Spacer(Modifier.height(AppDimens.sectionSpacing))
            ButtonWithType(
                buttonType = ButtonTypes.SECONDARY,
                label = stringResource(R.string.tax_sheet_add_tax),
                variant = ButtonVariant.GProminentLarge,
                onButtonClick = onAddTaxClick,
                modifier = Modifier
                    .padding(start = AppDimens.buttonInset)
            )
        } else {
            Spacer(Modifier.height(AppDimens.sectionSpacing))
        }
        Spacer(Modifier.height(AppDimens.sectionSpacing))
    }
}
