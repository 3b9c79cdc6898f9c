/*
 * Supplies the owner-actions fragment to callers of the MyAdsWidgetsProvider interface, forwarding
 * the optional deeplink to its factory.
 */
package com.norravia.myads.impl

import androidx.fragment.app.Fragment
import com.norravia.myads.MyAdsWidgetsProvider
import com.norravia.myads.impl.owneractions.OwnerActionsFragment
import javax.inject.Inject

class MyAdsWidgetsProviderImpl @Inject constructor() : MyAdsWidgetsProvider {
    override fun provideOwnerActionsFragment(deeplink: String?): Fragment {
        return OwnerActionsFragment.newInstance(deeplink)
    }
}
