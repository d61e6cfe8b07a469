// Stand-in for the Google Mobile Ads SDK, which no registry here serves: a plain view that keeps
// its size, unit id and the request it loaded; it fetches and draws no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private AdSize adSize;
    private String adUnitId;
    private AdRequest adRequest;

    public AdView(Context context) {
        super(context);
    }

    public void loadAd(AdRequest adRequest) {
        this.adRequest = adRequest;
    }

    public AdRequest getAdRequest() {
        return adRequest;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    /**
     * Settable repeatedly here; the SDK's AdView throws once a size is already set.
     */
    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
