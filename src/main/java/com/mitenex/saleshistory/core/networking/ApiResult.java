/*
 * Abstract root of the result types; DataResult, FailureResult and CollectionResult extend it.
 */
package com.mitenex.saleshistory.core.networking;

public abstract class ApiResult {
}
