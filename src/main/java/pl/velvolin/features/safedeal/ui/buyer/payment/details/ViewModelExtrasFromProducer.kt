package pl.velvolin.features.safedeal.ui.buyer.payment.details

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Provides the [CreationExtras] for the viewModels of the activity.
 *
 * @param extrasProducer the producer of the extras is invoked each time to produce the extras,
 * if it is `null` or returns `null`, the default extras of [activity] are used
 *
 * @param activity the activity that owns the viewModels,
 * will be used to provide the default [CreationExtras]
 */
internal class ViewModelExtrasFromProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {

    /**
     * Each call reruns the producer, so extras are never reused between calls; the activity
     * default is the fallback only when no producer exists.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: activity.defaultViewModelCreationExtras
}
