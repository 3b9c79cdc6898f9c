package com.norravia.useraccounts.profile.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.norravia.common.core.Country
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.useraccounts.profile.edit.EditProfileActivity
import javax.inject.Inject

class OpenUserProfileActivityContract(
    private val isNewProfileEnabled: Boolean,
) : ActivityResultContract<Unit, Boolean>() {

    /**
     * The flag is read once at construction, so the intent target stays fixed for this contract
     * instance. Poland and Romania always use the new profile, as settings and My OLX do.
     */
    @Inject
    constructor(
        experimentHelper: ExperimentHelper,
        country: Country,
    ) : this(
        isNewProfileEnabled = country == Country.Poland || country == Country.Romania ||
            experimentHelper.isFeatureFlagEnabled("UP-991"),
    )

    /**
     * With the new profile enabled, the new UserProfileActivity opens; otherwise the legacy
     * EditProfileActivity opens.
     */
    override fun createIntent(context: Context, input: Unit) =
        if (isNewProfileEnabled) {
            Intent(context, UserProfileActivity::class.java)
        } else {
            Intent(context, EditProfileActivity::class.java)
        }

    /**
     * Any result other than RESULT_OK, including cancel, yields false.
     */
    override fun parseResult(resultCode: Int, intent: Intent?) =
        resultCode == Activity.RESULT_OK
}
