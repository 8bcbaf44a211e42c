package com.garbenia.scanner.features.sell.ui;

import java.math.BigDecimal;

/**
 * A line exposing a SKU string and its total as a BigDecimal.
 */
public abstract class SaleLine {
    public abstract String getSku();

    public abstract BigDecimal getTotal();
}
