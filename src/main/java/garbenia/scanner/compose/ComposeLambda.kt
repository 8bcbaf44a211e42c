/*
 * One Function2 class stands in for twelve lambda bodies, and the arity field picks which body
 * runs. Each branch casts capturedThis to the type it needs, so an arity paired with the wrong
 * captured value throws ClassCastException only when the lambda is invoked. Eight branches cast p1
 * to Composer, ignore p2, call a composable and return Unit.
 */
package garbenia.scanner.compose

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.b_2
import androidx.compose.ui.Modifier
import androidx.navigation.compose.o_2
import androidx.navigation.compose.q_2
import com.mitenex.design.compose.ui.spacing.LightspeedDesignSpacerType
import com.mitenex.lightbox.ui.standard.expanded.ExpandedContentKt
import com.garbenia.scanner.features.customer.data.model.Customer
import com.garbenia.scanner.features.customer.ui.customerDetails.CustomerDetailsScreens
import com.garbenia.scanner.features.purchaseorder.select.SelectPurchaseOrderComposablesKt
import com.garbenia.scanner.features.sell.ui.camera.SellCameraScreenKt
import app.ui.common2.CommonComposables
import sale.SalesHistoryLineItem
import io.ktor.util.pipeline.h_2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.flow.internal.SafeCollector_commonKt
import kotlinx.coroutines.future.FutureKt
import secondaryscreen.SecondaryScreenActivityKt
import spacing.Spacers

/** Two-argument lambda whose body is selected by [arity]; [capturedThis] is the captured value. */
class ComposeLambda(
    @JvmField val capturedThis: Any?,
    @JvmField val arity: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * The first parameter is discarded and arity comes before capturedThis here, the reverse of
     * the primary constructor's order.
     */
    constructor(ignored: Int, arity: Int, capturedThis: Any?) : this(capturedThis, arity)

    /**
     * Any arity outside 0 to 10, including negative values, falls through to the else branch.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (this.arity) {
            0 -> {
                // Branches 0 and 6 pass 7 to b_2.x, while the other composable branches pass 1.
                Spacers.spacer(this.capturedThis as LightspeedDesignSpacerType, p1 as Composer, b_2.x(7))
                Unit
            }
            1 -> {
                o_2.a(this.capturedThis as q_2, p1 as Composer, b_2.x(1))
                Unit
            }
            // Returns false whatever the arguments are, and never reads capturedThis.
            2 -> false
            // Returns the captured value unchanged and ignores both arguments.
            3 -> this.capturedThis
            // The cast is to ArrayList<*>, so the element type is not checked here.
            4 -> {
                ExpandedContentKt.expandedContent(this.capturedThis as ArrayList<*>, p1 as Composer, b_2.x(1))
                Unit
            }
            5 -> {
                SecondaryScreenActivityKt.lineItem(this.capturedThis as SalesHistoryLineItem, p1 as Composer, b_2.x(1))
                Unit
            }
            6 -> {
                h_2.e(this.capturedThis as Context, p1 as Composer, b_2.x(7))
                Unit
            }
            7 -> {
                CustomerDetailsScreens.customerDetails(this.capturedThis as Customer, p1 as Composer, b_2.x(1))
                Unit
            }
            8 -> {
                SelectPurchaseOrderComposablesKt.selectPurchaseOrder(this.capturedThis as CommonComposables, p1 as Composer, b_2.x(1))
                Unit
            }
            9 -> {
                SellCameraScreenKt.sellCameraScreen(this.capturedThis as Modifier, p1 as Composer, b_2.x(1))
                Unit
            }
            // Returns the call's result rather than Unit. p1 must be a non-null Int or the cast
            // throws. In the else branch p1 passes through uncast and p2 may be null.
            10 -> SafeCollector_commonKt.a(
                this.capturedThis as SafeCollector<*>,
                p1 as Int,
                p2 as CoroutineContext.Element
            )
            else -> FutureKt.c(this.capturedThis as CompletableDeferred<*>, p1, p2 as Throwable?)
        }
}
