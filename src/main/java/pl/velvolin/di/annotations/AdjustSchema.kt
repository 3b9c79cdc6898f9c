package pl.velvolin.di.annotations

import javax.inject.Qualifier

/**
 * Qualifier for the Adjust schema.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class AdjustSchema
