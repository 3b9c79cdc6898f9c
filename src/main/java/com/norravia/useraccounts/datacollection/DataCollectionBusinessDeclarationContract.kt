package com.norravia.useraccounts.datacollection

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import javax.inject.Inject

/**
 * Starts the business declaration (the data collection intro) from the user profile. A single
 * declaration is a required one; a delivery registration is told apart by its entry point name.
 * The result says whether the declaration succeeded.
 */
class DataCollectionBusinessDeclarationContract @Inject constructor() :
    ActivityResultContract<DataCollectionBusinessDeclarationContract.Params, Boolean>() {

    data class Params(val isSingleDeclaration: Boolean, val isDeliveryRegistration: Boolean)

    override fun createIntent(context: Context, input: Params): Intent =
        DataCollectionContract.createIntent(
            context,
            DataCollectionContract.Params(
                required = input.isSingleDeclaration,
                entryPointName = if (input.isDeliveryRegistration) ENTRY_POINT_DELIVERY else ENTRY_POINT_PROFILE
            )
        )

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean =
        DataCollectionContract.parseResult(resultCode, intent).declarationSuccess

    private companion object {
        const val ENTRY_POINT_PROFILE = "my_olx_profile"
        const val ENTRY_POINT_DELIVERY = "delivery_registration"
    }
}
