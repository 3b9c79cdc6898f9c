/*
 * Builds the returns service point repository from FulfillmentModule's API and a
 * ServicePointMapper, and runs it against a JDK HttpServer on a free local port. The server logs
 * each request URI and chooses its answer by path: the next-steps call returns whatever nextSteps
 * holds, the search, list and single-point paths return fixed point JSON, and a null body becomes
 * a 500. Tests set nextSteps first, call the repository, then read the last logged URI to see
 * which search the step chose and check how points are mapped.
 */
package com.norravia.delivery.returns.data.repository

import com.norravia.delivery.rebuild.geolocation.Coordinates
import com.norravia.delivery.rebuild.publicApi.Address
import com.norravia.delivery.rebuild.publicApi.FetchNearbyServicePointsParams
import com.norravia.delivery.rebuild.publicApi.FetchServicePointsParams
import com.norravia.delivery.rebuild.publicApi.Flow
import com.norravia.delivery.rebuild.publicApi.ServicePoint
import com.norravia.delivery.returns.di.FulfillmentModule
import com.norravia.delivery.returns.domain.exception.NotFoundException
import com.norravia.delivery.returns.servicepointwiring.OpenHoursMapper
import com.norravia.delivery.returns.servicepointwiring.ServicePointMapper
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The returns flow's service point repository (the picker's Flow.Returns repository) on the fulfillment API that
 * FulfillmentModule builds, against a local server: the fulfillment's next step decides how the nearby points are
 * searched, and every failure comes back as a failed result.
 */
@RunWith(RobolectricTestRunner::class)
class ReturnsServicePointsRepositoryTest {

    private lateinit var server: HttpServer
    private lateinit var repository: ServicePointsRepositoryImpl
    /**
     * A copy-on-write list because the server thread adds to it while the test reads it.
     */
    private val requests = CopyOnWriteArrayList<String>()

    /** The fulfillment's next steps, as the server answers them; null answers 500. */
    private var nextSteps: String? = null

    private val point = """{"id":"inpost:WAW01","attributes":{"deliveryProductId":"inpost","canPostFrom":true,
        |"canDeliverTo":false,"coordinates":{"latitude":52.23,"longitude":21.01},
        |"address":{"city":"Warszawa","postalCode":"00-001","street":"Marszałkowska 1"},
        |"description":"Locker by the station","open24by7":true}}""".trimMargin()

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            requests += exchange.requestURI.toString()
            // The path leaves out the query, so suffix matching works for search URIs with
            // parameters.
            val path = exchange.requestURI.path
            val body = when {
                path.endsWith("/next") -> nextSteps
                path.endsWith("/service-points/search") -> """{"data":{"servicePoints":[$point]}}"""
                path.endsWith("/service-points") ->
                    """{"data":{"servicePoints":[{"id":"inpost:WAW02","attributes":{"coordinates":{"latitude":50.06,"longitude":19.94}}}]}}"""
                // This branch must stay after the search branch, because
                // ".../service-points/search" also contains "/service-points/"; a point id such as
                // inpost:WAW01 lands here.
                path.contains("/service-points/") -> """{"data":$point}"""
                else -> null
            }
            // A null body, either from an unknown path or nextSteps left null, is sent as "{}"
            // with status 500.
            val bytes = (body ?: "{}").toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(if (body == null) 500 else 200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // The trailing slash lets the API's relative paths resolve under the local server.
        val api = FulfillmentModule.provideFulfillmentApi(OkHttpClient(), "http://localhost:${server.address.port}/")
        repository = ServicePointsRepositoryImpl(ServicePointMapper(OpenHoursMapper()), api)
    }

    @After
    fun stopServer() = server.stop(0)

    /**
     * mode is added only when given: step("pick-up-point", "TEXT") ends with ,"mode":"TEXT"}]},
     * while step("drop-off-point") ends right after "countryCode":"PL"}]}.
     */
    private fun step(type: String, mode: String? = null) =
        """{"data":[{"type":"$type","state":"required","centerOn":{"latitude":52.2,"longitude":21.0},"countryCode":"PL"""" +
            (mode?.let { ""","mode":"$it"""" } ?: "") + "}]}"

    private val address = Address("Marszałkowska 1, Warszawa", Coordinates(52.23, 21.01))

    private fun nearby(fulfillmentId: String?) = runBlocking {
        repository.fetchNearbyServicePoints(FetchNearbyServicePointsParams(address, "inpost", "false", fulfillmentId))
    }

    @Test
    fun `nearby points are searched by text for a pick-up point in text mode, by coordinates for a drop-off point`() {
        // The repository declares Flow.Returns as its type.
        assertEquals(Flow.Returns, repository.type)

        nextSteps = step("pick-up-point", mode = "TEXT")
        val points = nearby("f-1").getOrThrow()
        val search = requests.last()
        assertTrue(search, search.startsWith("/fulfillment/v1/fulfillment/f-1/service-points/search?phrase=Marsza"))
        // A text search carries the phrase and no coordinates.
        assertTrue(search, "latitude" !in search)
        val found = points.single()
        // The id inpost:WAW01 comes back as operator inpost and value WAW01.
        assertEquals("inpost", found.deliveryOperatorId)
        assertEquals("WAW01", found.idValue)
        // The point's JSON gives no value for the first address field, so it is null.
        assertEquals(ServicePoint.Address(null, "Warszawa", "Marszałkowska 1", "00-001"), found.address)
        assertEquals(ServicePoint.Coordinates(52.23, 21.01), found.coordinates)
        assertEquals(true, found.canPostFrom)

        nextSteps = step("drop-off-point")
        nearby("f-1").getOrThrow()
        // The drop-off search uses the address's coordinates 52.23 and 21.01, not the step's
        // centerOn of 52.2 and 21.0.
        assertEquals("/fulfillment/v1/fulfillment/f-1/service-points/search?latitude=52.23&longitude=21.01", requests.last())
    }

    @Test
    fun `the map gets the fulfillment's points with their coordinates only, a chosen point its details`() = runBlocking {
        val points = repository.fetchServicePoints(FetchServicePointsParams("inpost", "false", "f-2")).getOrThrow()
        assertEquals("/fulfillment/v1/fulfillment/f-2/service-points", requests.last())
        assertEquals(listOf("inpost:WAW02"), points.map { it.id })
        assertEquals(ServicePoint.Coordinates(50.06, 19.94), points.single().coordinates)
        // The list point has only coordinates in its JSON, so its address is null.
        assertEquals(null, points.single().address)

        // The details path carries the full id, colon included.
        val details = repository.fetchPointOfServiceDetails("inpost:WAW01", "f-2").getOrThrow()
        assertEquals("/fulfillment/v1/fulfillment/f-2/service-points/inpost:WAW01", requests.last())
        assertEquals("Locker by the station", details.description)
        assertEquals(true, details.open24by7)
    }

    @Test
    fun `failures come back as failed results`() {
        // No fulfillment: nothing is asked.
        assertTrue(nearby(null).exceptionOrNull() is IllegalArgumentException)
        assertTrue(runBlocking { repository.fetchPointOfServiceDetails("inpost:WAW01", null) }.isFailure)
        // Both failures above happen before any HTTP call.
        assertTrue(requests.isEmpty())

        // The fulfillment's next steps hold no service point: nothing is searched.
        nextSteps = """{"data":[{"type":"personal-details","state":"required","dialingCode":"+48"}]}"""
        // NotFoundException is a single object, so the failure is checked by identity.
        assertSame(NotFoundException, nearby("f-3").exceptionOrNull())
        // Only the next-steps call was made; with no service point step, no search follows.
        assertEquals(listOf("/fulfillment/v1/fulfillment/f-3/next"), requests)

        // The server fails.
        nextSteps = null
        // A 500 from the next-steps call also comes back as a failed result.
        assertTrue(nearby("f-3").isFailure)
    }
}
