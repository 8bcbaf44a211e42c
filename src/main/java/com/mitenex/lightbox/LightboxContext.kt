package com.mitenex.lightbox

/** The lightbox's dependencies under the name its content and view model are handed them. */
typealias LightboxContext = LightboxDependencies
