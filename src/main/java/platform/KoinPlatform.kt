package platform

/** The process-wide Koin holder. */
typealias KoinPlatform = ua.a_2
