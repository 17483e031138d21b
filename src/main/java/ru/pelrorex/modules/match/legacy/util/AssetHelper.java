/*
 * Reads the national_teams.json asset, parses it with Gson as an array of longs and caches the
 * array for later calls. The work happens lazily, on the first getNationalTeams call.
 */
package ru.pelrorex.modules.match.legacy.util;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;

import javax.inject.Inject;

import ru.pelrorex.modules.utils.IOUtils;

import timber.log.Timber;

public class AssetHelper {
    private final AssetManager assets;
    private final Gson json;

    /**
     * Stays null until a parse yields a non-null array, so a call made after a null result reads
     * the asset again.
     */
    private long[] nationalTeams;

    @Inject
    public AssetHelper(Context context, Gson json) {
        this.json = json;
        this.assets = context.getAssets();
    }

    public long[] getNationalTeams() {
        if (nationalTeams == null) {
            // If opening or reading the asset fails, the error is only logged, and this empty text
            // is still handed to Gson below.
            String text = "";
            InputStream is = null;
            try {
                is = assets.open("national_teams.json");
                text = IOUtils.readString(is);
            } catch (IOException e) {
                Timber.d(e, "Can not read %s", "national_teams.json");
            } finally {
                // Closing in finally releases the stream whether or not the read succeeded. A
                // failure to close is printed, not rethrown.
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // The TypeToken gives Gson long[] as the target type. Gson throws JsonSyntaxException
            // on malformed JSON, and nothing here catches it.
            Type type = new TypeToken<long[]>() {}.getType();
            nationalTeams = json.fromJson(text, type);
        }
        return nationalTeams;
    }
}
