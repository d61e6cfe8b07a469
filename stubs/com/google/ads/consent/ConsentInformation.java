// Stand-in for the Consent SDK, which no registry here serves: the status is the one this app has
// stored, and the update needs a network and a publisher id, as the SDK's network call does.
package com.google.ads.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class ConsentInformation {
    private static ConsentInformation instance;
    private Context context;

    public static ConsentInformation getInstance(Context context) {
        if (instance == null)
            instance = new ConsentInformation();
        instance.context = context.getApplicationContext();
        return instance;
    }

    public void requestConsentInfoUpdate(String[] publisherIds, ConsentInfoUpdateListener listener) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        boolean online = network != null && network.isConnectedOrConnecting();
        boolean usableId = publisherIds.length > 0 && publisherIds[0].startsWith("pub-");
        ConsentStatus status = getConsentStatus();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!online)
                listener.onFailedToUpdateConsentInfo("No network connection");
            else if (!usableId)
                listener.onFailedToUpdateConsentInfo("No usable publisher id");
            else
                listener.onConsentInfoUpdated(status);
        });
    }

    // Where the request comes from cannot be known here, so a debug geography changes nothing.
    public boolean isRequestLocationInEeaOrUnknown() {
        // The Consent SDK instead returns what the last successful update reported.
        return true;
    }

    /**
     * Empty body; in the Consent SDK a debug geography takes effect on registered test devices and
     * sets the location the update reports.
     */
    public void setDebugGeography(DebugGeography debugGeography) {
    }

    public ConsentStatus getConsentStatus() {
        return ConsentStatus.valueOf(preferences().getString("consent_status", ConsentStatus.UNKNOWN.name()));
    }

    public void setConsentStatus(ConsentStatus consentStatus) {
        preferences().edit().putString("consent_status", consentStatus.name()).apply();
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }
}
