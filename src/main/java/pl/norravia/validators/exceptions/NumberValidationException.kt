/*
 * Base type for validation failures that carry a numeric length, which message formatting reads.
 */
package pl.norravia.validators.exceptions

open class NumberValidationException(val length: Int) : ValidationException()
