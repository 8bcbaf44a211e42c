package org.koin.core.definition

/** Shrunk name of BeanDefinition(scopeQualifier, primaryType, qualifier, definition, kind, secondaryTypes). */
typealias a_2<T> = BeanDefinition<T>
