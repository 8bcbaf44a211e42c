/*
 * Same alias as in app.outlet.model, for callers in app.outlets.
 */
package app.outlets

typealias Outlet = com.garbenia.scanner.features.outlets.data.local.model.Outlet
