/*
 * Decides whether the posting form needs the data collection flow and, if so, launches it through
 * the fragment's contract.
 */
package pl.velvolin.fragments.postad

import com.norravia.useraccounts.datacollection.DataCollectionContract
import com.norravia.useraccounts.datacollection.DataCollectionUtils

import kotlinx.coroutines.CoroutineScope

internal class DataCollectionPromptCheck(
    private val collectionUtils: DataCollectionUtils?,
    private val fragment: PostAdFragment
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // A null collectionUtils makes both checks false, so nothing launches.
        val shouldShowDeclaration = collectionUtils?.shouldShowDeclarationScreen(true) == true
        // The verification screen is only checked when the declaration screen isn't needed
        val shouldShowVerification =
            !shouldShowDeclaration && collectionUtils?.shouldShowVerificationScreen() == true
        // If either screen is due the flow launches; otherwise this returns early.
        if (!shouldShowDeclaration && !shouldShowVerification) return
        fragment.dataCollectionContract.launch(
            DataCollectionContract.Params(
                true,
                "posting_form"
            )
        )
    }
}
