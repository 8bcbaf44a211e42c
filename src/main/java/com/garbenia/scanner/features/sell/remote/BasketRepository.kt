package com.garbenia.scanner.features.sell.remote

class BasketRepository {

    private data class UnrecoverableException(
        val responseSummary: UnsuccessfulResponseSummary
    ) : Exception("The call failed and retrying is not possible: $responseSummary.")

    /**
     * The summary may be null, in which case the message ends with "null".
     */
    private data class RetryLimitExceededException(
        val responseSummary: UnsuccessfulResponseSummary?
    ) : Exception("Retry limit exceeded. The last response was: $responseSummary.")

    private class NeedsRetryException : Exception()
}
