/*
 * At process start, sets the ad request options, sets up OneSignal push with its app id, starts
 * the Mobile Ads SDK and begins loading one interstitial into a static field that Four reads.
 * loadInterStial replaces that field with each new ad and clears it on failure. A screen that
 * shows the ad clears the field and calls loadInterStial again.
 */
package engg.hub.switchgear.protection;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Arrays;
import java.util.List;

import com.onesignal.OneSignal;

public class MyApplication extends Application {
    public static InterstitialAd mInterstitialAd;
    private static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";

    @Override
    public void onCreate() {
        super.onCreate();

        // Requests from devices whose ids are listed here receive test ads.
        List<String> testDeviceIds = Arrays.asList("52C27904587C0FD78D916B24E1883493");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        // Set before initialize and the first load so every request uses it.
        MobileAds.setRequestConfiguration(configuration);

        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

        OneSignal.initWithContext(this);

        OneSignal.setAppId(ONESIGNAL_APP_ID);


        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        loadInterStial(getApplicationContext());

    }

    public static void loadInterStial(final Context context) {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The result arrives asynchronously, so the field keeps its old value until one of the
        // callbacks runs.
        InterstitialAd.load(context, context.getResources().getString(R.string.interstitial_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {

                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                    }

                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Null tells the next screen to start another load.
                        mInterstitialAd = null;
                    }
                }
        );
    }
}
