// Stand-in for the Google Mobile Ads SDK, which no registry here serves: it keeps the app id, and
// ads load only once it is set.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    static String appId;

    public static void initialize(Context context, String applicationId) {
        appId = applicationId;
    }
}
