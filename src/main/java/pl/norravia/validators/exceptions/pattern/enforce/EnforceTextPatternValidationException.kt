package pl.norravia.validators.exceptions.pattern.enforce

import pl.norravia.validators.exceptions.pattern.PatternValidatorException

/**
 * Enforce Text Pattern Validation Exception
 *
 * Thrown when value does not match the text pattern
 *
 */
class EnforceTextPatternValidationException : PatternValidatorException()
