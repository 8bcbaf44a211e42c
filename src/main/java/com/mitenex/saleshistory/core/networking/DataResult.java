/*
 * Wraps one arbitrary value, possibly null, as a result.
 */
package com.mitenex.saleshistory.core.networking;

public final class DataResult extends ApiResult {
    public final Object value;

    public DataResult(Object obj) {
        this.value = obj;
    }
}
