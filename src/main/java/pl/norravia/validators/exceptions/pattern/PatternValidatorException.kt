package pl.norravia.validators.exceptions.pattern

import pl.norravia.validators.exceptions.ValidationException

/**
 * Pattern Validator Exception
 *
 * Base exception for all pattern validators
 *
 */
open class PatternValidatorException : ValidationException()
