/*
 * Holds the browser screen's selected group, style name and search state; its hashing and text
 * output also cover a component name and key that are always null.
 */
package app.browser

data class BrowserScreenMetadata(
    val currentGroup: String?,
    val currentComponentStyleName: String?,
    val searchQuery: String?,
    val isSearchActive: Boolean
) {
    // The always-null component name and key contribute 0, hence the 961 (31 * 31) factors
    override fun hashCode(): Int {
        var result = (currentGroup?.hashCode() ?: 0) * 961
        result = (result + (currentComponentStyleName?.hashCode() ?: 0)) * 961
        result = (result + isSearchActive.hashCode()) * 31
        return result + (searchQuery?.hashCode() ?: 0)
    }

    override fun toString(): String {
        // The two null fields are written as literal text so the output keeps their slots.
        return "ShowkaseBrowserScreenMetadata(currentGroup=$currentGroup, currentComponentName=null, currentComponentStyleName=$currentComponentStyleName, currentComponentKey=null, isSearchActive=$isSearchActive, searchQuery=$searchQuery)"
    }
}
