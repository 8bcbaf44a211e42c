/*
 * Implements one function object that runs one of thirty bodies, chosen by an integer kind. Each
 * body casts its argument and the captured payload to the types it expects. The primary
 * constructor takes any kind. The secondary constructor fixes kind 29 and also stores navigation
 * options, which only the fallback navigation body reads. The bodies run SQLite queries through
 * Room, register Koin singletons, add lazy-list content, update a state flow by compare-and-set,
 * rebuild sale results, build serialization descriptors, complete futures and navigate a back
 * stack. Apart from the immutable fields and navOptions, which is set only during construction,
 * nothing is kept between calls.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.room.paging.util

import android.content.Context
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.o_2
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.platform.AndroidUriHandler
import androidx.room.RoomRawQuery
import androidx.work.WorkManager
import catalog.CatalogEntry
import coil.disk.f_2
import com.canhub.cropper.CropImageActivity
import com.google.android.gms.tasks.CancellationTokenSource
import com.mitenex.analytics.AnalyticsDependencies
import com.mitenex.saleshistory.ui.details.DetailsComposableSingletons
import com.mitenex.saleshistory.ui.details.DetailsSectionContent
import com.mitenex.saleshistory.ui.details.`SalesHistoryDetailsScreenKt$SalesHistoryDetailsScreen$2$invoke$lambda$8$lambda$3$lambda$2$$inlined$items$default$1`
import com.mitenex.saleshistory.ui.details.`SalesHistoryDetailsScreenKt$SalesHistoryDetailsScreen$2$invoke$lambda$8$lambda$3$lambda$2$$inlined$items$default$3`
import com.mitenex.saleshistory.ui.details.`SalesHistoryDetailsScreenKt$SalesHistoryDetailsScreen$2$invoke$lambda$8$lambda$3$lambda$2$$inlined$items$default$4`
import com.garbenia.scanner.core.shared.util.FieldError
import com.garbenia.scanner.core.shared.util.StatusEvent
import com.garbenia.scanner.core.shared.util.StringInput
import com.garbenia.scanner.features.jalderel.importvariant.JaldeRelImportVariantViewModel
import com.garbenia.scanner.features.jalderel.importvariant.B2bVariant
import com.garbenia.scanner.features.consignments.base.ui.scanner.ScannerCanvasView
import com.garbenia.scanner.features.customer.data.model.Customer
import com.garbenia.scanner.features.customer.data.model.CustomerGroup
import com.garbenia.scanner.features.fulfillments.ui.list.FulfillmentsListViewModel
import com.garbenia.scanner.features.lists.ui.view.LoadedState
import com.garbenia.scanner.features.lists.ui.view.`ViewListScreenKt$ViewListScreen$2$invoke$lambda$8$lambda$7$lambda$6$lambda$5$$inlined$items$default$1`
import com.garbenia.scanner.features.lists.ui.view.`ViewListScreenKt$ViewListScreen$2$invoke$lambda$8$lambda$7$lambda$6$lambda$5$$inlined$items$default$3`
import com.garbenia.scanner.features.lists.ui.view.`ViewListScreenKt$ViewListScreen$2$invoke$lambda$8$lambda$7$lambda$6$lambda$5$$inlined$items$default$4`
import com.garbenia.scanner.features.sell.domain.CalculatedSale
import com.garbenia.scanner.features.sell.domain.SaleResult
import com.garbenia.scanner.features.transfers.data.local.TransfersDao
import database.TransactionBody
import definitions.InstanceProvider
import transfer.Transfer
import org.koin.core.module.Module
import koinmodule.register
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.TripleSerializer
import kotlinx.serialization.modules.SerializersModuleCollector
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.NavDestination
import okhttp3.WebSocket
import org.koin.core.definition.Kind
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.qualifier.StringQualifier
import salesdetails.SalesHistoryDetailsState
import scopes.ScopeRegistry
import selection.CustomerSelection
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import android.view.View
import java.io.IOException
import java.util.concurrent.CompletableFuture
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.TypeReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KTypeProjection
import androidx.compose.foundation.lazy.u
import androidx.compose.foundation.lazy.t

// Several lambda bodies merged into one class: [kind] selects the body, [payload] is its captured value.
class b_2(payload: Any?, kind: Int) : (Any?) -> Any? {
  /**
   * Values 0 to 28 pick their own branch in invoke. Every other value, 29 included, runs the
   * navigation body in else.
   */
  @JvmField
  val kind: Int = kind

  /**
   * Each branch casts this value to its own type, so it must match what the branch for kind
   * expects; otherwise invoke throws ClassCastException.
   */
  @JvmField
  val payload: Any? = payload

  /**
   * Stays null unless the secondary constructor sets it, and is then passed unchanged to
   * Navigator.navigate in the fallback body.
   */
  private var navOptions: NavOptions? = null

  /**
   * Kind 29 has no branch of its own, so it falls through to the navigation body in `else`,
   * which navigates with navOptions.
   */
  constructor(navigator: Navigator<NavDestination>, navOptions: NavOptions?) : this(navigator, 29) {
    // The primary constructor has already stored the navigator as payload and 29 as kind.
    this.navOptions = navOptions
  }

  /**
   * Returns Unit for the side-effect bodies and the computed value for the rest, which can be an
   * Int, a Boolean, a list, a SaleResult, a String, a serializer, a back-stack entry or null.
   */
  override fun invoke(p1: Any?): Any? {
    return when (kind) {
      0 -> {
        val statement = p1 as SQLiteStatement
        val sale = payload as RoomRawQuery
        sale.b.invoke(statement)
        // step() moves to the first row, and only then is column 0 read. A query that matches no
        // row gives 0 rather than an error.
        if (statement.step()) statement.getFirstInt() else 0
      }
      1 -> {
        // The exception only triggers the body and its content is never read.
        val exception = p1 as IOException
        val diskLruCache = payload as f_2
        diskLruCache.k = true
        Unit
      }
      2 -> {
        // Whatever the failure, the socket is closed with status code 1001 and no reason, and the
        // throwable is not inspected.
        val exception = p1 as Throwable
        (payload as WebSocket).close(1001, null)
        Unit
      }
      3 -> {
        // The callback argument is not used, and the body acts only on the captured activity.
        val callback = p1 as OnBackPressedCallback
        val activity = payload as CropImageActivity
        activity.h()
        Unit
      }
      4 -> {
        val the = p1 as Module
        // The captured WorkManager is wrapped with provider kind 3, then registered in the root
        // scope as an unqualified singleton keyed by the WorkManager class.
        val provider = InstanceProvider(payload as WorkManager, 3)
        the.register(
          SingleInstanceFactory(
            org.koin.core.definition.BeanDefinition(
              ScopeRegistry.rootScopeQualifier,
              Reflection.getOrCreateKotlinClass(WorkManager::class.java),
              null,
              provider,
              Kind.Singleton,
              emptyList(),
            )
          )
        )
        Unit
      }
      5 -> {
        val the = p1 as Module
        // Lookups must use this same string to reach the Boolean singleton, which keeps it apart
        // from any other Boolean definition.
        val qualifier = StringQualifier("isLoggingEnabled")
        val provider = InstanceProvider(payload as AnalyticsDependencies, 2)
        // The definition is keyed by the boxed Boolean class and filled by a provider wrapping the
        // analytics dependencies with provider kind 2.
        the.register(
          SingleInstanceFactory(
            org.koin.core.definition.BeanDefinition(
              ScopeRegistry.rootScopeQualifier,
              Reflection.getOrCreateKotlinClass(Boolean::class.javaObjectType),
              qualifier,
              provider,
              Kind.Singleton,
              emptyList(),
            )
          )
        )
        Unit
      }
      6 -> {
        val lazyListScope = p1 as LazyListScope
        val uiState = payload as SalesHistoryDetailsState
        // Content is passed in a fixed order: section 0 of the details, a shared item, one entry
        // per line item, then sections 1 and 2. Reordering these calls reorders the screen.
        o_2.a(
          lazyListScope,
          androidx.compose.runtime.internal.a_2(true, -494376900, DetailsSectionContent(uiState, 0)),
        )
        o_2.a(lazyListScope, DetailsComposableSingletons.itemContent)
        // The same list instance feeds the count, the content-type lambda and the item lambda, so
        // all three see one snapshot of the line items.
        val lineItemDetails = uiState.saleDetails.lineItems
        val defaultContentType =
          `SalesHistoryDetailsScreenKt$SalesHistoryDetailsScreen$2$invoke$lambda$8$lambda$3$lambda$2$$inlined$items$default$1`.INSTANCE
        val lineItemDetailsCount = lineItemDetails.size
        val contentType =
          `SalesHistoryDetailsScreenKt$SalesHistoryDetailsScreen$2$invoke$lambda$8$lambda$3$lambda$2$$inlined$items$default$3`(
            defaultContentType,
            lineItemDetails,
          )
        val itemContent =
          `SalesHistoryDetailsScreenKt$SalesHistoryDetailsScreen$2$invoke$lambda$8$lambda$3$lambda$2$$inlined$items$default$4`(
            lineItemDetails
          )
        val content = androidx.compose.runtime.internal.a_2(true, -632812321, itemContent)
        val intervalContent = lazyListScope as LazyListScope
        intervalContent.u(lineItemDetailsCount, null, contentType, content)
        // DetailsSectionContent is built with indexes 0, 1 and 2 across this body, each time with
        // the same uiState.
        intervalContent.t(
          androidx.compose.runtime.internal.a_2(true, -800080012, DetailsSectionContent(uiState, 1))
        )
        intervalContent.t(
          androidx.compose.runtime.internal.a_2(true, -1175913483, DetailsSectionContent(uiState, 2))
        )
        Unit
      }
      7 -> {
        // trySend does not suspend. Its result is dropped, so an event the channel cannot take at
        // that moment is not retried here.
        val element = p1 as StatusEvent
        (payload as ProducerScope<StatusEvent>).trySend(element)
        Unit
      }
      8 -> {
        val jaldeRelImportVariant = p1 as B2bVariant
        val variantId = payload as List<kotlin.String>
        // Returns true when the variant's id is in the captured list. For example, a list of "a"
        // and "b" with variant id "b" gives true. Duplicates in the list change nothing.
        variantId.contains(jaldeRelImportVariant.variantId)
      }
      9 -> {
        val jaldeRelImportVariant = p1 as kotlin.String
        // Compares by value with equals, not by identity, against the captured entry's key.
        jaldeRelImportVariant == (payload as CatalogEntry).key
      }
      10 -> {
        val jaldeRelImportVariant = p1 as kotlin.String
        val viewModel = payload as JaldeRelImportVariantViewModel
        // Each pass reads the current state, copies it with the new name and writes only if the
        // flow still holds the state that was read. A concurrent update in between causes another
        // pass instead of being overwritten.
        do {
          val scanState = viewModel.uiState
          val joinPatternAction = scanState.value
          val existingState = joinPatternAction
          val uiState =
            existingState.copy(
              name =
                StringInput(
                  jaldeRelImportVariant,
                  if (jaldeRelImportVariant.length == 0) {
                    FieldError.REQUIRED
                  } else {
                    null
                  },
                ),
            )
        } while (!scanState.compareAndSet(joinPatternAction, uiState))
        Unit
      }
      11 -> {
        val context = p1 as Context
        // Returns the captured view and ignores the context. The cast is the only check made.
        payload as View
      }
      12 -> {
        val context = p1 as Context
        // Same as kind 11, but for the scanner canvas view. The context is not used to create
        // anything.
        payload as ScannerCanvasView
      }
      13 -> {
        var uiModel =
          p1 as SaleResult
        // The edit goes through toMutable and a new SaleResult built from it, rather than setting
        // fields on the input.
        val dSaleResult =
          uiModel.toMutable()
        dSaleResult.customer =
          (payload as CustomerSelection)
            .customer
            .run {
              // The selection's customer is rebuilt field by field. Email, address, phone,
              // customer code and company come from its contact, the tenth argument is always
              // null, and the group is rebuilt from its id and name.
              Customer(
                this.id,
                this.firstName,
                this.lastName,
                this.contact.email,
                this.contact.address,
                this.contact.phone,
                this.note,
                this.contact.customerCode,
                this.contact.company,
                null,
                this.createdAt,
                CustomerGroup(
                  this.group.id,
                  this.group.name,
                ),
              )
            }
        uiModel = SaleResult(dSaleResult)
        uiModel
      }
      14 -> {
        val config = p1 as SaleResult
        val dSaleResult = config.toMutable()
        // Unlike kind 13, the captured Customer is assigned as it is, without being rebuilt.
        dSaleResult.customer = payload as Customer
        SaleResult(dSaleResult)
      }
      15 -> {
        // The Boolean is passed straight to onToggle, and the caller only gets Unit back.
        val useCreditAccount = p1 as kotlin.Boolean
        (payload as FulfillmentsListViewModel)
          .onToggle(useCreditAccount)
        Unit
      }
      16 -> {
        val lazyListScope = p1 as LazyListScope
        val uiState = payload as LoadedState
        // Follows the same sequence as the line items in kind 6, but over the loaded list's items,
        // with no sections before or after.
        val sections = uiState.items
        val defaultContentType =
          `ViewListScreenKt$ViewListScreen$2$invoke$lambda$8$lambda$7$lambda$6$lambda$5$$inlined$items$default$1`.INSTANCE
        val sectionsCount = sections.size
        val contentType =
          `ViewListScreenKt$ViewListScreen$2$invoke$lambda$8$lambda$7$lambda$6$lambda$5$$inlined$items$default$3`(
            defaultContentType,
            sections,
          )
        val itemContent =
          `ViewListScreenKt$ViewListScreen$2$invoke$lambda$8$lambda$7$lambda$6$lambda$5$$inlined$items$default$4`(
            sections
          )
        val content = androidx.compose.runtime.internal.a_2(true, -632812321, itemContent)
        (lazyListScope as LazyListScope).u(sectionsCount, null, contentType, content)
        Unit
      }
      17 -> {
        var uiModel =
          p1 as SaleResult
        val dSaleResult =
          uiModel.toMutable()
        // Only calculatedSale is replaced, and other fields keep whatever toMutable produced.
        dSaleResult.calculatedSale = payload as CalculatedSale
        uiModel = SaleResult(dSaleResult)
        uiModel
      }
      18 -> {
        val transfersDao = payload as TransfersDao
        val db = p1 as SQLiteConnection
        // Reads every transfer, newest created_at first, and collects the whole result into a list
        // before returning.
        val sQLiteStatement =
          db.prepare(
            "SELECT * FROM transfers ORDER BY created_at DESC"
          )
        try {
          // Column positions are looked up by name once, before the loop, and reused for every
          // row.
          val columnIndex = androidx.room.util.a_2.g(sQLiteStatement, "id")
          val columnIndex1 = androidx.room.util.a_2.g(sQLiteStatement, "dest_outlet_id")
          val columnIndex2 = androidx.room.util.a_2.g(sQLiteStatement, "src_outlet_id")
          val columnIndex3 = androidx.room.util.a_2.g(sQLiteStatement, "transfer_number")
          val columnIndex4 = androidx.room.util.a_2.g(sQLiteStatement, "due_at")
          val columnIndex5 = androidx.room.util.a_2.g(sQLiteStatement, "created_at")
          val list = ArrayList<Transfer>()
          while (sQLiteStatement.step()) {
            // id and transfer_number are read without a null check. The other four columns are
            // checked with isNull first and map to null when empty.
            val id = sQLiteStatement.getText(columnIndex)
            val destOutletId =
              if (sQLiteStatement.isNull(columnIndex1)) {
                null
              } else {
                sQLiteStatement.getText(columnIndex1)
              }
            val srcOutletId =
              if (sQLiteStatement.isNull(columnIndex2)) {
                null
              } else {
                sQLiteStatement.getText(columnIndex2)
              }
            val transferNumber = sQLiteStatement.getText(columnIndex3)
            val dueAt =
              if (sQLiteStatement.isNull(columnIndex4)) {
                null
              } else {
                sQLiteStatement.getText(columnIndex4)
              }
            val createdAtMillis: Long? =
              if (sQLiteStatement.isNull(columnIndex5)) {
                null
              } else {
                sQLiteStatement.getLong(columnIndex5)
              }
            // created_at is read as a Long or null, and the DAO's converters turn it into the
            // Transfer's createdAt value.
            val createdAt = transfersDao.converters.fromTimestamp(createdAtMillis)
            list.add(Transfer(id, destOutletId, srcOutletId, transferNumber, dueAt, createdAt))
          }
          list
        } finally {
          // Closing in finally releases the statement even when a read or conversion throws
          // partway through the loop.
          sQLiteStatement.close()
        }
      }
      19 -> {
        // TypeReference.asString's projection lambda is private to the stdlib: a projection's string is its
        // toString ("*", "in T", "out T" or the type).
        (payload as TypeReference).let { (p1 as KTypeProjection).toString() }
      }
      20 -> {
        // FutureKt's Job.asCompletableFuture completion handler is private to kotlinx-coroutines: the same work
        // through the future's public API.
        (p1 as Throwable?).let { cause ->
          if (cause == null) (payload as CompletableFuture<Unit>).complete(Unit)
          else (payload as CompletableFuture<*>).completeExceptionally(cause)
        }
        Unit
      }
      21 -> {
        // TasksKt's asDeferred completion handler is private to kotlinx-coroutines-play-services: it cancels the
        // token source.
        p1 as Throwable?
        (payload as CancellationTokenSource).cancel()
        Unit
      }
      22 -> {
        // ObjectSerializer's descriptor-building lambda is private to kotlinx.serialization: it gives the builder the
        // object's annotations (read here from its descriptor).
        (p1 as ClassSerialDescriptorBuilder).annotations = (payload as ObjectSerializer<*>).descriptor.annotations
        Unit
      }
      23 -> {
        // i must be a valid element index. For example, element 0 named "id" whose descriptor's
        // serial name is "kotlin.String" gives "id: kotlin.String".
        val i = p1 as Int
        // The descriptor's toString element lambda is private to kotlinx.serialization: "name: serialName".
        (payload as SerialDescriptor).let { it.getElementName(i) + ": " + it.getElementDescriptor(i).serialName }
      }
      24 -> {
        // TripleSerializer's descriptor-building lambda is private to kotlinx.serialization: it declares the elements
        // first, second and third with their serializers' descriptors (read here from the triple's descriptor).
        (payload as TripleSerializer<*, *, *>).descriptor.let { triple ->
          val builder = p1 as ClassSerialDescriptorBuilder
          // Elements are declared in index order 0, 1, 2, so each name lines up with the
          // descriptor at the same position in the triple.
          builder.element("first", triple.getElementDescriptor(0))
          builder.element("second", triple.getElementDescriptor(1))
          builder.element("third", triple.getElementDescriptor(2))
        }
        Unit
      }
      25 -> {
        // SerializersModuleCollector.contextual's provider lambda is private to kotlinx.serialization: it hands
        // back the serializer whatever the type arguments.
        p1 as List<*>
        payload as KSerializer<*>
      }
      26 -> {
        // The string is passed unchanged to the handler, and the double cast only widens the type
        // to the UriHandler interface.
        val transaction = p1 as String
        (payload as AndroidUriHandler as UriHandler)
          .a(transaction)
        Unit
      }
      27 -> {
        // The transaction argument is only cast. The result is whatever the captured body returns.
        p1 as app.cash.sqldelight.TransactionWithReturn<*>
        (payload as TransactionBody).invoke()
      }
      28 -> {
        // Returns true when the reference holds null. Otherwise it returns the negation of the
        // helper's answer for that bundle and childName.
        val childName = p1 as String
        val activityResultRegistry =
          (payload as Ref.ObjectRef<*>)
            .element
        if (activityResultRegistry != null) {
          // HelpersKt is the facade of app/helpers/HelpersKt.kt, which Kotlin calls by the function's own name.
          !app.helpers.containsKey(activityResultRegistry as Bundle, childName)
        } else {
          true
        }
      }
      else -> {
        // A back-stack entry with a null destination skips navigation and yields null.
        val t = p1 as NavBackStackEntry
        val nDestination = t.destination
        var navigated: NavBackStackEntry? = null
        if (nDestination != null) {
          val context = t.impl
          val navigator = payload as Navigator<NavDestination>
          // The navigator can return a different destination than the one requested, or null when
          // no entry should result.
          val resolvedId = navigator.navigate(nDestination, context.arguments(), navOptions)
          if (resolvedId != null) {
            // If the same destination comes back, the existing entry is reused. Otherwise a new
            // entry is created for the returned destination, with that destination's default
            // arguments merged into the original entry's arguments.
            navigated =
              if (resolvedId == nDestination) {
                t
              } else {
                navigator.state.createBackStackEntry(
                  resolvedId,
                  resolvedId.addInDefaultArgs(context.arguments()),
                )
              }
          }
        }
        navigated
      }
    }
  }
}
