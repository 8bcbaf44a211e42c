package terminal

// The connection-token callback under the names the token provider of core/di imports.
typealias OpenRegisterRepository = register.OpenRegisterRepository
typealias TokenCallback = com.stripe.stripeterminal.external.callable.ConnectionTokenCallback
