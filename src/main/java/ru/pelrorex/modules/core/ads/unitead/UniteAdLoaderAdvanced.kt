package ru.pelrorex.modules.core.ads.unitead

import ru.pelrorex.modules.core.ab.ABTest

class UniteAdLoaderAdvanced {
    /** Keeps the A/B tests and the default content URL for the ad loaders it creates. */
    object Creator {
        var abTests: Set<ABTest> = emptySet()
            private set
        var contentUrl: String? = null
            private set

        fun setTests(tests: Set<ABTest>) {
            abTests = tests
        }

        fun setDefaultContentUrl(url: String) {
            contentUrl = url
        }
    }
}
