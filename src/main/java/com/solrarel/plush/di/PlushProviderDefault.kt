/*
 * Supplies the library's shared helpers. The SDK-level provider, layouts, Android util and
 * notification util are each built lazily on first request and then reused for the life of the
 * process. The id generator, notification factory and push resource are fetched or built on each
 * call from the context passed in.
 */
package com.solrarel.plush.di

import android.content.Context
import com.solrarel.plush.layout.PlushFactory
import com.solrarel.plush.layout.PlushLayouts
import com.solrarel.plush.layout.PushResource
import com.solrarel.plush.util.AndroidUtil
import com.solrarel.plush.util.AndroidUtilDefault
import com.solrarel.plush.util.IdGenerator
import com.solrarel.plush.util.NotificationUtil
import com.solrarel.plush.util.android.NotificationUtilAndroid

object PlushProviderDefault : PlushProvider {

    private val sdkIntProvider by lazy {
        getSdkIntProviderDefault()
    }

    private val plushLayouts by lazy {
        PlushLayouts()
    }

    /**
     * Kotlin's default lazy is synchronized, so this is built at most once. Its first use also
     * forces sdkIntProvider to be created.
     */
    private val androidUtil: AndroidUtil by lazy {
        AndroidUtilDefault(sdkIntProvider)
    }

    private val notificationUtil: NotificationUtil by lazy {
        // This reuses the same sdkIntProvider and androidUtil instances that the matching provide
        // methods return.
        NotificationUtilAndroid(sdkIntProvider, androidUtil)
    }

    override fun provideAndroidUtil(): AndroidUtil {
        return androidUtil
    }

    override fun provideIdGenerator(context: Context): IdGenerator {
        return IdGenerator.getInstance(context)
    }

    override fun provideNotificationFactory(context: Context): PlushFactory {
        // A new PlushFactory is created per call, and nothing is cached here.
        return PlushFactory(context)
    }

    override fun provideNotificationUtil(): NotificationUtil {
        return notificationUtil
    }

    override fun providePlushLayouts(): PlushLayouts {
        return plushLayouts
    }

    override fun providePushResource(context: Context): PushResource {
        return PushResource(context)
    }

    override fun provideSdkIntProvider(): SdkIntProvider {
        return sdkIntProvider
    }
}
