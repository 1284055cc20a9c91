/*
 * Serves as the home menu: four button handlers open the feedback, about and study material
 * screens or an external store page, and Back goes to the exit screen. onCreate covers the screen
 * with a progress dialog and requests one native ad. When the ad arrives, it is inflated into the
 * large ad layout, filled and placed in native_ad_container. The dialog closes on either load
 * outcome, and onDestroy destroys the ad.
 */
package engg.hub.switchgear.protection;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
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

public class FirstActivity extends AppCompatActivity {
    public Dialog dialog;
    public NativeAdView adViewN;
    public NativeAd nativeAdN;
    /**
     * Each handler here takes one View, the form an XML onClick attribute calls. These three start
     * a screen without finishing this one, so Back from that screen returns here.
     */
    public void btnFeedback(View v) {
        Intent d = new Intent(FirstActivity.this,
                FeedBackAct.class);
        startActivity(d);
    }
    public void btnAbout(View v) {
        Intent i = new Intent(FirstActivity.this,
                AboutAct.class);
        startActivity(i);
    }

    public void btnStudyMat(View v) {
        Intent i = new Intent(FirstActivity.this,
                MainActivity.class);
        startActivity(i);
    }

    /**
     * Opens the listed store page through ACTION_VIEW, so a browser or store app handles it;
     * startActivity throws ActivityNotFoundException if no installed app accepts the link.
     */
    public void btnMoreBooks(View v) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));


        startActivity(browserIntent);
    }

    /**
     * Back opens the exit confirmation in place of this screen, whose NO button starts this screen
     * again.
     */
    public void onBackPressed() {
        // Finishing here leaves Exiter as the only screen, and since Exiter ignores Back, its
        // buttons decide what comes next.
        startActivity(new Intent(FirstActivity.this, Exiter.class));
        finish();
    }

    private void loadNativeAd() {

        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.native_placement))
                // OnNativeAdLoadedListener implementation.
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                        // Kept in a field so onDestroy can release this ad later.
                        nativeAdN = unifiedNativeAd;
                        adViewN = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_large, null);
                        populateNativeAdView(unifiedNativeAd, adViewN);
                        LinearLayout frameLayout =
                                findViewById(R.id.native_ad_container);
                        // Clearing the container first makes a later ad replace the earlier view
                        // instead of stacking beside it.
                        frameLayout.removeAllViews();
                        frameLayout.addView(adViewN);
                    }
                })
                .withAdListener(new AdListener() {


                    public void onAdFailedToLoad(LoadAdError adError) {
                        super.onAdFailedToLoad(adError);

                        // Both callbacks close the progress dialog, so the menu becomes usable
                        // whether or not an ad loads; the isShowing check skips the dismiss if the
                        // dialog is already gone.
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
     * Writes the headline, body and call-to-action text, then handles the icon, call to action,
     * star rating and advertiser one by one. Each present asset is filled and made VISIBLE, and
     * each null one is made INVISIBLE so its space stays. The media view is registered, and
     * setNativeAd runs last, after all asset views are set.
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

        // A rating of 3.5 arrives as a Double and is set on the bar as 3.5f; null hides the bar
        // instead.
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
        setContentView(R.layout.first_act);
        // The dialog is created and shown before loadNativeAd because the listener callbacks read
        // this field.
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
