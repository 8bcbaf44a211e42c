package com.garbenia.scanner.features.versions.data.local.model

/** MAX is the newest version the backend reported, MAX_LOCAL the newest one stored locally. */
enum class VersionType {
    MAX,
    MAX_LOCAL,
}
