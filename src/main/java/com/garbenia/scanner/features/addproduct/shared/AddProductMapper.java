package com.garbenia.scanner.features.addproduct.shared;

import java.util.Map;

import com.garbenia.scanner.core.shared.util.OneShotValue;

import kotlinx.collections.immutable.ImmutableList;

import skucode.SkuCode;

public interface AddProductMapper {
    /**
     * normalized is meant to be the map returned by normalize, not the raw input.
     */
    ImmutableList buildItems(String str, SkuCode skuCode, Map normalized);

    Map normalize(Map input);

    OneShotValue toResult(Map input);

    /** toResult under the name the lightbox host (app.bridge.ObjectWrapper) gives it. */
    default OneShotValue checkSkusValidity(Map skus) {
        return toResult(skus);
    }

    /** normalize under the name the lightbox host gives it. */
    default Map mergeDuplicates(Map skus) {
        return normalize(skus);
    }

    /** buildItems under the name the lightbox host gives it. */
    default ImmutableList updateSkus(String key, SkuCode newSku, Map skus) {
        return buildItems(key, newSku, skus);
    }
}
