package component

typealias KoinComponent = org.koin.core.component.KoinComponent
