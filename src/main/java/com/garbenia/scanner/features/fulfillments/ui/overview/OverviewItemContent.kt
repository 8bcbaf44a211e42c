/*
 * Draws one of the two fixed list items of the overview from a LoadedState: either the fulfillment
 * block with header, summary, customer note and shipping info, or the sale block with status,
 * summary, optional channel header and note. Both branches cast state to LoadedState, so any other
 * state throws ClassCastException. Missing notes render as "-".
 */
package com.garbenia.scanner.features.fulfillments.ui.overview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garbenia.scanner.R
import theme.contentPadding
import theme.verticalSpacing
import typography.LabelText
import typography.ValueText

/**
 * Content of the two fixed LazyColumn items of the overview:
 * 0 renders the fulfillment details, any other value the sale details.
 */
@Composable
internal fun LazyItemScope.OverviewItemContent(
    upperCaseName:Int,
    state: OverviewUiState
) {


         when (upperCaseName) {
                    // The bare cast statement smart-casts state to LoadedState for the rest of
                    // this branch, which lets state.model compile below.
                    0 ->  {
                        (state as LoadedState)
                        // Background comes before padding here, so the surface colour also covers
                        // the horizontal padding.
                        Column(
                            modifier = Modifier
                                .background(MaterialTheme.colorScheme.surface)
                                .padding(horizontal = contentPadding),
                            verticalArrangement = Arrangement.spacedBy(contentPadding),
                            ) {

                            // The Spacer adds space at the top; spacedBy then inserts
                            // contentPadding between each pair of children, including after this
                            // spacer.
                            Spacer(modifier = Modifier.height(verticalSpacing))
                            FulfillmentHeader(state.model)
                            FulfillmentSummary(state.model)

                            Column {
                                LabelText(stringResource(R.string.ecom_nav_fulfillments_back_order))
                                // The note is held in a local val so the isNullOrEmpty contract
                                // can smart-cast it to a non-null String in the else branch.
                                val customerNote = state.model.customerNote
                                ValueText(
                                    if (customerNote.isNullOrEmpty()) "-" else customerNote,
                                )
                            }


                            // ShippingInfoSection receives the count of product fulfillments
                            // alongside the picklist state; for example, 3 picklists pass 3.
                            ShippingInfoSection(
                                state.model.picklistState,
                                state.model.productFulfillments.size,
                            )
                        }

                    }


                    else -> {

                        // Padding comes before background here, unlike the first item, so the
                        // background colour fills only the area inside the padding.
                        Column(
                            modifier = Modifier
                                .padding(contentPadding)
                                .background(MaterialTheme.colorScheme.background),
                            verticalArrangement = Arrangement.spacedBy(contentPadding),
                        ) {
                        val model =(state as LoadedState).model.sale
                        // With no sale, the Column still takes its padding but draws no children.
                        if (model != null) {
                            SaleStatusRow(sale = model)

                            SaleSummary(sale = model)

                            // Channel information if available
                            val channelInfo = model.issuer
                            // The channel header appears only when both issuer and its category
                            // are non-null; the currency comes from the sale totals, not from the
                            // category.
                            channelInfo?.category?.let {
                                ChannelHeader(
                                    logoUrl = it.logoUrl,
                                    label = it.label,
                                    currency = model.totals.currencyCode,
                                )
                            }

                            Column {

                                LabelText(stringResource(R.string.fulfillment_stepper_add_note))
                                val note = model.note
                                // A null note and an empty note both show "-".
                                ValueText(
                                    if (note.isNullOrEmpty()) "-" else note,
                                )
                            }

                        }
                        }
                    }

    }
}
