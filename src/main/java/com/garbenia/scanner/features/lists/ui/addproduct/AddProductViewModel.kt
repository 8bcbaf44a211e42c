/*
 * Drives the add-products screen for one list. A lightbox request builds a ProductLightbox, and
 * its inventory tab states are collected into product rows and an edits map of chosen products
 * with quantities. edits is a mutable map held here and also written by the card and callback
 * code, so every write must be followed by a state update with edits.toMap() to publish a fresh
 * snapshot. handleLightboxResponse must run before submitQuery, which otherwise reports an error.
 * addProductsToList copies the chosen, nonzero edits into addedProducts for the edit-list screen,
 * and onDriversConsumed empties it again.
 */
package com.garbenia.scanner.features.lists.ui.addproduct

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.mitenex.lightbox.LightboxDependencies
import com.garbenia.scanner.features.features.data.FeaturesRepository
import com.garbenia.scanner.features.lists.data.local.ListsRepository
import com.garbenia.scanner.features.login.data.local.LoginSessionManager
import com.garbenia.scanner.features.login.data.local.LoggedIn
import com.garbenia.scanner.features.products.ui.LightboxRequest

import dagger.hilt.android.lifecycle.HiltViewModel

import inventory.InventoryTabState
import inventory.report.EntryTypeParcel
import inventory.report.TabType

import java.math.BigDecimal

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class AddProductViewModel @Inject constructor(
    val lightboxContext: LightboxDependencies,
    private val listsRepository: ListsRepository,
    val loginSessionManager: LoginSessionManager,
    featuresRepository: FeaturesRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * Read as Number so that an Int or a Long saved under listId both work; the !! throws when the
     * key is absent, so the screen cannot open without it.
     */
    val listId = savedStateHandle.get<Number>("listId")!!.toInt()
    /**
     * Null until the first lightbox request arrives; each later request replaces it.
     */
    private var lightbox: ProductLightbox? = null
    /**
     * Kept so that a newer request can cancel the collection started by an older one before that
     * collection writes rows or edits for the wrong product.
     */
    private var loadJob: Job? = null
    val state = MutableStateFlow<AddProductViewState>(AddProductViewState.Empty)
    /**
     * Keyed by footer productId. Insertion order is kept, and toMap preserves it, so the published
     * edits and editsList list products in the order they were added.
     */
    val edits = LinkedHashMap<String, LightBoxProductWithQuantity>()
    /**
     * Rows for the current request, replaced as a whole on each Success state.
     */
    val products = MutableStateFlow<List<LightBoxProductWithQuantity>>(listOf())
    /**
     * Publishes isTablet as false at construction; every later update that touches isTablet also
     * sets it to false.
     */
    init {
        state.update {
            val isLoggedIn = loginSessionManager.sessionState.value is LoggedIn
            it.copy(isTablet = false)
        }
    }

    /**
     * The fallback runs only when no lightbox exists yet: it turns loading off and sets an error
     * instead of waiting.
     */
    suspend fun submitQuery(query: String) {
        lightbox?.loadItemsSold(query) ?: run {
            state.update {
                it.copy(loading = false, error = "Error")
            }
        }
    }

    /**
     * The lightbox is swapped and edits cleared, then the previous job is cancelled before the new
     * one is launched, so only one collection writes rows and edits at a time.
     */
    fun handleLightboxResponse(lightboxRequest: LightboxRequest) {
        lightbox = ProductLightbox(
            lightboxRequest.productId,
            lightboxContext,
            lightboxRequest.productType,
        )
        edits.clear()
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            HandleLightboxResponse(lightboxRequest)
        }
    }

    private suspend fun HandleLightboxResponse(lightboxRequest: LightboxRequest) {
        // productName is set to the requested product id, and loading stays true until a Success
        // state arrives.
        state.update {
            it.copy(loading = true, error = null, productName = lightboxRequest.productId)
        }
        lightbox?.let { lightbox ->
            lightbox.loadItemsSold()
            // collectLatest drops the work for a tab state when a newer one arrives. States other
            // than Success are ignored, so loading and error keep their current values.
            lightbox.inventoryTabState.collectLatest {
                if (it is InventoryTabState.Success) {
                    state.update {
                        it.copy(loading = false, error = null)
                    }
                    // A variant entry (EntryTypeParcel, see hasVariantSelected below) shows a
                    // single row for the loaded product. Any other entry gets one row per variant,
                    // and the selection is kept only on the row whose productId equals the
                    // requested id.
                    val products = if (lightboxRequest.hasVariantSelected != null) {
                        listOf(
                            LightBoxProductWithQuantity(
                                quantity = lightboxRequest.quantity ?: BigDecimal.ZERO,
                                productState = it.productState,
                                selected = false,
                                hasVariantSelected = lightboxRequest.hasVariantSelected,
                                lookupMethod = lightboxRequest.lookupMethod,
                            ),
                        )
                    } else {
                        it.variants.map { productState ->
                            LightBoxProductWithQuantity(
                                quantity = lightboxRequest.quantity ?: BigDecimal.ZERO,
                                productState = productState,
                                selected = false,
                                lookupMethod = lightboxRequest.lookupMethod,
                                hasVariantSelected = lightboxRequest.hasVariantSelected.takeIf {
                                    lightboxRequest.productId == productState.footer.productId
                                },
                            )
                        }
                    }
                    // Qualified because the local products shadows this field.
                    this@AddProductViewModel.products.value = products
                    val productVariant = lightbox.productVariant
                    // When the lightbox has a productVariant, that variant alone is pre-chosen
                    // with quantity ONE, since a request carries no quantity, and the screen is
                    // marked as a variant.
                    if (productVariant != null) {
                        edits[productVariant.footer.productId] = LightBoxProductWithQuantity(
                            quantity = lightboxRequest.quantity ?: BigDecimal.ONE,
                            productState = productVariant,
                            selected = true,
                            hasVariantSelected = lightboxRequest.hasVariantSelected,
                            lookupMethod = lightboxRequest.lookupMethod,
                        )
                        state.update {
                            it.copy(
                                isVariant = true,
                                edits = edits.toMap(),
                                isTablet = false,
                            )
                        }
                    } else {
                        // Only the parent's edit remains. If parentProduct is null, edits end up
                        // empty and are published empty.
                        edits.clear()
                        // The cleared map is published before the parent is added, so for a moment
                        // the state holds no edits even when a parent follows.
                        state.update { it.copy(isVariant = false, edits = edits.toMap()) }
                        lightbox.parentProduct?.let { currentProduct ->
                            edits[currentProduct.footer.productId] = LightBoxProductWithQuantity(
                                quantity = lightboxRequest.quantity ?: BigDecimal.ONE,
                                productState = currentProduct,
                                selected = true,
                                hasVariantSelected = lightboxRequest.hasVariantSelected,
                                lookupMethod = lightboxRequest.lookupMethod,
                            )
                            state.update {
                                it.copy(
                                    edits = edits.toMap(),
                                    isTablet = false,
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only records the chosen tab; nothing is loaded here.
     */
    fun setSelectedLink(link: TabType) {
        state.update {
            it.copy(selectedLink = link)
        }
    }

    fun selectProduct(product: LightBoxProductWithQuantity) {
        state.update {
            it.copy(selectedProduct = product)
        }
    }

    /** How many chosen products have a quantity above zero: the add action needs one. */
    fun getQuantitiesCount(): Int = edits.values.count { it.selected && it.quantity.signum() > 0 }

    /** Sets a product's quantity and chooses it (its edit is made from the product when it has none yet). */
    fun updateQuantity(product: LightBoxProductWithQuantity, quantity: BigDecimal) {
        val productId = product.productState.footer.productId
        // An existing edit keeps its other fields; otherwise the row itself is copied. Example:
        // setting quantity 3 for a product with no edit stores that row with quantity 3 and
        // selected true.
        edits[productId] = (edits[productId] ?: product).copy(quantity = quantity, selected = true)
        state.update { it.copy(edits = edits.toMap()) }
    }

    /** A variant row opened: its details are the ones the screen shows. */
    fun loadProductDetails(product: LightBoxProductWithQuantity) = selectProduct(product)

    /**
     * Hands the chosen products with a quantity to the list (the edit-list screen takes them from addedProducts and
     * clears them with onDriversConsumed), then runs onAdded.
     */
    fun addProductsToList(onAdded: () -> Unit) {
        // Example: with edits A (chosen, 2), B (chosen, 0) and C (not chosen, 5), only A is handed
        // over. onAdded runs right after, even when nothing was handed over.
        addedProducts.value = edits.values.filter { it.selected && it.quantity.signum() > 0 }
        onAdded()
    }

    /** The list took the products handed to it. */
    fun onDriversConsumed() {
        addedProducts.value = listOf()
    }

    /** The chosen products handed to the list, as the edit-list screen (and addedProductsEffect) reads them. */
    val addedProducts = MutableStateFlow<List<LightBoxProductWithQuantity>>(listOf())
}

// A lightbox request carries no quantity: rows and edits start from the defaults above.
private val LightboxRequest.quantity: BigDecimal? get() = null

// A variant entry selects the requested variant, with the way it was looked up.
private val LightboxRequest.hasVariantSelected: VariantSelection?
    get() = if (productType is EntryTypeParcel) VariantSelection(productId, lookupMethod) else null
