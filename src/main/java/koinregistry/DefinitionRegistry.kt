package koinregistry

/** Shrunk name of org.koin.core.registry.InstanceRegistry, the container's definitions by key. */
typealias DefinitionRegistry = org.koin.core.registry.InstanceRegistry
