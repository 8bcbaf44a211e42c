/*
 * Implements many unrelated one-argument callbacks in a single Function1 class, with the id given
 * at construction selecting which body invoke runs. Each case casts its argument to the type it
 * expects and returns a case-specific value: Compose fade transitions (default or 700 ms tween),
 * navigation argument setup, Koin module registrations for analytics components, and SQLite row
 * reading. An argument of the wrong type for an id throws ClassCastException at the cast. Ids with
 * no case fall through to a default fade-in.
 */
package app.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.k_2
import androidx.compose.ui.layout.T_2
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.a_2
import androidx.navigation.compose.f_2
import androidx.room.util.getColumnIndexOrThrow
import androidx.work.WorkManager
import androidx.work.ListenableWorker
import coil.compose.g_2
import com.mitenex.analytics.data.local.AnalyticsDataStore
import com.mitenex.analytics.data.remote.AnalyticsApi
import com.mitenex.analytics.data.remote.AnalyticsUploadScheduler
import com.mitenex.analytics.data.remote.UploadWorker
import com.mitenex.analytics.data.remote.upload.HttpUploader
import com.squareup.moshi.Moshi
import app.koin.KoinDefinition
import di.DefinitionLambda
import dsl.bind
import entity.Option
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import model.ListEntry
import module.Module
import navigation.ArgumentBuilder
import navigation.NavArgType
import androidx.navigation.NavBackStackEntry
import navigation.NavDestinations
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import outlet.Outlet
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.TypeQualifier
import scopes.ScopeRegistry
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * Callers must pair each id with the argument type that case casts to, because the id is fixed for
 * the instance's lifetime.
 */
class MultiLambda(
    @JvmField
    val id: Int,
) : Function1<Any?, Any?> {
  /**
   * Cases that only configure or inspect their argument return Unit; the other results differ in
   * type per case, so callers cast the returned value themselves.
   */
  override fun invoke(p0: Any?): Any? {
    // Read once before the when; cases 6 and 25 to 28 all assign it to their argument builder.
    val stringType = NavArgType.StringType
    return when (id) {
      0 -> {
        // Checks only the receiver type and sets no semantics properties.
        p0 as SemanticsPropertyReceiver
        Unit
      }
      1 -> {
        val text = p0 as String
        // Locale.ROOT keeps case conversion the same on every device locale. Example: "apple"
        // becomes "APPLE", then "A"; an empty string yields "".
        text.uppercase(Locale.ROOT).take(1)
      }
      2 -> {
        val entry = p0 as ListEntry
        entry.name
      }
      3 -> {
        val option = p0 as Option
        option.name
      }
      4 -> {
        p0 as AnimatedContentTransitionScope<*>
        // Uses the default animation spec; case 17 is the slower 700 ms variant.
        fadeIn()
      }
      5 -> {
        p0 as AnimatedContentTransitionScope<*>
        fadeOut()
      }
      6 -> {
        val builder = p0 as ArgumentBuilder
        builder.type = stringType
        Unit
      }
      7 -> {
        val module = p0 as Module
        val moshiBlock = DefinitionLambda(1)
        val rootQualifier = ScopeRegistry.rootScopeQualifier
        // Registered in the root scope with no qualifier, Singleton kind and no secondary types,
        // so the container creates one Moshi on first request and reuses it.
        val moshiDefinition = BeanDefinition(rootQualifier, Moshi::class, null, moshiBlock, Kind.Singleton, emptyList())
        val moshiFactory = SingleInstanceFactory(moshiDefinition)
        module.indexPrimaryType(moshiFactory)
        val apiBlock = DefinitionLambda(2)
        // AnalyticsApi follows the same singleton pattern with its own definition block.
        val apiDefinition = BeanDefinition(rootQualifier, AnalyticsApi::class, null, apiBlock, Kind.Singleton, emptyList())
        val apiFactory = SingleInstanceFactory(apiDefinition)
        module.indexPrimaryType(apiFactory)
        Unit
      }
      8 -> {
        val module = p0 as Module
        val uploaderBlock = DefinitionLambda(8)
        val rootQualifier = ScopeRegistry.rootScopeQualifier
        val uploaderDefinition = BeanDefinition(rootQualifier, HttpUploader::class, null, uploaderBlock, Kind.Singleton, emptyList())
        val uploaderFactory = SingleInstanceFactory(uploaderDefinition)
        module.indexPrimaryType(uploaderFactory)
        Unit
      }
      9 -> {
        val module = p0 as Module
        val storeBlock = DefinitionLambda(6)
        val rootQualifier = ScopeRegistry.rootScopeQualifier
        val storeDefinition = BeanDefinition(rootQualifier, AnalyticsDataStore::class, null, storeBlock, Kind.Singleton, emptyList())
        val storeFactory = SingleInstanceFactory(storeDefinition)
        module.indexPrimaryType(storeFactory)
        Unit
      }
      10 -> {
        val module = p0 as Module
        // Consumers must request CoroutineDispatcher with this same string qualifier; an
        // unqualified lookup does not match this definition.
        val dispatcherQualifier = StringQualifier("IODispatcher")
        val dispatcherBlock = DefinitionLambda(5)
        val rootQualifier = ScopeRegistry.rootScopeQualifier
        val dispatcherDefinition = BeanDefinition(rootQualifier, CoroutineDispatcher::class, dispatcherQualifier,
            dispatcherBlock, Kind.Singleton, emptyList())
        val dispatcherFactory = SingleInstanceFactory(dispatcherDefinition)
        module.indexPrimaryType(dispatcherFactory)
        Unit
      }
      11 -> {
        val module = p0 as Module
        val schedulerBlock = DefinitionLambda(7)
        val rootQualifier = ScopeRegistry.rootScopeQualifier
        val schedulerDefinition = BeanDefinition(rootQualifier, AnalyticsUploadScheduler::class, null, schedulerBlock,
            Kind.Singleton, emptyList())
        val schedulerFactory = SingleInstanceFactory(schedulerDefinition)
        module.indexPrimaryType(schedulerFactory)
        Unit
      }
      12 -> {
        val module = p0 as Module
        val workManagerBlock = DefinitionLambda(3)
        val rootQualifier = ScopeRegistry.rootScopeQualifier
        val workManagerDefinition = BeanDefinition(rootQualifier, WorkManager::class, null, workManagerBlock, Kind.Singleton,
            emptyList())
        val workManagerFactory = SingleInstanceFactory(workManagerDefinition)
        module.indexPrimaryType(workManagerFactory)
        // Worker factory qualified by its own type and bound to ListenableWorker
        val workerBlock = DefinitionLambda(4)
        val workerQualifier = TypeQualifier(UploadWorker::class)
        val workerDefinition = BeanDefinition(rootQualifier, UploadWorker::class, workerQualifier, workerBlock,
            Kind.Factory, emptyList())
        val workerFactory = FactoryInstanceFactory(workerDefinition)
        module.indexPrimaryType(workerFactory)
        // Adds ListenableWorker as a secondary type, so a lookup by ListenableWorker also resolves
        // to this factory.
        KoinDefinition(module, workerFactory).bind(ListenableWorker::class)
        Unit
      }
      13 -> {
        val connection = p0 as SQLiteConnection
        // Only rows with deleted = 0 are returned, sorted by name ascending; getColumnIndexOrThrow
        // throws if a named column is absent.
        val statement = connection.prepare("SELECT * FROM outlets WHERE deleted = 0 ORDER BY name ASC")
        try {
          val idIndex = getColumnIndexOrThrow(statement, "id")
          val nameIndex = getColumnIndexOrThrow(statement, "name")
          val deletedIndex = getColumnIndexOrThrow(statement, "deleted")
          val result = ArrayList<Outlet>()
          // step returns true once per row and false after the last row, so an empty table yields
          // an empty list.
          while (statement.step()) {
            val outletId = statement.getText(idIndex)
            val name = statement.getText(nameIndex)
            // Given the WHERE clause, every row read here maps to deleted = false.
            val deleted = statement.getLong(deletedIndex).toInt() != 0
            result.add(Outlet(outletId, name, deleted))
          }
          result
        } finally {
          statement.close()
        }
      }
      14 -> {
        val connection = p0 as SQLiteConnection
        // Runs the same query and row mapping as case 13.
        val statement = connection.prepare("SELECT * FROM outlets WHERE deleted = 0 ORDER BY name ASC")
        try {
          val idIndex = getColumnIndexOrThrow(statement, "id")
          val nameIndex = getColumnIndexOrThrow(statement, "name")
          val deletedIndex = getColumnIndexOrThrow(statement, "deleted")
          val result = ArrayList<Outlet>()
          while (statement.step()) {
            val outletId = statement.getText(idIndex)
            val name = statement.getText(nameIndex)
            val deleted = statement.getLong(deletedIndex).toInt() != 0
            result.add(Outlet(outletId, name, deleted))
          }
          result
        } finally {
          statement.close()
        }
      }
      15 -> {
        // Builds a SavedStateHandle from the creation extras and returns whatever a_2 produces
        // from it.
        val handle = (p0 as CreationExtras).createSavedStateHandle()
        a_2(handle)
      }
      16 -> {
        val scope = (p0 as AnimatedContentTransitionScope<*>) as k_2<*>
        // The back stack entry comes from the scope's a() value, and its destination must be a
        // ComposeNavigator.Destination or the cast throws; this case returns null.
        val destination = (scope.a() as NavBackStackEntry).destination as ComposeNavigator.Destination
        for (parent in NavDestinations.hierarchy(destination)) {
          when (parent) {
            is ComposeNavigator.Destination -> Unit
            is f_2 -> Unit
          }
        }
        null
      }
      17 -> {
        p0 as AnimatedContentTransitionScope<*>
        fadeIn(animationSpec = tween(700))
      }
      18 ->
          (p0 as NavBackStackEntry).id
      19 -> {
        p0 as AnimatedContentTransitionScope<*>
        fadeOut(animationSpec = tween(700))
      }
      20 -> {
        val statement = p0 as SQLiteStatement
        // Returns true if step produced a row, false if the statement had none.
        statement.step()
      }
      21 -> {
        val statement = p0 as SQLiteStatement
        // Collects the first column of every row; duplicates collapse, so rows 3, 3, 5 give {3,
        // 5}. toInt keeps only the low 32 bits of larger longs.
        buildSet {
          while (statement.step()) {
            add(statement.getLong(0).toInt())
          }
        }
      }
      22 -> {
        p0 as Boolean
        Unit
      }
      23 -> {
        p0 as T_2
        Unit
      }
      24 ->
          p0 as g_2
      25 -> {
        val builder = p0 as ArgumentBuilder
        builder.type = stringType
        // The navigation argument is a string and falls back to "INVENTORY" when none is supplied.
        builder.defaultValue = "INVENTORY"
        Unit
      }
      26 -> {
        val builder = p0 as ArgumentBuilder
        builder.type = stringType
        Unit
      }
      27 -> {
        val builder = p0 as ArgumentBuilder
        builder.type = stringType
        Unit
      }
      28 -> {
        val builder = p0 as ArgumentBuilder
        builder.type = stringType
        // Same as case 25, but with an empty-string default.
        builder.defaultValue = ""
        Unit
      }
      else -> {
        // Every id without a case, negatives included, gets the same default fade-in as case 4.
        p0 as AnimatedContentTransitionScope<*>
        fadeIn()
      }
    }
  }
}
