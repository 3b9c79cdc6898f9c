package com.norravia.delivery.pl.impl.domain

/**
 * Outcome of a delivery call: [Left] carries why it failed, [Right] its result.
 */
sealed class Either<out A, out B> {

    data class Left<out A>(val a: A) : Either<A, Nothing>()

    data class Right<out B>(val b: B) : Either<Nothing, B>()
}
