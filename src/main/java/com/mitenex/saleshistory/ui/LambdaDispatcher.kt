/*
 * Implements many one-argument lambdas with one Function1 class: the index given at construction
 * picks the body that invoke runs. The bodies cover content transitions, navigation option blocks,
 * JSON configuration, DataStore corruption handlers, single-field selectors and semantics blocks.
 * Each branch casts its argument first, so an argument of the wrong type throws before anything
 * else runs.
 */
package com.mitenex.saleshistory.ui

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.s_2
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.emptyPreferences
import app.navigation.OutletSelectionRoute
import app.proto.user.User
import app.search.CategoryPath
import com.garbenia.scanner.features.addproduct.locations.BinLocationSubLevel
import com.garbenia.scanner.features.addproduct.locations.outlet.OutletOption
import com.garbenia.scanner.features.consignments.base.ui.scanner.ScannerCanvasView
import kotlinx.serialization.json.JsonBuilder
import skucode.SkuCode
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import v1.a
import v1.b

// Single-argument lambda bodies shared by index.
class LambdaDispatcher(@JvmField val index: Int) : Function1<Any?, Any?> {
    /**
     * Needed for the cast in branch 18 of a dispatcher to a receiver function type, which can't be
     * checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (index) {
        0 -> {
            // The scope is only type-checked; indexes 0, 3 and 14 return the same default
            // fade-out.
            p1 as AnimatedContentTransitionScope<*>
            fadeOut()
        }
        1 -> {
            // Ignores the value; only a null or non-Boolean argument has any effect, by throwing.
            p1 as Boolean
            Unit
        }
        2 -> {
            p1 as AnimatedContentTransitionScope<*>
            fadeIn()
        }
        3 -> {
            p1 as AnimatedContentTransitionScope<*>
            fadeOut()
        }
        4 -> {
            p1 as AnimatedContentTransitionScope<*>
            EnterTransition.None
        }
        5 -> {
            p1 as AnimatedContentTransitionScope<*>
            ExitTransition.None
        }
        6 -> {
            (p1 as PopUpToBuilder).b = true
            Unit
        }
        7 -> {
            val builder = p1 as JsonBuilder
            // Decoding tolerates unknown keys and relaxed syntax; encoding writes default values
            // and omits nulls.
            builder.ignoreUnknownKeys = true
            builder.encodeDefaults = true
            builder.isLenient = true
            builder.explicitNulls = false
            Unit
        }
        8 -> {
            p1 as CorruptionException
            // Fails the read with a fresh exception, unlike indexes 9 and 10, which replace
            // corrupt data with defaults.
            throw CorruptionException("Unable to recover data")
        }
        9 -> {
            p1 as CorruptionException
            User.getDefaultInstance()
        }
        10 -> {
            p1 as CorruptionException
            emptyPreferences()
        }
        11 -> (p1 as OutletOption).alreadyAdded
        12 -> (p1 as OutletOption).outlet.name
        13 -> {
            p1 as AnimatedContentTransitionScope<*>
            fadeIn()
        }
        14 -> {
            p1 as AnimatedContentTransitionScope<*>
            fadeOut()
        }
        15 -> {
            p1 as AnimatedContentTransitionScope<*>
            EnterTransition.None
        }
        16 -> {
            p1 as AnimatedContentTransitionScope<*>
            ExitTransition.None
        }
        17 -> {
            (p1 as PopUpToBuilder).a = true
            Unit
        }
        18 -> {
            (p1 as NavOptionsBuilder).a(OutletSelectionRoute.route as String, LambdaDispatcher(17) as PopUpToBuilder.() -> Unit)
            Unit
        }
        19 -> {
            val builder = p1 as JsonBuilder
            // Stricter than index 7: parsing isn't lenient and defaults aren't encoded.
            builder.explicitNulls = false
            builder.ignoreUnknownKeys = true
            Unit
        }
        20 -> (p1 as BinLocationSubLevel).value
        21 -> (p1 as BinLocationSubLevel).value
        22 -> (p1 as SkuCode).isPrimary
        23 -> (p1 as SkuCode).isPrimary
        24 -> {
            p1 as ScannerCanvasView
            // A no-op past the type check, as are indexes 26 and 27.
            Unit
        }
        25 -> (p1 as CategoryPath).name
        26 -> {
            p1 as SemanticsPropertyReceiver
            Unit
        }
        27 -> {
            p1 as SemanticsPropertyReceiver
            Unit
        }
        28 -> {
            val receiver = p1 as SemanticsPropertyReceiver
            receiver[s_2.h] = Unit
            Unit
        }
        else -> {
            // Any index above 28 or below 0 lands here and runs the same body as 28.
            val receiver = p1 as SemanticsPropertyReceiver
            receiver[s_2.h] = Unit
            Unit
        }
    }
}
