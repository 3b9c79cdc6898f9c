/*
 * Root type of every validation failure here, created without a message or cause.
 */
package pl.norravia.validators.exceptions

open class ValidationException : Exception()
