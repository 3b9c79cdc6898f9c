/*
 * Argument-free failure that is mapped to the fixed caps-lock message string.
 */
package pl.norravia.validators.exceptions.misc

import pl.norravia.validators.exceptions.ValidationException

class UppercaseCheckValidatorException : ValidationException()
