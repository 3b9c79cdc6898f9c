/*
 * Shows a delivery intro screen for sellers whose dismiss action closes it; callers start it with
 * the companion's plain intent, which carries no extras.
 */
package pl.velvolin.features.safedeal.ui.deliveryintro

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.norravia.ui.setContentViewDataBinding

import pl.norravia.cee.databinding.ActivityDeliveryIntroForSellerBinding

class DeliveryIntroForSellerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewDataBinding(ActivityDeliveryIntroForSellerBinding::inflate) {
            // Passing ::finish as the dismiss callback ends the activity and returns to whatever
            // started it.
            setOnDismissClicked(::finish)
        }
    }

    companion object {
        fun buildIntent(context: Context) =
            Intent(context, DeliveryIntroForSellerActivity::class.java)
    }
}
