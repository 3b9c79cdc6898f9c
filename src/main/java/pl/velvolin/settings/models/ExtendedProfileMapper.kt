package pl.velvolin.settings.models

import com.norravia.common.models.profile.ExtendedProfile
import pl.velvolin.settings.responses.ExtendedProfileResponse

/**
 * The settings API's extended profile as the app's model; a response without data has no banner.
 */
fun ExtendedProfileResponse.mapToModel(): ExtendedProfile = ExtendedProfile(
    discountBanner = data?.discountBanner?.let {
        ExtendedProfile.DiscountBanner(
            value = it.value,
            message = it.message,
            expireTime = it.expireTime,
        )
    }
)
