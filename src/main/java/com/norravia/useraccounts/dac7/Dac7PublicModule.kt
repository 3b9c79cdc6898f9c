/*
 * Lets the singleton graph inject the DAC7 card provider as an Optional, which is empty when
 * nothing binds it.
 */
package com.norravia.useraccounts.dac7

import dagger.BindsOptionalOf
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class Dac7PublicModule {

    @BindsOptionalOf
    abstract fun getDac7ProfileCardWidgetProvider(): Dac7ProfileCardWidgetProvider

}
