/*
 * Adapts one untyped object, held in `wrapped`, to many unrelated interfaces at once, covering
 * product SKU checks and edits, screen analytics events, list item animation and layout edges,
 * camera option setup, spring animation delegation, Parcel writes, profile install reporting,
 * trace-to-metric conversion and future completion. Each constructor stores a different kind of
 * object, and each method casts `wrapped` to the one type it needs, so a method only works on an
 * instance built for it and otherwise throws ClassCastException. The only state shared across
 * calls is `wrapped` itself, which `service()` and `buildSelectionState` update. For the service
 * builder, `service()` must run before `build()`.
 */
package app.bridge

import C1.E
import C1.F
import C1.I
import C1.S
import C1.a
import C1.b
import C1.c
import C1.f
import C1.g
import C1.h
import C1.i
import C1.l
import C1.n
import C1.u
import D.j
import androidx.camera.core.streamsharing.StreamSharing
import S4.K_2
import Y1.h_2
import Y1.k_2
import analytics.AnalyticsEvent
import analytics.AnalyticsSource
import app.analytics.AnalyticsLogger
import android.app.Service
import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.util.Log
import android.view.ContentInfo
import android.view.View
import androidx.camera.core.impl.UseCaseConfigFactory.CaptureType
import androidx.camera.core.impl.MutableConfig
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.core.impl.b0_2
import androidx.camera.core.impl.d
import androidx.camera.core.impl.u
import androidx.camera.core.impl.y0_2
import androidx.camera.core.impl.z0_2
import androidx.collection.x_2
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.o_2
import androidx.compose.foundation.gestures.snapping.g_2
import androidx.compose.ui.input.pointer.q_2
import androidx.compose.ui.input.pointer.r_2
import androidx.concurrent.futures.b
import androidx.concurrent.futures.d
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.j
import androidx.work.impl.WorkDatabase
import com.google.firebase.perf.metrics.Trace
import com.garbenia.scanner.LightboxActivity
import com.garbenia.scanner.ServiceComponentImpl
import com.garbenia.scanner.core.shared.util.ValidationError
import com.garbenia.scanner.core.shared.util.ValidationFailure
import com.garbenia.scanner.features.addproduct.shared.AddProductMapper
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.internal.Preconditions
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import java.io.Serializable
import java.util.Arrays
import java.util.Collections
import java.util.UUID
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import app.helpers.FilterSchemas
import skucode.SkuCode
import jalderel.form.EditableProduct

class ObjectWrapper : C.a_2, C1.n0_2, y0_2, W0.c_2, X7.a_2, C.c_2, androidx.compose.animation.core.n0_2, g_2,
    ServiceComponentBuilder, D7.a_2, AddProductMapper, tracking.Analytics, controller.ProductDetailsController {
    /**
     * Public and mutable. Most constructors set it once, but `service()` replaces it and
     * `buildSelectionState` updates the object it holds between calls.
     */
    @JvmField
    var wrapped: Any? = null

    constructor(wrapped: Any?) {
        this.wrapped = wrapped
    }

    constructor(workDatabase: WorkDatabase) {
        wrapped = workDatabase
    }

    constructor(existingProduct: EditableProduct) {
        wrapped = existingProduct
    }

    /**
     * Selects the stored object by number: 19, 5 and 21 each map to a fixed value. Every other
     * index, negatives included, gets a fresh empty HashSet.
     */
    constructor(index: Int) {
        wrapped = when(index) {
            19 -> {
                x_2(null)
            }
            5 -> {
                H5.a_2.e
            }
            21 -> {
                AtomicBoolean(false)
            } else -> {
                HashSet<Any?>()
            }
        }
    }

    /**
     * Builds one arc array per segment between consecutive time points, so 4 time points give 3
     * segments. `modes` needs one entry per segment, and `values` needs one point per time point.
     */
    constructor(modes: IntArray, timePoints: FloatArray, values: Array<FloatArray>) {
        val count = timePoints.size - 1
        val arcs = arrayOfNulls<Array<o_2>>(count)
        // lastMode persists across segments, so code 3 flips relative to the last 1-or-2 choice.
        // For example, codes [1,3,3] give modes 1, 2, 1. Code 0 yields mode 3 without touching
        // lastMode, and any code other than 0 to 5 keeps the previous segment's mode.
        var lastMode = 1
        var mode = 1
        for (i in 0 until count) {
            // Mode 3 alternates between modes 1 and 2 from one segment to the next.
            when (modes[i]) {
                0 -> mode = 3
                1 -> {
                    lastMode = 1
                    mode = lastMode
                }
                2 -> {
                    lastMode = 2
                    mode = lastMode
                }
                3 -> {
                    lastMode = if (lastMode == 1) 2 else 1
                    mode = lastMode
                }
                4 -> mode = 4
                5 -> mode = 5
            }
            val start = values[i]
            val end = values[i + 1]
            val startTime = timePoints[i]
            val endTime = timePoints[i + 1]
            // The arc count is half the coordinate count rounded up. For example, 4 coordinates
            // give 2 arcs, built from pairs (0,1) and (2,3).
            val size = start.size / 2 + start.size % 2
            // One arc per coordinate pair between the two consecutive points.
            arcs[i] = Array(size) { index ->
                val k = index * 2
                o_2(mode, startTime, endTime, start[k], start[k + 1], end[k], end[k + 1])
            }
        }
        // Holds the per-segment arrays, indexed by segment number.
        wrapped = arcs
    }

    /**
     * The target class must be unset or already StreamSharing; any other class throws. A missing option
     * reads as IllegalArgumentException and counts as unset.
     */
    constructor(config: MutableOptionsBundle) {
        wrapped = config
        var targetClass: Any? = null
        try {
            targetClass = config.d(j.A0)
        } catch (e: IllegalArgumentException) {
        }
        // The cast runs after the lookup, so a stored value that is not a Class throws
        // ClassCastException rather than the IllegalArgumentException below.
        val cls = targetClass as Class<*>?
        if (cls != null && cls != StreamSharing::class.java) {
            throw IllegalArgumentException("Invalid target class configuration for $this: $cls")
        }
        (wrapped as MutableOptionsBundle).u(z0_2.h1, CaptureType.STREAM_SHARING)
        val bundle = wrapped as MutableOptionsBundle
        bundle.u(j.A0, StreamSharing::class.java)
        var targetName: Any? = null
        try {
            targetName = bundle.d(j.z0)
        } catch (e: IllegalArgumentException) {
        }
        // A name is generated only when none is set, e.g. StreamSharing's canonical name + "-" + a random
        // UUID, so names stay unique per config.
        if (targetName == null) {
            val name = StreamSharing::class.java.canonicalName + "-" + UUID.randomUUID()
            bundle.u(j.z0, name)
        }
    }

    /**
     * Leaves `wrapped` null. Used by the service builder path, where `service()` must fill it
     * before `build()`.
     */
    constructor() {

    }

    /**
     * `build_2`, `g`, `q` and `setExtras` later cast this stored object to ContentInfo.Builder.
     */
    constructor(clipData: ClipData, wrapper: Int) {
        wrapped = R0.f_2.f(clipData, wrapper)
    }

    /**
     * With a threshold vector, the spring is built by h_2 from damping, stiffness and that vector.
     * Without one, a holder gets a FloatSpringSpec whose visibility threshold is fixed at 0.01f.
     * Either way, the result is wrapped in k_2, which `a`, `b`, `l`, `o` and `t` then cast to.
     */
    constructor(damping: Float, stiffness: Float, threshold: AnimationVector?) {
        val animations: androidx.compose.animation.core.n_2
        if (threshold != null) {
            animations = h_2(damping, stiffness, threshold)
        } else {
            val holder = com.datadog.android.log.internal.logger.a_2()
            animations = holder
            holder.a = androidx.compose.animation.core.FloatSpringSpec(damping, stiffness, 0.01f)
        }
        wrapped = k_2(animations)
    }

    /**
     * Builds the platform ContentInfo from the stored builder and wraps it through h_2 and W0.f_2
     * to return the compat type.
     */
    override fun build_2(): androidx.core.view.ContentInfoCompat {
        return W0.f_2(h_2((wrapped as ContentInfo.Builder).build()))
    }

    /**
     * Throws IllegalStateException naming android.app.Service when `service()` was never called.
     * Otherwise it returns a new ServiceComponentImpl on every call; the stored service is only
     * checked here, not passed in.
     */
    override fun build(): ServiceComponent {
        Preconditions.checkBuilderRequirement(wrapped as Service? ?: throw IllegalStateException(Service::class.java.canonicalName + " must be set"), Service::class.java)
        return ServiceComponentImpl()
    }

    /**
     * Returns this, so the calls chain as `service(s).build()`.
     */
    override fun service(service: Service): ServiceComponentBuilder {
        wrapped = Preconditions.checkNotNull(service)
        return this
    }

    /**
     * Property values are sent as the strings "true" or "false", not as booleans.
     */
    override fun trackInventoryView(allOutlets: Boolean) {
        val event = AnalyticsEvent(
            "view_inventory",
            "MobileProductLookup",
            mapOf("all_outlets" to allOutlets.toString()),
            AnalyticsSource.PRODUCT_LOOKUP
        )
        AnalyticsLogger.track((wrapped as LightboxActivity).analytics, event)
    }

    /** The window's details report their inventory tab: all outlets when the user has no outlet of their own. */
    override fun onInventoryViewed() =
        trackInventoryView((wrapped as LightboxActivity).lightboxContext.provider.current() == null)

    /**
     * Carries no data of its own; the permission flag is read inside trackPricingView at call
     * time.
     */
    override fun onPricingViewed() = trackPricingView()

    /**
     * The permission is read when the event fires, so the event reflects the user's current
     * permission.
     */
    override fun trackPricingView() {
        val activity = wrapped as LightboxActivity
        val hasSupplyPricePermission = activity.lightboxContext.permissions.hasSupplyPricePermission()
        val event = AnalyticsEvent(
            "view_pricing",
            "MobileProductLookup",
            mapOf("has_supply_price_permission" to hasSupplyPricePermission.toString()),
            AnalyticsSource.PRODUCT_LOOKUP
        )
        AnalyticsLogger.track(activity.analytics, event)
    }

    /**
     * The cast only checks the stored type: it throws if `wrapped` is not k_2, and otherwise the
     * result is always false.
     */
    override fun a(): Boolean {
        wrapped as k_2
        return false
    }

    /**
     * Moves the view when both infos exist and their b/c pair differs. Otherwise it hides the view
     * and queues it in the animator's `i` list. When preInfo is present, postInfo must be too, or
     * `!!` throws. For example, pre (0,0) and post (0,50) call g(holder, 0, 0, 0, 50).
     */
    fun animatePersistentChange(
        holder: RecyclerView.ViewHolder,
        preInfo: RecyclerView.ItemAnimator.ItemHolderInfo?,
        postInfo: RecyclerView.ItemAnimator.ItemHolderInfo?
    ) {
        val helper = wrapped as RecyclerView
        holder.n(false)
        val layoutManager = helper.I as androidx.recyclerview.widget.DefaultItemAnimator
        val animation: Boolean
        if (preInfo != null && (preInfo.b != postInfo!!.b || preInfo.c != postInfo.c)) {
            animation = layoutManager.g(holder, preInfo.b, preInfo.c, postInfo.b, postInfo.c)
        } else {
            layoutManager.l(holder)
            // The view is set fully transparent before queuing, so it stays invisible until the
            // queued animation runs.
            holder.a.setAlpha(0.0f)
            layoutManager.i.add(holder)
            animation = true
        }
        // S() runs only when an animation was started or queued.
        if (animation) {
            helper.S()
        }
    }

    /**
     * The target falls back to the view's current left/top when postInfo is null. For example,
     * preInfo (10,20) with the view at (10,80) moves the view from (10,20) to (10,80). Holders
     * where h() is true, or whose position did not change, are queued in the `h` list instead.
     */
    fun animateAddition(
        holder: RecyclerView.ViewHolder,
        preInfo: RecyclerView.ItemAnimator.ItemHolderInfo,
        postInfo: RecyclerView.ItemAnimator.ItemHolderInfo?
    ) {
        val helper = wrapped as RecyclerView
        helper.b.j(holder)
        helper.f(holder)
        holder.n(false)
        val layoutManager = helper.I as androidx.recyclerview.widget.DefaultItemAnimator
        val fromLeft: Int = preInfo.b
        val fromTop: Int = preInfo.c

        val v = holder.a
        val toLeft = postInfo?.b ?: v.left
        val toTop = postInfo?.c ?: v.top

        val ret: Boolean;
        if (!holder.h() && (fromLeft != toLeft || fromTop != toTop)) {
            // Lays the view out at the target first, keeping its width and height, so g animates
            // from the old corner to where the view now sits.
            v.layout(toLeft, toTop, toLeft + v.width, toTop + v.height)
            ret = layoutManager.g(holder, fromLeft, fromTop, toLeft, toTop)
        } else {
            layoutManager.l(holder)
            layoutManager.h.add(holder)
            ret = true
        }
        if (ret) {
            helper.S()
        }
    }

    /**
     * The delegate's result is passed through C.j.c before being returned as a ListenableFuture.
     */
    override fun apply(input: Any?): com.google.common.util.concurrent.ListenableFuture<*> {
        return C.j.c((wrapped as o.a_2).apply_2(input))
    }

    /**
     * Like `l`, `o` and `t`, this forwards unchanged to the k_2 built in the spring constructor.
     */
    override fun b(v: AnimationVector, j: AnimationVector, v2: AnimationVector): Long {
        return (wrapped as k_2).b(v, j, v2)
    }

    /**
     * For each pointer in prev.b, looks up the earlier record stored in `wrapped` under the
     * pointer's `a` value and builds a p_2 carrying both current and earlier data. It then
     * refreshes that record, so successive calls must arrive in event order.
     */
    fun buildSelectionState(
        prev: Y1.n_2<*>,
        density: androidx.compose.ui.platform.p_2
    ): androidx.compose.foundation.text.selection.y_2 {
        // The result is pre-sized to the pointer count.
        val changes = x_2((prev.b as ArrayList<*>).size)
        val pointers = prev.b as ArrayList<*>
        for (i in 0 until pointers.size) {
            val start = pointers[i] as r_2
            val previous = wrapped as x_2
            val hit = previous.b(start.a) as q_2?
            val point: Long
            val hitPosition: Long
            val rawHit: Boolean
            // Without an earlier record, the earlier point and position fall back to the pointer's
            // own b and d, and the raw flag is false.
            if (hit == null) {
                point = start.b
                hitPosition = start.d
                rawHit = false
            } else {
                // An earlier record's position is converted through density.I before use.
                hitPosition = density.I(hit.b)
                point = hit.a
                rawHit = hit.c
            }
            val contentDescription = start.i
            val urlState = start.j
            val semanticsNodeId = start.k

            val coordinate = androidx.compose.ui.input.pointer.p_2(
                start.a,
                start.b,
                start.d,
                start.e,
                start.f,
                point,
                hitPosition,
                rawHit,
                start.g,
                contentDescription,
                urlState,
                semanticsNodeId
            )
            changes.e(start.a, coordinate)
            // A record is kept only while the pointer's e flag is set; otherwise it is removed, so
            // the next call falls back to the pointer's own values.
            if (start.e) {
                val timeMillis = q_2(start.b, start.c, start.e)
                previous.e(start.a, timeMillis)
            } else {
                previous.f(start.a)
            }
        }
        return androidx.compose.foundation.text.selection.y_2(changes, prev)
    }

    /**
     * Subtracts the decoration inset and left margin from the view's left. For example, left 100,
     * inset 8 and margin 4 give 88. The bare cast only checks the stored type.
     */
    override fun c(v: View): Int {
        val params = v.layoutParams as RecyclerView.LayoutParams
        wrapped as RecyclerView.LayoutManager
        return v.left - (v.layoutParams as RecyclerView.LayoutParams).b.left - params.leftMargin
    }

    /**
     * Only the first SKU of each list is checked, and the first blank one returns MISSING_SKU.
     * Every value must be a non-empty list. An empty map returns null.
     */
    override fun checkSkusValidity(skus: Map<*, *>): ValidationFailure? {
        val productCodeIterator = skus.iterator()
        while (productCodeIterator.hasNext()) {
            val entry = productCodeIterator.next()
            val productCode = entry.value
            val newList = (productCode as List<*>)[0] as SkuCode
            if (newList.sku.length == 0) {
                return ValidationFailure(ValidationError.MISSING_SKU)
            }
        }
        return null
    }

    /**
     * Returns null when nothing is stored.
     */
    override fun e(): MutableConfig? {
        return wrapped as MutableOptionsBundle?
    }

    override fun f(): Int {
        return (wrapped as RecyclerView.LayoutManager).E()
    }

    /**
     * Like `q` and `setExtras`, this hands the stored builder and the argument to an R0.f_2
     * helper.
     */
    override fun g(uri: Uri) {
        R0.f_2.v(wrapped as ContentInfo.Builder, uri)
    }

    override fun h(f: Float): Float {
        return (wrapped as androidx.compose.foundation.gestures.snapping.g_2).h(f)
    }

    /**
     * Stops at the first entry whose merge returns non-null, writes an immutable copy into the
     * same map and returns that map. Later entries are left as they were. For example, if entries
     * A and B both hold duplicates, one call changes only A. The map must be mutable. The result
     * is null when no entry merged.
     */
    override fun mergeDuplicates(skus: Map<*, *>): Map<*, *>? {
        val productCodeIterator = skus.iterator()
        while (productCodeIterator.hasNext()) {
            val entry = productCodeIterator.next()
            val newList = FilterSchemas.mergeDuplicateSkus((entry.value as List<SkuCode>))
            if (newList != null) {
                (skus as MutableMap<Any?, Any?>)[entry.key] = newList.toImmutableList()
                return skus
            }
        }
        return null
    }

    /**
     * Returns n minus F() of the stored layout manager.
     */
    override fun r(): Int {
        val manager = wrapped as RecyclerView.LayoutManager
        return manager.n - manager.F()
    }

    /**
     * A blank SKU is written into the list with MISSING_SKU; that list is null when the key is
     * absent. A SKU with a codeId that matches an original code with the same text and codeId
     * returns an unchanged copy. Otherwise the group is rebuilt with the product's location info.
     */
    override fun updateSkus(
        key: String,
        newSku: SkuCode,
        skus: Map<*, *>
    ): ImmutableList<*>? {
        val productCodes = skus[key] as ImmutableList<*>?
        val skuList = productCodes?.toMutableList()

        if (newSku.sku.length == 0) {
            return FilterSchemas.replaceItemInList(skuList, newSku, ValidationError.MISSING_SKU)
        }
        val pendingProduct = wrapped as EditableProduct
        val codeId = newSku.codeId
        if (codeId != null) {
            val originalVariant =
                pendingProduct.products.first { p -> p.productInfo.id == key }
            val originalSku =
                originalVariant.productCodes.find { sku -> sku.sku == newSku.sku }

            if (originalSku != null && originalSku.codeId == codeId) {
                return skuList?.toImmutableList()
            }
        }

        val existingSkuList = skus[key] as ImmutableList<*>?
        return FilterSchemas.updateSkuGroup(
            existingSkuList ?: listOf<Any?>(),
            newSku,
            pendingProduct.locationInfo
        )
    }

    override fun l(v: AnimationVector, j: AnimationVector, v2: AnimationVector): AnimationVector {
        return (wrapped as k_2).l(v, j, v2)
    }

    /**
     * Returns 0 for any input.
     */
    override fun n(keyCode: Float, shiftKey: Float): Float {
        return 0f
    }

    override fun o(v: Long, j: AnimationVector, v2: AnimationVector, v3: AnimationVector): AnimationVector {
        return (wrapped as k_2).o(v, j, v2, v3)
    }

    /**
     * Only timeouts reach the completer as errors via d. Any other failure completes it through b
     * with an empty list, so consumers see no error for those.
     */
    override fun onFailure(t: Throwable) {
        if (t is TimeoutException) {
            (wrapped as androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>).d(t)
        } else {
            (wrapped as androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>).b(Collections.EMPTY_LIST)
        }
    }

    /**
     * A null or non-List result throws here. Otherwise it is copied into a new ArrayList before
     * completing.
     */
    override fun onSuccess(result: Any?) {
        val resultList = ArrayList(result as List<*>)
        (wrapped as androidx.concurrent.futures.CallbackToFutureAdapter.Completer<Any?>).b(resultList)
    }

    /**
     * Builds the config from b0_2.i applied to the stored bundle, then passes it through L.e_2.
     */
    override fun p(): z0_2 {
        return L.e_2(b0_2.i(wrapped as MutableOptionsBundle))
    }

    override fun q(wrapper: Int) {
        R0.f_2.u(wrapped as ContentInfo.Builder, wrapper)
    }

    /**
     * Returns the child view that the stored layout manager's u gives for this index.
     */
    override fun s(wrapper: Int): View {
        return (wrapped as RecyclerView.LayoutManager).u(wrapper)
    }

    override fun setExtras(extras: Bundle) {
        R0.f_2.w(wrapped as ContentInfo.Builder, extras)
    }

    override fun t(v: Long, j: AnimationVector, v2: AnimationVector, v3: AnimationVector): AnimationVector {
        return (wrapped as k_2).t(v, j, v2, v3)
    }

    /**
     * Adds the decoration inset and right margin to the view's right. For example, right 300,
     * inset 8 and margin 4 give 312.
     */
    override fun u(v: View): Int {
        val params = v.layoutParams as RecyclerView.LayoutParams
        wrapped as RecyclerView.LayoutManager
        return v.right + (v.layoutParams as RecyclerView.LayoutParams).b.right + params.rightMargin
    }

    /**
     * Converts a Firebase Trace into a metric. It copies the name, timing, counters and
     * attributes, then recurses into each subtrace, so the nesting depth equals the trace's
     * nesting. Sessions are attached only when P4.a_2.b returns non-null.
     */
    fun buildMetric(): K_2 {
        val builder = K_2.S()
        val trace = wrapped as Trace

        builder.o(trace.d)
        builder.m(trace.k.a)
        builder.n(trace.k.c(trace.l))

        for (counter in trace.e.values as Collection<M4.c_2>) {
            val name = counter.a
            builder.l(counter.b.get(), name)
        }

        val subtraces = trace.h
        if (!subtraces.isEmpty()) {
            for (child in subtraces) {
                builder.k(ObjectWrapper(child as Trace).buildMetric())
            }
        }

        val properties = trace.attributes
        // i() runs before each direct write into builder.b, here and again before the session
        // list.
        builder.i()
        K_2.D(builder.b as K_2).putAll(properties)

        // Copies the sessions while holding the list's lock, skipping nulls. The copy is
        // unmodifiable.
        val sessions = synchronized(trace.g) {
            val nonNullSessions = ArrayList<P4.a_2>()
            for (session in trace.g as List<P4.a_2?>) {
                if (session != null) {
                    nonNullSessions.add(session)
                }
            }
            Collections.unmodifiableList(nonNullSessions)
        }
        val protos = P4.a_2.b(sessions)
        if (protos != null) {
            val asList = Arrays.asList(*protos)
            builder.i()
            K_2.F(builder.b as K_2, asList)
        }

        return (builder.g() as K_2)
    }

    fun writeByte(data: Byte) {
        (wrapped as Parcel).writeByte(data)
    }

    fun writeFloat(data: Float) {
        (wrapped as Parcel).writeFloat(data)
    }

    // Writes the unit type as a byte (0, 1 or 2), then the value unless the type is 0.
    fun writeUnit(data: Long) {
        val unitType = w0.n_2.b(data)
        var type = 0
        if (!w0.o_2.a(unitType, 0L)) {
            if (w0.o_2.a(unitType, 4294967296L)) {
                type = 1
            } else if (w0.o_2.a(unitType, 8589934592L)) {
                type = 2
            }
        }
        writeByte(type.toByte())
        // The float is written whenever the unit part is non-zero. This includes a unit that
        // matched neither constant, where the type byte stays 0.
        if (!w0.o_2.a(w0.n_2.b(data), 0L)) {
            writeFloat(w0.n_2.c(data))
        }
    }

    /**
     * Codes 6, 7 and 8 log at error level with the throwable. Every other code logs at debug
     * level, and any code not listed, such as 0 or 9, logs an empty message. The receiver gets the
     * result code in all cases. profileSaveError must be a Throwable or null for the error codes,
     * or the cast throws.
     */
    fun reportResult(resultCode: Int, profileSaveError: Serializable?) {
        val resultMessage = when (resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }

        if (resultCode == 6
            || resultCode == 7
            || resultCode == 8) {
            Log.e("ProfileInstaller", resultMessage, profileSaveError as Throwable?)
        } else {
            Log.d("ProfileInstaller", resultMessage)
        }

        (wrapped as ProfileInstallReceiver).setResultCode(resultCode)
    }

    // AddProductMapper's own names for the three steps above.
    override fun toResult(input: Map<*, *>?): ValidationFailure? = checkSkusValidity(input!!)

    /**
     * A null map throws NullPointerException before any merge.
     */
    override fun normalize(input: Map<*, *>?): Map<*, *>? = mergeDuplicates(input!!)

    /**
     * All three arguments must be non-null.
     */
    override fun buildItems(str: String?, skuCode: SkuCode?, normalized: Map<*, *>?): ImmutableList<*>? =
        updateSkus(str!!, skuCode!!, normalized!!)

    /**
     * Marked volatile so a write from one thread is seen by others. Nothing in this class assigns
     * it.
     */
    companion object {
        @JvmField
        @Volatile
        var sharedInstance: ObjectWrapper? = null
    }
}
