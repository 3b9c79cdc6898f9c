/*
 * Lets a test build a TrackerData whose tracking steps come from five injected collaborators
 * rather than its own code. Each override is a member extension on TrackerData that forwards the
 * call, with its arguments, to the matching collaborator. User fields go to userTrackerData,
 * search parameters to paramsTrackerData, category ids to categoryTrackerData, touch points to
 * touchPointTrackerData and safe-deal fields to safeDealTrackerData. The class keeps no state of
 * its own, so any ordering between calls, such as setting the current touch point page before
 * reading the previous one, is up to the collaborators.
 */
package com.norravia.testing.extensions

import android.content.Context
import com.norravia.common.tracker.CategoryTrackerData
import com.norravia.common.tracker.ParamsTrackerData
import com.norravia.common.tracker.SafeDealTrackerData
import com.norravia.common.tracker.TouchPointTrackerData
import com.norravia.common.tracker.TrackerData
import com.norravia.common.tracker.UserTrackerData

/**
 * The context is passed only to the superclass constructor; the five collaborators are kept
 * privately and used only as delegation targets for the overrides below.
 */
class TestTrackerData(
    context: Context,
    private val categoryTrackerData: CategoryTrackerData,
    private val paramsTrackerData: ParamsTrackerData,
    private val userTrackerData: UserTrackerData,
    private val touchPointTrackerData: TouchPointTrackerData,
    private val safeDealTrackerData: SafeDealTrackerData
) : TrackerData(context) {

    override fun TrackerData.businessStatus() {
        // with brings the collaborator into scope so its member extension can be called, and the
        // labelled this keeps the TrackerData this override was called on as the extension
        // receiver, instead of letting the call bind to another implicit receiver. Every override
        // below follows this pattern.
        with(userTrackerData) { this@businessStatus.businessStatus() }
    }

    override fun TrackerData.category() {
        with(paramsTrackerData) { this@category.category() }
    }

    override fun TrackerData.categoryId(categoryId: String?) {
        with(categoryTrackerData) { this@categoryId.categoryId(categoryId) }
    }

    override fun TrackerData.currency() {
        with(paramsTrackerData) { this@currency.currency() }
    }

    override fun TrackerData.distance() {
        with(paramsTrackerData) { this@distance.distance() }
    }

    override fun TrackerData.filtersCount() {
        with(paramsTrackerData) { this@filtersCount.filtersCount() }
    }

    override fun TrackerData.hasTouchPointButton(): Boolean {
        // with returns its lambda's value, so the collaborator's Boolean is passed straight back
        // to the caller.
        return with(touchPointTrackerData) { this@hasTouchPointButton.hasTouchPointButton() }
    }

    override fun TrackerData.hasTouchPointPage(): Boolean {
        return with(touchPointTrackerData) { this@hasTouchPointPage.hasTouchPointPage() }
    }

    override fun TrackerData.keyword() {
        with(paramsTrackerData) { this@keyword.keyword() }
    }

    override fun TrackerData.location() {
        with(paramsTrackerData) { this@location.location() }
    }

    override fun TrackerData.locationNames() {
        with(paramsTrackerData) { this@locationNames.locationNames() }
    }

    override fun TrackerData.orderType() {
        with(paramsTrackerData) { this@orderType.orderType() }
    }

    override fun TrackerData.params() {
        with(paramsTrackerData) { this@params.params() }
    }

    override fun TrackerData.previousTouchPointButton() {
        with(touchPointTrackerData) { this@previousTouchPointButton.previousTouchPointButton() }
    }

    override fun TrackerData.previousTouchPointPage() {
        with(touchPointTrackerData) { this@previousTouchPointPage.previousTouchPointPage() }
    }

    override fun TrackerData.safeDealStandardParameters(adId: String?, sellerId: String?) {
        with(safeDealTrackerData) { this@safeDealStandardParameters.safeDealStandardParameters(adId, sellerId) }
    }

    override fun TrackerData.sellerType() {
        with(userTrackerData) { this@sellerType.sellerType() }
    }

    override fun TrackerData.setCurrentTouchPointPage(touchPointPage: String?) {
        with(touchPointTrackerData) { this@setCurrentTouchPointPage.setCurrentTouchPointPage(touchPointPage) }
    }

    override fun TrackerData.touchPointButton(touchPointButton: String?) {
        with(touchPointTrackerData) { this@touchPointButton.touchPointButton(touchPointButton) }
    }

    override fun TrackerData.touchPointPage(touchPointPage: String?) {
        with(touchPointTrackerData) { this@touchPointPage.touchPointPage(touchPointPage) }
    }

    override fun TrackerData.userId() {
        with(userTrackerData) { this@userId.userId() }
    }

    override fun TrackerData.userInfo() {
        with(userTrackerData) { this@userInfo.userInfo() }
    }

    override fun TrackerData.userLocation() {
        with(userTrackerData) { this@userLocation.userLocation() }
    }

    /**
     * Since with is inline, the suspending delegate call is allowed inside its lambda; this
     * override can still only be called from a coroutine.
     */
    override suspend fun TrackerData.userTradingType() {
        with(userTrackerData) { this@userTradingType.userTradingType() }
    }

    override fun TrackerData.utmSource(source: String) {
        with(userTrackerData) { this@utmSource.utmSource(source) }
    }

    override fun TrackerData.warrantyInformation(value: String?) {
        with(paramsTrackerData) { this@warrantyInformation.warrantyInformation(value) }
    }
}
