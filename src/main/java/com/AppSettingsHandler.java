/*
 * Handles a JSON response. When isSuccessful is true, it passes the appSettingsJson string to
 * zzeb. It always returns zzdcy.zzah(null).
 */
package com;

import com.google.android.gms.ads.internal.zzq;
import com.google.android.gms.internal.ads.zzdcj;
import com.google.android.gms.internal.ads.zzdcy;
import com.google.android.gms.internal.ads.zzddi;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppSettingsHandler implements zzdcj {

    public static final zzdcj INSTANCE = new AppSettingsHandler();

    @Override
    public final zzddi zzf(Object o) throws JSONException {
        JSONObject response = (JSONObject) o;
        if (response.optBoolean("isSuccessful", false)) {
            // getString throws JSONException when the key is absent, and zzf passes that exception
            // on to its caller.
            String appSettingsJson = response.getString("appSettingsJson");
            zzq.zzkn().zzuh().zzeb(appSettingsJson);
        }

        return zzdcy.zzah(null);
    }
}
