/*
 * Abstract base type with no members, extended by the sync strategy tokens.
 */
package com.garbenia.scanner.features.consignments.base.data;

public abstract class BaseSyncStrategy {
}
