/*
 * Provides OwnerActionsHelper to fragment-scoped Hilt injection, building it from the current
 * Fragment and MyAdsNavigation for OwnerActionsFragment's injected field.
 */
package com.norravia.myads.impl.owneractions

import androidx.fragment.app.Fragment
import com.norravia.myads.impl.navigation.MyAdsNavigation
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
internal class OwnerActionsModule {

    @Provides
    fun provideOwnerActionsHelper(
        fragment: Fragment,
        navigation: MyAdsNavigation
    ): OwnerActionsHelper {
        return OwnerActionsHelper(fragment, navigation)
    }
}
