/*
 * Builds a Koin module that exposes the DeliveryApi from Hilt's singleton component, so Koin
 * definitions that ask for deliveryApi receive Hilt's instance.
 */
package com.norravia.delivery.pl.impl

import android.content.Context
import com.norravia.delivery.pl.impl.data.remote.DeliveryApi
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import org.koin.dsl.module

object DeliveryModuleBridge {
    fun getModule(context: Context) = module {
        // EntryPoints.get runs while the module is built, so the Hilt component must already exist
        // for this context; the API itself is fetched only on first use, since createdAtStart is
        // false.
        val deliveryApiProvider = EntryPoints.get(context, DeliveryApiProvider::class.java)

        single(createdAtStart = false) {
            deliveryApiProvider.getDeliveryApi()
        }
    }

    // Hands the Hilt-provided DeliveryApi over to Koin.
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface DeliveryApiProvider {
        fun getDeliveryApi(): DeliveryApi
    }
}
