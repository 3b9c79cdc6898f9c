package com.norravia.myads

import androidx.fragment.app.Fragment

/**
 * Widgets of My Ads that other screens embed: the owner's actions bar of an ad page.
 */
interface MyAdsWidgetsProvider {
    fun provideOwnerActionsFragment(deeplink: String?): Fragment
}
