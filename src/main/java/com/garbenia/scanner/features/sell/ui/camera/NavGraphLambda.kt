/*
 * Packs thirty one-argument callbacks into one class, with caseIndex choosing the branch on each
 * call and holding no other state. The branches form four groups: semantics blocks that mostly
 * leave the receiver untouched, forwards of a Char or a coroutine or serialization value to helper
 * functions whose result is returned as is, a predicate on FieldArgument, and navigation builder
 * setup. Cases 25 and 27 build fresh instances for cases 26 and 28 as their nested popUpTo blocks,
 * so renumbering cases must keep those pairs matched.
 */
package com.garbenia.scanner.features.sell.ui.camera

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.s_2

import app.navigation.AccountInfoRoute
import app.navigation.LoginRoute

import fields.FieldArgument

import kotlin.coroutines.CoroutineContext
import kotlin.time.InstantKt

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.debug.internal.DebugProbesImpl
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptorsKt
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonElementSerializer
import kotlinx.serialization.json.JsonObject

import androidx.navigation.NavDeepLinkDslBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder
import androidx.navigation.NavArgumentBuilder

// One-argument callback whose behaviour is selected by caseIndex.
class NavGraphLambda(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? =
        when (caseIndex) {
            // Cases 0 to 4 and 6 to 8 only cast the receiver and set nothing, yet they still throw
            // if handed anything other than a SemanticsPropertyReceiver.
            0 -> {
                (arg as SemanticsPropertyReceiver)
                Unit
            }

            1 -> {
                (arg as SemanticsPropertyReceiver)
                Unit
            }

            2 -> {
                (arg as SemanticsPropertyReceiver)
                Unit
            }

            3 -> {
                (arg as SemanticsPropertyReceiver)
                Unit
            }

            4 -> {
                (arg as SemanticsPropertyReceiver)
                Unit
            }

            // Case 5 accepts a Boolean and discards it.
            5 -> {
                (arg as Boolean)
                Unit
            }

            6 -> {
                (arg as SemanticsPropertyReceiver)
                Unit
            }

            7 -> {
                (arg as SemanticsPropertyReceiver)
                Unit
            }

            8 -> {
                (arg as SemanticsPropertyReceiver)
                Unit
            }

            // Case 9 is the only semantics case that writes a property, storing Unit under s_2.h.
            9 -> {
                (arg as SemanticsPropertyReceiver)[s_2.h] = Unit
                Unit
            }

            10 -> {
                // Cases 10 to 15 each pass the Char to a different InstantKt function and return
                // its result unchanged.
                InstantKt.f(arg as Char)
            }

            11 -> {
                InstantKt.e(arg as Char)
            }

            12 -> {
                InstantKt.a(arg as Char)
            }

            13 -> {
                InstantKt.d(arg as Char)
            }

            14 -> {
                InstantKt.c(arg as Char)
            }

            15 -> {
                InstantKt.b(arg as Char)
            }

            16 -> {
                // Cases 16 to 22 likewise forward their argument to a single call and return that
                // call's result.
                CoroutineDispatcher.Key.a(arg as CoroutineContext.Element)
            }

            17 -> {
                ExecutorCoroutineDispatcher.Key.a(arg as CoroutineContext.Element)
            }

            18 -> {
                DebugProbesImpl.b(arg as DebugProbesImpl.CoroutineOwner<*>)
            }

            19 -> {
                SerialDescriptorsKt.a(arg as ClassSerialDescriptorBuilder)
            }

            20 -> {
                SerialDescriptorsKt.b(arg as ClassSerialDescriptorBuilder)
            }

            21 -> {
                JsonElementSerializer.a(arg as ClassSerialDescriptorBuilder)
            }

            22 -> {
                JsonObject.a(arg as Map.Entry<String, JsonElement>)
            }

            23 -> {
                (arg as FieldArgument)
                // Case 23 returns true for every FieldArgument, whatever its contents.
                true
            }

            24 -> {
                (arg as NavDeepLinkDslBuilder).c = "scanner://account"
                Unit
            }

            // Case 25 targets the account info route with NavGraphLambda(26), which sets a to
            // false; case 27 targets the login route with NavGraphLambda(28), which sets it to
            // true.
            25 -> {
                (arg as NavOptionsBuilder).a(AccountInfoRoute.route.path, NavGraphLambda(26))
                Unit
            }

            26 -> {
                (arg as PopUpToBuilder)
                arg.a = false
                Unit
            }

            27 -> {
                (arg as NavOptionsBuilder).a(LoginRoute.route.path, NavGraphLambda(28))
                Unit
            }

            28 -> {
                (arg as PopUpToBuilder)
                arg.a = true
                Unit
            }

            else -> {
                (arg as NavArgumentBuilder).b(NavType.n)
                // Any caseIndex outside 0 to 28 configures a NavArgumentBuilder, setting its type
                // through b before calling a.
                arg.a("")
                Unit
            }
        }
}
