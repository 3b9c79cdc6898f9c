/*
 * Runs BlockActionServicesBookingUseCase over the real repository and mapper on
 * FakeServicesBookingApi, which records each call, and checks both actions and the dates sent.
 */
package com.syletia.services.booking.adpage.bookingblock.impl.domain.usecase

import com.norravia.services.adpage.common.impl.data.model.ServicesBookingRequest
import com.norravia.services.adpage.common.impl.domain.ItemRentalDates
import com.norravia.services.adpage.common.impl.domain.ServicesBookingConfig
import com.norravia.services.common.impl.data.FakeServicesBookingApi
import com.norravia.services.common.impl.data.mapper.ServicesBookingRepositoryMapper
import com.norravia.services.common.impl.data.repository.ServicesBookingRepositoryImpl
import com.syletia.services.booking.adpage.bookingblock.impl.domain.model.BlockAction
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class BlockActionServicesBookingUseCaseTest {

    @Test
    fun `the owner blocks and unblocks dates of an ad's calendar`() = runBlocking {
        val api = FakeServicesBookingApi()
        val useCase = BlockActionServicesBookingUseCase(ServicesBookingRepositoryImpl(api, ServicesBookingRepositoryMapper()))
        val dates = ServicesBookingConfig(itemRentalDates = ItemRentalDates("2026-02-01", "2026-02-03"))

        // Each call returns a Result; a block and then an unblock of the same range must both
        // succeed.
        assertEquals(true, useCase("ad1", BlockAction.BLOCK, dates).isSuccess)
        assertEquals(true, useCase("ad1", BlockAction.UNBLOCK, dates).isSuccess)
        // Each recorded call is a list whose index 1 holds the action name as sent, kept in call
        // order.
        assertEquals(listOf("block", "unblock"), api.calls.map { it[1] })
        // Index 2 holds the request, whose item rental end is the range's end date unchanged.
        assertEquals("2026-02-03", (api.calls[0][2] as ServicesBookingRequest).itemRental.to)
    }
}
