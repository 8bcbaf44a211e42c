package com.mitenex.paymentslogging.data

/** The kinds the payments log tags every terminal event with (see app.shared.context.SharedContext). */
object SharedContext {
    enum class Product(val value: String) { XSeries("x-series") }
    enum class Environment { prod, stage }
    enum class IntegrationType { mobile, standalone }
}
