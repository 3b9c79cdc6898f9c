package com.norravia.sellerreputation.ratings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norravia.common.domain.AppCoroutineDispatchers
import com.norravia.sellerreputation.KhonorService
import com.norravia.sellerreputation.helpurls.HelpUrl
import com.norravia.sellerreputation.helpurls.HelpUrlDataStore
import com.norravia.sellerreputation.ratings.usecase.RatingFetchSection
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The ratings' help screen: the help page to open from "read more" (the one last fetched, or none)
 * and the names of the categories where ratings are enabled.
 */
@HiltViewModel
class RatingViewModel @Inject internal constructor(
    @Named("country_code") private val countryCode: String,
    private val dispatchers: AppCoroutineDispatchers,
    private val khonorService: KhonorService,
    private val helpUrlDataStore: HelpUrlDataStore,
    private val userRatingHelper: UserRatingHelper,
) : ViewModel() {

    /**
     * The rating of the user that the screen shows (an ad's seller), shared by the screen's sections.
     */
    val rating: StateFlow<Rating?>
        get() = userRatingHelper.rating

    private val _helpUrlLiveData = MutableLiveData<HelpUrl?>()
    val helpUrlLiveData: LiveData<HelpUrl?> = _helpUrlLiveData

    private val _categoryLiveData = MutableLiveData<String>()
    val categoryLiveData: LiveData<String> = _categoryLiveData

    fun fetchRatingForUser(userId: String, section: RatingFetchSection) {
        viewModelScope.launch { userRatingHelper.fetchRating(userId, section) }
    }

    fun fetchReadMoreHelpUrl() {
        viewModelScope.launch {
            _helpUrlLiveData.value = helpUrlDataStore.getHelpUrls()
        }
    }

    /**
     * A failed lookup leaves the list unset, so the screen keeps its layout text.
     */
    fun enabledRatingCategories() {
        viewModelScope.launch {
            runCatching {
                withContext(dispatchers.io) {
                    khonorService.getRatingEnabledCategoryNames(brand = BRAND, country = countryCode)
                }
            }.onSuccess { names ->
                _categoryLiveData.value = names.categories.joinToString(", ")
            }
        }
    }

    private companion object {
        const val BRAND = "olx"
    }
}
