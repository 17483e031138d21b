package ru.pelrorex.di

import android.content.Context
import ru.pelrorex.di.components.AppComponent
import ru.pelrorex.modules.core.di.Injector

/** Builds the app's component once and hands it out. */
class AppInjector(context: Context, androidId: String) : Injector {
    private val component = AppComponent(context, androidId)

    override fun component(): Any = component

    fun getPushPreferences() = component.pushPreferences
}
