/*
 * View model behind a product detail screen: on creation it picks a load by the kind of product it
 * was given and streams every emitted DetailsState into state. Later calls merge inbound stock
 * orders and a sales count window into whatever ReadyState is current, and drop their results
 * while the screen is not ready. Permission flags read once at construction decide which action
 * items buildActions offers. cancel stops running child coroutines, resets to IdleState and starts
 * the same load again.
 */
package com.mitenex.lightbox.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.schema.OutletSalesCountInput
import app.actions.AdjustInventoryItem
import app.actions.EditProductItem
import app.inventory2.CombinedOutletInventory
import app.inventory2.outlets
import app.inventory2.stockOrderDetails
import com.mitenex.lightbox.AuthInterceptor
import com.mitenex.lightbox.LightboxClient
import com.mitenex.lightbox.LightboxDependencies
import com.garbenia.scanner.core.shared.util.hasPermission
import com.garbenia.scanner.features.account.data.AccountRepository.Permission
import inventory.report.CompositeParcel
import inventory.report.CompositeProduct
import inventory.report.DetailsState
import inventory.report.EntryTypeParcel
import inventory.report.IdleState
import inventory.report.InboundInventory
import inventory.report.Outlet
import inventory.report.ParcelableModel
import inventory.report.ReadyState
import inventory.report.StandardParcel
import inventory.report.VariantGroup2
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

internal class ProductViewModel(
    private val productId: String,
    private val context: LightboxDependencies,
    val productType: ParcelableModel
) : ViewModel() {
    /**
     * Every request goes through an OkHttp client whose interceptor takes tokens from
     * context.accessTokenProvider.
     */
    private val lightboxClient = LightboxClient(
        context,
        OkHttpClient.Builder().addInterceptor(AuthInterceptor(context.accessTokenProvider)).build()
    )

    /**
     * Starts as IdleState. Each emission of the active load flow replaces it.
     */
    val state = MutableStateFlow<DetailsState>(IdleState())

    /**
     * Both flags are evaluated only at construction, so permission changes afterwards are not seen
     * by this instance.
     */
    private val canAddProduct = context.accountPermissionsProvider.accountStore.currentAccount().permissionsList
        .hasPermission(Permission.ADD_PRODUCT)
    private val canAdjustInventory = context.accountPermissionsProvider.accountStore.currentAccount().permissionsList
        .hasPermission(Permission.ADJUST_INVENTORY)

    init { loadProduct() }

    /**
     * The edit item comes first when canAddProduct holds. The adjust item needs both the
     * permission and allowAdjust, so with only ADJUST_INVENTORY granted and allowAdjust false the
     * list is empty.
     */
    fun buildActions(editAction: () -> Unit, inventoryAction: () -> Unit, allowAdjust: Boolean): ArrayList<Any> {
        val actions = ArrayList<Any>()
        if (canAddProduct) {
            actions.add(EditProductItem(editAction))
        }
        if (canAdjustInventory && allowAdjust) {
            actions.add(AdjustInventoryItem(inventoryAction))
        }
        return actions
    }

    /** The lightbox's retry after a failed load (SwitchedTask kind 17): drops the old load and loads again. */
    fun cancel() {
        // Cancelling every child job of viewModelScope stops a load that is still collecting, so
        // it cannot overwrite state after the reset below.
        viewModelScope.coroutineContext[kotlinx.coroutines.Job]?.children?.forEach { it.cancel() }
        state.value = IdleState()
        loadProduct()
    }

    private fun loadProduct() {
        // Each branch launches one collector in viewModelScope, and collectLatest writes every
        // emitted DetailsState straight into state.
        when (productType) {
            CompositeParcel -> {
                viewModelScope.launch {
                    lightboxClient.getCompositeProduct(productId).collectLatest { state.value = it }
                }
            }
            StandardParcel -> {
                viewModelScope.launch {
                    lightboxClient.getStandardProduct(productId).collectLatest { state.value = it }
                }
            }
            is EntryTypeParcel -> {
                val entryName = productType.entryName
                val entryType = productType.entryType
                // For entry-type parcels, productId is passed on as the variant group id.
                val variantGroupId = productId

                viewModelScope.launch {
                    lightboxClient.getVariantGroup(variantGroupId, entryName, entryType).collectLatest { state.value = it }
                }
            }
        }
    }

    internal suspend fun loadInboundInventoryLevels(id: String) {
        // Nothing to load when inbound levels for this product are already present.
        val details = (state.value as? ReadyState)?.details
        if (details != null) {
            // The id is checked against the top-level product, then a variant of a variant group,
            // then a component of a composite. It counts as loaded when any of its outlets has
            // non-null inboundInventory. A match with no inbound data falls through to the fetch.
            if (details.product.id == id) {
                if (details.inventory.outlets.any { it.inboundInventory != null }) return
            } else if (details is VariantGroup2) {
                val variant = details.variants.find { it.product.id == id }
                if (variant?.inventory?.outlets?.any { it.inboundInventory != null } == true) return
            } else if (details is CompositeProduct) {
                val component = details.components.find { it.product.id == id }
                if (component?.inventory?.outlets?.any { it.inboundInventory != null } == true) return
            }
        }
        // Each emission is merged into the state current at that moment, not the one checked
        // above.
        lightboxClient.getInboundInventoryLevels(id).collectLatest { levels ->
            val ready = state.value as? ReadyState ?: return@collectLatest
            // withOutlets applies the transform only to the outlets belonging to id.
            state.value = ReadyState(ready.details.withOutlets(id) { outlets -> withSalesData(levels, outlets) })
        }
    }

    internal suspend fun loadItemsSold(id: String) {
        // The window runs from this time thirty days back to this time tomorrow. Called at 09:00,
        // it spans 09:00 thirty days ago to 09:00 the next day, so all of today is counted.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", Locale.getDefault())
        // The system zone is set so the XXX offset in both bounds matches the device's local time.
        sdf.timeZone = TimeZone.getTimeZone(ZoneId.systemDefault())
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, -30)
        val today = Calendar.getInstance()
        today.add(Calendar.DATE, 1)
        val input = OutletSalesCountInput(id, sdf.format(calendar.time), sdf.format(today.time))
        lightboxClient.getItemsSoldByOutlet(input).collectLatest { itemsSold ->
            val ready = state.value as? ReadyState ?: return@collectLatest
            state.value = ReadyState(ready.details.withItemsSold(id, itemsSold))
        }
    }

    private fun withSalesData(b_: CombinedOutletInventory, outlets: List<Outlet>): List<Outlet> {
        return outlets.map { outlet ->
            val inboundInventory = b_.outlets?.find { it.outlet?.id == outlet.id }?.inboundInventory
            if (inboundInventory != null) {
                outlet.copy(
                    inboundInventory = inboundInventory.map {
                        val orderName = it.stockOrderDetails.referenceName ?: "-"
                        // Text that does not match this pattern throws ParseException, which
                        // leaves localTime null and so dueAt null.
                        val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
                        var localTime: Date? = null
                        try {
                            val utcTime: Date = isoFormat.parse(it.stockOrderDetails.dueAt.toString())
                            // Shift the parsed time by the device's current UTC offset.
                            localTime = Date(utcTime.time + Calendar.getInstance().timeZone.getOffset(Date().time))
                        } catch (e: ParseException) { }
                        val dueDate = if (localTime != null) {
                            // Formats with a short weekday, day, short month and year in the
                            // device locale.
                            SimpleDateFormat("E, d MMM yyyy", Locale.getDefault()).format(localTime)
                        } else {
                            null
                        }
                        InboundInventory(
                            orderNumber = orderName,
                            dueAt = dueDate,
                            quantity = it.stockOrderDetails.quantity.toPlainString()
                        )
                    }
                )
            } else {
                outlet
            }
        }
    }
}
