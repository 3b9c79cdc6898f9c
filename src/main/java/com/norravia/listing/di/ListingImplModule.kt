/*
 * Hilt module for the singleton component that supplies one shared BaxterHelper and one
 * ViewTypeDataStore backed by a Preferences DataStore file.
 */
package com.norravia.listing.di

import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.preferencesOf
import androidx.datastore.preferences.preferencesDataStoreFile
import com.norravia.listing.ViewTypeDataStore
import com.norravia.listing.advertising.BaxterHelper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
public object ListingImplModule {

    @Provides
    @Singleton
    public fun provideBaxterHelper(): BaxterHelper {
        return BaxterHelper()
    }

    /**
     * Singleton matters here because DataStore allows only one active instance per file in a
     * process, so a second instance for the same file would fail.
     */
    @Provides
    @Singleton
    public fun provideViewTypeDataStore(@ApplicationContext context: Context): ViewTypeDataStore {
        return ViewTypeDataStore(
            PreferenceDataStoreFactory.create(
                corruptionHandler = ReplaceFileCorruptionHandler(produceNewData = { preferencesOf() }),
                produceFile = {
                    context.preferencesDataStoreFile("com.norravia.listing.viewtype")
                }
            )
        )
    }
}
