/*
 * Starts the Cordova web app and then rebuilds the content layout so a banner ad sits below the
 * web view. onCreate loads the launch URL, then createAdmobAdds moves the web view into a vertical
 * LinearLayout, makes that layout the content view, and appends a banner built by createAdView and
 * requested by loadAdView. In test mode, loadAdView registers the Android ID and its uppercase MD5
 * hex from md5 as test devices.
 */
package com.talrotra.conversion.weight;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.cordova.CordovaActivity;

public class MainActivity extends CordovaActivity
{
    
AdView adView;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // A true cdvStartInBackground extra sends the task to the back instead of showing it.
        if (extras != null && extras.getBoolean("cdvStartInBackground", false)) {
            moveTaskToBack(true);
        }
        // This runs before createAdmobAdds because that method reads appView and its view.
        loadUrl(launchUrl);    
        
        createAdmobAdds(); 
    }
    
    void createAdmobAdds(){
    
            // The web view must be detached from its current parent first, since Android rejects
            // adding a view that already has a parent.
            ViewGroup wvParentView = (ViewGroup)appView.getView().getParent();
            wvParentView.removeView(appView.getView());
            LinearLayout parentView = new LinearLayout(appView.getContext());
            parentView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,0));

            wvParentView.removeView(appView.getView());
            
            parentView.setOrientation(LinearLayout.VERTICAL);
            parentView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,0));
            
            //Add the Webview
            appView.getView().setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT,1));
            // The web view takes weight 1, so it stays the first child above the banner added
            // later.
            parentView.addView(appView.getView());
            setContentView(parentView);
        
        
            try {
                    // Passing false sends a production request. If any of the caught exceptions is
                    // thrown, its stack trace is printed and the web view is shown without a
                    // banner.
                    parentView.addView(loadAdView(createAdView(), false, getApplicationContext()));
            } catch (GooglePlayServicesNotAvailableException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (GooglePlayServicesRepairableException e) {
                e.printStackTrace();
            }
        
    }
    
    AdView createAdView() throws GooglePlayServicesNotAvailableException, IOException, GooglePlayServicesRepairableException{
        // The SDK is initialized before the AdView is built; SMART_BANNER sizes the banner to the
        // screen width.
        MobileAds.initialize(getApplicationContext(), "ca-app-pub-0000000000000000/0000000000");
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        return adView;
    }
    
    // Load test and production adView
    AdView loadAdView(AdView adView, boolean isTesting, Context context){
        AdRequest.Builder request_builder = new AdRequest.Builder();
        
        if (isTesting) {
            
            final String ANDROID_ID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // The digest gives 16 bytes, which md5 turns into 32 hex characters; here they are
            // uppercased.
            final String TEST_DEVICE_ID = md5(ANDROID_ID).toUpperCase();
            
            request_builder = request_builder.addTestDevice(TEST_DEVICE_ID)
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice(ANDROID_ID)
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
        }
        
        AdRequest request = request_builder.build();
        
        adView.loadAd(request);
        
        return adView;
    }
    
    // Get MD5 of our device uid (Android ID)
    public static final String md5(final String s) {
        final String MD5 = "MD5";
        String result = "";
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest
                .getInstance(MD5);
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();
            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                // Masking with 0xFF maps a signed byte to 0–255, so byte -1 becomes "ff" and byte
                // 10 becomes "a", which the loop pads to "0a".
                String h = Integer.toHexString(0xFF & messageDigest[i]);
                while (h.length() < 2)
                    h = "0" + h;
                hexString.append(h);
            }
            result = hexString.toString();
            
        } catch (NoSuchAlgorithmException e) {
        }
        // If MD5 is unavailable, the result is the empty string.
        return result;
    }
    
 }
