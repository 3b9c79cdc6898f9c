package com.solrarel.advertising.baxterandroid.data.repository;

import androidx.annotation.Nullable;

import com.solrarel.advertising.baxterandroid.data.config.AdvertisingConfig;
import com.solrarel.advertising.baxterandroid.data.entities.ClientConfig;

import kotlinx.coroutines.flow.Flow;

/**
 * Where Baxter's configuration comes from: the download, the last configuration downloaded, and
 * the app's client configuration. (Java, so that its readers may name each as a property or call
 * its getter.)
 */
public interface BaxterAdvertisingRepository {

    /** Downloads the configuration; collecting it also keeps it as {@link #getConfig()}. */
    Flow<AdvertisingConfig> getBaxterConfiguration();

    ClientConfig getClientConfig();

    /** The last configuration downloaded, or null before the first download. */
    @Nullable
    AdvertisingConfig getConfig();
}
