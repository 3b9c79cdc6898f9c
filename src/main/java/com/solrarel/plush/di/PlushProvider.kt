/*
 * Declares one factory method per collaborator. Three of them take a Context (id generator,
 * notification factory, push resource), and four take nothing. The interface holds no state, so
 * each implementation decides whether repeated calls share instances.
 */
package com.solrarel.plush.di

import android.content.Context
import com.solrarel.plush.layout.PlushFactory
import com.solrarel.plush.layout.PlushLayouts
import com.solrarel.plush.layout.PushResource
import com.solrarel.plush.util.AndroidUtil
import com.solrarel.plush.util.IdGenerator
import com.solrarel.plush.util.NotificationUtil

/**
 * Supplies Plush's collaborators; [PlushProviderDefault] is the one Plush uses unless replaced.
 */
interface PlushProvider {
    fun provideAndroidUtil(): AndroidUtil
    fun provideIdGenerator(context: Context): IdGenerator
    fun provideNotificationFactory(context: Context): PlushFactory
    fun provideNotificationUtil(): NotificationUtil
    fun providePlushLayouts(): PlushLayouts
    fun providePushResource(context: Context): PushResource
    fun provideSdkIntProvider(): SdkIntProvider
}
