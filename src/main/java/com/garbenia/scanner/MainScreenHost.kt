/*
 * Composable hosts for the main screen and its navigation. MainScreen packs change bits for its
 * six inputs and sets up three keyed blocks, reacting to loginState, isReady and isBusy; the last
 * block also holds the sync-failed strings, both callbacks and a SnackbarHostState shared with the
 * snackbar slot. It then passes a top bar, a snackbar and screen content, all tied to one nav
 * controller, to Z0.a. MainNavHost remembers a handler that routes activity results through
 * NavResultHandler kind 0 and builds the graph from the products route. Both give a recompose
 * object to the current scope when one exists.
 */
package com.garbenia.scanner

import android.app.Activity
import androidx.compose.foundation.layout.w0_2
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Z0
import androidx.compose.runtime.Composer
import androidx.compose.runtime.*
import androidx.compose.ui.Modifier
import androidx.fragment.app.b0_2
import com.mitenex.lightbox.ui.standard.expanded.ExpandedLambdaGroup
import com.mitenex.saleshistory.ui.LambdaDispatcher
import com.garbenia.scanner.features.login.data.local.LoginLocalError
import composeutil.ComposerCalls
import app.navigation.Destinations
import routes.ProductsRoute
import screens.ScreenLambdas
import androidx.navigation.Navigator

public object MainScreenHost {
  @JvmStatic
  public fun MainScreen(
    isBusy: Boolean,
    onSyncRetryRequested: Function0<Unit>,
    onSyncFailedPromptDismissed: Function0<Unit>,
    loginState: LoginLocalError,
    isReady: Boolean,
    destinations: Destinations,
    composer: Composer,
    changed: Int,
  ) {
    val composerImpl = composer as Composer
    composerImpl.V(-1525850250)
    // Each input gets a 3-bit slot that holds either its changed bit or its unchanged bit: isBusy
    // 4 or 2, the callbacks 32/16 and 256/128, loginState 2048/1024, isReady 16384/8192, and
    // destinations 131072/65536.
    val dirty = changed or (if (composerImpl.h(isBusy)) 4 else 2) or
      (if (composerImpl.i(onSyncRetryRequested)) 32 else 16) or
      (if (composerImpl.i(onSyncFailedPromptDismissed)) 256 else 128) or
      (if (composerImpl.g(loginState)) 2048 else 1024) or
      (if (composerImpl.h(isReady)) 16384 else 8192) or
      (if (composerImpl.i(destinations)) 131072 else 65536)
    // 0x12493 masks every unchanged bit plus bit 0. With all six inputs unchanged, dirty is
    // 2+16+128+1024+8192+65536 = 74898 and the skip test can pass. A changed loginState swaps 1024
    // for 2048, so the masked value is 73874 and the body runs.
    if ((0x12493 and dirty) == 74898 && composerImpl.x()) {
      composerImpl.N()
    } else {
      val navController = androidx.navigation.compose.B_2.k(arrayOf<Navigator<*>>(), composerImpl)
      val syncFailedTitle = com.google.common.util.concurrent.c_2.C(composerImpl, R.string.core_sync_failed_action)
      val syncFailedMessage = com.google.common.util.concurrent.c_2.C(composerImpl, R.string.core_sync_failed_message)
      composerImpl.T(-1633490746)
      // (dirty and 0x1c00) == 2048 holds only when loginState's slot is exactly its changed bit,
      // so the login block is rebuilt for a new loginState or a new nav controller.
      val loginChanged = ((dirty and 0x1c00) == 2048) or composerImpl.i(navController)
      var loginEffect = composerImpl.H()
      val empty = androidx.compose.runtime.j.a
      if (loginChanged || loginEffect === empty) {
        loginEffect = `MainScreenKt$MainScreen$1$1`(loginState, navController, null)
        composerImpl.e0(loginEffect)
      }
      val loginEffectBlock = loginEffect as Function2<Any?, Any?, Any?>
      composerImpl.p(false)
      androidx.compose.runtime.H_2.d(composerImpl, loginState, loginEffectBlock)
      composerImpl.T(-1633490746)
      // The same test on isReady's slot: the value masked with 0xe000 must equal 16384.
      val readyChanged = ((dirty and 0xe000) == 16384) or composerImpl.i(navController)
      var readyEffect = composerImpl.H()
      if (readyChanged || readyEffect === empty) {
        readyEffect = `MainScreenKt$MainScreen$2$1`(isReady, navController, null)
        composerImpl.e0(readyEffect)
      }
      val readyEffectBlock = readyEffect as Function2<Any?, Any?, Any?>
      composerImpl.p(false)
      androidx.compose.runtime.H_2.d(composerImpl, isReady, readyEffectBlock)
      composerImpl.T(1849434622)
      var rememberedPromptState = composerImpl.H()
      // Stored with no key, so one SnackbarHostState is kept for the life of this group. It is shared by the
      // prompt effect and the snackbar.
      if (rememberedPromptState === empty) {
        rememberedPromptState = SnackbarHostState()
        composerImpl.e0(rememberedPromptState)
      }
      val promptState = rememberedPromptState as SnackbarHostState
      composerImpl.p(false)
      composerImpl.T(-1224400529)
      // The block is rebuilt when the slot for the dismiss callback (0x380 == 256), isBusy (0xe ==
      // 4) or the retry callback (0x70 == 32) is marked changed, or when either sync-failed string
      // differs.
      val promptChanged = ((dirty and 0x380) == 256) or
        (((dirty and 0xe) == 4) or composerImpl.g(syncFailedMessage) or composerImpl.g(syncFailedTitle)) or
        ((dirty and 0x70) == 32)
      var promptEffect = composerImpl.H()
      if (promptChanged || promptEffect === empty) {
        promptEffect = `MainScreenKt$MainScreen$3$1`(
          isBusy,
          promptState,
          syncFailedMessage,
          syncFailedTitle,
          onSyncFailedPromptDismissed,
          onSyncRetryRequested,
          null
        )
        composerImpl.e0(promptEffect)
      }
      val promptEffectBlock = promptEffect as Function2<Any?, Any?, Any?>
      composerImpl.p(false)
      // isBusy is the key passed with the prompt block, just as loginState and isReady are passed
      // with theirs.
      androidx.compose.runtime.H_2.d(composerImpl, isBusy, promptEffectBlock)
      val containerColor = androidx.compose.ui.graphics.r_2.f
      val insets = w0_2.e(composerImpl)
      val topBar = androidx.compose.runtime.internal.b_2.e(
        -2000808133,
        androidx.navigation.compose.n_2(4, navController, destinations),
        composerImpl
      )
      val snackbar = androidx.compose.runtime.internal.b_2.e(-1965984196, SnackbarHostLambda(promptState, 0), composerImpl)
      val content = androidx.compose.runtime.internal.b_2.e(-1780837883, ScreenLambdas(8, navController, destinations), composerImpl)
      Z0.a(null, null, topBar, snackbar, null, 0, 0L, containerColor, insets.o, content, composerImpl, 817892736, 115)
    }
    // r() may return null; otherwise its d field receives a MainScreenRecompose built with the
    // caller's changed value, not dirty.
    val scope = composerImpl.r()
    if (scope != null) {
      scope.d = MainScreenRecompose(
        isBusy,
        onSyncRetryRequested,
        onSyncFailedPromptDismissed,
        loginState,
        isReady,
        destinations,
        changed
      )
    }
  }

  @JvmStatic
  public fun MainNavHost(
    navController: v1.I_2,
    isReady: Boolean,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
  ) {
    val composerImpl = composer as Composer
    composerImpl.V(-1911370699)
    // The slots here are navController 4/2, isReady 32/16 and modifier 256/128.
    val dirty = changed or (if (composerImpl.i(navController)) 4 else 2) or
      (if (composerImpl.h(isReady)) 32 else 16) or
      (if (composerImpl.g(modifier)) 256 else 128)
    // 0x93 masks the three unchanged bits and bit 0, so a result of 146 = 2+16+128 means none of
    // the three inputs changed.
    if ((dirty and 0x93) == 146 && composerImpl.x()) {
      composerImpl.N()
    } else {
      // The cast throws if the provided value is not an Activity.
      val mainActivity = composerImpl.k(androidx.activity.compose.f_2.a) as Activity
      val resultContract = b0_2(7)
      composerImpl.T(5004770)
      val navChanged = composerImpl.i(navController)
      var resultHandler = composerImpl.H()
      val empty = androidx.compose.runtime.j.a
      if (navChanged || resultHandler === empty) {
        // Kind 0 turns result codes 1200 and 2400 into add/edit or adjust-inventory navigation.
        resultHandler = NavResultHandler(navController, 0)
        composerImpl.e0(resultHandler)
      }
      val onResult = resultHandler as Function1<Any?, Any?>
      composerImpl.p(false)
      val launcher = androidx.activity.compose.c_2.c(resultContract, onResult as (androidx.activity.result.ActivityResult) -> Unit, composerImpl, 0)
      val startDestination = ProductsRoute.products.route as String
      composerImpl.T(1849434622)
      // Four LambdaDispatcher instances, kinds 2 to 5, are created once with no key; each later
      // value from ComposerCalls.restartGroup is compared with empty in the same way.
      var remembered = composerImpl.H()
      if (remembered === empty) {
        remembered = LambdaDispatcher(2)
        composerImpl.e0(remembered)
      }
      val graphBuilder = remembered as Function1<Any?, Any?>
      remembered = ComposerCalls.restartGroup(1849434622, composerImpl, false)
      if (remembered === empty) {
        remembered = LambdaDispatcher(3)
        composerImpl.e0(remembered)
      }
      val lambdaDispatcher = remembered as Function1<Any?, Any?>
      remembered = ComposerCalls.restartGroup(1849434622, composerImpl, false)
      if (remembered === empty) {
        remembered = LambdaDispatcher(4)
        composerImpl.e0(remembered)
      }
      val navGraphBuilder = remembered as Function1<Any?, Any?>
      remembered = ComposerCalls.restartGroup(1849434622, composerImpl, false)
      if (remembered === empty) {
        remembered = LambdaDispatcher(5)
        composerImpl.e0(remembered)
      }
      val onNavigate = remembered as Function1<Any?, Any?>
      // The builder captures navController, launcher, the activity and isReady, so it is rebuilt
      // when any of them changes; isReady is checked through its slot (0x70 == 32).
      val builderChanged = com.google.android.gms.internal.mlkit_vision_common.a_2.B(
        composerImpl,
        false,
        -1224400529,
        navController
      ) or composerImpl.i(launcher) or ((dirty and 0x70) == 32) or composerImpl.i(mainActivity)
      remembered = composerImpl.H()
      if (builderChanged || remembered === empty) {
        val builder = ExpandedLambdaGroup(1, navController, launcher, mainActivity, isReady)
        composerImpl.e0(builder)
        remembered = builder
      }
      val lambdaDispatcher_1 = remembered as Function1<Any?, Any?>
      composerImpl.p(false)
      // Only navController's slot (dirty and 0xe) and modifier's slot (dirty and 0x380) are
      // forwarded from dirty; the other bits are a fixed value.
      androidx.navigation.compose.B_2.c(
        navController,
        startDestination,
        modifier,
        null,
        graphBuilder,
        lambdaDispatcher,
        navGraphBuilder,
        onNavigate,
        lambdaDispatcher_1,
        composerImpl,
        dirty and 0xe or 0x6db0000 or (dirty and 0x380),
        536
      )
    }
    val scope = composerImpl.r()
    if (scope != null) {
      // Receives the caller's changed value rather than dirty.
      scope.d = NavHostRecompose(changed, 0, navController, modifier, isReady)
    }
  }
}
