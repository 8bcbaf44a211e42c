package app.converters

/** The scanner database's column conversions under the name the merged DAO lambdas import (one class: converters.Converters). */
typealias DbConverters = converters.Converters
