/*
 * Applies each value collected from a flow to the target b, with the integer a choosing one of the
 * numbered cases 0 to 12 or a fallback for every other value. The cases start stylus handwriting,
 * track Compose interaction events in a list or a counter, forward into datastore, paging, Room
 * and Apollo objects, and update view-model state for sale filters, a busy flag, a saved customer
 * form and two transfer-scanning screens. Nothing checks a against b up front, so a mismatched
 * pair throws ClassCastException only when a handler casts it during emit.
 */
package androidx.compose.foundation.text.input.internal

import android.os.Build
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.platform.w0_2
import androidx.lifecycle.SavedStateHandle
import com.apollographql.apollo.api.ApolloResponse
import com.mitenex.saleshistory.ui.filters.LoadedFilterState
import com.mitenex.saleshistory.ui.filters.SaleFiltersViewModel
import com.garbenia.scanner.MainViewModel
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.features.addproduct.AddProductAnalyticsSpec.AddProductEntryPoint
import com.garbenia.scanner.features.count.ui.scanner.CompositeProduct
import com.garbenia.scanner.features.count.ui.scanner.ScanFilterOption
import com.garbenia.scanner.features.count.ui.scanner.ScanRejectReason
import com.garbenia.scanner.features.count.ui.scanner.ScanRejected
import com.garbenia.scanner.features.count.ui.scanner.Source
import com.garbenia.scanner.features.customer.ui.addCustomer.CustomerFormState
import com.garbenia.scanner.features.fulfillments.ui.transfers.AddProductFailure
import com.garbenia.scanner.features.fulfillments.ui.transfers.PackingOutcome
import com.garbenia.scanner.features.fulfillments.ui.transfers.PackingOutcomeType
import com.garbenia.scanner.features.fulfillments.ui.transfers.PackingRetry
import com.garbenia.scanner.features.fulfillments.ui.transfers.PackingViewModel
import com.garbenia.scanner.features.fulfillments.ui.transfers.SkuNotInConsignment
import com.garbenia.scanner.features.fulfillments.ui.transfers.edit.EditTransferSection
import com.garbenia.scanner.features.fulfillments.ui.transfers.edit.EditTransferViewModel
import com.garbenia.scanner.features.fulfillments.ui.transfers.edit.ProductSuccess
import app.inventory.ReceiveProductFragment
import app.graphql.response.ApiLoading
import app.graphql.response.ApiResult
import app.graphql.response.GraphQlError
import app.graphql.response.SuccessResult
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Flow collector shared by several call sites; [a] selects how the collected value is applied to [b].
 */
internal class a_2(
    val b: Any?,
    val a: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (a) {
            0 -> {
                val these = (b as i) as j
                // Handwriting starts only on API level 34 (UPSIDE_DOWN_CAKE) and above; below that
                // the emission does nothing beyond the casts above, and the emitted value is never
                // read in this case.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    these.a().startStylusHandwriting(these.a)
                }
            }
            1 -> {
                val these = b as androidx.compose.runtime.snapshots.SnapshotStateList
                val result = value as androidx.compose.foundation.interaction.j
                // Events of types h_2, d_2 and o_2 are stored as they are, while i, e_2, p_2 and
                // n_2 remove the object held in their a field; an unlisted type leaves the list
                // unchanged, and removing an object that is not present does nothing.
                when {
                    result is androidx.compose.foundation.interaction.h_2 -> {
                        these.add(result)
                    }

                    result is androidx.compose.foundation.interaction.i -> {
                        these.remove(result.a)
                    }

                    result is androidx.compose.foundation.interaction.d_2 -> {
                        these.add(result)
                    }

                    result is androidx.compose.foundation.interaction.e_2 -> {
                        these.remove(result.a)
                    }

                    result is androidx.compose.foundation.interaction.o_2 -> {
                        these.add(result)
                    }

                    result is androidx.compose.foundation.interaction.p_2 -> {
                        these.remove(result.a)
                    }

                    result is androidx.compose.foundation.interaction.n_2 -> {
                        these.remove(result.a)
                    }
                }
            }
            2 -> {
                val these = b as MutableIntState
                val result = value as androidx.compose.foundation.interaction.j
                // o_2 and d_2 pass i() + 1 to j, while p_2, e_2 and n_2 pass i() - 1, so if i()
                // returns 3 an o_2 passes 4 and an n_2 passes 2; h_2 and i events cause no call.
                when {
                    result is androidx.compose.foundation.interaction.o_2 || result is androidx.compose.foundation.interaction.d_2 -> {
                        // The cast runs per matching event, so a b that is not an MutableIntState fails only
                        // when such an event arrives.
                        val state = these as MutableIntState
                        state.j(state.i() + 1)
                    }

                    result is androidx.compose.foundation.interaction.p_2 ||
                            result is androidx.compose.foundation.interaction.e_2 ||
                            result is androidx.compose.foundation.interaction.n_2 -> {
                        val state = these as MutableIntState
                        state.j(state.i() - 1)
                    }
                }
            }
            3 -> {
                val these = b as w0_2
                // Any Number is accepted and narrowed to Float, so an Int 2 becomes 2.0f and a
                // Double may lose precision; a value that is not a Number throws
                // ClassCastException.
                val result = (value as Number).toFloat()
                these.a.j(result)
            }
            4 -> {
                val these = b as androidx.datastore.core.l_2<*>
                // The emitted value is ignored; l_2.d is called with true on each emission unless
                // these.h.w() returns a q_2.
                if (these.h.w() !is androidx.datastore.core.q_2<*>) {
                    androidx.datastore.core.l_2.d(these, true)
                }
            }
            5 -> {
                val these = b as androidx.paging.compose.LazyPagingItems<*>
                val result = value as androidx.paging.j
                these.e.setValue(result)
            }
            6 -> {
                val these = (b as androidx.room.paging.a_2).b
                val result = value as Set<*>
                // The CancellationException propagates out of collect and coroutines treat it as
                // cancellation rather than failure, so once these.a.a is true, these.b() is not
                // reached again.
                if (these.a.a) {
                    throw CancellationException("PagingSource is invalid")
                }
                these.b()
            }
            7 -> {
                val these = b as ProducerScope<Any?>
                val result = value as ApolloResponse<*>
                // send suspends while the producer's channel cannot take more, so a slow consumer
                // slows this collector, and it throws if that channel is already closed for
                // sending.
                these.send(result)
            }
            8 -> {
                val these = b as com.apollographql.apollo.internal.b_2<Any?>
                val result = value
                these.emit(result)
            }
            9 -> {
                val these = b as SaleFiltersViewModel
                val result = value as LoadedFilterState
                // The update lambda ignores the previous state, so each loaded state fully
                // replaces _filterOptions rather than being merged with it.
                these._filterOptions.update { result }
            }
            10 -> {
                // take() is called on every emission, but only a result of exactly true sets
                // isBusy; false or null changes nothing, and b is cast only in the true case.
                val these = (value as OneShotValue).take() as Boolean?
                if (these == true) {
                    val result = b as MainViewModel
                    result.isBusy.update { true }
                }
            }
            11 -> {
                val these = b as SavedStateHandle
                val result = value as CustomerFormState
                // Every emitted form state is passed to these.e together with the fixed key
                // "customerFormState"; a value of another type throws before that call.
                these.e(result, "customerFormState")
            }
            12 -> {
                val result = value as ApiResult<ReceiveProductFragment>
                val these = b as PackingViewModel
                // The result is first reduced to one outcome: ApiLoading becomes Rejected,
                // GraphQlError becomes NotFound, and a SuccessResult becomes Composite when its
                // product is composite, or otherwise SkuNotInConsignment wrapping that product.
                val outcome: PackingOutcome = when (result) {
                    is ApiLoading -> PackingOutcomeType.Rejected
                    is GraphQlError -> PackingOutcomeType.NotFound
                    is SuccessResult -> {
                        val product = result.data
                        if (product.isComposite)
                            PackingOutcomeType.Composite
                        else
                            SkuNotInConsignment(product)
                    }
                }
                // Composite emits the rejection before recording the failure, NotFound records the
                // failure first, Rejected only emits a rejection with reason Unknown, and a
                // non-composite product emits ScanFilterOption.all before being added with the
                // SCAN entry point.
                when (outcome) {
                    PackingOutcomeType.Composite -> {
                        these.emitEvent(ScanRejected(CompositeProduct(Source.Transfer)))
                        these.setFailure(AddProductFailure.CompositeProduct)
                    }
                    PackingOutcomeType.NotFound -> {
                        these.setFailure(AddProductFailure.NotFound)
                        these.emitEvent(ScanRejected())
                    }
                    PackingOutcomeType.Unavailable -> {
                        these.setFailure(AddProductFailure.NotFound)
                        these.emitEvent(ScanRejected())
                    }
                    PackingOutcomeType.Rejected -> {
                        these.emitEvent(
                            ScanRejected(ScanRejectReason.Unknown),
                        )
                    }
                    is SkuNotInConsignment -> {
                        these.emitEvent(ScanFilterOption.all)
                        these.addProduct(outcome.product, AddProductEntryPoint.SCAN)
                    }
                    PackingRetry.Retry -> {
                        these.emitEvent(ScanFilterOption.all)
                        these.setCount(0, null)
                    }
                }
            }
            else -> {
                // Any a outside 0 to 12, including negative numbers, reaches this branch, so b
                // must then be an EditTransferViewModel.
                val result = value as ApiResult<ReceiveProductFragment>
                val these = b as EditTransferViewModel
                // The mapping follows case 12 but with EditTransferSection values: ApiLoading
                // becomes CompositeProduct, which only emits a rejection with reason Unknown;
                // GraphQlError becomes NotFound; and a composite product becomes Composite.
                when (val outcome = when (result) {
                    is ApiLoading -> EditTransferSection.CompositeProduct
                    is GraphQlError -> EditTransferSection.NotFound
                    is SuccessResult -> {
                        val product = result.data

                        if (product.isComposite) {
                            EditTransferSection.Composite
                        } else {
                            ProductSuccess(product)
                        }
                    }
                }) {
                    // Unlike case 12, no failure is recorded and no ScanFilterOption event is
                    // emitted here; each outcome either emits one ScanRejected or adds the
                    // non-composite product with the SCAN entry point.
                    EditTransferSection.Composite -> {
                        these.emitEvent(ScanRejected(CompositeProduct(Source.Transfer)))
                    }
                    EditTransferSection.NotFound -> {
                        these.emitEvent(ScanRejected())
                    }
                    EditTransferSection.NotAvailable -> {
                        these.emitEvent(ScanRejected())
                    }
                    EditTransferSection.CompositeProduct -> {
                        these.emitEvent(ScanRejected(ScanRejectReason.Unknown))
                    }
                    is ProductSuccess -> {
                        these.addProduct(outcome.product, AddProductEntryPoint.SCAN)
                    }
                }
            }
        }
    }
}
