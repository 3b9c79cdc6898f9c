/*
 * Tests LoginUrlUseCase with a real PkceManager over the encrypted preferences utility and a fixed
 * host, client id, session and language. The first test parses the URLs that execute() builds for
 * login and for registration and checks their query parameters against the pair PkceManager keeps.
 * The second test builds a second PkceManager, to show the PKCE pair is persisted and recomputes
 * its S256 challenge.
 */
package com.norravia.auth.usecase

import android.app.Application
import android.net.Uri
import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import com.norravia.auth.pkce.PkceManager
import com.norravia.auth.pkce.PkceUtil
import com.norravia.auth.utils.EncryptedSharedPreferencesUtils
import com.norravia.common.tracker.TrackerSession
import com.norravia.common.util.BugTrackerInterface
import com.norravia.onetrust.OneTrustParamsGenerator
import io.mockk.mockk
import io.mockk.verify
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginUrlUseCaseTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A relaxed mock, so the test can later verify the logged failure without stubbing.
     */
    private val bugTracker = mockk<BugTrackerInterface>(relaxed = true)
    private val pkceManager = PkceManager(context, EncryptedSharedPreferencesUtils(context, bugTracker))
    private val useCase = LoginUrlUseCase(
        context = context,
        oAuth2Host = "https://login.example.test/",
        pkceManager = pkceManager,
        clientId = "client",
        trackerSession = { TrackerSession("s", "sl") },
        language = "pl",
        oneTrustParamsGenerator = OneTrustParamsGenerator(context),
    )

    @Test
    fun `the login URL carries the kept PKCE challenge, the redirect, and the login or register page`() {
        val login = Uri.parse(useCase.execute())
        // The register URL sets every flag the default login URL leaves unset, so each parameter's
        // two values can be compared.
        val register = Uri.parse(useCase.execute(isDarkMode = true, showBackButton = false, isRegister = true))

        // Read after both execute calls, so both URLs must carry the same challenge that the
        // manager kept.
        val pkceCode = pkceManager.getPkceCode()
        assertEquals("/oauth2/authorize", login.path)
        assertEquals(pkceCode.codeChallenge, login.getQueryParameter("code_challenge"))
        assertEquals(pkceCode.codeChallenge, register.getQueryParameter("code_challenge"))
        assertEquals("S256", login.getQueryParameter("code_challenge_method"))
        assertEquals("pl.tablica://auth/login", login.getQueryParameter("redirect_uri"))
        // The defaults give theme=light and back_button=1, and dark mode with no back button gives
        // theme=dark and no back_button parameter.
        assertEquals("light", login.getQueryParameter("theme"))
        assertEquals("1", login.getQueryParameter("back_button"))
        assertNull(login.getQueryParameter("prompt"))
        assertEquals("dark", register.getQueryParameter("theme"))
        assertNull(register.getQueryParameter("back_button"))
        assertEquals("create", register.getQueryParameter("prompt"))
        // The built URL has no cc parameter.
        assertNull(login.getQueryParameter("cc"))
    }

    @Test
    fun `without a working keystore the S256 pair is kept in plain preferences and the failure reported`() {
        val first = pkceManager.getPkceCode()
        // A separate manager over a new preferences utility returns an equal pair, which shows the
        // pair is read back from storage and not held in memory.
        val again = PkceManager(context, EncryptedSharedPreferencesUtils(context, bugTracker)).getPkceCode()

        assertEquals(first, again)
        assertEquals(128, first.codeVerifier.length)
        // The challenge has to equal PkceUtil's digest of the verifier, encoded as URL-safe Base64
        // with no padding and no line breaks.
        val s256 = Base64.encodeToString(
            PkceUtil.generateCodeChallenge(first.codeVerifier),
            Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE,
        )
        assertEquals(s256, first.codeChallenge)
        // At least one exception is logged to the bug tracker while the encrypted storage is set
        // up.
        verify(atLeast = 1) { bugTracker.log(any<Exception>()) }
    }
}
