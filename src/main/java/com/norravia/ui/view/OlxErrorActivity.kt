/*
 * Shows, as a full activity, an error passed in through an intent extra. start() parcels the error
 * under a private key, and the activity reads it back lazily, failing if it is absent. A button
 * click starts the redirection intent if there is one, otherwise it sets RESULT_OK. It then runs
 * the error's callback and finishes the activity.
 */
package com.norravia.ui.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.norravia.design.core.compose.OlxTheme

class OlxErrorActivity : ComponentActivity() {
    /**
     * requireNotNull throws if the extra is missing, so start() is the expected way to open this
     * screen.
     */
    private val error: OlxError by lazy { requireNotNull(intent.getParcelableExtra<OlxError>(EXTRA_ERROR)) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            OlxTheme {
                // The trailing lambda selects the internal two-argument overload, so redirection
                // is handled only here.
                OlxError(error = error) {
                    // The elvis branch runs only when there is no redirection intent, because
                    // startActivity returns Unit.
                    error.redirectionIntent?.let(::startActivity) ?: setResult(RESULT_OK)
                    error.onButtonClick()
                    finish()
                }
            }
        }
    }

    companion object {
        private const val EXTRA_ERROR = "extra_error"

        fun start(from: Context, error: OlxError) {
            from.startActivity(intent(from, error))
        }

        private fun intent(context: Context, error: OlxError): Intent {
            return Intent(context, OlxErrorActivity::class.java).apply {
                putExtra(EXTRA_ERROR, error)
            }
        }
    }
}
