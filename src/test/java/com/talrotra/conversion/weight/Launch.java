/*
 * Builds MainActivity through Robolectric from a launcher MAIN intent, then walks the content view
 * tree depth-first and prints one line per view: its class, its laid-out size, any LinearLayout
 * weight, the WebView's last loaded URL, and the banner's height and ad unit. It asserts nothing
 * and only reports what it finds.
 */
package com.talrotra.conversion.weight;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts MainActivity as the launcher does, in Robolectric, and prints what is on screen. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() {
        // setup() takes the activity through to resumed and visible, so the sizes printed below
        // come from a real layout pass.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        System.out.println(activity.getTitle() + ", on screen:");
        print(activity.findViewById(android.R.id.content), "  ");
    }

    /**
     * Prints this view, then recurses into each child with two more spaces of indent, so nesting
     * depth shows as indentation.
     */
    private static void print(View view, String indent) {
        String line = indent + view.getClass().getSimpleName() + " " + view.getWidth() + "x" + view.getHeight();
        if (view.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            line += " weight " + ((LinearLayout.LayoutParams) view.getLayoutParams()).weight;
        }
        if (view instanceof WebView) {
            line += " showing " + shadowOf((WebView) view).getLastLoadedUrl();
        } else if (view instanceof AdView) {
            AdView adView = (AdView) view;
            line += " banner " + adView.getAdSize().getHeight() + "dp high, ad unit " + adView.getAdUnitId();
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
