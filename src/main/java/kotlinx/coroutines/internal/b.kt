package kotlinx.coroutines.internal

/**
 * kotlinx.coroutines' internal call of an undelivered element's handler, under its shrunk name (the served library
 * keeps it internal): [onUndeliveredElement] gets [element]; what it throws comes back wrapped (null when nothing).
 */
fun b(onUndeliveredElement: (Any?) -> Any, element: Any?): RuntimeException? =
    try {
        onUndeliveredElement(element)
        null
    } catch (e: Throwable) {
        RuntimeException("Exception in undelivered element handler for $element", e)
    }
