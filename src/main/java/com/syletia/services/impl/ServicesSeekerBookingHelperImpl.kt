/*
 * Decides whether an ad shows the seeker booking flow and supplies its Compose entry view. The
 * checks combine an ad parameter, feature flags, the logged-in session and a category lookup that
 * also walks the category's parents. The staging flag selects which category id is matched.
 */
package com.syletia.services.impl

import androidx.compose.runtime.Composable
import com.norravia.common.category.CategoriesProvider
import com.norravia.common.category.model.findParents
import com.norravia.common.core.helpers.ExperimentHelper
import com.norravia.common.core.helpers.UserSession
import com.syletia.services.impl.ui.AdBooking
import com.syletia.services.seekers.ServicesSeekerBookingHelper
import javax.inject.Inject
import javax.inject.Named

internal class ServicesSeekerBookingHelperImpl @Inject constructor(
  private val experimentHelper: ExperimentHelper,
  private val categoriesProvider: CategoriesProvider,
  private val userSession: UserSession,
  @Named("is_staging") private val isStaging: Boolean,
) : ServicesSeekerBookingHelper {

  companion object {
    private const val CALENDAR_ENABLED = "1"
    private const val CALENDAR_PARAM_KEY = "key"
    private const val CATEGORY_ITR_PL = "3018"
    private const val CATEGORY_ITR_PL_STG = "2030"
    private const val CATEGORY_STR_PL = "1816"
    private const val CATEGORY_STR_PL_STG = "1946"
  }

  /**
   * Only the exact string "1" under "key" counts; a null map, a missing key or a non-string value
   * such as the Int 1 gives false.
   */
  private fun isCalendarEnableFromSP(adParamsValue: Map<String, Any>?): Boolean =
    adParamsValue?.get(CALENDAR_PARAM_KEY) == CALENDAR_ENABLED

  /**
   * Matches when the id itself, or the first component of any parent entry, equals the selected
   * id; a null id yields an empty list and so false.
   */
  private fun isItrServicesCategory(categoryId: String?) =
    categoryId == itrCategories
      || categoryId?.let { categoriesProvider.categories.findParents(it) }.orEmpty()
      .any { it.first == itrCategories }

  @Composable
  override fun GetAdBookingView(
    onBookingStartClick: () -> Unit,
    onBookingHelpClick: (Int) -> Unit
  ) = AdBooking(
    onBookingStartClick = onBookingStartClick,
    onBookingHelpClick = onBookingHelpClick
  )

  /**
   * The ad parameter is checked first, so the flag is only queried when that check passes.
   */
  override fun isBookingAvailabilityPath(adParamsValue: Map<String, Any>?): Boolean =
    isCalendarEnableFromSP(adParamsValue)
      && experimentHelper.isFeatureFlagEnabled("SER-248")

  /**
   * Needs the category match, the flag, a logged-in user and a viewer other than the ad's owner; a
   * null adUserId passes the last check unless getUserId also returns null.
   */
  override fun shouldShowSeekerBooking(
    adUserId: String?,
    categoryId: String?,
  ): Boolean =
    isItrServicesCategory(categoryId)
      && experimentHelper.isFeatureFlagEnabled("SER-247")
      && userSession.isUserLoggedIn()
      && userSession.getUserId() != adUserId

  /**
   * Re-evaluated on every access, with the staging id chosen when isStaging is true.
   */
  private val itrCategories
    get() = when {
      isStaging -> CATEGORY_ITR_PL_STG
      else -> CATEGORY_ITR_PL
    }
}
