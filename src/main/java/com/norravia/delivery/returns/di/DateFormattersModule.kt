/*
 * Provides a DateFormatters instance built from the application context to Hilt's ViewModel
 * component, with one instance per ViewModel.
 */
package com.norravia.delivery.returns.di

import android.content.Context
import com.norravia.datetime.DateFormatters
import com.norravia.datetime.getDateFormatters
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.ViewModelScoped

@Module
@InstallIn(ViewModelComponent::class)
object DateFormattersModule {

    /**
     * Because of ViewModelScoped, every injection within one ViewModel shares the same instance,
     * and each new ViewModel gets its own.
     */
    @Provides
    @ViewModelScoped
    fun provideDateFormatters(@ApplicationContext context: Context): DateFormatters {
        return getDateFormatters(context)
    }
}
