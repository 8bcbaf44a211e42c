package terminal

/** The connection-token callback under the names the token provider and the token fetch take. */
typealias OpenRegisterRepository = register.OpenRegisterRepository
typealias TokenCallback = register.OpenRegisterRepository
