package pl.velvolin.fragments.postad

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.util.BugTrackerInterface
import com.norravia.cyrolia.infrastructure.repository.infrastructureExceptionHandler
import com.norravia.cyrolia.infrastructure.repository.interfaces.ConfigurationManagementRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pl.norravia.cee.R

class CarsPostingPartnerLinkWrapper @Inject constructor(
    @ApplicationContext private val context: Context,
    private val experimentHelper: ExperimentHelper,
    private val bugTracker: BugTrackerInterface
) {
    /**
     * Read on every access rather than cached, so the current resource configuration applies.
     */
    private val shouldRedirectPartnerUsersLink: Boolean
        get() = context.resources.getBoolean(R.bool.car_parts_redirect_partner_users_link)

    /**
     * Each call builds a new handler, so each launched coroutine logs its own failure; on failure
     * the callback is never invoked.
     */
    private fun retry(): CoroutineExceptionHandler =
        infrastructureExceptionHandler {
            bugTracker.log("infrastructureExceptionHandler on CarsPostingPartnerLinkWrapper: $it")
        }

    private suspend fun shouldShowChatBasedOnPartners(
        partsConfigurationManagementRepository: ConfigurationManagementRepository,
        userId: String
    ): Boolean {
        // Both the experiment flag and the resource switch must be on; if either is off, the
        // repository is never queried and the user counts as a non-partner.
        return if (!experimentHelper.isFeatureFlagEnabled("CARS-33321") || !shouldRedirectPartnerUsersLink) {
            false
        } else {
            // The check is an exact string match of userId against the fetched list; an empty list
            // yields false.
            partsConfigurationManagementRepository.getUsersAndCategoriesToRedirect().users.contains(
                userId
            )
        }
    }

    /**
     * Fetches the partner users from the infrastructure and then, once the [scope] is started,
     * passes to [function] whether the chat should be shown: true if the user is a partner user
     * (CARS-33321 experiment) or if [isChatRequired] is set.
     * @param partsConfigurationManagementRepository The repository used to fetch the partner users
     * @param scope The [LifecycleOwner] with which the coroutines will be associated
     * @param userId The user id checked against the partner users
     * @param isChatRequired Fallback flag used when the user is not treated as a partner user
     * @param function The function that receives whether the chat should be shown
     */
    fun applyChatForPartnerUsers(
        partsConfigurationManagementRepository: ConfigurationManagementRepository,
        scope: LifecycleOwner,
        userId: String,
        isChatRequired: Boolean,
        function: (Boolean) -> Unit
    ) {
        scope.lifecycleScope.launch(Dispatchers.IO + retry()) {
            val shouldShow = shouldShowChatBasedOnPartners(partsConfigurationManagementRepository, userId)
            withContext(Dispatchers.Main) {
                // The callback is deferred until the owner is at least STARTED, so function never
                // runs while the view is stopped, even if the fetch finishes early.
                scope.lifecycleScope.launchWhenStarted {
                    // This is shouldShow || isChatRequired: a partner user always gets true,
                    // otherwise the caller's flag decides.
                    function(if (shouldShow) shouldShow else isChatRequired)
                }
            }
        }
    }

    /**
     * Fetches the partner users from the infrastructure while the [scope] is started and runs
     * [oldBehaviour] unless the user is a partner user (CARS-33321 experiment).
     * @param partsConfigurationManagementRepository The repository used to fetch the partner users
     * @param scope The [LifecycleOwner] with which the coroutines will be associated
     * @param userId The user id checked against the partner users
     * @param oldBehaviour The old behaviour of the partner link logo
     */
    fun applyPartnerLinkLogoBasedUsers(
        partsConfigurationManagementRepository: ConfigurationManagementRepository,
        scope: LifecycleOwner,
        userId: String,
        oldBehaviour: () -> Unit
    ) {
        scope.lifecycleScope.launch(Dispatchers.IO + retry()) {
            // repeatOnLifecycle restarts this block on every return to STARTED, so the repository
            // is fetched again each time and oldBehaviour may run more than once.
            scope.repeatOnLifecycle(Lifecycle.State.STARTED) {
                if (!shouldShowChatBasedOnPartners(partsConfigurationManagementRepository, userId)) {
                    // oldBehaviour touches the UI, so it is switched to the main thread after the
                    // IO-bound check.
                    withContext(Dispatchers.Main) {
                        oldBehaviour()
                    }
                }
            }
        }
    }
}
