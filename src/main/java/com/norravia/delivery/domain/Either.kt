package com.norravia.delivery.domain

/**
 * Outcome of a delivery call that fails with a typed reason [L] or succeeds with [R].
 */
sealed class Either<out L, out R> {

    data class Failure<out L>(val error: L) : Either<L, Nothing>()

    data class Success<out R>(val value: R) : Either<Nothing, R>()
}
