package koin

typealias TypedArrayWrapper = org.koin.core.Koin
