package app.versions.model

/** The versions table row under the package the merged DAO lambdas import (one class: app.versions.Version2). */
typealias Version = app.versions.Version2
