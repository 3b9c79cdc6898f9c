package com.norravia.sellerreputation

/** Short names of the module's resource classes that the feedback flow's detailed rating page reads. */
typealias Id = R.id
typealias Layout = R.layout
typealias Colors = R.color
typealias FeedbackRatingStyleable = R.styleable
