package pl.velvolin.features.safedeal.utils

import java.math.BigInteger

private const val ALPHABET = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz"
private val BASE = BigInteger.valueOf(58)

/**
 * Decodes Base58 text (the Bitcoin alphabet, as the card form's redirect carries its result);
 * each leading '1' stands for one zero byte. A character outside the alphabet throws
 * IllegalArgumentException.
 */
fun String.decodeBase58(): ByteArray {
    var value = BigInteger.ZERO
    for (char in this) {
        val digit = ALPHABET.indexOf(char)
        require(digit >= 0) { "Not a Base58 character: $char" }
        value = value.multiply(BASE).add(BigInteger.valueOf(digit.toLong()))
    }
    val bytes = value.toByteArray().dropWhile { it == 0.toByte() }
    val leadingZeros = takeWhile { it == '1' }.length
    return ByteArray(leadingZeros) + bytes.toByteArray()
}
