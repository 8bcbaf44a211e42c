/*
 * Holds static helpers for a product-details screen and for data plumbing. The composables nest:
 * ProductInfoPanel picks between ProductSection (a grid or two-column layout) and ProductPanel (a
 * scrolling column with an image header). Both draw ProductHeader, whose rows come from
 * LabelledRow, next to SupplierList. Separate helpers keep a multimap in a MutableScatterMap,
 * where a key holds either one value or a MutableScatterSet, and bind SQL arguments. Others check
 * component dependency graphs for cycles, parse native crash JSON, resolve theme colors and raise
 * missing-field errors.
 */
package com.google.common.util.concurrent

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Html
import android.text.InputFilter
import android.text.InputType
import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.annotation.ColorInt
import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.compose.invokeComposable
import com.apollographql.apollo.api.missingField
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.apollographql.apollo.exception.NullOrMissingField
import com.datadog.android.ndk.internal.NdkCrashLog
import com.garbenia.scanner.R
import com.google.firebase.components.DependencyCycleException
import com.google.gson.JsonNull
import com.google.gson.JsonParser
import com.mitenex.design.compose.ui.spacing.LightspeedDesignSpacerType
import com.mitenex.lightbox.LightboxError
import components.BodyText
import components.CaptionText
import components.ProductImageHeader
import components.TitleText
import components.resolveAttribute
import components.resolveAttributeOrThrow
import database.SqlProgram
import designsystem.LightspeedDivider
import designsystem.LightspeedSpacer
import di.ComponentDefinition
import di.ComponentNode
import di.DependencyKey
import dimens.Spacing
import com.apollographql.apollo.api.json.JsonReader
import kotlinx.collections.immutable.ImmutableList
import api.schema.PaymentMethodType
import inventory.report.DetailsInfo
import inventory.report.EmptyState
import inventory.report.LoadedState
import inventory.report.ProductInfo
import inventory.report.RefreshState
import inventory.report.SupplierInfo
import types.DecimalType

abstract class c_2 {

    abstract fun setVisible(visible: Boolean)

    abstract fun createIntent(): Intent

    abstract fun applyFilters(filters: Array<InputFilter>): Array<InputFilter>

    abstract fun getLabel(): String

    abstract fun setExpanded(expanded: Boolean)

    companion object {
        @JvmField
        var vectorIcon: ImageVector? = null

        @JvmStatic
        @Composable
        fun getFormattedString(resourceId: Int, formatArgs: Array<Any>): String {
            // Resources come from the composition's LocalContext, so this can only run during
            // composition. The spread operator passes formatArgs as the varargs of
            // Resources.getString.
            val resources = LocalContext.current.resources
            return resources.getString(resourceId, *formatArgs)
        }

        @JvmStatic
        @Composable
        fun stringResource(resourceId: Int): String {
            val resources = LocalContext.current.resources
            return resources.getString(resourceId)
        }

        // Only a message exactly equal to this text maps to EmptyState. Any other message,
        // including a null one, maps to RefreshState.
        @JvmStatic
        fun LightboxError.toErrorState(): LoadedState =
            if ("Failed to execute GraphQL http network request" == message) {
                EmptyState()
            } else {
                RefreshState()
            }

        @JvmStatic
        @Composable
        fun ProductInfoPanel(
            visible: Boolean,
            productInfo: ProductInfo,
            detailsInfo: DetailsInfo,
            whiteLabelEnabled: Boolean = false,
        ) {
            // When visible, ProductSection is drawn and whiteLabelEnabled becomes its searching
            // flag. Otherwise the scrolling ProductPanel with the image header is drawn. Both take
            // their text fields and suppliers from detailsInfo, and only ProductPanel uses
            // productInfo.
            if (visible) {
                ProductSection(
                    detailsInfo.brandName,
                    detailsInfo.productCategory,
                    detailsInfo.description,
                    detailsInfo.tags,
                    whiteLabelEnabled,
                    detailsInfo.suppliers,
                )
            } else {
                ProductPanel(
                    detailsInfo.brandName,
                    detailsInfo.productCategory,
                    detailsInfo.description,
                    detailsInfo.tags,
                    productInfo,
                    detailsInfo.suppliers,
                )
            }
        }

        @JvmStatic
        @Composable
        fun ProductSection(
            brandName: String,
            productCategory: String,
            productDescription: String,
            tags: ArrayList<*>,
            searching: Boolean,
            suppliers: ArrayList<SupplierInfo>,
        ) {
            // searching selects a two-column LazyVerticalGrid in which the header and the supplier
            // list are two grid cells. Otherwise a Row splits them into two columns of equal width
            // through weight(1f). Both paths pass false as the header's divider flag, so no
            // dividers appear between labels and values.
            if (searching) {
                LazyVerticalGrid(columns = GridCells.Fixed(2)) {
                    item {
                        ProductHeader(
                            brandName,
                            productCategory,
                            productDescription,
                            tags,
                            false,
                        )
                    }
                    item {
                        SupplierList(suppliers)
                    }
                }
            } else {
                Row(horizontalArrangement = Arrangement.SpaceEvenly) {
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(Spacing.medium),
                    ) {
                        ProductHeader(
                            brandName,
                            productCategory,
                            productDescription,
                            tags,
                            false,
                        )
                    }
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(Spacing.medium),
                    ) {
                        SupplierList(suppliers)
                    }
                }
            }
        }

        @JvmStatic
        @Composable
        fun ProductHeader(
            brandName: String,
            productCategory: String,
            description: String,
            tags: ArrayList<*>,
            multiSupplierB2bPanel: Boolean,
        ) {
            // multiSupplierB2bPanel only adds a divider between each title and its content; the
            // layout is otherwise the same.
            Column(verticalArrangement = Arrangement.spacedBy(Spacing.large)) {
                LabelledRow(
                    stringResource(R.string.product_details_brand),
                    brandName,
                    multiSupplierB2bPanel,
                )
                LabelledRow(
                    stringResource(R.string.product_details_category),
                    productCategory,
                    multiSupplierB2bPanel,
                )
                // Html.fromHtml with flags 0 strips the markup from the description, and trim
                // removes surrounding whitespace such as the trailing newlines a closing paragraph
                // tag leaves. For example, "<p>Dry roast</p>" shows as "Dry roast".
                LabelledRow(
                    stringResource(R.string.product_details_description),
                    Html.fromHtml(description, 0).toString().trim(),
                    multiSupplierB2bPanel,
                )
                Column(verticalArrangement = Arrangement.spacedBy(Spacing.medium)) {
                    TitleText(
                        stringResource(R.string.product_details_tags),
                        modifier = Modifier.padding(horizontal = Spacing.medium),
                    )
                    if (multiSupplierB2bPanel) {
                        LightspeedDivider()
                    }
                    LazyRow(horizontalArrangement = Arrangement.spacedBy(Spacing.small)) {
                        // tags is untyped, so each element is shown through toString(). An empty
                        // list leaves the row blank below the tags title.
                        items(tags.size) { index ->
                            BodyText(tags[index].toString())
                        }
                    }
                }
            }
        }

        @JvmStatic
        @Composable
        fun LabelledRow(
            label: String,
            value: String,
            highlighted: Boolean,
        ) {
            // label and value share the same horizontal padding. highlighted only inserts an
            // unpadded divider between them.
            Column(verticalArrangement = Arrangement.spacedBy(Spacing.medium)) {
                TitleText(
                    label,
                    modifier = Modifier.padding(horizontal = Spacing.medium),
                )
                if (highlighted) {
                    LightspeedDivider()
                }
                BodyText(
                    value,
                    modifier = Modifier.padding(horizontal = Spacing.medium),
                )
            }
        }

        @JvmStatic
        @Composable
        fun SearchResults(
            searchTerm: String,
            searchResults: ImmutableList<*>,
            isLoading: Boolean,
            modifier: Modifier = Modifier,
            onAddProductSelected: (Any?) -> Unit,
            onSearchJaldeRel: (Any?) -> Unit,
            jaldeRelEnabled: Boolean = true,
            onDismiss: () -> Unit,
            onResultClick: ((Any?) -> Unit)?,
            onResultAction: ((Any?) -> Unit)?,
        ) {
            LazyColumn(
                modifier = modifier,
                verticalArrangement = Arrangement.spacedBy(Spacing.small),
            ) {
                // Each result becomes a clickable text row drawn from toString(), and a tap hands
                // the raw result object to onAddProductSelected.
                items(searchResults.size) { index ->
                    val result = searchResults[index]
                    BodyText(
                        result.toString(),
                        modifier = Modifier.clickable { onAddProductSelected(result) },
                    )
                }
                // The catalog search entry follows the results only while jaldeRelEnabled is set
                // and nothing is loading. Tapping it passes the search term, not a result.
                if (jaldeRelEnabled && !isLoading) {
                    item {
                        BodyText(
                            searchTerm,
                            modifier = Modifier.clickable { onSearchJaldeRel(searchTerm) },
                        )
                    }
                }
            }
        }

        @JvmStatic
        @Composable
        fun ProductPanel(
            brandName: String,
            productCategory: String,
            productDescription: String,
            tags: ArrayList<*>,
            productInfo: ProductInfo,
            suppliers: ArrayList<SupplierInfo>,
        ) {
            // Unlike ProductSection, this column scrolls itself. It puts the image header, with
            // the product's display name, above a header whose divider flag is true, then the
            // supplier list.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(top = Spacing.large),
                verticalArrangement = Arrangement.spacedBy(Spacing.medium),
            ) {
                ProductImageHeader(productInfo.images, productInfo.getDisplayName(), false)
                ProductHeader(
                    brandName,
                    productCategory,
                    productDescription,
                    tags,
                    true,
                )
                SupplierList(suppliers)
            }
        }

        @JvmStatic
        @Composable
        fun SupplierList(suppliers: ArrayList<SupplierInfo>) {
            // An empty supplier list still draws the title, the divider beneath it and the closing
            // spacer.
            Column(verticalArrangement = Arrangement.spacedBy(Spacing.medium)) {
                TitleText(
                    stringResource(R.string.product_details_suppliers),
                    modifier = Modifier.padding(start = Spacing.medium, top = Spacing.medium),
                )
                LightspeedDivider()
                for (supplier in suppliers) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = Spacing.medium),
                        horizontalArrangement = Arrangement.SpaceBetween,
                    ) {
                        Column(verticalArrangement = Arrangement.spacedBy(Spacing.small)) {
                            BodyText(supplier.name)
                            // The code is optional: a null code leaves only the name in the row.
                            supplier.code?.let {
                                CaptionText(it, modifier = Modifier)
                            }
                        }
                    }
                    // Every supplier row is followed by a padded divider, so the last supplier
                    // also ends with one before the spacer.
                    LightspeedDivider(Modifier.padding(horizontal = Spacing.medium))
                }
                LightspeedSpacer(LightspeedDesignSpacerType.DEFAULT_VERTICAL)
            }
        }

        // Adds the value to the key's entry, turning a single value into a set when a second one arrives.
        @JvmStatic
        fun addScopeToMap(
            eagerScopeMap: MutableScatterMap<Any, Any>,
            scope: Any,
            item: Any,
        ) {
            // compute keeps each key's value as either a bare item or a MutableScatterSet.
            // Example: adding a and then b under key k gives the set {a, b}. Adding a again leaves
            // that set unchanged, since a set holds no duplicates.
            eagerScopeMap.compute(scope) { _, existingValue ->
                if (existingValue == null) {
                    item
                } else if (existingValue is MutableScatterSet<*>) {
                    @Suppress("UNCHECKED_CAST")
                    (existingValue as MutableScatterSet<Any>).add(item)
                    existingValue
                } else if (existingValue !== item) {
                    MutableScatterSet<Any>().apply {
                        add(existingValue)
                        add(item)
                    }
                } else {
                    existingValue
                }
            }
        }

        @JvmStatic
        fun bindStatementArgs(
            statement: SqlProgram,
            bindArgs: Array<out Any?>?,
        ) {
            // A null argument array returns before any bind call.
            if (bindArgs == null) return
            bindArgs.forEachIndexed { index, item ->
                // Statement arguments are 1-based.
                val stmtIndex = index + 1
                // Floating values bind as doubles, every integer width binds as a long, and
                // Boolean binds as 1 or 0. Example: arrayOf(null, 3, true) binds null at 1, 3L at
                // 2 and 1L at 3.
                when (item) {
                    null -> statement.bindNull(stmtIndex)
                    is ByteArray -> statement.bindBlob(stmtIndex, item)
                    is Float -> statement.bindDouble(item.toDouble(), stmtIndex)
                    is Double -> statement.bindDouble(item, stmtIndex)
                    is Long -> statement.bindLong(stmtIndex, item)
                    is Int -> statement.bindLong(stmtIndex, item.toLong())
                    is Short -> statement.bindLong(stmtIndex, item.toLong())
                    is Byte -> statement.bindLong(stmtIndex, item.toLong())
                    is String -> statement.bindString(stmtIndex, item)
                    is Boolean -> statement.bindLong(stmtIndex, if (item) 1L else 0L)
                    else -> {
                        // Any other type, such as a Char, stops binding at that index with
                        // IllegalArgumentException. Arguments before it have already been bound.
                        throw IllegalArgumentException("Cannot bind $item at index $stmtIndex Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String")
                    }
                }
            }
        }

        @JvmStatic
        fun createScatterMap(): MutableScatterMap<Any, Any> =
            MutableScatterMap()

        @JvmStatic
        fun checkDependencyCycles(components: ArrayList<ComponentDefinition>) {
            // Each key pairs an interface with a flag that is true for providers whose type is not
            // 0. A key's bucket collects every node providing that key.
            val requiredBy = HashMap<DependencyKey, HashSet<ComponentNode>>(components.size)
            for (component in components) {
                val key = ComponentNode(component)
                for (r in component.providedInterfaces) {
                    val isDirectInjection = component.type == 0
                    val interfaceKey = DependencyKey(r, !isDirectInjection)
                    requiredBy.getOrPut(interfaceKey) { HashSet() }.let { set ->
                        require(!(set.isNotEmpty() && isDirectInjection)) { "Multiple components provide $r." }
                        set.add(key)
                    }
                }
            }

            // This pass builds the graph. For each dependency whose injection is 0, the lookup
            // flag is true only when the dependency's type is 2. Every provider in the matching
            // bucket becomes a dependency of the node, and the node becomes a dependent of that
            // provider. Dependencies with another injection value, or with no provider, add no
            // edges.
            for (componentsSet in requiredBy.values) {
                for (component in componentsSet) {
                    for (dep in component.component.dependencies) {
                        if (dep.injection != 0) {
                            continue
                        }
                        val interfaceKey = DependencyKey(dep.anInterface, dep.type == 2)
                        val injectables = requiredBy[interfaceKey] ?: continue

                        for (injectable in injectables) {
                            component.dependencies.add(injectable)
                            injectable.dependents.add(component)
                        }
                    }
                }
            }

            val allInjectables = HashSet<ComponentNode>()
            for (values in requiredBy.values) {
                allInjectables.addAll(values)
            }

            // Nodes with no dependents are where the peeling starts. For A depending on B, only A
            // is in this first layer.
            val firstLayer = HashSet<ComponentNode>()
            for (injectable in allInjectables) {
                if (injectable.dependents.isEmpty()) {
                    firstLayer.add(injectable)
                }
            }

            var visitedCount = 0
            val cur = firstLayer
            // Each removed node detaches itself from the dependents of everything it depends on. A
            // dependency whose last dependent is gone joins the work set. For A→B→C the visit
            // order is A, B, C, for a count of 3. cur is the firstLayer set itself, so it is
            // drained in place.
            while (cur.isNotEmpty()) {
                val injectable = cur.iterator().next()
                cur.remove(injectable)

                visitedCount++

                for (dep in injectable.dependencies) {
                    dep.dependents.remove(injectable)
                    if (dep.dependents.isEmpty()) {
                        cur.add(dep)
                    }
                }
            }

            // When the count matches the number of components, the check returns without error.
            if (visitedCount == components.size) {
                return
            }

            // Nodes on a cycle never lose all their dependents, so after peeling they still have
            // both dependents and dependencies. Every such node is reported. Example: if A and B
            // depend on each other, neither starts in the first layer, the count stays 0, and both
            // are reported.
            val componentsInvolvedInCycle: MutableList<ComponentDefinition> = ArrayList()
            for (injectable in allInjectables) {
                if (injectable.dependents.isEmpty() || injectable.dependencies.isEmpty()) {
                    continue
                }
                componentsInvolvedInCycle.add(injectable.component)
            }
            throw DependencyCycleException(componentsInvolvedInCycle)
        }

        @JvmStatic
        fun logException(e: Exception) {
            // Only the top stack frame's class and method are logged, together with the message,
            // joined by CRLF breaks at error level.
            val firstError = e.stackTrace[0]
            Log.e(
                "HSMLog",
                "Caught Exception in Class: ${firstError.className}\r\n" +
                    "Method: ${firstError.methodName}()\r\n" +
                    "Message: ${e.message}",
            )
        }

        @JvmStatic
        fun logMessage(message: String?) {
            // toString() turns a null message into the text "null" rather than skipping the log
            // call.
            Log.e("HSMLog", message.toString())
        }

        @JvmStatic
        fun parseCrashSignal(jsonString: String): NdkCrashLog {
            // signal, timestamp, signal_name, message and stacktrace are read without presence
            // checks, so the JSON must hold each with a non-null value. Only
            // time_since_app_start_ms may be missing.
            val json = JsonParser.parseString(jsonString).asJsonObject
            return NdkCrashLog(
                json["signal"].asInt,
                json["timestamp"].asLong,
                json["time_since_app_start_ms"].run {
                    // get returns Kotlin null for an absent key and JsonNull for an explicit null.
                    // Both map to null here, and any other value must read as a long.
                    if (this == null || this is JsonNull) {
                        null
                    } else {
                        asLong
                    }
                },
                json["signal_name"].asString,
                json["message"].asString,
                json["stacktrace"].asString,
            )
        }

        @JvmStatic
        fun resolveColorAttr(
            context: Context,
            attrRes: Int,
            fallbackColor: Int,
        ): Int = resolveAttribute(context, attrRes)?.let {
            // A non-zero resourceId means the attribute points at a color resource, which
            // ContextCompat.getColor resolves for this context. Zero means data already holds the
            // color int. When resolveAttribute gives null, fallbackColor is returned.
            if (it.resourceId != 0) {
                ContextCompat.getColor(context, it.resourceId)
            } else {
                it.data
            }
        } ?: fallbackColor

        @JvmStatic
        fun resolveViewColor(
            view: View,
            attrRes: Int,
        ): Int {
            val context: Context = view.context
            val value = resolveAttributeOrThrow(
                view.context,
                attrRes,
                view.javaClass.canonicalName,
            )
            // This makes the same resourceId-or-data choice as resolveColorAttr, but without a
            // fallback. Resolution goes through resolveAttributeOrThrow, which receives the view's
            // canonical class name.
            return if (value.resourceId != 0) {
                ContextCompat.getColor(context, value.resourceId)
            } else {
                value.data
            }
        }

        // Returns PaymentMethodType.type, the DecimalType held there; s() forwards to it.
        @JvmStatic
        fun getDefaultLogger(): DecimalType = PaymentMethodType.type

        // TYPE_NULL marks a field with no input type, and only that value makes this false.
        @JvmStatic
        fun EditText.hasInputType(): Boolean = this.inputType != InputType.TYPE_NULL

        // A null or zero-length sequence counts as empty; a string of spaces does not.
        @JvmStatic
        fun CharSequence?.isNullOrEmpty(): Boolean = this == null || length == 0

        // Lays the overlay color, with its alpha scaled by the given factor, over the background color.
        @JvmStatic
        fun blendColorWithAlpha(
            @ColorInt backgroundColor: Int,
            alpha: Float,
            @ColorInt overlayColor: Int,
        ): Int {
            // Example: an overlay alpha of 200 with a factor of 0.5 rounds to 100, so the overlay
            // is composited at about 39% opacity over the background. A factor of 0 leaves the
            // background unchanged, and a factor of 1 keeps the overlay's own alpha.
            val alphaComponent = Math.round(Color.alpha(overlayColor) * alpha)
            val multipliedColor = ColorUtils.setAlphaComponent(overlayColor, alphaComponent)
            return ColorUtils.compositeColors(multipliedColor, backgroundColor)
        }

        @JvmStatic
        fun resetDefaultLocales(jsonReader: JsonReader, name: String) {
            // Never returns normally: it always throws NullOrMissingField, naming the field and
            // the reader's current path.
            throw NullOrMissingField(
                "Field '" + name + "' is missing or null at path " + jsonReader.getPath(),
            )
        }

        @JvmStatic
        fun removeValue(
            p: MutableScatterMap<Any, Any>,
            scope: Any,
            item: Any,
        ): Boolean {
            // Returns whether the item was found. A set entry loses the item, and the key is
            // dropped once the set is empty. A bare entry is removed only when it equals the item
            // by equals(). Example: removing a from {k: {a}} drops k and returns true.
            val existingValue = p[scope]
            if (existingValue == null) {
                return false
            }
            return if (existingValue is MutableScatterSet<*>) {
                @Suppress("UNCHECKED_CAST")
                val removed = (existingValue as MutableScatterSet<Any>).remove(item)
                if (removed && existingValue.isEmpty()) {
                    p.remove(scope)
                }
                removed
            } else if (existingValue == item) {
                p.remove(scope)
                true
            } else {
                false
            }
        }

        // Removes the value from every entry and drops the entries left empty.
        @JvmStatic
        fun removeValueFromMap(
            p: MutableScatterMap<Any, Any>,
            item: Any,
        ) {
            // Set entries are trimmed in place and dropped only once emptied. A bare entry is
            // dropped only when it is the same instance as item, not merely an equal one.
            p.removeIf { _, existingValue ->
                if (existingValue is MutableScatterSet<*>) {
                    @Suppress("UNCHECKED_CAST")
                    (existingValue as MutableScatterSet<Any>).remove(item)
                    existingValue.isEmpty()
                } else {
                    existingValue === item
                }
            }
        }

        // The shrunk names the callers use (Apollo adapters, compiled-shape composables, Java), each delegating to
        // the member above or to the real function.

        // Apollo's missing-field error for a required field that a response left out or set to null.
        @JvmStatic
        fun w(reader: JsonReader, name: String): Nothing = missingField(reader, name)

        // Builds the same message as the other overload, but for apollo3 readers it throws
        // apollo3's JsonDataException.
        @JvmStatic
        fun w(reader: com.apollographql.apollo3.api.json.JsonReader, name: String): Nothing =
            throw com.apollographql.apollo3.exception.JsonDataException(
                "Field '" + name + "' is missing or null at path " + reader.getPath(),
            )

        // A string resource read, from compiled-shape code holding the composer.
        @OptIn(InternalComposeApi::class)
        @JvmStatic
        fun C(composer: Composer?, resourceId: Int): String =
            composer!!.consume(LocalContext).resources.getString(resourceId)

        @JvmStatic
        @Composable
        fun C(resourceId: Int): String = stringResource(resourceId)

        // A formatted string resource read, from compiled-shape code holding the composer.
        @OptIn(InternalComposeApi::class)
        @JvmStatic
        fun B(resourceId: Int, formatArgs: Array<out Any?>, composer: Composer?): String =
            composer!!.consume(LocalContext).resources.getString(resourceId, *formatArgs)

        @JvmStatic
        fun l(e: Exception) = logException(e)

        @JvmStatic
        fun u(text: CharSequence?): Boolean = text.isNullOrEmpty()

        @JvmStatic
        fun s(): DecimalType = getDefaultLogger()

        @JvmStatic
        fun a(
            visible: Boolean,
            productInfo: ProductInfo,
            detailsInfo: DetailsInfo,
            whiteLabelEnabled: Boolean,
            composer: Composer?,
            changed: Int,
            defaults: Int,
        ) = invokeComposable(composer) {
            // Bit 8 of defaults marks whiteLabelEnabled as not supplied, so it falls back to
            // false, matching ProductInfoPanel's declared default.
            ProductInfoPanel(visible, productInfo, detailsInfo, if (defaults and 8 != 0) false else whiteLabelEnabled)
        }

        @JvmStatic
        fun b(
            brandName: String,
            productCategory: String,
            productDescription: String,
            tags: ArrayList<*>,
            searching: Boolean,
            suppliers: ArrayList<SupplierInfo>,
            composer: Composer?,
            changed: Int,
        ) = invokeComposable(composer) {
            ProductSection(brandName, productCategory, productDescription, tags, searching, suppliers)
        }

        @JvmStatic
        fun c(
            brandName: String,
            productCategory: String,
            description: String,
            tags: ArrayList<*>,
            multiSupplierB2bPanel: Boolean,
            composer: Composer?,
            changed: Int,
        ) = invokeComposable(composer) {
            ProductHeader(brandName, productCategory, description, tags, multiSupplierB2bPanel)
        }

        @JvmStatic
        fun d(label: String, value: String, highlighted: Boolean, composer: Composer?, changed: Int) =
            invokeComposable(composer) { LabelledRow(label, value, highlighted) }

        @JvmStatic
        fun e(
            searchTerm: String,
            searchResults: ImmutableList<*>,
            isLoading: Boolean,
            modifier: Modifier?,
            onAddProductSelected: (Any?) -> Unit,
            onSearchJaldeRel: (Any?) -> Unit,
            jaldeRelEnabled: Boolean,
            onDismiss: () -> Unit,
            onResultClick: ((Any?) -> Unit)?,
            onResultAction: ((Any?) -> Unit)?,
            composer: Composer?,
            changed: Int,
            defaults: Int,
        ) = invokeComposable(composer) {
            // Bit 8 of defaults, or a null modifier, selects the plain Modifier. Bit 64 makes
            // jaldeRelEnabled true whatever was passed. Example: defaults 72 applies both.
            SearchResults(
                searchTerm,
                searchResults,
                isLoading,
                if (defaults and 8 != 0 || modifier == null) Modifier else modifier,
                onAddProductSelected,
                onSearchJaldeRel,
                if (defaults and 64 != 0) true else jaldeRelEnabled,
                onDismiss,
                onResultClick,
                onResultAction,
            )
        }

        @JvmStatic
        fun f(
            brandName: String,
            productCategory: String,
            productDescription: String,
            tags: ArrayList<*>,
            productInfo: ProductInfo,
            suppliers: ArrayList<SupplierInfo>,
            composer: Composer?,
            changed: Int,
        ) = invokeComposable(composer) {
            ProductPanel(brandName, productCategory, productDescription, tags, productInfo, suppliers)
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun g(suppliers: ArrayList<*>, composer: Composer?, changed: Int) =
            invokeComposable(composer) { SupplierList(suppliers as ArrayList<SupplierInfo>) }
    }
}
