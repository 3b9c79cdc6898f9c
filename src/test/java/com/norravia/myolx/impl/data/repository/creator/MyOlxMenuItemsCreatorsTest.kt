/*
 * Checks the menu sections that each creator builds for the My OLX tab by comparing item types and
 * badge texts, with the section header at index 0 left out of both comparisons. One
 * FakeExperimentHelper is handed to every creator that takes one, so a flag added with += in a
 * test stays on for the rest of that test and changes what later createItems calls return. Inputs
 * are only counters, a country or delivery type, and plain booleans, and each result is read
 * straight from createItems.
 */
package com.norravia.myolx.impl.data.repository.creator

import com.norravia.common.core.Country
import com.norravia.common.enums.DeliveryType
import com.norravia.common.models.myolx.OrderCounters
import com.norravia.myads.counters.AdsCounters
import com.norravia.myolx.impl.domain.model.AdsMyOlxMenuItemType
import com.norravia.myolx.impl.domain.model.DeliveryMenuItemType
import com.norravia.myolx.impl.domain.model.JobsMenuItemType
import com.norravia.myolx.impl.domain.model.MyOlxBadgeColorType
import com.norravia.myolx.impl.domain.model.MyOlxMenuContentItem
import com.norravia.myolx.impl.domain.model.MyOlxMenuHeaderItem
import com.norravia.myolx.impl.domain.model.MyOlxMenuItem
import com.norravia.myolx.impl.domain.model.OtherMenuItemType
import com.norravia.myolx.impl.domain.model.RatingsMenuItemType
import com.norravia.sellerreputation.domain.model.RatingCounters
import com.norravia.sellerreputation.reviews.ReviewShowStatus
import com.norravia.testing.FakeExperimentHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The My OLX menu's sections: which entries each creator lists, in which order, with which badges.
 */
class MyOlxMenuItemsCreatorsTest {

    /**
     * JUnit 4 makes a new test-class instance per test method, so flags enabled here in one test
     * do not carry over into another.
     */
    private val experimentHelper = FakeExperimentHelper()

    /**
     * drop(1) skips the header; the cast assumes every later item is a content item, so a second
     * header in a section would throw ClassCastException. Both an empty section and a header-only
     * section give an empty list here.
     */
    private fun List<MyOlxMenuItem>.types() = drop(1).map { (it as MyOlxMenuContentItem<*>).itemType }

    /**
     * Same walk as types(), but yields each item's badge text, which is null when the item has no
     * badge.
     */
    private fun List<MyOlxMenuItem>.badges() = drop(1).map { (it as MyOlxMenuContentItem<*>).badge?.text }

    @Test
    fun `ads entries show their counts, drop empty states, and all show without counters`() {
        val creator = AdsMenuItemsCreator()

        // Zero counts drop their entries: waiting and moderated are 0 and vanish, while active 3,
        // unpaid 1 and finished 2 give three entries, with finished shown as ADS_INACTIVE.
        val counted = creator.createItems(AdsCounters(active = 3, waiting = 0, unpaid = 1, moderated = 0, finished = 2))
        assertTrue(counted.first() is MyOlxMenuHeaderItem)
        assertEquals(
            listOf(AdsMyOlxMenuItemType.ADS_ACTIVE, AdsMyOlxMenuItemType.ADS_UNPAID, AdsMyOlxMenuItemType.ADS_INACTIVE),
            counted.types()
        )
        // Badges follow the entry order, so the finished count 2 ends up last, on ADS_INACTIVE.
        assertEquals(listOf("3", "1", "2"), counted.badges())

        // With no counters at all, every ads entry shows, in declaration order and without badges,
        // rather than all being dropped as empty.
        val uncounted = creator.createItems(null)
        assertEquals(AdsMyOlxMenuItemType.entries, uncounted.types())
        assertTrue(uncounted.badges().all { it == null })
    }

    @Test
    fun `delivery entries follow the delivery country`() {
        // Poland, with 2 pending orders and a KYC check needed, lists sales, purchases, returns
        // and then KYC data.
        val poland = DeliveryMenuItemsCreator(DeliveryType.Poland, experimentHelper)
            .createItems(false, OrderCounters(pendingOrders = 2, isKycNeeded = true))
        assertEquals(
            listOf(
                DeliveryMenuItemType.DELIVERY_SALES, DeliveryMenuItemType.DELIVERY_PURCHASES,
                DeliveryMenuItemType.DELIVERY_RETURNS, DeliveryMenuItemType.DELIVERY_KYC_DATA
            ),
            poland.types()
        )
        // The KYC entry is last and its badge is blue; the pending-order count 2 sits on the first
        // entry, sales.
        val kycBadge = (poland.last() as MyOlxMenuContentItem<*>).badge
        assertEquals(MyOlxBadgeColorType.BLUE, kycBadge?.color)
        assertEquals("2", poland.badges().first())

        // Romania lists purchases before sales, the reverse of Poland.
        val romania = DeliveryMenuItemsCreator(DeliveryType.Romania, experimentHelper)
        assertEquals(
            listOf(DeliveryMenuItemType.DELIVERY_PURCHASES, DeliveryMenuItemType.DELIVERY_SALES),
            romania.createItems(true, null).types()
        )
        // types() cannot tell an empty section from a header-only one, so this only proves that no
        // entries are listed.
        assertEquals(emptyList<Any>(), romania.createItems(false, null).types())
    }

    @Test
    fun `ratings show the new entries with the new system, else the old entry when the dashboard shows`() {
        // The lambda passed to the creator returns newSystem, so each call builds a creator for
        // one rating system, sharing the test's experiment helper.
        fun creator(newSystem: Boolean) = RatingsMenuItemsCreator(experimentHelper) { newSystem }

        val newItems = creator(true).createItems("42", null, RatingCounters(received = 4, pending = 0, placed = 0))
        assertEquals(
            listOf(RatingsMenuItemType.PENDING_RATINGS, RatingsMenuItemType.RECEIVED_RATINGS, RatingsMenuItemType.PLACED_RATINGS),
            newItems.types()
        )
        // Only the received count 4 gives a badge; pending and placed are 0, so their badges are
        // null.
        assertEquals(listOf(null, "4", null), newItems.badges())
        // Before the flag below is enabled, the header carries no superscript label.
        assertNull((newItems.first() as MyOlxMenuHeaderItem).superscriptLabelTextId)

        // The creator reads the flag when createItems runs, so this creator, built after the flag,
        // gets the label.
        experimentHelper.enabledFeatureFlags += "RM-824"
        val labelled = creator(true).createItems("42", null, RatingCounters())
        assertTrue((labelled.first() as MyOlxMenuHeaderItem).superscriptLabelTextId != null)

        // On the old system the one entry appears only when the review show status says show.
        assertEquals(
            listOf(RatingsMenuItemType.OLD_RECEIVED_RATINGS),
            creator(false).createItems("42", ReviewShowStatus(show = true), null).types()
        )
        // Old system with no show status: no entries, not even the old received-ratings one.
        assertEquals(emptyList<Any>(), creator(false).createItems("42", null, null).types())
    }

    @Test
    fun `flagged entries and country-bound sections stay hidden until enabled`() {
        // One creator serves both calls; the flag added between them still changes the second
        // result, so it is read at createItems time, not in the constructor.
        val other = OtherMenuItemsCreator(experimentHelper)
        assertTrue(OtherMenuItemType.COOKIE_SETTINGS !in other.createItems().types())
        experimentHelper.enabledFeatureFlags += "AUT-2705"
        assertTrue(OtherMenuItemType.COOKIE_SETTINGS in other.createItems().types())

        // The comparison is with an empty list of items, so a non-business user gets no packages
        // section at all, header included.
        assertEquals(emptyList<MyOlxMenuItem>(), PackagesMenuItemsCreator().createItems(isBusiness = false))
        // Ukraine gets no profile section, while for Poland the size 2 counts the header plus one
        // entry.
        assertEquals(emptyList<MyOlxMenuItem>(), ProfileMenuItemsCreator(experimentHelper, Country.Ukraine).createItems())
        assertEquals(2, ProfileMenuItemsCreator(experimentHelper, Country.Poland).createItems().size)

        // Uzbekistan drops the applications entry, while Poland keeps every jobs entry in
        // declaration order.
        assertTrue(JobsMenuItemType.JOBS_APPLICATIONS !in JobsMenuItemsCreator(Country.Uzbekistan).createItems().types())
        assertEquals(JobsMenuItemType.entries, JobsMenuItemsCreator(Country.Poland).createItems().types())
        assertEquals(emptyList<MyOlxMenuItem>(), LoyaltyHubMenuItemsCreator(DeliveryType.Ukraine).createItems(true, false))
    }
}
