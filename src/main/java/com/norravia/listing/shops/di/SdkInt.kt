package com.norravia.listing.shops.di

import javax.inject.Qualifier

/**
 * SDK integer qualifier to differentiate the behaviour for the device's android version
 */

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
public annotation class SdkInt
