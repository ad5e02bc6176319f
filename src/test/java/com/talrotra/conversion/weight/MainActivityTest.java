/*
 * Checks MainActivity in Robolectric: launch loads the bundled start page in a WebView, only a
 * true cdvStartInBackground extra sends the task back, a banner AdView sits under the WebView in a
 * vertical LinearLayout, a test ad request lists the expected device ids in order, and md5 gives
 * lower-case hex.
 */
package com.talrotra.conversion.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String LAUNCH_URL = "file:///android_asset/www/index.html";

    /**
     * Each call builds a new activity through setup(), so a test that launches twice gets two
     * independent instances.
     */
    private static MainActivity start(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static WebView webView(MainActivity activity) {
        // Finds the web view by view id 100, the id these tests expect MainActivity to give it.
        return (WebView) activity.findViewById(100);
    }

    @Test
    public void launchLoadsTheConfiguredPageInFront() {
        MainActivity activity = start(new Intent(Intent.ACTION_MAIN));
        assertEquals(LAUNCH_URL, shadowOf(webView(activity)).getLastLoadedUrl());
        assertFalse(shadowOf(activity).isTaskMovedToBack());
    }

    @Test
    public void startInBackgroundMovesTheTaskBackOnlyWhenAsked() {
        MainActivity activity = start(new Intent(Intent.ACTION_MAIN).putExtra("cdvStartInBackground", true));
        assertTrue(shadowOf(activity).isTaskMovedToBack());
        assertEquals(LAUNCH_URL, shadowOf(webView(activity)).getLastLoadedUrl());
        // A fresh activity with the extra set to false must stay in front, so the code must read
        // the extra's value and not just its presence.
        activity = start(new Intent(Intent.ACTION_MAIN).putExtra("cdvStartInBackground", false));
        assertFalse(shadowOf(activity).isTaskMovedToBack());
    }

    @Test
    public void bannerSitsUnderTheWebView() {
        MainActivity activity = start(new Intent(Intent.ACTION_MAIN));
        WebView webView = webView(activity);
        LinearLayout layout = (LinearLayout) webView.getParent();
        assertEquals(LinearLayout.VERTICAL, layout.getOrientation());
        assertSame(webView, layout.getChildAt(0));
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) webView.getLayoutParams();
        assertEquals(LinearLayout.LayoutParams.MATCH_PARENT, params.height);
        // Height MATCH_PARENT with weight 1 lets the web view fill all the height that the banner
        // leaves.
        assertEquals(1f, params.weight, 0f);
        AdView adView = (AdView) layout.getChildAt(1);
        assertSame(AdSize.SMART_BANNER, adView.getAdSize());
        assertEquals("ca-app-pub-0000000000000000/0000000000", adView.getAdUnitId());
        assertTrue(adView.getAdRequest().getTestDevices().isEmpty());
        // The stub AdView measures 50 dp times density, so at density 2 this is 100 px.
        int banner = Math.round(50 * activity.getResources().getDisplayMetrics().density);
        assertEquals(banner, adView.getHeight());
        assertEquals(layout.getWidth(), adView.getWidth());
    }

    @Test
    public void testingRequestNamesThisDeviceAndTheEmulator() {
        MainActivity activity = start(new Intent(Intent.ACTION_MAIN));
        // Set after launch and before loadAdView, so only the testing request built below reads
        // this id.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        AdView adView = new AdView(activity);
        assertSame(adView, activity.loadAdView(adView, true, activity));
        // List.copyOf keeps the stub set's insertion order, so this also fixes the order: the
        // fixed id first, then the emulator, then the ANDROID_ID.
        assertEquals(List.of("4032AF8D61035123906E58E067140CC5", AdRequest.DEVICE_ID_EMULATOR, "0123456789abcdef"),
                List.copyOf(adView.getAdRequest().getTestDevices()));
    }

    @Test
    public void md5IsLowerCaseHexWithLeadingZeros() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MainActivity.md5("abc"));
    }
}
