/*
 * Exposes the remote versions service under this package's own name.
 */
package versionsapi

typealias VersionsService = app.versions.remote.VersionsService
