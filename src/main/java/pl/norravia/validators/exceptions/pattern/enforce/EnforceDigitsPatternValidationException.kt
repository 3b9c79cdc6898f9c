package pl.norravia.validators.exceptions.pattern.enforce

import pl.norravia.validators.exceptions.pattern.PatternValidatorException

/**
 * Enforce Digits Pattern Validation Exception
 *
 * Thrown when value does not match the digits pattern
 *
 */
class EnforceDigitsPatternValidationException : PatternValidatorException()
