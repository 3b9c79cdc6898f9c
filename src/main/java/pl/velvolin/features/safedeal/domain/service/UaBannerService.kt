package pl.velvolin.features.safedeal.domain.service

/**
 * The UA payment banners' API, on BASE_UA_BANNER_URL. Nothing in the app calls an endpoint of it
 * yet, so it declares none.
 */
interface UaBannerService
