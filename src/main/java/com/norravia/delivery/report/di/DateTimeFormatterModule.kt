/*
 * Provides, through Hilt's singleton component, a DateTimeFormatter qualified by the
 * ReportModuleNames.DATE_FORMATTER name.
 */
package com.norravia.delivery.report.di

import android.content.Context

import com.norravia.datetime.getDateFormatters

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import java.time.ZoneId
import java.time.format.DateTimeFormatter

import javax.inject.Named

@Module
@InstallIn(SingletonComponent::class)
object DateTimeFormatterModule {

    @Provides
    @Named(ReportModuleNames.DATE_FORMATTER)
    fun provideDateFormatter(@ApplicationContext context: Context): DateTimeFormatter {
        // The provider is unscoped, so each injection reads the device's current default zone and
        // gets a long-date formatter fixed to it.
        return context.getDateFormatters().longDate.withZone(ZoneId.systemDefault())
    }
}
