/*
 * Only events emitted after init reach AppMetrica, since PublishSubject replays nothing. Each
 * further init adds another subscription.
 */
package ru.pelrorex.modules.core.analytics.appmetrica

import com.yandex.metrica.YandexMetrica
import ru.pelrorex.modules.core.analytics.RxAnalytics

/** Reports each analytics event to AppMetrica. */
class AppmetricaTracker(private val rxAnalytics: RxAnalytics) {
    fun init() {
        rxAnalytics.events.subscribe { (name, values) -> YandexMetrica.reportEvent(name, values) }
    }
}
