/*
 * Abstract root of network states; IdleState extends it, and MappingCollector casts each emitted
 * value to it.
 */
package com.mitenex.saleshistory.core.networking;

public abstract class NetworkState {
}
