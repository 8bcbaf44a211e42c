/*
 * Holds a predicate over a value paired with an optional throwable.
 */
package app.datadog

class LogFilter(val predicate: (Pair<Any, Throwable?>) -> Boolean)
