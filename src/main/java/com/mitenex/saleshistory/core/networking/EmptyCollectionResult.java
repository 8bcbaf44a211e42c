/*
 * Collection result with no state of its own; items and metadata come empty from CollectionResult.
 */
package com.mitenex.saleshistory.core.networking;

public final class EmptyCollectionResult extends CollectionResult {
}
