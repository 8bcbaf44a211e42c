/*
 * Lets datastore code refer to session.AuthSession by the same simple name.
 */
package datastore

typealias AuthSession = session.AuthSession
