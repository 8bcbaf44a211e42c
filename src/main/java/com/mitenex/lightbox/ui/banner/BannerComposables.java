/*
 * Builds once, at class load, the ComposableLambda that wraps BannerPreviewLambda.Instance under a
 * fixed key, untracked.
 */
package com.mitenex.lightbox.ui.banner;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class BannerComposables {
    public static final ComposableLambda bannerIcon = ComposableLambdaKt.composableLambdaInstance(-2012271437, false, BannerPreviewLambda.Instance);
}
