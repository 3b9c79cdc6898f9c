package pl.norravia.validators.exceptions.pattern.enforce

import pl.norravia.validators.exceptions.pattern.PatternValidatorException

/**
 * Enforce Skype Pattern validation Exception
 *
 */
class EnforceSkypePatternValidationException : PatternValidatorException()
