package terminal

// The connection-token callback under the name the token provider of core/di imports.
typealias OpenRegisterRepository = register.OpenRegisterRepository
