/*
 * Packs many unrelated no-argument callbacks into one class. Invoke switches on kind and casts the
 * four untyped fields to whatever that branch expects, so a wrong type or order at construction
 * fails with a ClassCastException only when the callback runs. Kinds 0 and 4 to 7 route UI events
 * to navigation callbacks, the location editor, the product form view model and the inventory
 * screen. Kind 1 moves a running work item to a foreground service, kind 2 reads an operation's
 * data from the normalized cache in batches, kind 3 builds a paging object, and every other kind
 * writes records to SQL storage. Only kind 7 has a typed constructor, and branches return Unit
 * except kind 1 (null) and kinds 2 and 3 (the object they build).
 */
package app.actions

import android.content.Context
import android.content.Intent

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.core.content.ContextCompat
import androidx.work.impl.foreground.SystemForegroundService
import androidx.work.impl.utils.o_2
import androidx.work.impl.x_2

import com.apollographql.apollo.api.Executable
import com.apollographql.apollo.cache.normalized.ApolloStore
import domain.sell.SaleProduct

import com.apollographql.apollo.exception.CacheMissException
import com.garbenia.scanner.features.addproduct.locations.LoadedState
import com.garbenia.scanner.features.addproduct.locations.LocationSelection
import com.garbenia.scanner.features.addproduct.locations.LocationUpdate
import com.garbenia.scanner.features.addproduct.shared.AddEditProductViewModel
import com.garbenia.scanner.features.consignments.base.data.local.SqlArgumentBinder
import com.garbenia.scanner.features.inventory.InventoryUiState
import com.garbenia.scanner.features.inventory.InventoryViewModel
import com.garbenia.scanner.features.products.ui.ProductItem

import inventory.report.CustomField2
import inventory.report.VariantNavigation

import java.util.UUID

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.flow.update

import l2.C_2
import l2.M_2

import app.navigation.NavConfigLambda
import navigation.Screen

import navigator.AppNavigator

import productform.AddProductMode
import productform.EditProductMode
import productform.ProductMode
import androidx.compose.ui.platform.a

/**
 * A no-argument callback whose behaviour is chosen by [kind]; the meaning of the
 * four arguments depends on that kind.
 */
class DispatchFunction0(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?
) : () -> Any? {

    /**
     * Typed shortcut for kind 7, with an order that differs from the parameters: onSelect becomes
     * second and onOpenComposite becomes third, which is what the kind 7 branch reads.
     */
    constructor(
        product: SaleProduct,
        onOpenComposite: Function0<*>,
        onSelect: Function1<*, *>,
        item: ProductItem
    ) : this(7, product, onSelect, onOpenComposite, item)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Kind 0: when the destination equals the redirect destination, a CustomField2
                // type goes to second and any other type sends the destination to third; when they
                // differ, the type goes to fourth whatever its class.
                val navigation = first as VariantNavigation
                val sameDestination = navigation.destination == navigation.redirectDestination
                val type = navigation.type
                if (sameDestination) {
                    if (type is CustomField2) {
                        (second as (Any?) -> Any?).invoke(type)
                    } else {
                        (third as (Any?) -> Any?).invoke(navigation.destination)
                    }
                } else {
                    (fourth as (Any?) -> Any?).invoke(type)
                }
                Unit
            }
            1 -> {
                // Kind 1 expects the updater, the work id, the foreground info and a context, in
                // that order; the id's string form is the lookup key used throughout this branch.
                val updater = first as o_2
                val id = second as UUID
                val foregroundInfo = third as androidx.work.k_2
                val context = fourth as Context
                val workSpecId = id.toString()
                val workSpec = updater.c.j(workSpecId)
                // A missing or already finished work spec means foregrounding is too late, so this
                // throws instead of starting any service.
                if (workSpec == null || workSpec.b.isFinished) {
                    throw IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                }
                val processor = updater.b
                // Holding processor.k makes the move from map g to map f and the one-time lock
                // creation atomic with respect to other blocks locked on the same object.
                synchronized(processor.k) {
                    androidx.work.w.e().f(androidx.work.impl.d_2.l, "Moving WorkSpec ($workSpecId) to the foreground")
                    // Only a wrapper still present in g is moved and triggers the service start in
                    // this block; when it is absent, that start is skipped but the notify intent
                    // below is still sent.
                    val wrapper = processor.g.remove(workSpecId) as x_2?
                    if (wrapper != null) {
                        // The lock is created and acquired once and kept in processor.a, so later
                        // moves find it set and do not acquire again.
                        if (processor.a == null) {
                            val lock = androidx.work.impl.utils.l_2.a(processor.b, "ProcessorForegroundLck")
                            processor.a = lock
                            lock.acquire()
                        }
                        processor.f.put(workSpecId, wrapper)
                        val startIntent = X1.a_2.a(processor.b, B.k_2.v(wrapper.a), foregroundInfo)
                        ContextCompat.startForegroundService(processor.b, startIntent)
                    }
                }
                val generationalId = B.k_2.v(workSpec)
                // The notify intent carries the notification id, service type and notification
                // from the foreground info, plus the spec's id and generation.
                val intent = Intent(context, SystemForegroundService::class.java)
                intent.setAction("ACTION_NOTIFY")
                intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.a)
                intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.b)
                intent.putExtra("KEY_NOTIFICATION", foregroundInfo.c)
                intent.putExtra("KEY_WORKSPEC_ID", generationalId.a)
                intent.putExtra("KEY_GENERATION", generationalId.b)
                context.startService(intent)
                null
            }
            2 -> {
                // Reads the operation's data from the normalized cache, one batch of pending references at a time.
                val store = second as ApolloStore
                // Kind 2 expects the operation, the store, the cache headers and the variables;
                // the reader is built on the store's cache and resolver, starting at the root key.
                val cache = store.a()
                val operation: C_2 = first as M_2
                val cacheResolver = store.c
                val cacheHeaders = third as r2.a_2
                val variables = fourth as Executable.Variables
                val rootKey = r2.b_2.c.a
                val rootField = operation.i()
                val rootTypename = operation.i().b.X().e
                val rootSelections = rootField.e
                val reader = s2.c_2(cache, rootKey, variables, cacheResolver, cacheHeaders, rootSelections, rootTypename)
                val pending = reader.g
                // The traversal starts from a single reference: the root key with an empty path
                // and the operation's root selections.
                pending.add(s2.b_2(rootKey, emptyList(), rootSelections, rootTypename))
                while (true) {
                    val data = reader.f
                    // The loop stops only when a pass leaves pending empty; anything added to
                    // pending while a pass resolves fields forms the next batch.
                    if (pending.isEmpty()) {
                        return s2.a_2(data)
                    }
                    val keys = pending.map { it.a }
                    val headers = reader.d
                    val readCache = reader.a
                    // All keys of the batch are read in one call; when readCache.a is null, loaded
                    // stays empty.
                    val sqlCache = readCache.a as t2.a_2?
                    val loaded: Map<String, r2.e_2> = sqlCache?.e(keys, headers)?.associateBy { it.a } ?: emptyMap()
                    val found = ArrayList<r2.e_2>()
                    // Keys with no stored record are left out of found; they are dealt with when
                    // the references are resolved below.
                    for (key in keys) {
                        val record = loaded[key]
                        val pendingRecord = readCache.b[key] as s2.e_2?
                        if (record != null) {
                            found.add(record)
                        }
                    }
                    val recordsByKey = found.associateBy { it.a }
                    val references = pending.toList()
                    // Pending is copied and cleared before resolving, so references queued during
                    // this pass are kept apart from the current batch.
                    pending.clear()
                    for (reference in references) {
                        var record = recordsByKey[reference.a]
                        // A missing record is a cache miss, except for the root key, which
                        // resolves to an empty record so a query with nothing stored at the root
                        // can still be read.
                        if (record == null) {
                            val key = reference.a
                            if (key != r2.b_2.c.a) {
                                throw CacheMissException(reference.a)
                            }
                            record = r2.e_2(key, emptyMap())
                        }
                        // The record's __typename, or null when it is absent or not a String, is
                        // passed with the reference's selections to compute the fields to read.
                        val typename = record["__typename"] as? String
                        val readerVariables = reader.b
                        val fields = s2.c_2.b(reference.c, reference.d, readerVariables, typename)
                        val entries = ArrayList<Pair<String, Any?>>()
                        val path = reference.b
                        for (field in fields) {
                            val variableValues = readerVariables.b as Map<String, Any?>
                            // Fields for which this check on field.c and the variable values holds
                            // are left out; the rest are read from the record and handed to
                            // reader.c with the path extended by the field name.
                            val entry = if (r7.g_2.i(field.c, variableValues)) {
                                null
                            } else {
                                val value = reader.c.a(field, readerVariables, record, record.a)
                                val name = field.a
                                val fieldPath = path + name
                                val fieldTypename = field.b.X().e
                                reader.c(value, fieldPath, field.e, fieldTypename)
                                name to value
                            }
                            if (entry != null) {
                                entries.add(entry)
                            }
                        }
                        // Each reference's fields are stored under its path, so a later reference
                        // with the same path replaces the earlier map.
                        data.put(path, entries.toMap())
                    }
                }
            }
            3 -> com.apollographql.compose.paging.a_2(
                first as Function3<Any?, Any?, Any?, Any?>,
                second as Function3<Any?, Any?, Any?, Any?>,
                third as Function3<Any?, Any?, Any?, Any?>,
                fourth as Function2<Any?, Any?, Any?>
            )
            4 -> {
                // Kind 4 builds an update from the loaded locations' owner, the selection's name
                // and its location id, then passes it with the spec's index to third.
                val locations = (first as LoadedState).locations
                val selection = second as LocationSelection
                val name = selection.name
                val spec = selection.spec
                val locationId = spec.location().id
                val owner = locations.owner
                val update = LocationUpdate(owner, name, locationId)
                val index = spec.index()
                (third as (Any?, Any?) -> Any?).invoke(index, update)
                // The keyboard controller is optional; when present, its a() is called only after
                // the update has been sent.
                val keyboardController = fourth as SoftwareKeyboardController?
                if (keyboardController != null) {
                    (keyboardController as SoftwareKeyboardController).a()
                }
                Unit
            }
            5 -> {
                // Kind 5: when the second state is true, the current mode picks the save, and a
                // null or other mode saves nothing; when it is false, the fourth state is set to
                // true instead.
                if ((second as State<*>).value as Boolean) {
                    val mode = (third as MutableState<*>).value as ProductMode?
                    val viewModel = first as AddEditProductViewModel
                    if (mode is AddProductMode) {
                        viewModel.saveNewProduct()
                    } else if (mode is EditProductMode) {
                        viewModel.saveProductChanges()
                    }
                } else {
                    (fourth as MutableState<Boolean>).value = true
                }
                Unit
            }
            6 -> {
                // Kind 6 resets and leaves only on the inventory route: the selection is cleared,
                // the UI state returns to INITIAL, then the navigator goes back; any other route
                // calls fourth.
                val inventoryRoute = Screen.INVENTORY.route as String
                if ((first as String) == inventoryRoute) {
                    val viewModel = second as InventoryViewModel
                    viewModel.select(null)
                    viewModel.uiState.update { InventoryUiState.INITIAL }
                    (third as AppNavigator).goBack()
                } else {
                    (fourth as () -> Any?).invoke()
                }
                Unit
            }
            7 -> {
                // Kind 7: composite products open through the third callback; any other product
                // passes the item to the second callback.
                if ((first as SaleProduct).isComposite) {
                    (third as () -> Any?).invoke()
                } else {
                    val item = fourth as ProductItem
                    (second as (Any?) -> Any?).invoke(item)
                }
                Unit
            }
            else -> {
                // Writes the records to SQL storage and collects the keys of the changed fields.
                val records = second as Collection<r2.e_2>
                val keys = records.map { it.a }
                val sqlCache = first as t2.a_2
                // Existing records for all keys are fetched once, before any write, and indexed by
                // key.
                val existing = sqlCache.c(keys).associateBy { it.a }
                val changedKeys = ArrayList<String>()
                for (record in records) {
                    val oldRecord = existing[record.a]
                    val database = sqlCache.b
                    // The fourth field is an optional date; when it is given, it is attached to
                    // the fields written below.
                    val date = fourth as Long?
                    val queries: app.cash.sqldelight.a_2 = database.b as v2.e_2
                    val changed: Set<String>
                    // A new record is inserted as is when there is no date, otherwise with that
                    // same date on every field; all its fields count as changed, each named as
                    // record key, a dot and field name, so key R with fields x and y gives R.x and
                    // R.y.
                    if (oldRecord == null) {
                        val newRecord = if (date == null) {
                            record
                        } else {
                            val dates = record.b.mapValues { date }
                            r2.e_2(record.a, record.b, dates)
                        }
                        val serialized = s2.d_2.c(newRecord)
                        val key = newRecord.a
                        queries.a.n(-1927383395, "INSERT INTO records (key, record) VALUES (?,?)", SqlArgumentBinder(key, serialized, 7))
                        queries.a(-1927383395, NavConfigLambda(22))
                        changed = record.b.keys.map { record.a + "." + it }.toSet()
                    } else {
                        // For an existing record, its a() merges in the incoming record with the
                        // date and returns the merged record and the changed keys; the row is
                        // updated only when the merged record has fields.
                        val merged = oldRecord.a(record, date)
                        val mergedRecord = merged.component1() as r2.e_2
                        changed = merged.component2() as Set<String>
                        if (!mergedRecord.b.isEmpty()) {
                            val serialized = s2.d_2.c(mergedRecord)
                            val key = mergedRecord.a
                            queries.a.n(-1582437203, "UPDATE records SET record=? WHERE key=?", SqlArgumentBinder(serialized, key, 6))
                            queries.a(-1582437203, NavConfigLambda(21))
                        }
                    }
                    // Changed keys from all records are combined, and toSet drops duplicates
                    // before the result is published through the third field's reference.
                    changedKeys.addAll(changed)
                }
                (third as Ref.ObjectRef<Set<String>>).element = changedKeys.toSet()
                Unit
            }
        }
    }
}
