package app.versions

/** The versions table row; Version2 holds it. */
typealias Version = Version2
