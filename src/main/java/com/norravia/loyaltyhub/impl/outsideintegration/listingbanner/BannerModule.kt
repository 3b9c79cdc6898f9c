/*
 * Registers three banner implementations into one Dagger multibound map of Banner in the singleton
 * component. Each is keyed by its own class through BannerKey, so a consumer can look up a banner
 * by class.
 */
package com.norravia.loyaltyhub.impl.outsideintegration.listingbanner

import com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.banner.Banner
import com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.banner.reward.RewardBanner
import com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.banner.signin.SignInBanner
import com.norravia.loyaltyhub.impl.outsideintegration.listingbanner.banner.verifyphone.VerifyPhoneBanner
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoMap

@Module
@InstallIn(SingletonComponent::class)
internal interface BannerModule {

    @Binds
    @IntoMap
    @BannerKey(SignInBanner::class)
    fun bindSignInBanner(banner: SignInBanner): Banner

    @Binds
    @IntoMap
    @BannerKey(VerifyPhoneBanner::class)
    fun bindVerifyBanner(banner: VerifyPhoneBanner): Banner

    @Binds
    @IntoMap
    @BannerKey(RewardBanner::class)
    fun bindRewardBanner(banner: RewardBanner): Banner
}
