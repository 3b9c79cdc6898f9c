package com.norravia.useraccounts.profile.user

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.useraccounts.profile.edit.EditProfileActivity
import javax.inject.Inject

class OpenUserProfileActivityContract(
    private val isNewProfileEnabled: Boolean,
) : ActivityResultContract<Unit, Boolean>() {

    /**
     * The flag is read once at construction, so the intent target stays fixed for this contract
     * instance.
     */
    @Inject
    constructor(
        experimentHelper: ExperimentHelper,
    ) : this(
        isNewProfileEnabled = experimentHelper.isFeatureFlagEnabled("UP-991"),
    )

    /**
     * With the flag on, the new UserProfileActivity opens; otherwise the legacy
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
