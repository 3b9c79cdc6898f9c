/*
 * Registers, in the app-wide Hilt component, a long weekday-date formatter and a short-time
 * formatter, told apart by @Named keys from ReturnsModuleNames because both share the
 * DateTimeFormatter type.
 */
package com.norravia.delivery.returns.di

import android.content.Context
import com.norravia.datetime.getDateFormatters
import com.norravia.delivery.returns.di.ReturnsModuleNames.DATE_FORMATTER
import com.norravia.delivery.returns.di.ReturnsModuleNames.TIME_FORMATTER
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

    /**
     * withZone lets the formatter print an Instant, which carries no zone, in the device zone read
     * when the formatter is provided; being unscoped, it is rebuilt for each injection.
     */
    @Provides
    @Named(DATE_FORMATTER)
    fun provideDateFormatter(@ApplicationContext context: Context): DateTimeFormatter = getDateFormatters(context).longWeekdayDate.withZone(ZoneId.systemDefault())

    @Provides
    @Named(TIME_FORMATTER)
    fun provideTimeFormatter(@ApplicationContext context: Context): DateTimeFormatter = getDateFormatters(context).shortTime.withZone(ZoneId.systemDefault())
}
