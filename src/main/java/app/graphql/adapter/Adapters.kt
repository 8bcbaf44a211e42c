package app.graphql.adapter

// Apollo's built-in adapters and adapter builders, as files import them from this package.
typealias Adapters = l2.Adapters
