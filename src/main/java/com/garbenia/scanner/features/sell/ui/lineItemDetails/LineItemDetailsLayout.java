/*
 * Empty abstract base type for line-item details layouts; it declares no members.
 */
package com.garbenia.scanner.features.sell.ui.lineItemDetails;

public abstract class LineItemDetailsLayout {}
