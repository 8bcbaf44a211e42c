/*
 * Holds the token provider and application context that StripeTerminalWrapper needs to initialize
 * the Terminal SDK.
 */
package com.mitenex.stripepayments.terminal

import android.content.Context
import com.garbenia.scanner.core.di.LightspeedConnectionTokenProvider

class TerminalInitializer(
    val lightspeedConnectionTokenProvider: LightspeedConnectionTokenProvider,
    val applicationContext: Context,
)
