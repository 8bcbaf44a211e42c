package versioning

/** A stored sync version row (entity, type, record id, value): the versions table's entity. */
typealias VersionEntity = app.versions.Version
