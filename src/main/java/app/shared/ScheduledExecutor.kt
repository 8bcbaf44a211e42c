package app.shared

typealias ScheduledExecutor = java.util.concurrent.ScheduledExecutorService
