package di

/**
 * A component of the dependency graph: the interfaces it provides, its kind (0 = provided directly) and what it needs.
 */
class ComponentDefinition(
    val providedInterfaces: Set<Class<*>>,
    val dependencies: List<Dependency>,
    val type: Int = 0,
) {
    /** A need of a component: injection 0 = direct, type 2 = a set of all providers. */
    class Dependency(val anInterface: Class<*>, val type: Int, val injection: Int)

    override fun toString(): String = "Component<${providedInterfaces.joinToString { it.name }}>"
}

/** A graph node for one component, with its edges in both directions. */
class ComponentNode(val component: ComponentDefinition) {
    val dependencies: MutableSet<ComponentNode> = HashSet()
    val dependents: MutableSet<ComponentNode> = HashSet()
}

/** Looks up providers of an interface, either as one value or as a set. */
data class DependencyKey(val anInterface: Class<*>, val set: Boolean)
