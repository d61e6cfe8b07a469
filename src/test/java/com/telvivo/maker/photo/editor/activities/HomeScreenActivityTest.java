/*
 * End-to-end check that the app's launch intent opens HomeScreenActivity and that, with no consent
 * stored yet, the screen opens a two-option consent form. Picking the second option stores
 * NON_PERSONALIZED and yields a MEDIUM_RECTANGLE banner whose request carries the npa extra.
 */
package com.telvivo.maker.photo.editor.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenActivityTest {

    @Test
    public void launcherOpensHomeScreenWhichAsksForConsentAndShowsTheChosenBanner() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(HomeScreenActivity.class.getName(), launch.getComponent().getClassName());

        // Building with the launch intent mirrors a real start; setup runs through resume.
        HomeScreenActivity activity = Robolectric.buildActivity(HomeScreenActivity.class, launch).setup().get();
        // The static field must hold this instance's container, since the banner is looked up
        // there below.
        assertSame(activity.findViewById(com.telvivo.maker.photo.editor.R.id.linearAdsBanner),
                HomeScreenActivity.linearAdsBanner);
        // Runs the posted consent update, which finds no stored choice and opens the form.
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog form = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Index 0 is the personalized option, index 1 the non-personalized one, in the order the
        // form was built.
        assertEquals(2, form.getListView().getCount());
        shadowOf(form).clickOnItem(1);

        assertEquals(ConsentStatus.NON_PERSONALIZED, ConsentInformation.getInstance(activity).getConsentStatus());
        AdView banner = (AdView) HomeScreenActivity.linearAdsBanner.getChildAt(0);
        // A choice made in the form gives MEDIUM_RECTANGLE, unlike the SMART_BANNER used when
        // consent was already stored.
        assertSame(AdSize.MEDIUM_RECTANGLE, banner.getAdSize());
        assertEquals("1", banner.getAdRequest().getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
    }
}
