/*
 * Hosts a Compose date/time picker screen and hands the pick back to the launching screen through
 * an Intent extra keyed "result". onCreate reads the "params" extra and watches the view model's
 * state for an error. It shows the screen only when params are present. Both a chosen option and
 * an error finish the activity.
 */
package com.norravia.delivery.sectionflow.input.sections.pickupdetails.dateTimePicker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.norravia.delivery.sectionflow.tracking.TrackingHelper
import com.norravia.design.core.compose.OlxTheme
import kotlinx.coroutines.launch

abstract class DateTimePickerActivity : ComponentActivity() {

    internal val viewModel: DateTimePickerViewModel by viewModels()
    abstract var trackingHelper: TrackingHelper

    /**
     * On success the DateTimePickerResult carries the chosen value, and the activity closes right
     * after.
     */
    private fun setResult(pickupDateTime: PickupDateTime) {
        Intent().also {
            it.putExtra(
                "result",
                DateTimePickerContract.DateTimePickerResult(pickupDateTime = pickupDateTime)
            )
            setResult(Activity.RESULT_OK, it)
        }
        finish()
    }

    /**
     * This also reports RESULT_OK, so the caller tells an error apart by the result's null value
     * and true flag, not by the result code.
     */
    internal fun onError(){
        Intent().also {
            it.putExtra(
                "result",
                DateTimePickerContract.DateTimePickerResult(null, true)
            )
            setResult(Activity.RESULT_OK, it)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val params = intent.getParcelableExtra<DateTimePickerContract.Params>("params")

        lifecycleScope.launch {
            viewModel.state.collect {
                // Only the Error state is acted on here.
                if (it == DateTimePickerState.Error) {
                    onError()
                }
            }
        }
        setContent {
            OlxTheme {
                // With no params the content stays empty and the activity stays open until the
                // user leaves it.
                if (params == null) return@OlxTheme
                DateTimePickerScreen(
                    viewModel,
                    onClickBack = onBackPressedDispatcher::onBackPressed,
                    onClickOption = { setResult(it) }
                )
            }
        }
    }
}
