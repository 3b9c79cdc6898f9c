/*
 * Holds fixed composable lambdas that draw a dismiss icon, the size-band widgets and the opt-in
 * view from hardcoded sample values. Each nested object groups the lambdas used by one screen or
 * widget. The lambdas keep no state, and every list inside them is built again each time the
 * lambda composes, because nothing is remembered. In SizeBandsWidgetKt each odd-numbered lambda
 * calls a widget directly, and the next even-numbered one wraps the same call in a Surface. In
 * OptInViewKt, lambda_2 runs lambda_1 inside AnimatedVisibility, which provides the scope that
 * lambda_1 needs as its receiver.
 */
package com.norravia.delivery.optin.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.norravia.delivery.optin.models.Band
import com.norravia.delivery.optin.models.BandOption
import com.norravia.delivery.optin.models.Weight
import com.norravia.ui.R

// Static composable lambdas built from fixed sample band data.
object ComposableSingletons {

    object VolumetricInfoActivityKt {
        /**
         * A null contentDescription marks the icon as decorative, so accessibility services do not
         * announce it.
         */
        internal val lambda_1: @Composable () -> Unit = {
            val painter: Painter = painterResource(id = R.drawable.ic_dismiss)
            Icon(
                painter = painter,
                contentDescription = null,
            )
        }
    }
    object SizeBandsWidgetKt {
        /**
         * The selection holds only the option with brandId "2", out of the two offered, so the
         * full list and the selected list differ.
         */
        internal val lambda_1: @Composable () -> Unit = {
            ExpandedSizeBands(
                size = "S",
                bandOptions = listOf(
                    BandOption(name = "Pozcta",brandId="1",imageUrl = "",10.0, 20.0, 30.0, Weight(1000))
                    ,
                    BandOption(name = "Inpost",brandId="2",imageUrl = "",10.0, 20.0, 30.0, Weight(1000))
                )
                ,selectedBandOptions = listOf(
                    BandOption(name = "Inpost",brandId="2",imageUrl = "",10.0, 20.0, 30.0, Weight(1000))
                )
            )
        }
        internal val lambda_2: @Composable () -> Unit = {
            Surface {
                // Surface applies the material theme's background and content color behind the
                // same call as lambda_1.
                ExpandedSizeBands(
                    size = "S",
                    bandOptions = listOf(
                        BandOption(name = "Pozcta",brandId="1",imageUrl = "",10.0, 20.0, 30.0, Weight(1000))
                        ,
                        BandOption(name = "Inpost",brandId="2",imageUrl = "",10.0, 20.0, 30.0, Weight(1000))
                    )
                    ,selectedBandOptions = listOf(
                        BandOption(name = "Inpost",brandId="2",imageUrl = "",10.0, 20.0, 30.0, Weight(1000))
                    )
                )
            }
        }
        /**
         * CollapsedSizeBands takes the option list as its only positional argument, with no size
         * and no selection.
         */
        internal val lambda_3: @Composable () -> Unit = {
            CollapsedSizeBands(
                listOf(
                    BandOption(name = "Pozcta",brandId="1",imageUrl = "",10.0, 20.0, 30.0, Weight(1000))
                    ,
                    BandOption(name = "Inpost",brandId="2",imageUrl = "",10.0, 20.0, 30.0, Weight(1000))
                )
            )
        }
        internal val lambda_4: @Composable () -> Unit = {
            Surface {
                // Same options as lambda_3, placed on a themed Surface.
                CollapsedSizeBands(
                    listOf(
                        BandOption(name = "Pozcta",brandId="1",imageUrl = "",10.0, 20.0, 30.0, Weight(1000))
                    ,
                    BandOption(name = "Inpost",brandId="2",imageUrl = "",10.0, 20.0, 30.0, Weight(1000))
                    )
                )
            }
        }
        /**
         * One band of size "S" holds both options, while the separate bandOptions list holds only
         * brandId "1". The size argument matches the band's size.
         */
        internal val lambda_5: @Composable () -> Unit = {
            BandsWidget(
                modifier = Modifier,
                bands = listOf(
                    Band(
                        size="S",
                        bandOptions = listOf(
                            BandOption(name = "Poczta",brandId="1",imageUrl = "",10.0, 20.0, 30.0, Weight(1000))
                            ,
                            BandOption(name = "Inpost",brandId="2",imageUrl = "",10.0, 20.0, 30.0, Weight(1000))
                        )

                    )
                ),
                bandOptions = listOf(
                    BandOption(name = "Poczta",brandId="1",imageUrl = "",10.0, 20.0, 30.0, Weight(1000))
                ),
                size = "S",)
        }
        internal val lambda_6: @Composable () -> Unit = {
            Surface {
                // Same arguments as lambda_5, placed on a themed Surface.
                BandsWidget(
                    modifier = Modifier,
                    bands = listOf(
                        Band(
                            size="S",
                            bandOptions = listOf(
                                BandOption(name = "Poczta",brandId="1",imageUrl = "",10.0, 20.0, 30.0, Weight(1000))
                                ,
                                BandOption(name = "Inpost",brandId="2",imageUrl = "",10.0, 20.0, 30.0, Weight(1000))
                            )

                        )
                    ),
                    bandOptions = listOf(
                        BandOption(name = "Poczta",brandId="1",imageUrl = "",10.0, 20.0, 30.0, Weight(1000))
                    ),
                    size = "S",)
            }
        }
    }



  object OptInViewKt {
        /**
         * This lambda extends AnimatedVisibilityScope and passes `this` as the first argument, so
         * it can only run inside an AnimatedVisibility content block. The other arguments are an
         * empty list, the add-order drawable, blank text and six no-op callbacks.
         */
        internal val lambda_1: @Composable AnimatedVisibilityScope.() -> Unit = {
            OptInView(this, listOf(), R.drawable.ic_add_order, "", {}, {}, {}, {}, {}, {})
        }
        /**
         * With visible fixed to true and EnterTransition.None, lambda_1 shows at once with no
         * enter animation while still receiving the scope it requires.
         */
        internal val lambda_2: @Composable () -> Unit = {
            AnimatedVisibility(
                visible = true,
                enter = EnterTransition.None,
                content = lambda_1
            )
        }
    }
}
