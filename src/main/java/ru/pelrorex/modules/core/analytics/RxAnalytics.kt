package ru.pelrorex.modules.core.analytics

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/** The stream of analytics events, each a name and its values, that the trackers subscribe to. */
class RxAnalytics {
    val events: Subject<Pair<String, Map<String, String>>> = PublishSubject.create()
}
