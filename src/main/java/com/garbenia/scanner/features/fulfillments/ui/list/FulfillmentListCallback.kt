package com.garbenia.scanner.features.fulfillments.ui.list

import androidx.sqlite.SQLiteConnection
import com.garbenia.scanner.features.transfers.data.local.TransfersDao

/**
 * A merged callback; kind selects what it does with its two arguments. Kinds 15 and 16 are the
 * transfers repository's writes run on a database connection: 15 upserts one transfer row, 16
 * upserts a list of transfer items.
 */
class FulfillmentListCallback(val kind: Int, val first: Any?, val second: Any?) : Function1<Any?, Any?> {
    override fun invoke(receiver: Any?): Any? {
        return when (kind) {
            15 -> (first as TransfersDao).transferUpsertAdapter.upsert(receiver as SQLiteConnection, second as Any)
            16 -> (first as TransfersDao).transferItemUpsertAdapter.upsert(receiver as SQLiteConnection, second as Iterable<Any>)
            // The edit list's product request: the add-product view model takes the request, then the lightbox details
            // destination (the add-product-to-list page) opens.
            21 -> {
                (first as com.garbenia.scanner.features.lists.ui.addproduct.AddProductViewModel)
                    .handleLightboxResponse(receiver as com.garbenia.scanner.features.products.ui.LightboxRequest)
                v1.r_2.f(second as v1.I_2, app.navigation.LightboxDetailsRoute.route.path as String, null, 6)
                Unit
            }
            // The catalog search's "create a new product": opens the add form with the params and clears the add
            // result the current entry may still hold.
            23 -> {
                v1.r_2.e(
                    first as v1.I_2,
                    com.garbenia.scanner.core.navigation.parameters.AddEditRoute.AddEditRoot(
                        com.garbenia.scanner.core.navigation.parameters.AddEditNavParams.Add.Standard(
                            receiver as com.garbenia.scanner.core.navigation.parameters.AddNewProductParams,
                        ),
                    ),
                    null,
                    6,
                )
                (second as androidx.lifecycle.SavedStateHandle?)?.remove<Any>(
                    com.garbenia.scanner.core.navigation.parameters.AddEditArgs.ADD_PRODUCT_RESULT_ARG.value,
                )
                Unit
            }
            else -> throw IllegalArgumentException("FulfillmentListCallback kind $kind")
        }
    }
}
