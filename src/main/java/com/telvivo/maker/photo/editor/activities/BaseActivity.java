/*
 * Base screen that other activities extend to get ad consent handling, banner and interstitial
 * ads, a static holder for the final cropped bitmap, and the texts for the permission dialogs.
 * checkForConsent asks the SDK for the consent status. If the status is unknown and the location
 * is in the EEA or unknown, it loads and shows a consent form through requestConsent. Each
 * resolved status leads to showPersonalizedAds or showNonPersonalizedAds, which fill the static
 * banner container of the calling activity. onResume initializes the ads SDK and loads an
 * interstitial, which showInterstitial later displays only once it has loaded.
 */
package com.telvivo.maker.photo.editor.activities;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.LinearLayout;

import com.telvivo.maker.photo.editor.R;
import com.telvivo.maker.photo.editor.utils.Constants;
import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.consent.DebugGeography;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.MalformedURLException;
import java.net.URL;

public class BaseActivity extends AppCompatActivity {
    /**
     * Static, so the bitmap is shared by every activity in the process through setFinalCropedImage
     * and getFinalCropedImage.
     */
    static Bitmap globalBitmap;

    //region Permission related variables
    static String mGrantPermissions = "Grant Permissions";
    static String mCancel = "Cancel";
    static String mGoToSettings = "Go To Settings";
    static String mRequestPermissions = "We are requesting the photo and Gallery permission as it is absolutely necessary for the app to perform it's functionality.\nPlease select \"Grant Permission\" to try again and \"Cancel \" to exit the application.";
    static String mRequsetSettings = "You have rejected the photo and Gallery permission for the application. As it is absolutely necessary for the app to perform you need to enable it in the settings of your device.\nPlease select \"Go to settings\" to go to application settings in your device and \"Cancel \" to exit the application.";
    static String mPermissionRejectWarning = "Cannot Proceed Without Permissions";
    static int mDialogType;
    public final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 1;
    /**
     * Raw permission names, equal to the matching constants in android.Manifest.permission.
     */
    String CAMERA_PERMISSION = "android.permission.CAMERA";
    String READ_EXTERNAL_STORAGE_PERMISSION = "android.permission.READ_EXTERNAL_STORAGE";
    String WRITE_EXTERNAL_STORAGE_PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE";
    //endregion
    AdView mAdView;
    /**
     * A new interstitial is built on each onResume, replacing the previous one.
     */
    InterstitialAd mInterstitialAd;
    /**
     * Built in requestConsent before load is called, and read by showForm once the form has
     * loaded.
     */
    private ConsentForm consentForm;

    public void checkForConsent(Context context) {
        ConsentInformation consentInformation = ConsentInformation.getInstance(context);
        // The publisher id comes from a string resource, and the SDK reports the consent status
        // for it asynchronously to the listener below.
        String[] publisherIds = {getResources().getString(R.string.publisherIds)};
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // Known statuses go straight to the matching banner. An unknown status shows the
                // form only when the location is in the EEA or cannot be determined, and otherwise
                // shows personalized ads.
                switch (consentStatus) {
                    case PERSONALIZED:
                        //show the ads in Personalized way
                        showPersonalizedAds(context);
                        Log.e("tagConsent", "PERSONALIZED");
                        break;
                    case NON_PERSONALIZED:
                        Log.e("tagConsent", "NON_PERSONALIZED");
                        showNonPersonalizedAds(context);
                        break;
                    case UNKNOWN:
                        //after asking location if user is in european :true, else false
                        Log.e("tagConsent", "UNKNOWN");
                        if (ConsentInformation.getInstance(context).isRequestLocationInEeaOrUnknown()) {
                            requestConsent(context);
                        } else {
                            showPersonalizedAds(context);
                        }
                        break;
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // On failure only a log line is written and no banner is requested.
                Log.e("tagConsent", "Failed to update consent information ");
            }
        });
        // Sets the consent SDK's debug geography to the EEA; this call runs after the update
        // request above has been issued.
        ConsentInformation.getInstance(context)
                .setDebugGeography(DebugGeography.DEBUG_GEOGRAPHY_EEA);
    }

    /**
     * Builds an interstitial with the configured ad unit and starts loading it; the listener is
     * attached after loadAd, and its callbacks only run the default behavior.
     */
    void loadFullScreenAds() throws Exception {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(Constants.ADS_ADMOB_FULLSCREEN_ID);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                // Code to be executed when the ad is displayed.
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdClosed() {
            }
        });
    }

    public void requestConsent(Context context) {
        URL privacyUrl;
        try {
            // If the URL cannot be parsed, the form is still built, with a null privacy URL.
            privacyUrl = new URL("https://privacy-policy.example");

        } catch (MalformedURLException e) {
            e.printStackTrace();
            privacyUrl = null;
        }
        {
            // Offers both the personalized and non-personalized options, and the listener shows
            // the form as soon as it finishes loading.
            consentForm = new ConsentForm.Builder(context, privacyUrl)
                    .withListener(new ConsentFormListener() {
                        @Override
                        public void onConsentFormLoaded() {
                            showForm();
                            Log.d("TAG", "form is loaded");
                        }

                        @Override
                        public void onConsentFormOpened() {
                            // Consent form was displayed.

                        }

                        @Override
                        public void onConsentFormClosed(
                                ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                            // Unlike checkForConsent, an unknown status outside the EEA falls back
                            // to non-personalized ads here, and inside the EEA the form is loaded
                            // again until the user picks an option.
                            switch (consentStatus) {
                                case PERSONALIZED:
                                    // Requests personalized ads.
                                    showPersonalizedAds(context);
                                    break;
                                case NON_PERSONALIZED:
                                    showNonPersonalizedAds(context);
                                    // Requests non-personalized ads.
                                    break;
                                case UNKNOWN:
                                    // Asks again inside the EEA, otherwise requests non-personalized ads.
                                    if (ConsentInformation.getInstance(context).isRequestLocationInEeaOrUnknown()) {
                                        requestConsent(context);
                                    } else {
                                        showNonPersonalizedAds(context);
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onConsentFormError(String errorDescription) {
                            // Consent form error.

                        }
                    })
                    .withPersonalizedAdsOption()
                    .withNonPersonalizedAdsOption()
                    .build();

            // now we load the form, this will load the consent status of the user, and display it to the user if necessary

        }
        // Loading is asynchronous, and the form appears only when onConsentFormLoaded calls
        // showForm.
        consentForm.load();
    }

    //for showing the form
    private void showForm() {
        if (consentForm == null) {
            Log.d("TAG", "form is null");
        } else if (consentForm != null) {
            Log.d("TAG", "form ~show ");
            consentForm.show();
        } else {
            Log.d("TAG", "Form isnt't showing");

        }
    }

    /**
     * The container is taken from the static field of whichever of the four listed activities the
     * context is; the context must be one of them, since the container is then used directly.
     */
    private void showNonPersonalizedAds(Context context) {
        LinearLayout linearAdsBanner = null;
        mAdView = new AdView(context);
        if (context instanceof HomeScreenActivity)
            linearAdsBanner = HomeScreenActivity.linearAdsBanner;
        else if (context instanceof SaveShareImageActivity)
            linearAdsBanner = SaveShareImageActivity.linearAdsBanner;
        else if (context instanceof MirrorImageActivity)
            linearAdsBanner = MirrorImageActivity.linearAdsBanner;
        else if (context instanceof CreateCollageActivity)
            linearAdsBanner = CreateCollageActivity.linearAdsBanner;

        // Clearing first means that, while online, each call replaces any earlier banner with a
        // new one.
        linearAdsBanner.removeAllViews();

        if (isOnline() && linearAdsBanner.getChildCount() <= 0) {
            mAdView = new AdView(context);
            // The home screen gets a 300x250 medium rectangle, and other screens get a smart
            // banner sized to the screen width.
            if (context instanceof HomeScreenActivity)
                mAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            else
                mAdView.setAdSize(AdSize.SMART_BANNER);
            mAdView.setAdUnitId(Constants.ADS_ADMOB_BANNER_ID);
            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, getNonPersonalizedAdsBundle())
                    .build();
            linearAdsBanner.addView(mAdView);
            mAdView.loadAd(adRequest);
        }
    }

    /**
     * Stores the bitmap in the static field so any activity can read it later through
     * getFinalCropedImage.
     */
    public static void setFinalCropedImage(Bitmap bitmap) {
        globalBitmap = bitmap;
    }

    public static Bitmap getFinalCropedImage() {
        return globalBitmap;
    }

    /**
     * Returns true while a network is connected or connecting; no active network, or any exception
     * such as a missing network-state permission, gives false.
     */
    public boolean isOnline() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            return netInfo != null && netInfo.isConnectedOrConnecting();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Uses the same container lookup and replacement as the non-personalized path, but the request
     * carries no npa extra, so personalized ads are served by default.
     */
    private void showPersonalizedAds(Context context) {
        LinearLayout linearAdsBanner = null;
        if (context instanceof HomeScreenActivity)
            linearAdsBanner = HomeScreenActivity.linearAdsBanner;
        else if (context instanceof SaveShareImageActivity)
            linearAdsBanner = SaveShareImageActivity.linearAdsBanner;
        else if (context instanceof MirrorImageActivity)
            linearAdsBanner = MirrorImageActivity.linearAdsBanner;
        else if (context instanceof CreateCollageActivity)
            linearAdsBanner = CreateCollageActivity.linearAdsBanner;

        linearAdsBanner.removeAllViews();

        if (isOnline() && linearAdsBanner.getChildCount() <= 0) {
            mAdView = new AdView(context);
            if (context instanceof HomeScreenActivity)
                mAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            else
                mAdView.setAdSize(AdSize.SMART_BANNER);
            mAdView.setAdUnitId(Constants.ADS_ADMOB_BANNER_ID);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            linearAdsBanner.addView(mAdView);
            mAdView.loadAd(adRequest);
        }
    }

    /**
     * Builds the network extras bundle with npa set to "1", which the non-personalized banner
     * request passes to the AdMobAdapter.
     */
    public static Bundle getNonPersonalizedAdsBundle() {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        return extras;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Initializes the SDK with the app id on every resume, then loads a fresh interstitial; a
        // failure while loading is only printed.
        MobileAds.initialize(this, getString(R.string.admob_app_id));
        try {
            loadFullScreenAds();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showInterstitial() {
        // Shows the ad only when ads are enabled, the ad type is admob and an interstitial has
        // finished loading; otherwise the call does nothing.
        if (Constants.ADS_STATUS && Constants.ADS_TYPE.equals("admob")) {
            if (mInterstitialAd != null)
                if (mInterstitialAd.isLoaded())
                    mInterstitialAd.show();
        }

    }

    /**
     * Source-only annotation that names the two permission dialog kinds: 0 when permissions were
     * denied and 1 for never ask again.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface DialogType {
        int DIALOG_DENY = 0;
        int DIALOG_NEVER_ASK = 1;
    }

}
