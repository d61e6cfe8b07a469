/*
 * Robolectric tests of BaseActivity's ad flow, driven through concrete screens. A stored consent
 * status decides the banner's request extras, no network means no banner, the interstitial is
 * loaded on launch and shown only while Constants.ADS_STATUS is true, and a static bitmap hand-off
 * keeps the last value. Each launch stores a status, builds the screen to resumed, then idles the
 * main looper so the stubbed SDK's posted replies run.
 */
package com.telvivo.maker.photo.editor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.telvivo.maker.photo.editor.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * The status must be stored before setup, because onCreate already starts checkForConsent;
     * without idle() the posted update reply would never run and no banner would appear.
     */
    private static <T extends BaseActivity> T launch(Class<T> screen, ConsentStatus stored) {
        ConsentInformation.getInstance(RuntimeEnvironment.getApplication()).setConsentStatus(stored);
        T activity = Robolectric.buildActivity(screen).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void personalizedConsentGivesPlainSmartBannerAndANewCallReplacesIt() {
        SaveShareImageActivity activity = launch(SaveShareImageActivity.class, ConsentStatus.PERSONALIZED);
        AdView banner = (AdView) SaveShareImageActivity.linearAdsBanner.getChildAt(0);
        // With consent already stored as PERSONALIZED, the banner is SMART_BANNER with no AdMob
        // extras and no form opens.
        assertSame(AdSize.SMART_BANNER, banner.getAdSize());
        assertEquals(Constants.ADS_ADMOB_BANNER_ID, banner.getAdUnitId());
        assertNull(banner.getAdRequest().getNetworkExtrasBundle(AdMobAdapter.class));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // A second check adds a fresh AdView yet the container still holds one child, so the old
        // banner is removed first.
        activity.checkForConsent(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, SaveShareImageActivity.linearAdsBanner.getChildCount());
        assertNotSame(banner, SaveShareImageActivity.linearAdsBanner.getChildAt(0));
    }

    @Test
    public void nonPersonalizedConsentGivesBannerWithNpaExtra() {
        launch(MirrorImageActivity.class, ConsentStatus.NON_PERSONALIZED);
        AdView banner = (AdView) MirrorImageActivity.linearAdsBanner.getChildAt(0);
        // The size matches the personalized case; only the extras bundle differs.
        assertSame(AdSize.SMART_BANNER, banner.getAdSize());
        assertEquals("1", banner.getAdRequest().getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
    }

    @Test
    public void offlineTheConsentUpdateFailsAndNoBannerShows() {
        Context app = RuntimeEnvironment.getApplication();
        // Clearing the active network makes the stubbed consent update fail; then no AdView is
        // added and no form opens, although a status is stored.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        CreateCollageActivity activity = launch(CreateCollageActivity.class, ConsentStatus.PERSONALIZED);
        assertFalse(activity.isOnline());
        assertEquals(0, CreateCollageActivity.linearAdsBanner.getChildCount());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void resumeLoadsInterstitialWhichShowsOnlyWhenAdsAreOn() {
        SaveShareImageActivity activity = launch(SaveShareImageActivity.class, ConsentStatus.PERSONALIZED);
        assertEquals(Constants.ADS_ADMOB_FULLSCREEN_ID, activity.mInterstitialAd.getAdUnitId());
        // Loaded after idle only because MobileAds was initialised during launch; the stub loads
        // nothing without an app id.
        assertTrue(activity.mInterstitialAd.isLoaded());

        // With the flag off, showInterstitial leaves the ad loaded, proving it was not shown; the
        // flag is restored at once since it is global static state other tests read.
        Constants.ADS_STATUS = false;
        activity.showInterstitial();
        Constants.ADS_STATUS = true;
        assertTrue(activity.mInterstitialAd.isLoaded());
        activity.showInterstitial();
        // Showing uses the ad up, so isLoaded turns false.
        assertFalse(activity.mInterstitialAd.isLoaded());
    }

    @Test
    public void handOffGivesTheLatestBitmapSet() {
        Bitmap first = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        Bitmap latest = Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888);
        BaseActivity.setFinalCropedImage(first);
        BaseActivity.setFinalCropedImage(latest);
        assertSame(latest, BaseActivity.getFinalCropedImage());
    }
}
