package com.solrarel.plush.di

import android.os.Build

/** The device's API level, behind an interface so tests can pretend another one. */
fun interface SdkIntProvider {
    fun sdkInt(): Int
}

fun getSdkIntProviderDefault(): SdkIntProvider = SdkIntProvider { Build.VERSION.SDK_INT }
