/*
 * Decides whether the welcome screen should enter the interest-categories flow. It combines three
 * inputs: an A/B experiment flag read once, a registration flag the caller sets through
 * enableRegistrationFlow, and, outside registration, a fetch of the category list on
 * Dispatchers.IO. enableRegistrationFlow has to run before isInterestCategoriesFlow for the
 * registration branch to apply.
 */
package pl.velvolin.app.welcomescreen.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.listing.api.InterestCategoriesApiService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@HiltViewModel
class WelcomeScreenViewModel @Inject constructor(
    private val interestCategoriesApiService: InterestCategoriesApiService,
    @Named("BRAND_NAME") private val brandName: String,
    @Named("connection_config_language") private val languageCode: String,
    private val experimentHelper: ExperimentHelper
) : ViewModel() {

    private val _isRegistrationFlow = MutableLiveData(false)

    /**
     * Lazy, so the experiment is read on first use and the answer is kept for the ViewModel's
     * lifetime.
     */
    private val categoriesOfInterestEnabled by lazy {
        experimentHelper.isBVariantOfABExperiment("EUONB-481")
    }

    /**
     * If the experiment is off, this returns false without a network call. During registration it
     * returns true without one. Otherwise it returns true only when the fetched list is empty.
     */
    suspend fun isInterestCategoriesFlow() = if (_isRegistrationFlow.value == true && isCategoriesOfInterestEnabled()) {
        true
    } else {
        if (!isCategoriesOfInterestEnabled()) false else isInterestCategoriesEmpty()
    }

    private suspend fun isInterestCategoriesEmpty() = withContext(Dispatchers.IO) {
        // A thrown exception, or a null response rejected by checkNotNull, counts as an empty
        // list, so a failed fetch yields true.
        runCatching {
            checkNotNull(interestCategoriesApiService.getCategoriesOfInterest(brandName, languageCode))
        }.getOrElse { emptyList() }.isEmpty()
    }

    fun enableRegistrationFlow() {
        _isRegistrationFlow.value = true
    }

    fun isCategoriesOfInterestEnabled() = categoriesOfInterestEnabled
}
