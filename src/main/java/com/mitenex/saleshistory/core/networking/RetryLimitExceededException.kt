/*
 * Signals that RetryInterceptor gave up. The result helpers map it to PartialResult.
 */
package com.mitenex.saleshistory.core.networking

class RetryLimitExceededException : Exception()
