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
}
