package h

/** Apollo's Executable.Variables (an operation's variables as a map) under its shrunk name. */
typealias o_2 = com.apollographql.apollo.api.Executable.Variables
