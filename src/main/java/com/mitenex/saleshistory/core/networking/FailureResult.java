/*
 * Result case with no fields or behavior; only its type distinguishes it.
 */
package com.mitenex.saleshistory.core.networking;

public final class FailureResult extends ApiResult {
}
