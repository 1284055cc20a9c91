/*
 * Shows the about layout with a progress dialog over it while one native ad is requested. When the
 * ad arrives it is inflated into the large ad layout, filled by populateNativeAdView and placed in
 * native_ad_container. The dialog closes once the loader reports success or failure. The dialog
 * and the ad are held in fields because the loader callbacks run after onCreate returns, and
 * onDestroy releases the ad.
 */
package engg.hub.switchgear.protection;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

public class AboutAct extends AppCompatActivity {
    /**
     * Created in onCreate before the ad request starts; both listener callbacks dereference it, so
     * loadNativeAd must not run first.
     */
    public Dialog dialog;
    public NativeAdView adViewN;
    /**
     * Null until an ad arrives, which is why onDestroy checks it.
     */
    public NativeAd nativeAdN;

    private void loadNativeAd() {

        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.native_placement))
                // OnNativeAdLoadedListener implementation.
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                        nativeAdN = unifiedNativeAd;
                        adViewN = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_large, null);
                        populateNativeAdView(unifiedNativeAd, adViewN);
                        // Removing the old children first means a second delivered ad replaces the
                        // previous view instead of being added beside it.
                        LinearLayout frameLayout =
                                findViewById(R.id.native_ad_container);
                        frameLayout.removeAllViews();
                        frameLayout.addView(adViewN);
                    }
                })
                .withAdListener(new AdListener() {


                    public void onAdFailedToLoad(LoadAdError adError) {
                        super.onAdFailedToLoad(adError);

                        // The progress dialog closes whether the request fails or succeeds, so the
                        // screen does not stay covered after the loader answers.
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
     * Copies each asset of the ad into its matching child view and registers those views with the
     * NativeAdView. Headline and body are set without a null check. The icon, call to action, star
     * rating and advertiser are each shown only when present and otherwise made INVISIBLE, which
     * keeps their layout space. setNativeAd comes last, after every asset view is registered.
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

        // getStarRating returns a boxed Double, so null means no rating; a rating of 4.5 becomes
        // the float 4.5f on the bar.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.about_act);

        // The dialog's content is the progress layout, and it stays up until a listener callback
        // dismisses it.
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
            nativeAdN.destroy();
        }
        super.onDestroy();
    }
}
