/*
 * Adds nothing to CollectionResult, so its items and metadata stay empty.
 */
package com.mitenex.saleshistory.core.networking;

public final class SuccessResult extends CollectionResult {
}
