/*
 * Exposes an Injector that may be null, so callers must check it.
 */
package ru.pelrorex.modules.core.di

interface InjectorProvider {
    val injector: Injector?
}
