package com.garbenia.scanner.features.features.data

/**
 * The features the app monitors: the remote name the backend knows each by, its default and whether it is for debug
 * builds only.
 */
enum class Feature(
    private val remote: String,
    private val defaultValue: Boolean,
    private val debugOnly: Boolean = false,
) : FeatureDefinition {
    SCANNER_SELLING("scanner_selling", false),
    SCANNER_COMPONENT("scanner_component", true);

    override fun getRemoteName(): String = remote

    override fun getDefault(): Boolean = defaultValue

    override fun isDebugOnly(): Boolean = debugOnly
}
