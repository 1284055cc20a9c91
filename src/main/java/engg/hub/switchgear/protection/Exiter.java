/*
 * Asks the user whether to leave the app, with a native ad loaded beneath the question while a
 * progress dialog covers the screen. YES finishes the screen and ends the process, NO opens
 * FirstActivity and finishes this screen, and Back is swallowed so those buttons are the only ways
 * out. onCreate shows the dialog and starts the loader. The loaded ad is inflated, filled by
 * populateNativeAdView and placed in native_ad_container, either listener callback closes the
 * dialog, and onDestroy destroys the ad if one arrived.
 */
package engg.hub.switchgear.protection;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class Exiter extends AppCompatActivity {
    public Dialog dialog;
    public NativeAdView adViewN;
    public NativeAd nativeAdN;

    /**
     * Public with one View parameter, the form an XML onClick handler takes. It opens
     * FirstActivity and finishes this screen so the screen does not stay in the back stack.
     */
    public void btnNO(View view) {
        Intent gotoHome = new Intent(Exiter.this, FirstActivity.class);
        startActivity(gotoHome);
        finish();
    }

    /**
     * An empty override replaces the default behaviour, so Back neither finishes this screen nor
     * returns anywhere.
     */
    public void onBackPressed() {
    }

    /**
     * finish runs before System.exit(0) ends the whole process with status 0, so every activity
     * and all static fields, such as the loaded interstitial, go away together.
     */
    public void btnYES(View view) {
        finish();
        System.exit(0);
    }

    private void loadNativeAd() {

        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.native_placement))
                // OnNativeAdLoadedListener implementation.
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                        nativeAdN = unifiedNativeAd;
                        adViewN = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_large, null);
                        populateNativeAdView(unifiedNativeAd, adViewN);
                        // The container here is a RelativeLayout; the assignment throws
                        // ClassCastException if exit_act declares native_ad_container as another
                        // view type.
                        RelativeLayout frameLayout =
                                findViewById(R.id.native_ad_container);
                        frameLayout.removeAllViews();
                        frameLayout.addView(adViewN);
                    }
                })
                .withAdListener(new AdListener() {


                    // Closes the progress dialog on failure as well, so the YES and NO buttons are
                    // reachable without an ad; the error is only logged.
                    public void onAdFailedToLoad(LoadAdError adError) {
                        super.onAdFailedToLoad(adError);
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        Log.i("DDD", "native ad faile : " + adError);
                    }

                    public void onAdLoaded() {
                        super.onAdLoaded();

                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }


                        Log.i("DDD", "native ad Loaded : ");

                    }

                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Each optional asset, the icon, call to action, star rating and advertiser, is set and shown
     * when the ad supplies it and made INVISIBLE when null, keeping its space in the layout.
     * Headline and body are set unchecked. setNativeAd is called last so the view registers the ad
     * after all asset views are attached.
     */
    private void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // Set the ad assets.
        ((TextView) adView.findViewById(R.id.ad_headline)).setText(nativeAd.getHeadline());
        ((TextView) adView.findViewById(R.id.ad_body)).setText(nativeAd.getBody());
        ((Button) adView.findViewById(R.id.ad_call_to_action)).setText(nativeAd.getCallToAction());
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));


        NativeAd.Image icon = nativeAd.getIcon();

        if (icon == null) {
            adView.findViewById(R.id.ad_icon).setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.findViewById(R.id.ad_icon)).setImageDrawable(icon.getDrawable());
            adView.findViewById(R.id.ad_icon).setVisibility(View.VISIBLE);
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getStarRating() == null) {
            adView.findViewById(R.id.ad_stars).setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.findViewById(R.id.ad_stars))
                    .setRating(nativeAd.getStarRating().floatValue());
            adView.findViewById(R.id.ad_stars).setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.findViewById(R.id.ad_advertiser).setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.findViewById(R.id.ad_advertiser)).setText(nativeAd.getAdvertiser());
            adView.findViewById(R.id.ad_advertiser).setVisibility(View.VISIBLE);
        }
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd);

    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit_act);

        // The dialog must exist before loadNativeAd runs, because both listener callbacks call
        // dialog.isShowing().
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(R.layout.progress);
        dialog = builder.create();
        dialog.show();

        loadNativeAd();

    }

    @Override
    protected void onDestroy() {
        // The loaded native ad holds its resources until it is destroyed.
        if (nativeAdN != null) {
            // nativeAdN is still null when no ad arrived before the screen closed.
            nativeAdN.destroy();
        }
        super.onDestroy();
    }
}
