package com.norravia.common.coverage

/**
 * Marks code that coverage reports leave out (previews, generated-style glue); it has no effect at run time.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER)
annotation class ExcludeGeneratedCoverage
