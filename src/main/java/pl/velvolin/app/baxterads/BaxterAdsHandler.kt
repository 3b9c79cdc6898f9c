package pl.velvolin.app.baxterads

import com.norravia.listing.recycler.AdsMediator

/**
 * Draws the listing's advert tiles with [baxterTileView].
 */
fun handleBaxterAds(mediator: AdsMediator, baxterTileView: BaxterTileView) {
    mediator.addHandledRowType(BaxterAdTile::class.java, baxterTileView)
}
