// Stand-in for Firebase's com.google.firebase.components.DependencyCycleException (Firebase is not served).
package com.google.firebase.components

import di.ComponentDefinition

class DependencyCycleException(componentsInCycle: List<ComponentDefinition>) :
    IllegalStateException("Dependency cycle detected: $componentsInCycle")
