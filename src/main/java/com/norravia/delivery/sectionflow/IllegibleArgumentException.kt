/*
 * Defines an internal unchecked exception that carries no message or cause.
 */
package com.norravia.delivery.sectionflow

internal class IllegibleArgumentException : RuntimeException()
