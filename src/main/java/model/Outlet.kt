/*
 * Lets this package name the outlets feature's local Outlet model.
 */
package model

typealias Outlet = com.garbenia.scanner.features.outlets.data.local.model.Outlet
