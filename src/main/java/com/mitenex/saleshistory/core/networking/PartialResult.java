/*
 * Collection result with no fields of its own; items and metadata come empty from its parent.
 */
package com.mitenex.saleshistory.core.networking;

public final class PartialResult extends CollectionResult {
}
