/*
 * Checks AutoSuggestViewModel against a real ApolloClient pointed at a LocalHttpServer that
 * answers every request with a payload whose candidateProfile is null, so no suggestion list can
 * be read from it. The test starts a search, sees the loading flag set at once, then pumps the
 * main looper until loading ends. It then checks that exactly one request was made, that the
 * failure flag is up and that the list is empty.
 */
package com.syletia.jobs.candidateprofile.impl.profile.ui.preferences

import android.os.Looper
import com.apollographql.apollo3.ApolloClient
import com.syletia.jobs.candidateprofile.impl.profile.domain.usecases.CandidatePreferencesUseCases
import com.syletia.jobs.candidateprofile.impl.type.suggestionType
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.velvolin.logic.connection.LocalHttpServer

/**
 * The job title suggestions of the preferences screen, against the jobs GraphQL API (a local server): a search the
 * server answers without a suggestion list ends its loading and shows the failure.
 */
@RunWith(RobolectricTestRunner::class)
class AutoSuggestViewModelTest {

    /**
     * Every request gets status 200 and this same body, whatever operation it names.
     */
    private val server = LocalHttpServer { 200 to """{"data":{"candidateProfile":null}}""" }
    private val apollo = ApolloClient.Builder().serverUrl(server.url + "graphql").build()
    private val viewModel = AutoSuggestViewModel(CandidatePreferencesUseCases(apollo))

    @After
    fun stop() {
        // The client is closed before the server it talks to.
        apollo.close()
        server.close()
    }

    /**
     * Unlike a check-first loop, this idles the looper before each check, for up to 300 rounds of
     * 50 ms. It ends with error("timed out") instead of an assertion.
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(20)
        }
        error("timed out")
    }

    @Test
    fun `a search answered without suggestions stops loading and shows the failure`() {
        viewModel.fetchSuggestions("driver", true, suggestionType.occupation)
        // The loading flag is set synchronously by fetchSuggestions, before any response can
        // arrive.
        assertTrue(viewModel.searchUiState.value.suggestionsLoading)

        waitUntil { !viewModel.searchUiState.value.suggestionsLoading }
        assertEquals(1, server.requests.size)
        assertTrue(viewModel.searchUiState.value.suggestionFetchFailure)
        assertEquals(emptyList<String>(), viewModel.searchUiState.value.suggestions)
    }
}
