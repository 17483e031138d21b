/*
 * Holds the runner factory map, which is null until init stores it. A later init replaces the
 * reference; the map is not copied.
 */
package ru.pelrorex.modules.core.util

import ru.pelrorex.modules.core.config.IRunnerFactory

object TourUtil {
    var runnerFactories: Map<String, IRunnerFactory>? = null
        private set

    fun init(runnerFactories: Map<String, IRunnerFactory>) {
        this.runnerFactories = runnerFactories
    }
}
