/*
 * Maps a Step into a TwoStepProgressStrategyImpl built from that step, keeping no state between
 * calls.
 */
package pl.velvolin.features.safedeal.ui.buyer.progress

import com.norravia.common.util.Mockable
import javax.inject.Inject

@Mockable
open class ProgressStrategyUseCase @Inject constructor() {

    open operator fun invoke(params: Params): TwoStepProgressStrategyImpl =
        TwoStepProgressStrategyImpl(params.step)

    data class Params(val step: Step)

}
