package app.navigation

/**
 * Builder callback of the list and inventory routes under the name the Java routes build it by: the route builder
 * callbacks of [NavConfigurator], same kinds (11 the inventory deep link, 14 the most-recent-list deep link, 17 the
 * lists deep link; 12, 13, 15, 16, 18, 19 the list id argument).
 */
class OutletAdapter(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) = NavConfigurator(kind).invoke(arg)
}
