// Stand-in for AppMetrica Push (mobmetricapushlib), which no package registry here serves: init keeps the app
// context. The push service itself is not rebuilt.
package com.yandex.metrica.push;

import android.content.Context;

public final class YandexMetricaPush {
    private static Context context;

    private YandexMetricaPush() {
    }

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }
}
