package koinlog

/** Shrunk name of org.koin.core.logger.Logger (isAt(level), display(level, message)). */
typealias KoinLevelLogger = org.koin.core.logger.Logger
