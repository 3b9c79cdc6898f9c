package com.norravia.delivery.rebuild.geolocation.map

import com.google.maps.android.clustering.ClusterItem

// The marker snippet carries the delivery operator id.
val ClusterItem.deliveryOperatorId: String
    get() = requireNotNull(snippet)

// The marker title carries the service point id.
val ClusterItem.servicePointId: String
    get() = requireNotNull(title)
