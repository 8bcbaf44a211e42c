/*
 * Minimal outlet value with a required id and name.
 */
package app.graphql.adapters

data class Outlet(val id: String, val name: String)
