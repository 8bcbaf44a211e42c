package com.mitenex.design.compose.ui.feedback

/** The kinds of feedback banner; Error and Success are the names compiled-shape screens use for ERROR and INFO. */
enum class BannerType {
    INFO,
    WARNING,
    ERROR;

    companion object {
        @JvmField val Error: BannerType = ERROR
        @JvmField val Success: BannerType = INFO
    }
}
