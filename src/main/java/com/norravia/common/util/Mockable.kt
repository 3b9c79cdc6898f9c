package com.norravia.common.util

/**
 * Marks a class that tests mock or fake, so it must stay open for them.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class Mockable
