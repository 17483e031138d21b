/*
 * Hands out the component typed as Any, so callers must cast it.
 */
package ru.pelrorex.modules.core.di

interface Injector {
    fun component(): Any
}
