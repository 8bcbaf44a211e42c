/*
 * Lets datastore code refer to session.AuthSessionProto by the same simple name.
 */
package datastore

typealias AuthSessionProto = session.AuthSessionProto
