package com.mitenex.lightbox.ui.banner;

import androidx.compose.runtime.internal.a_2;

public abstract class BannerComposables {
    /**
     * Created once at class load and shared, wrapping the single preview lambda instance.
     */
    public static final a_2 BannerLambda = new a_2(false, -2012271437, BannerPreviewLambda.Instance);
}
