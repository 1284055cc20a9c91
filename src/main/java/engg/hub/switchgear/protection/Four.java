/*
 * Shows one section's web content. The sec_pos intent extra picks the entry in Section.list()
 * whose title goes in the toolbar, and the WebView loads the address held in Three.URL with
 * built-in zoom on. On entry it shows the shared interstitial if MyApplication has one ready, and
 * otherwise asks for one to be loaded. A progress dialog covers the screen while a native ad is
 * requested into the smaller ad layout. The ad is filled by populateNativeAdView, either listener
 * callback closes the dialog, and onDestroy releases the ad.
 */
package engg.hub.switchgear.protection;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.Section;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class Four extends AppCompatActivity {
    public Dialog dialog;
    public NativeAdView adViewN;
    public NativeAd nativeAdN;
    /**
     * Both end up holding the sec_pos extra read in onCreate, defaulting to 0.
     */
    public int intposition = 0;
    public int intPos = 0;
    public WebView web;
    public Toolbar toolbar;
    /**
     * Replaced in onCreate with the list that Section.list() returns.
     */
    public ArrayList<Section> sections = new ArrayList<Section>();

    private void loadNativeAd() {

        AdLoader adLoader = new AdLoader.Builder(this, getString(R.string.native_placement))
                // OnNativeAdLoadedListener implementation.
                .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                        nativeAdN = unifiedNativeAd;
                        // This screen inflates ad_unified rather than the large layout the menu
                        // screens use.
                        adViewN = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified, null);
                        populateNativeAdView(unifiedNativeAd, adViewN);
                        RelativeLayout frameLayout =
                                findViewById(R.id.native_ad_container);
                        frameLayout.removeAllViews();
                        frameLayout.addView(adViewN);
                    }
                })
                .withAdListener(new AdListener() {


                    public void onAdFailedToLoad(LoadAdError adError) {
                        // The progress dialog closes on failure too, so the section stays readable
                        // without an ad.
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
     * Each optional asset, the icon, call to action, star rating and advertiser, is shown when
     * supplied and made INVISIBLE when null so the layout keeps its space. Headline and body are
     * set unchecked, and setNativeAd runs after every asset view is registered.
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

    public void onBackPressed() {
        // super finishes the screen first; the override then replaces the default transition with
        // the two animations named here.
        super.onBackPressed();
        overridePendingTransition(R.anim.abc_slide_in_top, R.anim.abc_slide_out_bottom);
    }


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.third);
        // The static field is shared with the load callback in MyApplication; null means no
        // interstitial is ready, so a new load starts instead of a show.
        if (MyApplication.mInterstitialAd != null) {
            MyApplication.mInterstitialAd.show(this);

            // The callback is attached to the same instance the field still holds, which is why
            // clearing the field comes after this call; once the user closes the ad, a new load
            // begins.
            MyApplication.mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    MyApplication.loadInterStial(getApplicationContext());
                }
            });
            // A shown interstitial can't be shown again, so no screen finds it until the reload fills
            // the field.
            MyApplication.mInterstitialAd = null;
        } else {
            // With no ad ready, this visit shows none, and a load starts so a later visit can show
            // one.
            MyApplication.loadInterStial(getApplicationContext());
        }


        // Created before loadNativeAd because both listener callbacks read this field.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(R.layout.progress);
        dialog = builder.create();
        dialog.show();

        loadNativeAd();

        // sec_pos defaults to 0 when the extra is absent. It must be a valid index into the list
        // Section.list() returns, or get throws IndexOutOfBoundsException.
        int sec_pos = getIntent().getIntExtra("sec_pos", 0);
        ArrayList<Section> ar = Section.list();
        toolbar = findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        ar.get(sec_pos).getUrl();
        // The title is that entry's title with one leading space; an entry titled "X" gives " X".
        setTitle(" " + ar.get(sec_pos).getTitle());

        // FLAG_FULLSCREEN hides the status bar for this window while the section is read.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Reads the same extra again with the same default, so intposition and intPos both equal
        // sec_pos.
        intposition = getIntent().getIntExtra("sec_pos", 0);
        intPos = intposition;
        sections = Section.list();
        web = findViewById(R.id.web);
        web.loadUrl(Three.URL);
        // Built-in zoom lets the reader pinch to zoom the loaded page.
        web.getSettings().setBuiltInZoomControls(true);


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
