package pl.velvolin.data.net.requests

/** An uploaded photo's removal: its slot, the ad's storage key, the ad and the photo's id. */
data class RemoveUploadedPhotoRequest(val slot: String?, val riakKey: String?, val adId: String?, val apolloId: String)
