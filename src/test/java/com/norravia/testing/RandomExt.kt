/*
 * Random string helpers for tests that draw from this Random, so a seeded instance gives
 * repeatable output.
 */
package com.norravia.testing

import kotlin.random.Random

const val RANDOM_STRING_DEFAULT_MAX_LENGTH = 10

/**
 * The default length is 0 to 9, so an empty string is possible, since 1..0 is an empty range.
 */
fun Random.nextString(length: Int = nextInt(RANDOM_STRING_DEFAULT_MAX_LENGTH)): String {
    val chars = ('A'..'Z') + ('a'..'z') + ('0'..'9')
    return (1..length).map { chars.random(this) }
        .joinToString("")
}

/**
 * Leading zeros are kept, so the result is a digit string, not a normalized number.
 */
fun Random.nextNumbers(length: Int = nextInt(RANDOM_STRING_DEFAULT_MAX_LENGTH)): String {
    val digits = '0'..'9'
    return (1..length).map { digits.random(this) }
        .joinToString("")
}
