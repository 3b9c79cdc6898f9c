/*
 * Wraps a job listing's Ad together with copied display fields and derives flags that decide which
 * highlight, apply and ask-employer actions are shown. Body properties other than highlightType
 * are computed once at construction, so later changes to the var fields don't update them.
 */
package com.syletia.jobs.ad.model

import android.os.Parcelable
import com.norravia.common.data.openapi.Ad
import com.norravia.common.data.openapi.AdContact
import com.norravia.common.data.openapi.AdLocation
import com.norravia.common.data.openapi.AdStatus
import com.norravia.common.data.openapi.MapLocation
import com.norravia.common.data.openapi.Partner
import com.norravia.common.data.openapi.SourceType
import com.norravia.common.data.openapi.User
import com.norravia.common.data.openapi.jobad.JobAdHighlightType
import com.norravia.common.data.openapi.parameters.AdParam
import com.norravia.common.data.openapi.parameters.enums.ScopeType
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only constructor properties, so recommendationSource is reset to campaignSource
 * when restored from a parcel.
 */
@Parcelize
data class JobAd(
    val id: String = "",
    val url: String = "",
    val title: String = "",
    val description: String? = null,
    val params: List<AdParam> = emptyList(),
    val isBusiness: Boolean = false,
    val user: User = User(""),
    var userLogo: String? = null,
    val status: AdStatus? = null,
    val categoryId: String? = null,
    val contact: AdContact = AdContact(),
    val location: AdLocation = AdLocation(),
    val map: MapLocation = MapLocation(),
    val externalUrl: String? = null,
    val offerType: ScopeType = ScopeType.OFFER,
    var campaignSource: String? = null,
    var isPromoted: Boolean = false,
    var isMatched: Boolean = false,
    var adListSource: SourceType? = null,
    val jobAdFormattedDetails: JobAdFormattedDetails,
    var isFavorite: Boolean = false,
    val ad: Ad,
) : Parcelable {

    /**
     * Read from the mutable flags on each access; promoted wins, so an ad both promoted and
     * matched yields PROMOTED.
     */
    val highlightType: JobAdHighlightType
        get() = when {
            isPromoted -> JobAdHighlightType.PROMOTED
            isMatched -> JobAdHighlightType.RECOMMENDED
            else -> JobAdHighlightType.NONE
        }

    /**
     * Elvis binds tighter than &&, so a null or empty externalUrl gives false; otherwise true
     * unless the partner code uses a contact form.
     */
    val isExternalApplyOffer = externalUrl?.isNotEmpty() ?: false &&
        !Partner.isPartnerWithContactForm(ad.partner?.code)

    /**
     * Only a SEEK ad without an external apply link lacks the apply form.
     */
    val isApplyFormAvailable = offerType != ScopeType.SEEK || isExternalApplyOffer

    /**
     * Also false on the viewer's own ad.
     */
    fun isAskEmployerAvailable(currentUserId: String) =
        contact.isChat &&
            !Partner.isPartnerWithContactButton(ad.partner?.code) && !isExternalApplyOffer &&
            currentUserId != user.id

    fun isSellerBusinessUser(): Boolean {
        return !ad.subDomain.isNullOrEmpty()
    }

    /**
     * Uses ad.status, not the status field.
     */
    val isAdClosed: Boolean = ad.status == AdStatus.REMOVED_BY_USER || ad.status == AdStatus.OUTDATED

    /**
     * Copies campaignSource once and does not follow later assignments.
     */
    var recommendationSource: String? = campaignSource
}
