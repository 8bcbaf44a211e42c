/*
 * Supplies lazy-list item content that reflects a LazyPagingItems load state, with kind choosing
 * one of four renderings. Kinds 0 and 1 read d().c. Kind 0 draws T0_2.a with loading padding
 * whenever c is any LoadState.Loading. Kind 1 builds a layout node around T0_2.a and accepts only
 * LoadState.Loading.b once Error and NotLoading are ruled out. Kind 2 and every other value read
 * d().a and animate the visibility of refresh status content while it is LoadState.Error, using
 * the fulfillments or the transfers content. Every kind first runs the same intValue and composer
 * check.
 */
package com.mitenex.saleshistory.ui.list

import androidx.compose.foundation.layout.k0_2
import androidx.compose.foundation.layout.o0_2
import androidx.compose.material3.T0_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.H
import androidx.compose.runtime.N
import androidx.compose.runtime.O
import androidx.compose.runtime.P
import androidx.compose.runtime.X
import androidx.compose.runtime.h0
import androidx.compose.runtime.l
import androidx.compose.runtime.m
import androidx.compose.runtime.p
import androidx.compose.runtime.x
import androidx.paging.a
import androidx.paging.b
import androidx.paging.c
import androidx.paging.compose.b
import androidx.paging.compose.d
import androidx.paging.LoadState
import com.garbenia.scanner.features.fulfillments.ui.list.FulfillmentsListComposables
import com.garbenia.scanner.features.fulfillments.ui.transfers.TransfersComposables
import app.helpers.ValueHelpers
import kotlin.NoWhenBranchMatchedException
import kotlin.Unit
import app.ui.theme.AppDimens

/**
 * kind is fixed at construction, so one instance always renders the same branch. The Function3
 * signature lets it serve as item content that takes a LazyItemScope, a Composer and an Int.
 */
class PagingStatusItemContent(
    private val pagingItems: androidx.paging.compose.LazyPagingItems<*>,
    private val kind: Int,
) : Function3<androidx.compose.foundation.lazy.LazyItemScope, Composer, Int, Unit> {

    override fun invoke(itemScope: androidx.compose.foundation.lazy.LazyItemScope, composer: Composer, intValue: Int) {
        when (kind) {
            0 -> {
                // Worked mask: intValue 16 or 18 gives 16 after and-ing with 17, so x() is
                // consulted, and when it is true N() replaces all drawing. Values 0, 1 or 17 never
                // take this path. Every kind opens with the same test.
                if ((intValue and 17) == 16 && (composer as Composer).x()) {
                    composer.N()
                } else if (pagingItems.d().c is LoadState.Loading) {
                    // The last argument is a modifier padded by AppDimens.loadingIndicatorPadding,
                    // whereas kind 1 passes null in that position.
                    T0_2.a(
                        0.0f,
                        0,
                        0,
                        30,
                        0L,
                        0L,
                        composer,
                        androidx.compose.foundation.layout.b_2.p(
                            androidx.compose.ui.o_2.a,
                            AppDimens.loadingIndicatorPadding
                        )
                    )
                }
            }

            // Same opening mask test as kind 0. After it, kind 1 checks the state by equality to
            // one value rather than by type.
            1 -> {
                if ((intValue and 17) == 16 && (composer as Composer).x()) {
                    composer.N()
                } else {
                    val loadState = pagingItems.d().c
                    // LoadState.Error and LoadState.NotLoading states draw nothing here.
                    if (loadState !is LoadState.Error && loadState !is LoadState.NotLoading) {
                        // Any remaining state must equal LoadState.Loading.b, or composition stops with
                        // NoWhenBranchMatchedException.
                        if (loadState != LoadState.Loading.b) {
                            throw NoWhenBranchMatchedException()
                        }
                        // o0_2.c is applied with 1f to the base modifier. The result is
                        // materialized against the composer below before it is set on the node.
                        val modifier = o0_2.c(
                            androidx.compose.ui.o_2.a,
                            1f
                        )
                        // Built before the node is created because it is the first value set on
                        // the node, ahead of the local map and the modifier.
                        val measurePolicy = k0_2.a(
                            androidx.compose.foundation.layout.h_2.e,
                            androidx.compose.ui.d_2.j,
                            composer,
                            6
                        )
                        // Emits the layout node that hosts the progress indicator.
                        val composerImpl = composer as Composer
                        // i is read from P once, before X(). It is reused both for the comparison
                        // with H() and as the two integer arguments to emitKeyedGroup.
                        val i =
                            composerImpl.P
                        // Read before X(), like i. It is the second value set on the node, after
                        // the measure policy.
                        val localMap = composerImpl.m()
                        val materializedModifier =
                            androidx.compose.ui.a_2.c(composer, modifier)
                        val nodeFactory = androidx.compose.ui.node.g_2.b
                        // Order from here on: X(), then l(nodeFactory) or h0(), then the measure
                        // policy, the local map, an optional emitKeyedGroup, the modifier, T0_2.a
                        // and finally p(true).
                        composerImpl.X()
                        // O chooses the path: when it is set, the node factory goes to l;
                        // otherwise h0() runs and takes no factory.
                        if (composerImpl.O) {
                            composerImpl.l(nodeFactory)
                        } else {
                            composerImpl.h0()
                        }
                        androidx.compose.runtime.b_2.t(
                            composer,
                            measurePolicy,
                            androidx.compose.ui.node.g_2.f
                        )
                        androidx.compose.runtime.b_2.t(
                            composer,
                            localMap,
                            androidx.compose.ui.node.g_2.e
                        )
                        val setCompositeKeyHash =
                            androidx.compose.ui.node.g_2.g
                        // When O is set, emitKeyedGroup always runs. Otherwise it runs only when
                        // H() returns something not equal to an Integer holding i, because !=
                        // calls equals on the boxed value.
                        if (composerImpl.O || composerImpl.H() != Integer.valueOf(
                                i
                            )
                        ) {
                            // Passes i as both integer arguments, with the g_2.g reference last.
                            ValueHelpers.emitKeyedGroup(
                                i,
                                composerImpl,
                                i,
                                setCompositeKeyHash
                            )
                        }
                        // The modifier is the last node value set, after the key-hash step.
                        androidx.compose.runtime.b_2.t(
                            composer,
                            materializedModifier,
                            androidx.compose.ui.node.g_2.d
                        )
                        // Runs only after every node value is set. Its final argument is null,
                        // unlike kind 0, which passes its padded modifier.
                        T0_2.a(
                            0.0f,
                            1,
                            0,
                            15,
                            0L,
                            0L,
                            composer,
                            null,
                        )
                        // Comes last, after every call made since X() in this branch. Moving
                        // T0_2.a below it would place that call outside the X()…p(true) span.
                        composerImpl.p(true)
                    }
                }
            }

            // Kind 2 watches d().a rather than d().c, so its visibility follows a different
            // load-state field from kinds 0 and 1.
            2 -> {
                if ((intValue and 17) == 16 && (composer as Composer).x()) {
                    composer.N()
                } else {
                    // Visible only while d().a is LoadState.Error; this branch and the else branch differ only
                    // in the content passed in.
                    androidx.compose.animation.n_2.d(
                        pagingItems.d().a is LoadState.Error,
                        androidx.compose.foundation.layout.b_2.p(
                            androidx.compose.ui.o_2.a,
                            AppDimens.statusContentPadding
                        ),
                        androidx.compose.animation.y_2.d(null, null, 15),
                        androidx.compose.animation.y_2.l(null, null, 15),
                        null,
                        FulfillmentsListComposables.refreshStatusContent,
                        composer,
                        200064,
                        16,
                    )
                }
            }

            else -> {
                // Reached for any kind outside 0 to 2, negative values included.
                if ((intValue and 17) == 16 && (composer as Composer).x()) {
                    composer.N()
                } else {
                    androidx.compose.animation.n_2.d(
                        pagingItems.d().a is LoadState.Error,
                        androidx.compose.foundation.layout.b_2.p(
                            androidx.compose.ui.o_2.a,
                            AppDimens.statusContentPadding
                        ),
                        androidx.compose.animation.y_2.d(null, null, 15),
                        androidx.compose.animation.y_2.l(null, null, 15),
                        null,
                        TransfersComposables.refreshStatusContent,
                        composer,
                        200064,
                        16,
                    )
                }
            }
        }
    }
}
