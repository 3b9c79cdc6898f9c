/*
 * Turns a business verification status into the banner model for the user profile header, or into
 * no banner. createFromBusinessVerificationStatus picks the text, icon, variant and closeable flag
 * for each status and passes them to createBanner, which builds the banner name from the status.
 * The class holds no state, so one injected instance can be reused.
 */
package com.norravia.useraccounts.profile.user.overview.header.factory

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.norravia.ui.R
import com.norravia.useraccounts.profile.data.model.BusinessVerificationStatus
import com.norravia.useraccounts.profile.user.overview.header.model.UserProfileBannerModel
import javax.inject.Inject

class UserProfileBannerFactory @Inject constructor() {

    /**
     * The name is BANNER_NAME_PREFIX plus the lowercased enum name, so MANUALLY_CONFIRMED gives
     * "business_status_manually_confirmed". The icon defaults to the info shape, and a banner is
     * not closeable unless the caller asks for it.
     */
    private fun createBanner(status: BusinessVerificationStatus,
                             @StringRes textId: Int,
                             @DrawableRes iconId: Int = R.drawable.olx_ic_info_shape,
                             variant: UserProfileBannerModel.Variant,
                             closeable: Boolean = false): UserProfileBannerModel {
        return UserProfileBannerModel(
            "$BANNER_NAME_PREFIX${status.name.lowercase()}",
            textId,
            iconId,
            variant,
            closeable
        )
    }

    /**
     * hasVat matters only for INVALID and DATA_MISMATCH, where it picks VAT or TIN wording. The
     * when is used as an exhaustive expression, so a new enum constant must be handled here before
     * the code compiles.
     */
    fun createFromBusinessVerificationStatus(
        status: BusinessVerificationStatus,
        hasVat: Boolean
    ): UserProfileBannerModel? {
        return when (status) {
            BusinessVerificationStatus.UNVERIFIED -> createBanner(
                status, R.string.uacc_user_profile_business_account_header_unverified,
                variant = UserProfileBannerModel.Variant.NEUTRAL
            )

            BusinessVerificationStatus.INVALID -> createBanner(
                status, if (hasVat) {
                    R.string.uacc_user_profile_business_account_header_invalid_vat
                } else {
                    R.string.uacc_user_profile_business_account_header_invalid_tin
                },
                variant = UserProfileBannerModel.Variant.NEGATIVE
            )

            BusinessVerificationStatus.DATA_MISMATCH -> createBanner(
                status, if (hasVat) {
                    R.string.uacc_user_profile_business_account_header_data_mismatch_vat
                } else {
                    R.string.uacc_user_profile_business_account_header_data_mismatch_tin
                },
                variant = UserProfileBannerModel.Variant.NEGATIVE
            )

            BusinessVerificationStatus.VERIFIED -> createBanner(
                status, R.string.uacc_user_profile_business_account_header_verified,
                variant = UserProfileBannerModel.Variant.NEUTRAL
            )

            // Both confirmed states share the text, the filled check icon, the positive variant
            // and the close option. Their names still differ because each name comes from its own
            // status.
            BusinessVerificationStatus.CONFIRMED,
            BusinessVerificationStatus.MANUALLY_CONFIRMED -> createBanner(
                status,
                R.string.uacc_user_profile_business_account_header_confirmed,
                R.drawable.olx_ic_check_filled,
                variant = UserProfileBannerModel.Variant.POSITIVE,
                closeable = true
            )

            // Returns null instead of a banner, so callers must handle a missing model.
            BusinessVerificationStatus.NOT_NEEDED -> null
        }
    }

    companion object {
        /**
         * Every banner name begins with this prefix.
         */
        const val BANNER_NAME_PREFIX = "business_status_"
    }
}
