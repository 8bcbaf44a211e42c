package com.garbenia.scanner.features.fulfillments.ui.list

import androidx.paging.PagingData
import androidx.paging.r_2
import kotlinx.coroutines.flow.FlowCollector
import app.proto.user.UserDetails

/*
Transforms each emitted page with the user details, then applies the separator and header transforms
 */
internal class ListPagingCollector(
    val downstream: FlowCollector<PagingData<PicklistActionBase>>,
    val headerFactory: UserDetails,
) : FlowCollector<PagingData<FulfillmentResponse>> {

    /**
     * Each page goes through the filter, then separators, then headers; downstream receives only
     * the page after the header step.
     */
    override suspend fun emit(value: PagingData<FulfillmentResponse>) {
        val transformed = r_2.g(value, listStateFilter(headerFactory))
        val dataWithSeparators = r_2.g(transformed, dataWithSeparators())
        downstream.emit(
            r_2.f(dataWithSeparators, addHeaders())
        )
    }
}
