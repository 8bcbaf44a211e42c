/*
 * Collects top-level helpers that the rest of the app calls directly: Bundle readers for required
 * keys that fall back to SalesRows.keyNotFound, SKU list checks that flag missing and duplicate
 * codes, and kotlinx.serialization serializer lookup from runtime values or type descriptors. It
 * also holds camera rotation math, next-run-time calculation for androidx.work backoff and
 * periodic work, vector path-data parsing and a few Compose views for the sales panel. The
 * functions share no state except the lazily created main-thread Handler, which is guarded by a
 * lock and a volatile field. serializerForValue and elementSerializerFor call each other, the
 * first for a collection and the second for each of its elements. The SKU helpers return null
 * instead of a list when they find nothing to change.
 */
@file:JvmName("HelpersKt")

package app.helpers

import android.content.Context
import android.database.SQLException
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.a
import androidx.compose.ui.semantics.b
import androidx.compose.ui.semantics.c
import androidx.compose.ui.semantics.d
import androidx.compose.ui.semantics.g
import androidx.camera.core.impl.c
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.BackoffPolicy
import app.buttons.ButtonDefinition
import app.callback.CameraFutureResolver
import app.callback.ComponentFactory
import app.callback.DispatchFactory
import app.compat.BundleApi34
import app.components.Component
import com.google.firebase.components.Dependency
import app.defaults.DefaultValue
import app.defaults.impl.DefaultValues
import app.parcel.EventEntryComparator
import app.product.model.ProductSummary
import app.runnables.CombinedFuture
import app.runnables.FutureChains
import app.runnables.TimeoutResolver
import app.shared.SalesRows
import java.util.concurrent.ScheduledExecutorService
import androidx.sqlite.SQLiteConnection
import app.support.SupportUtils
import app.typeinfo.TypeDescriptor
import app.ui.button.ActionButtons
import app.ui.button.ButtonTypes
import app.ui.common.ViewDragCallback
import app.ui.theme.AppDimens
import app.versioning.VersionInfo
import app.versioning.extract.VersionExtractor
import color.conversion.PathNode
import com.datadog.android.api.context.NetworkInfo
import com.google.common.collect.Multiset
import com.google.common.util.concurrent.ListenableFuture
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.mitenex.saleshistory.R
import com.mitenex.saleshistory.ui.list.Failed
import com.mitenex.saleshistory.ui.list.Idle
import com.mitenex.saleshistory.ui.list.Initial
import com.mitenex.saleshistory.ui.list.Loading
import com.mitenex.saleshistory.ui.list.NoSales
import com.mitenex.saleshistory.ui.list.SalesLoaded
import com.mitenex.saleshistory.ui.list.SalesState
import com.garbenia.scanner.core.navigation.parameters.AddProductResultParams
import com.garbenia.scanner.core.shared.util.DuplicateSkuError
import com.garbenia.scanner.core.shared.util.FieldError
import com.garbenia.scanner.core.shared.util.MissingSkuError
import com.garbenia.scanner.core.syncer.EntityKind
import com.garbenia.scanner.core.syncer.SyncEntity
import com.garbenia.scanner.features.products.data.remote.model.request.ProductCodeDto
import com.garbenia.scanner.features.versions.data.local.model.VendEntity
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Deferred
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializer
import kotlinx.serialization.serializerOrNull
import skucode.SkuCode
import java.math.BigDecimal
import java.nio.ByteBuffer
import kotlin.math.pow
import kotlin.reflect.KClass

/**
 * Returns the string array stored under key; when the lookup yields null, whether the key is
 * absent or maps to null, the result comes from SalesRows.keyNotFound(key).
 */
fun requireStringArray(bundle: Bundle, key: String): Array<String> {
    return bundle.getStringArray(key) ?: SalesRows.keyNotFound(key)
}

/**
 * Hands out the shared DefaultValues.instance rather than building a new DefaultValue on each
 * call.
 */
fun defaultValue(): DefaultValue {
    return DefaultValues.instance
}

/**
 * Replaces the first element equal to target with a copy of target carrying error. A given mutable
 * list is changed in place before being copied out. A null list becomes an empty one, and a target
 * that is not found leaves the list as it was, so both cases just return the input as an immutable
 * list.
 */
internal fun replaceItemInList(skus: MutableList<SkuCode>?, target: SkuCode, error: FieldError): ImmutableList<SkuCode> {
    val updatedList = skus ?: ArrayList()
    val index = updatedList.indexOf(target)
    if (index != -1) {
        updatedList[index] = target.copy(error = error)
    }
    return updatedList.toImmutableList()
}

/**
 * Chooses a serializer from the runtime shape of value. Null maps to a nullable String serializer,
 * and lists, sets and maps get collection serializers whose element types come from
 * elementSerializerFor. Any other value uses the module's contextual serializer for its class
 * before the class's own generated one. Example: mapOf("a" to 1) yields MapSerializer over String
 * and Int.
 */
@OptIn(InternalSerializationApi::class)
fun serializerForValue(value: Any?, module: SerializersModule): KSerializer<Any> {
    val serializer: KSerializer<*> = when (value) {
        null -> String.serializer().nullable
        is List<*> -> ListSerializer(elementSerializerFor(value, module))
        is Array<*> -> value.firstOrNull()?.let { serializerForValue(it, module) }
            ?: ListSerializer(String.serializer())
        is Set<*> -> SetSerializer(elementSerializerFor(value, module))
        is Map<*, *> -> MapSerializer(
            elementSerializerFor(value.keys, module),
            elementSerializerFor(value.values, module),
        )
        else -> module.getContextual(value::class) ?: value::class.serializer()
    }
    // The unchecked cast to KSerializer<Any> lets callers pass the value without knowing its
    // static type.
    @Suppress("UNCHECKED_CAST")
    return serializer as KSerializer<Any>
}

/**
 * True only when the key exists and maps to null, which separates an explicit null from an absent
 * key that the deprecated get would also report as null.
 */
fun isNullValue(bundle: Bundle, key: String): Boolean {
    @Suppress("DEPRECATION")
    return containsKey(bundle, key) && bundle.get(key) == null
}

/**
 * Resolves a serializer for a TypeDescriptor in three steps. A Kotlin type with type arguments
 * goes through serializerOrNull on the full type, so List<String> keeps its element serializer.
 * Otherwise the raw class is looked up first as a contextual serializer, then as a generated one.
 * In those last two steps nullability is added back only when the Kotlin type is marked nullable.
 */
@OptIn(InternalSerializationApi::class)
fun SerializersModule.serializerForTypeInfo(typeInfo: TypeDescriptor): KSerializer<*> {
    val kotlinType = typeInfo.kotlinType
    if (kotlinType != null) {
        // Types without arguments skip this lookup and fall through to the class-based path below,
        // which also honours contextual registrations.
        val serializer = if (kotlinType.arguments.isEmpty()) null else serializerOrNull(kotlinType)
        if (serializer != null) {
            return serializer
        }
    }
    @Suppress("UNCHECKED_CAST")
    val type = typeInfo.type as KClass<Any>
    val contextual = getContextual(type)
    if (contextual != null) {
        return if (typeInfo.kotlinType?.isMarkedNullable == true) contextual.nullable else contextual
    }
    val serializer = type.serializer()
    return if (typeInfo.kotlinType?.isMarkedNullable == true) serializer.nullable else serializer
}

/**
 * Example: index 4 and capacity 8 give a buffer over bytes 4 to 11 with position 0 and limit 8.
 * The receiver's own position and limit stay as they were because only the duplicate is moved.
 */
fun ByteBuffer.sliceBuffer(index: Int, capacity: Int): ByteBuffer {
    // Limits a duplicate to [index, index + capacity) and slices it so the result starts at zero.
    return duplicate().apply {
        position(index)
        limit(index + capacity)
    }.slice()
}

/**
 * Builds one future for a list of deferrable surfaces. Each surface's future is wrapped by
 * FutureChains.nonCancelling, and all of them are joined in a CombinedFuture. A TimeoutResolver
 * bounds the join at 5000 milliseconds on the scheduled executor, and CameraFutureResolver turns
 * the timed result into the returned future, using executor.
 */
fun List<androidx.camera.core.impl.DeferrableSurface>.collectCameraInfo(
    executor: java.util.concurrent.Executor,
    scheduledExecutorService: ScheduledExecutorService,
): ListenableFuture<*> {
    val futures = ArrayList<ListenableFuture<*>>()
    for (surface in this) {
        futures.add(FutureChains.nonCancelling(surface.c()))
    }
    val combined = CombinedFuture(ArrayList(futures), false, androidx.datastore.preferences.a_2.q())
    val timedFuture = CallbackToFutureAdapter.getFuture(TimeoutResolver(combined, scheduledExecutorService, 5000L))
    return CallbackToFutureAdapter.getFuture(CameraFutureResolver(timedFuture, 9, executor, this))
}

/**
 * Maps the four android.view.Surface rotation constants to degrees; any other int throws
 * IllegalArgumentException rather than getting a guessed value.
 */
fun Int.surfaceRotationToDegrees(): Int {
    return when (this) {
        android.view.Surface.ROTATION_0 -> 0
        android.view.Surface.ROTATION_90 -> 90
        android.view.Surface.ROTATION_180 -> 180
        android.view.Surface.ROTATION_270 -> 270
        else -> throw IllegalArgumentException(
            "Unsupported surface rotation: ${this}"
        )
    }
}

/**
 * Always throws an android.database.SQLException. For code 19 with message "x" the text is "Error
 * code: 19, message: x", and the message part is left out when errorMessage is null.
 */
fun throwSqlException(errorCode: Int, errorMessage: String?) {
    val builder = StringBuilder()
    builder.append("Error code: $errorCode")
    if (errorMessage != null) {
        builder.append(", message: $errorMessage")
    }
    throw SQLException(builder.toString())
}

/**
 * Converts a product summary into navigation result parameters. Only the first image's source URL
 * is used, and each code's id, type and code are copied into a ProductCodeDto.
 */
fun ProductSummary.toAddProductResultParams(): AddProductResultParams {
    // A missing price becomes a supply price of zero.
    val supplyPrice = price.let { if (it != null) it.amount else BigDecimal.ZERO }!!
    val imageUrl = images.firstOrNull()?.source?.url
    val productCodes = codes.map { ProductCodeDto(it.id, it.type, it.code) }
    return AddProductResultParams(id, name, handle, supplyPrice, imageUrl, productCodes)
}

/**
 * Formats value with one decimal place, rounding half up: the scaled value is truncated and the
 * dropped fraction is compared with 0.5. NaN and infinities get fixed words because the integer
 * conversion below cannot represent them. Example: 2.46 scales to 24.6 and truncates to 24; the
 * fraction 0.6 rounds it up to 25, and the result is "2.5".
 */
fun floatToHumanString(value: Float): String {
    if (value.isNaN()) return "NaN"
    if (value.isInfinite()) return if (value < 0f) "-Infinity" else "Infinity"
    // one decimal place
    val dp = maxOf(1, 0)
    val scaleFactor = 10.0.pow(dp).toFloat()
    val scaled = value * scaleFactor
    val truncated = scaled.toInt()
    // round half up
    val roundedValue = (if (scaled - truncated >= 0.5f) truncated + 1 else truncated) / scaleFactor
    return if (dp > 0) {
        roundedValue.toString()
    } else {
        roundedValue.toInt().toString()
    }
}

/**
 * Maps each sync entity to the matching VendEntity by equality with the EntityKind constants,
 * keeping input order. Any entity outside the seven listed kinds throws
 * NoWhenBranchMatchedException; toSyncEntity does the reverse mapping.
 */
fun toVendEntities(entities: Array<SyncEntity>): Array<VendEntity> {
    return entities.map { entity ->
        when (entity) {
            EntityKind.consignments -> VendEntity.CONSIGNMENTS
            EntityKind.products -> VendEntity.PRODUCTS
            EntityKind.brands -> VendEntity.BRANDS
            EntityKind.tags -> VendEntity.TAGS
            EntityKind.suppliers -> VendEntity.SUPPLIERS
            EntityKind.productTypes -> VendEntity.PRODUCT_TYPES
            EntityKind.outlets -> VendEntity.OUTLETS
            else -> throw NoWhenBranchMatchedException()
        }
    }.toTypedArray()
}

/**
 * Normalises a SKU list. Non-empty codes lose any old error, empty codes get MissingSkuError, and
 * the combined list is sorted with EventEntryComparator. In each code group with two or more
 * non-deleted entries, the last of them in input order is marked DuplicateSkuError.
 */
fun mergeDuplicateSkus(skus: List<SkuCode>): ImmutableList<SkuCode>? {
    // Clearing errors first means a code flagged as a duplicate on an earlier pass stops being
    // flagged once the clash is gone.
    val nonEmptySkus = skus.filter { it.sku.isNotEmpty() }.map { it.copy(error = null) }
    val emptySkus = skus.filter { it.sku.isEmpty() }.map { it.copy(error = MissingSkuError) }
    val allSkus = (nonEmptySkus + emptySkus)
        .sortedWith(EventEntryComparator(21))
        .toMutableList()

    // group non-empty skus by their code
    val skusByValue = nonEmptySkus.groupBy { it.sku }
    // A group counts here even when only one of its entries is live. It then forces a returned
    // list below, although nothing in it gets flagged.
    val duplicates = skusByValue.filter { (_, skuList) -> skuList.size > 1 }

    // mark the last non-deleted sku of each duplicate group as a duplicate
    duplicates.values.forEach { duplicatedSkus ->
        duplicatedSkus
            .filter { it.isDeleted.not() }
            .takeIf { it.size > 1 }
            ?.last()
            ?.let { sku ->
                val duplicateSku = sku.copy(error = DuplicateSkuError)
                // lastIndexOf finds the entry in the sorted list by equality with the cleared
                // copy, so the flag lands on the element the group picked. Example: entries A, A,
                // B with none deleted flag only the second A.
                val index = allSkus.lastIndexOf(sku)
                if (index != -1) {
                    allSkus[index] = duplicateSku
                }
            }
    }

    // Null means no empty codes and no code shared by two or more entries, deleted or not.
    return when {
        emptySkus.isNotEmpty() -> allSkus.toImmutableList()
        duplicates.isNotEmpty() -> allSkus.toImmutableList()
        else -> null
    }
}

/**
 * Walks the semantics tree below node depth-first and reports scrollable containers through
 * onCandidate. A node qualifies when it has non-empty bounds, a scroll action and a
 * ScrollAxisRange whose function in b returns a number above zero. Each qualifying node is
 * reported at depth + 1, and its own subtree is then searched by a recursive call at that depth.
 * Non-scrollable nodes with area have their children queued at the current depth.
 */
fun visitScrollCandidates(
    node: androidx.compose.ui.semantics.SemanticsNode,
    depth: Int,
    onCandidate: (androidx.compose.ui.scrollcapture.f_2) -> Unit,
) {
    val stack = androidx.compose.runtime.collection.e_2(arrayOfNulls<androidx.compose.ui.semantics.SemanticsNode>(16))
    var children = node.g(false, false)
    // The outer loop pushes a batch of children onto stack, and the inner loop reads nodes from
    // its end. Breaking out of the inner loop is how a node's children get queued, and the method
    // returns once the count in stack.c reaches zero.
    while (true) {
        stack.d(stack.c, children)
        while (true) {
            if (stack.c == 0) {
                return
            }
            val child = stack.k(stack.c - 1) as androidx.compose.ui.semantics.SemanticsNode
            // hidden nodes are skipped
            if (androidx.compose.ui.platform.k0_2.g(child)) {
                continue
            }
            val config = child.d
            // Nodes whose configuration holds this property are skipped together with their
            // children.
            if (config.a.b(androidx.compose.ui.semantics.s_2.i)) {
                continue
            }
            // A node without a coordinator throws here instead of producing bounds, so every
            // visited node has to be attached to layout.
            val coordinator = child.c()
                ?: throw androidx.compose.animation.G_2.t("Expected semantics node to have a coordinator.")
            val bounds = SupportUtils.toBounds(androidx.compose.ui.layout.q_2.e(coordinator))
            // Zero-width or zero-height bounds fail this check, so the children of such a node are
            // never visited.
            if (bounds.left < bounds.right && bounds.top < bounds.bottom) {
                val scrollAction = androidx.compose.ui.semantics.l_2.b(
                    config,
                    androidx.compose.ui.semantics.j.f,
                ) as Function2<*, *, *>?
                val scrollRange = androidx.compose.ui.semantics.l_2.b(
                    config,
                    androidx.compose.ui.semantics.s_2.t,
                ) as androidx.compose.ui.semantics.ScrollAxisRange?
                if (scrollAction != null && scrollRange != null &&
                    ((scrollRange.b as Function0<*>).invoke() as Number).toFloat() > 0f
                ) {
                    // The recursive call searches inside the reported node at the deeper depth, so
                    // nested scrollers come out one level below this one.
                    val childDepth = depth + 1
                    onCandidate(androidx.compose.ui.scrollcapture.f_2(child, childDepth, bounds, coordinator))
                    visitScrollCandidates(child, childDepth, onCandidate)
                    continue
                }
                // not scrollable itself: search its children
                children = child.g(false, false)
                break
            }
        }
    }
}

/**
 * Maps indices 0 to 13 to index + 1, so 13 becomes 14. Every other value, including negatives and
 * 14, becomes 0.
 */
fun toOneBasedCode(index: Int): Int {
    return when (index) {
        0 -> 1
        1 -> 2
        2 -> 3
        3 -> 4
        4 -> 5
        5 -> 6
        6 -> 7
        7 -> 8
        8 -> 9
        9 -> 10
        10 -> 11
        11 -> 12
        12 -> 13
        13 -> 14
        else -> 0
    }
}

/**
 * Renders the sales panel body for each SalesState. Loading shows a centred progress indicator and
 * loaded sales show one SaleRow each, without dividers. A failure shows an error view, and the
 * no-sales, initial and idle states share one message.
 */
@Composable
fun SalesStateContent(salesState: SalesState, currencySymbol: String, onReloadPermissions: () -> Unit) {
    when (salesState) {
        Loading -> {
            Column(
                modifier = Modifier.fillMaxWidth().padding(vertical = AppDimens.spacing),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                CircularProgressIndicator()
            }
        }

        is SalesLoaded -> {
            Column(
                modifier = Modifier,
            ) {
                salesState.sales.forEach {
                    SalesRows.SaleRow(
                        it.sale.data,
                        currencySymbol,
                        showDivider = false,
                    )
                }
            }
        }

        // onReloadPermissions is passed along with the loading-error title, the network-error
        // message and the error icon, so any retry goes through the caller's callback.
        Failed -> {
            io.ktor.util.pipeline.h_2.b(
                com.google.common.util.concurrent.c_2.C(currentComposer, R.string.sales_panel_loading_error_title),
                com.google.common.util.concurrent.c_2.C(currentComposer, R.string.sales_panel_network_error_message),
                androidx.datastore.preferences.a_2.B(R.drawable.ic_error, 0, currentComposer),
                "",
                onReloadPermissions,
                currentComposer,
                0,
            )
        }

        NoSales, Initial, Idle -> {
            ViewDragCallback.BodyText(
                text = com.google.common.util.concurrent.c_2.C(currentComposer, R.string.sales_panel_no_product_sales)
            )
        }
    }
}

/** Java callers (the restart lambda of app.actions.ScreenContentLambda) name it TitleBodyWithActions. */
@JvmName("TitleBodyWithActions")
@Composable
fun InfoPanel(modifier: Modifier, title: String, body: String, vararg actions: ButtonDefinition) {
    // Lays out the title, the body and one secondary ActionButton per ButtonDefinition in the
    // given order. AppDimens.spacing serves both as the padding and as the gap between items.
    Column(
        modifier = modifier.padding(AppDimens.spacing),
        verticalArrangement = Arrangement.spacedBy(AppDimens.spacing),
    ) {
        ViewDragCallback.TitleText(title)
        ViewDragCallback.BodyText(text = body)
        for (action in actions) {
            ActionButtons.ActionButton(null, ButtonTypes.secondary, action.label, false, action.onClick)
        }
    }
}

/**
 * Re-checks the group of SKUs that share updatedSku's code after an edit. Two or more live entries
 * flag the updated SKU as a duplicate. A single live entry in a group that also holds deleted ones
 * collapses the group into one fresh SkuCode. A lone entry whose code was imported under another
 * entry's codeId swaps the two codeIds.
 */
fun updateSkuGroup(
    currentSkus: List<SkuCode>,
    updatedSku: SkuCode,
    importedSkus: List<SkuCode>,
): ImmutableList<SkuCode>? {

    // get existing sku group
    val existingSkuGroup = currentSkus.filter { it.sku == updatedSku.sku }

    // skip if no sku has this code
    if (existingSkuGroup.isEmpty()) return null

    // check for duplicates
    val validExistingSkuGroup = existingSkuGroup.filter { it.isDeleted.not() }
    // With several live entries, replaceItemInList flags the first element equal to updatedSku. If
    // updatedSku is not in currentSkus, the list comes back unchanged but not null.
    if (validExistingSkuGroup.isNotEmpty()) {
        // duplicates
        return if (validExistingSkuGroup.size > 1) {
            // mark the updated sku as a duplicate
            replaceItemInList(
                skus = currentSkus.toMutableList(),
                target = updatedSku,
                error = DuplicateSkuError,
            )
        } else if (validExistingSkuGroup.size == 1) {
            // check if there was a group of duplicate skus that is resolved now
            if (existingSkuGroup.size > 1) {
                // find existing deleted sku that holds the codeId,
                // if found, that id will be reused for resolving the conflict
                val existingDeletedCodeId =
                    existingSkuGroup.firstOrNull { it.isDeleted && it.codeId != null }

                // add original sku record back in the list
                val modifiedList = currentSkus.minus(existingSkuGroup.toSet()).plus(
                    element = SkuCode(
                        codeId = existingDeletedCodeId?.codeId,
                        position = updatedSku.position,
                        isPrimary = updatedSku.position == 0,
                        sku = updatedSku.sku,
                    ),
                )
                // The whole group, deleted entries included, is removed, and one new SkuCode is
                // appended at the end of the list. It is primary only when its position is 0, and
                // its other fields take their defaults.
                modifiedList.toImmutableList()
            } else if (existingSkuGroup.size == 1) {
                // check if it's swap
                val swappingSku =
                    importedSkus.firstOrNull { item -> item.sku == updatedSku.sku }
                // Finds the current entry that holds the codeId the imported list gave to this
                // code.
                val item = swappingSku?.let { sku -> currentSkus.find { item -> item.codeId == sku.codeId } }

                // swappingSku.sku always equals updatedSku.sku here, so the swap happens only when
                // the entry holding that codeId now has a different code. Example: imported
                // {codeId 1, X}, current {codeId 1, Y} and updated {codeId 2, X} give {codeId 2,
                // Y} and {codeId 1, X}, both appended after the rest.
                return if (item != null && swappingSku.sku != item.sku) {
                    currentSkus.minus(elements = listOf(updatedSku, item)).plus(
                        elements = listOf(
                            item.copy(
                                codeId = updatedSku.codeId,
                            ),
                            updatedSku.copy(
                                codeId = item.codeId,
                            ),
                        ),
                    ).toImmutableList()
                } else {
                    null
                }
            } else {
                null
            }
        } else {
            null
        }
    } else {
        // Reached when every entry with this code is deleted.
        return null
    }
}

/**
 * Exposes the Deferred as a ListenableFuture through CallbackToFutureAdapter, with the completer
 * handled by an object built from this Deferred.
 */
fun <T> Deferred<T>.toListenableFuture(): ListenableFuture<T> {
    return CallbackToFutureAdapter.getFuture<T>(
        androidx.privacysandbox.ads.adservices.java.internal.a_2(this)
    )
}

/**
 * Computes the time in milliseconds at which a work item should next run. The checks go in order:
 * a periodic override, then backoff, then the periodic schedule, and last the one-off initial
 * delay.
 */
fun nextRunTime(
    isBackedOff: Boolean,
    runAttemptCount: Int,
    backoffPolicy: BackoffPolicy,
    backoffDelayDuration: Long,
    lastEnqueueTime: Long,
    periodCount: Int,
    isPeriodic: Boolean,
    initialDelay: Long,
    flexDuration: Long,
    intervalDuration: Long,
    nextScheduleTimeOverride: Long,
): Long {
    // An override applies only to periodic work, and the first period uses it unchanged.
    if (nextScheduleTimeOverride != Long.MAX_VALUE && isPeriodic) {
        if (periodCount == 0) {
            return nextScheduleTimeOverride
        }
        // not earlier than 15 minutes after the last enqueue
        return nextScheduleTimeOverride.coerceAtLeast(lastEnqueueTime + 900000L)
    }
    if (isBackedOff) {
        // Example with a 30000 ms delay on attempt 3: linear backoff gives 90000.
        val delay = if (backoffPolicy == BackoffPolicy.LINEAR) {
            backoffDelayDuration * runAttemptCount
        } else {
            // For the same example, exponential backoff scales 30000 by 2 to the power 2, giving
            // 120000.
            Math.scalb(backoffDelayDuration.toFloat(), runAttemptCount - 1).toLong()
        }
        // backoff delay is capped at 5 hours
        return delay.coerceAtMost(18000000L) + lastEnqueueTime
    }
    if (isPeriodic) {
        val start = if (periodCount == 0) {
            lastEnqueueTime + initialDelay
        } else {
            lastEnqueueTime + intervalDuration
        }
        // Only the first period moves to the start of the flex window. Example: an interval of
        // 900000 and a flex of 300000, with no initial delay, put the first run 600000 ms after
        // lastEnqueueTime.
        if (flexDuration != intervalDuration && periodCount == 0) {
            return intervalDuration - flexDuration + start
        }
        return start
    }
    // A one-off item whose lastEnqueueTime is -1 gets Long.MAX_VALUE, which places it after any
    // real time.
    if (lastEnqueueTime == -1L) {
        return Long.MAX_VALUE
    }
    return lastEnqueueTime + initialDelay
}

fun containsKey(bundle: Bundle, key: String): Boolean {
    return bundle.containsKey(key)
}

/**
 * Returns newLength elements, truncating or zero-padding: [1, 2, 3] gives [1, 2, 3, 0, 0] for
 * length 5 and [1, 2] for length 2. A negative length throws IllegalArgumentException.
 */
fun copyFloatArray(original: FloatArray, newLength: Int): FloatArray {
    if (newLength < 0) {
        throw IllegalArgumentException()
    }
    val length = original.size
    if (length < 0) {
        throw ArrayIndexOutOfBoundsException()
    }
    val count = minOf(newLength, length)
    val result = FloatArray(newLength)
    System.arraycopy(original, 0, result, 0, count)
    return result
}

/**
 * Copies exactly destination.remaining() bytes from this buffer, starting at the absolute index
 * offset and ignoring this buffer's position. The destination's position advances by that count.
 * Example: a destination with 4 bytes free and offset 10 receives source bytes 10 to 13.
 */
fun ByteBuffer.copyTo(destination: ByteBuffer, offset: Int) {
    val size = destination.remaining()
    // The array path needs both buffers backed by writable arrays. arrayOffset is added so buffers
    // that start inside a larger array copy from the right place.
    if (hasArray() && !isReadOnly && destination.hasArray() && !destination.isReadOnly) {
        val position = destination.position()
        System.arraycopy(
            array(), arrayOffset() + offset,
            destination.array(), destination.arrayOffset() + position,
            size,
        )
        destination.position(position + size)
        return
    }
    // Otherwise a duplicate is narrowed to the range, which leaves this buffer's position and
    // limit untouched.
    val source = duplicate()
    source.limit(size + offset)
    source.position(offset)
    destination.put(source)
}

/**
 * Builds a VersionInfo component whose factory is given the prebuilt VersionInfo; unlike
 * versionComponentFromContext, it declares no dependencies.
 */
fun versionComponent(name: String, version: String): Component<*> {
    val versionInfo = VersionInfo(name, version)
    val builder = Component.builder(VersionInfo::class.java)
    builder.type = 1
    builder.factory = ComponentFactory(versionInfo, 7)
    return builder.build()
}

/**
 * Splits vector path data into PathNode entries, one per command letter, each holding the numbers
 * that follow it. Example: "M10,20L30 40z" gives M with [10, 20], L with [30, 40] and z with none.
 */
fun parsePathData(pathData: String): Array<PathNode> {
    val list = ArrayList<PathNode>()
    var start = 0
    var end = 1
    while (end < pathData.length) {
        // advance to the next command letter; 'e' and 'E' are exponent markers, not commands
        while (end < pathData.length) {
            val c = pathData[end]
            // Each product is at most zero only for characters between its two bounds, so the scan
            // stops at any letter from A to Z or a to z.
            if (((c - 'Z') * (c - 'A') <= 0 || (c - 'z') * (c - 'a') <= 0) && c != 'e' && c != 'E') {
                break
            }
            end++
        }
        val group = pathData.substring(start, end).trim { it <= ' ' }
        if (group.isNotEmpty()) {
            val values: FloatArray
            if (group[0] != 'z' && group[0] != 'Z') {
                try {
                    // Sized to the group length, which is enough because every number takes at
                    // least one character.
                    val results = FloatArray(group.length)
                    var count = 0
                    var startPosition = 1
                    val totalLength = group.length
                    // Parses numbers starting at index 1, after the command letter. Spaces and
                    // commas end a number and are skipped. A minus sign or a second dot ends a
                    // number and also begins the next one, so "10-5" gives 10 and -5, and "1.5.5"
                    // gives 1.5 and .5.
                    while (startPosition < totalLength) {
                        var isPrevExponential = false
                        var foundDot = false
                        var endFound = false
                        var endWithNegativeOrDot = false
                        var currentIndex = startPosition
                        while (currentIndex < group.length) {
                            when (group[currentIndex]) {
                                ' ' -> {
                                    isPrevExponential = false
                                    endFound = true
                                }
                                'E', 'e' -> isPrevExponential = true
                                ',' -> {
                                    isPrevExponential = false
                                    endFound = true
                                }
                                '-' -> {
                                    // a minus sign starts a new number unless it follows an exponent
                                    if (currentIndex != startPosition && !isPrevExponential) {
                                        endFound = true
                                        endWithNegativeOrDot = true
                                    }
                                    isPrevExponential = false
                                }
                                '.' -> {
                                    // a second dot starts a new number
                                    if (!foundDot) {
                                        foundDot = true
                                    } else {
                                        endFound = true
                                        endWithNegativeOrDot = true
                                    }
                                    isPrevExponential = false
                                }
                                else -> isPrevExponential = false
                            }
                            if (endFound) {
                                break
                            }
                            currentIndex++
                        }
                        if (startPosition < currentIndex) {
                            // Separators are excluded from the substring, so a malformed number
                            // throws here, and the catch below rewraps the error with the group's
                            // text.
                            results[count] = group.substring(startPosition, currentIndex).toFloat()
                            count++
                        }
                        // After a minus or dot terminator, the next number starts at that
                        // character itself; after any other terminator, the separator is skipped.
                        startPosition = if (endWithNegativeOrDot) currentIndex else currentIndex + 1
                    }
                    values = copyFloatArray(results, count)
                } catch (ex: NumberFormatException) {
                    throw RuntimeException("error in parsing \"$group\"", ex)
                }
            } else {
                values = FloatArray(0)
            }
            list.add(PathNode(group[0], values))
        }
        // The command letter that stopped the scan becomes the start of the next group.
        start = end
        end++
    }
    // A final single command letter, such as a closing z, is not reached by the loop because end
    // has passed the length, so it is added here with no values.
    if (end - start == 1 && start < pathData.length) {
        list.add(PathNode(pathData[start], FloatArray(0)))
    }
    return list.toTypedArray()
}

/**
 * Builds a new PathNode from each input node, keeping the size and the order.
 */
fun copyPathNodes(nodes: Array<PathNode>): Array<PathNode> {
    return Array(nodes.size) { i -> PathNode(nodes[i]) }
}

/**
 * Picks one element serializer for a collection by resolving each non-null element and removing
 * duplicates by serial name. Mixed element types throw IllegalStateException, an empty or all-null
 * collection falls back to String, and any null element makes the result nullable. Example:
 * listOf(1, null) gives a nullable Int serializer, while listOf(1, "a") fails.
 */
private fun elementSerializerFor(collection: Collection<*>, module: SerializersModule): KSerializer<*> {
    val serializers = collection.filterNotNull()
        .map { serializerForValue(it, module) }
        .distinctBy { it.descriptor.serialName }
    if (serializers.size > 1) {
        error(
            "Serializing collections of different element types is not yet supported. Selected serializers: " +
                serializers.map { it.descriptor.serialName }
        )
    }
    val selected: KSerializer<*> = serializers.singleOrNull() ?: String.serializer()
    // A serializer that is already nullable is returned as it is, so nullable is never applied
    // twice.
    if (selected.descriptor.isNullable) {
        return selected
    }
    @Suppress("UNCHECKED_CAST")
    selected as KSerializer<Any>
    if (collection.any { it == null }) {
        return selected.nullable
    }
    return selected
}

/**
 * Two multisets are equal when they are the same object, or when the other has the same total
 * size, the same number of distinct elements and the same count for each of its elements. Because
 * the distinct counts match, checking the other's elements covers all of this one's. Example: {a,
 * a, b} and {a, b, b} match on both sizes but fail on the count of a.
 */
fun multisetEquals(multiset: Multiset<*>, other: Any?): Boolean {
    if (other === multiset) {
        return true
    }
    if (other is Multiset<*>) {
        if (multiset.size == other.size && multiset.entrySet().size == other.entrySet().size) {
            for (entry in other.entrySet()) {
                if (multiset.count(entry.element) != entry.count) {
                    return false
                }
            }
            return true
        }
    }
    return false
}

/**
 * Runs one statement that returns no rows: it is prepared, stepped once and closed by use, even
 * when step throws.
 */
fun SQLiteConnection.executeSql(sql: String) {
    prepare(sql).use { it.step() }
}

/**
 * Like versionComponent, but declares a required Context dependency and hands name and extractor
 * to DispatchFactory instead of a prebuilt VersionInfo.
 */
fun versionComponentFromContext(name: String, extractor: VersionExtractor): Component<*> {
    val builder = Component.builder(VersionInfo::class.java)
    builder.type = 1
    builder.add(Dependency.required(Context::class.java))
    builder.factory = DispatchFactory(2, name, extractor)
    return builder.build()
}

/**
 * Reads network info from a Gson object. connectivity must be present, and the other fields may be
 * missing. Wrong types, bad numbers and a missing connectivity key all come out as
 * JsonParseException.
 */
fun parseNetworkInfo(jsonObject: JsonObject): NetworkInfo {
    try {
        return NetworkInfo(
            NetworkInfo.Connectivity.fromJson(
                jsonObject.get("connectivity").asString
            ),
            jsonObject.get("carrier_name")?.asString,
            jsonObject.get("carrier_id")?.asLong,
            jsonObject.get("up_kbps")?.asLong,
            jsonObject.get("down_kbps")?.asLong,
            jsonObject.get("strength")?.asLong,
            jsonObject.get("cellular_technology")?.asString,
        )
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type NetworkInfo", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type NetworkInfo", e)
    } catch (e: NullPointerException) {
        // A missing connectivity key makes get return null, so asString throws at that point.
        throw JsonParseException("Unable to parse json into type NetworkInfo", e)
    }
}

/**
 * Reverses toVendEntities for the seven plain kinds. CONSIGNMENT_ITEMS is rejected with its own
 * message, and any other value is reported as not supported for background syncing.
 */
fun toSyncEntity(vendEntity: VendEntity): SyncEntity {
    return when (vendEntity) {
        VendEntity.CONSIGNMENTS -> EntityKind.consignments
        VendEntity.CONSIGNMENT_ITEMS -> throw IllegalArgumentException(
            "${vendEntity.name} Is not parameterless, please use the special function for it"
        )
        VendEntity.PRODUCTS -> EntityKind.products
        VendEntity.BRANDS -> EntityKind.brands
        VendEntity.TAGS -> EntityKind.tags
        VendEntity.SUPPLIERS -> EntityKind.suppliers
        VendEntity.PRODUCT_TYPES -> EntityKind.productTypes
        VendEntity.OUTLETS -> EntityKind.outlets
        else -> throw IllegalArgumentException("${vendEntity.name} is not supported for background syncing")
    }
}

/**
 * Returns the bitmap's memory size in bytes, and a recycled bitmap throws IllegalStateException.
 * When allocationByteCount throws, the size is estimated: 100 by 50 pixels in ARGB_8888 gives 5000
 * pixels times 4 bytes, which is 20000.
 */
fun bitmapByteCount(bitmap: Bitmap): Int {
    if (bitmap.isRecycled) {
        error(
            "Cannot obtain size for recycled bitmap: $bitmap [${bitmap.width} x ${bitmap.height}] + ${bitmap.config}"
        )
    }
    return try {
        bitmap.allocationByteCount
    } catch (e: Exception) {
        // estimate from the pixel count and bytes per pixel
        val width = bitmap.width
        val pixelCount = bitmap.height * width
        // Any config not listed, including null, counts as 4 bytes per pixel.
        val bytesPerPixel = when (bitmap.config) {
            Bitmap.Config.ALPHA_8 -> 1
            Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
            Bitmap.Config.RGBA_F16 -> 8
            else -> 4
        }
        pixelCount * bytesPerPixel
    }
}

/**
 * For an absent key, the first lookup gives MIN_VALUE and the second gives MAX_VALUE, so
 * keyNotFound is called. For a stored MIN_VALUE, the second lookup also gives MIN_VALUE, and that
 * value is returned.
 */
fun requireDouble(bundle: Bundle, key: String): Double {
    val value = bundle.getDouble(key, Double.MIN_VALUE)
    // the sentinel may be a stored value; a second lookup with another default tells them apart
    if (value == Double.MIN_VALUE && bundle.getDouble(key, Double.MAX_VALUE) == Double.MAX_VALUE) {
        SalesRows.keyNotFound(key)
    }
    return value
}

/**
 * Applies the same two-default check as requireDouble, for floats.
 */
fun requireFloat(bundle: Bundle, key: String): Float {
    val value = bundle.getFloat(key, Float.MIN_VALUE)
    if (value == Float.MIN_VALUE && bundle.getFloat(key, Float.MAX_VALUE) == Float.MAX_VALUE) {
        SalesRows.keyNotFound(key)
    }
    return value
}

/**
 * Held only while the main handler is first created.
 */
private val mainHandlerLock = Object()

/**
 * Volatile makes a handler written under the lock visible to the unlocked fast path in
 * mainHandler.
 */
@Volatile
var mainThreadHandler: Handler? = null

/**
 * Creates the main-looper handler on first use with double-checked locking. Concurrent first
 * callers therefore share one instance, and later calls skip the lock.
 */
val mainHandler: Handler
    get() {
        if (mainThreadHandler != null) return mainThreadHandler!!
        synchronized(mainHandlerLock) {
            if (mainThreadHandler == null) {
                mainThreadHandler = androidx.datastore.preferences.a_2.p(Looper.getMainLooper())
            }
        }
        return mainThreadHandler!!
    }

/**
 * Int version of the two-default check; a stored Int.MIN_VALUE is returned, not reported as
 * missing.
 */
fun requireInt(bundle: Bundle, key: String): Int {
    val value = bundle.getInt(key, Int.MIN_VALUE)
    if (value == Int.MIN_VALUE && bundle.getInt(key, Int.MAX_VALUE) == Int.MAX_VALUE) {
        SalesRows.keyNotFound(key)
    }
    return value
}

/**
 * Long version of the same check, with Long.MIN_VALUE and Long.MAX_VALUE as the two defaults.
 */
fun requireLong(bundle: Bundle, key: String): Long {
    val value = bundle.getLong(key, Long.MIN_VALUE)
    if (value == Long.MIN_VALUE && bundle.getLong(key, Long.MAX_VALUE) == Long.MAX_VALUE) {
        SalesRows.keyNotFound(key)
    }
    return value
}

/**
 * Combines a source rotation with a destination rotation in degrees, subtracting for opposite
 * facing and adding otherwise. Inputs from 0 to 359 give a result in the same range. Example:
 * source 90 and destination 270 give 180 when opposite facing and 0 otherwise.
 */
fun getRelativeImageRotation(
    destRotationDegrees: Int,
    sourceRotationDegrees: Int,
    isOppositeFacing: Boolean,
): Int {
    val result = if (isOppositeFacing) {
        (sourceRotationDegrees - destRotationDegrees + 360) % 360
    } else {
        (sourceRotationDegrees + destRotationDegrees) % 360
    }
    // The debug text is built only when the tag is loggable at level 2.
    if (SupportUtils.isLoggable(2, "CameraOrientationUtil")) {
        SupportUtils.debug(
            "CameraOrientationUtil",
            "getRelativeImageRotation: destRotationDegrees=$destRotationDegrees, " +
                "sourceRotationDegrees=$sourceRotationDegrees, isOppositeFacing=$isOppositeFacing, result=$result",
        )
    }
    return result
}

/**
 * Returns the nested Bundle, or the result of keyNotFound when the lookup yields null.
 */
fun requireBundle(bundle: Bundle, key: String): Bundle {
    return bundle.getBundle(key) ?: SalesRows.keyNotFound(key)
}

/**
 * From API 34, the class-checked getter is used through BundleApi34; earlier releases use the
 * deprecated untyped getParcelableArrayList. A null result goes to keyNotFound.
 */
fun requireBundleList(bundle: Bundle, key: String): ArrayList<Bundle> {
    val parcelableClass = Bundle::class
    val list: ArrayList<Bundle>? = if (Build.VERSION.SDK_INT >= 34) {
        BundleApi34.getParcelableArrayList(bundle, key, parcelableClass.java)
    } else {
        @Suppress("DEPRECATION")
        bundle.getParcelableArrayList(key)
    }
    return list ?: SalesRows.keyNotFound(key)
}
