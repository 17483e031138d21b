package ru.pelrorex

import android.app.NotificationManager
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import ru.pelrorex.modules.core.util.TourUtil

@RunWith(HostTestRunner::class)
class AppStartTest {
    @Test
    fun startRunsTheMainProcessSetup() {
        val app = RuntimeEnvironment.getApplication() as SportsApplication
        val channel = app.getSystemService(NotificationManager::class.java).getNotificationChannel("default")
        assertEquals("News and matches", channel.name)
    }
}
