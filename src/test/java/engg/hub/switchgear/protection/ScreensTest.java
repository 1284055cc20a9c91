/*
 * Exercises the app's screens under Robolectric against the stubbed ad SDK, whose callbacks arrive
 * as tasks posted to the main looper, so each test acts, calls idle, then checks. The helpers
 * build native ads with every asset or with icon, rating and advertiser missing, and press a view
 * by the string shown on it; StudyTest reuses idle and click. Tests that rely on static state,
 * such as Section.list() or MyApplication.mInterstitialAd, set it themselves first.
 */
package engg.hub.switchgear.protection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.base.zak;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.ArrayList;

import unnamed.Section;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /** A native ad made by the test; null assets stay null. */
    static NativeAd ad(String headline, boolean full) {
        // With full false, the icon, rating and advertiser are null, the assets the screens must
        // hide; the body is always the headline plus " body", as in "First body".
        return new NativeAd() {
            public String getHeadline() { return headline; }
            public String getBody() { return headline + " body"; }
            public String getCallToAction() { return "Install"; }
            public Image getIcon() {
                return full ? new Image() { public Drawable getDrawable() { return new ColorDrawable(); } } : null;
            }
            public Double getStarRating() { return full ? 4.5 : null; }
            public String getAdvertiser() { return full ? "Advertiser" : null; }
        };
    }

    /**
     * Runs the tasks already posted to the main looper, such as stub ad answers and runOnUiThread
     * work; work that another thread posts later waits for the next call.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view that shows the given text, as a user would. */
    static void click(Activity activity, int text) {
        ArrayList<View> found = new ArrayList<View>();
        // Matching ignores case and accepts text that merely contains the string, and get(0)
        // throws when nothing matches, so a missing button fails the test.
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(text), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    @Test
    public void appStartSetsTestDeviceAndFindsNoInterstitial() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // MyApplication's start stores this test device id, which is read back from the
        // RequestConfiguration the stub keeps.
        assertEquals("52C27904587C0FD78D916B24E1883493", MobileAds.getRequestConfiguration().getTestDeviceIds().get(0));
        // Once the posted answers run, no interstitial is held, as the stub's load never fills.
        idle();
        assertNull(MyApplication.mInterstitialAd);
    }

    @Test
    public void adScreensWaitForTheAdThenShowIt() {
        for (Class<? extends Activity> screen : new Class[] {FirstActivity.class, AboutAct.class, Exiter.class}) {
            Activity activity = Robolectric.buildActivity(screen).create().get();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            // The dialog shown on create is gone once the posted main-looper work has run.
            idle();
            assertFalse(screen.getName(), ShadowDialog.getLatestDialog().isShowing());

            // deliver goes to the loader that last called loadAd, which is this screen's because
            // the screens are created one at a time.
            AdLoader.deliver(ad("First", true));
            idle();
            ViewGroup container = activity.findViewById(R.id.native_ad_container);
            assertEquals("First body", ((TextView) container.findViewById(R.id.ad_body)).getText().toString());
            assertEquals("Install", ((TextView) container.findViewById(R.id.ad_call_to_action)).getText().toString());
            assertEquals(View.VISIBLE, container.findViewById(R.id.ad_icon).getVisibility());
            assertEquals(View.VISIBLE, container.findViewById(R.id.ad_stars).getVisibility());
            // A full ad gets a 200-high media view on these screens, while Four uses 80.
            assertEquals(200, container.findViewById(R.id.ad_media).getLayoutParams().height);

            // A second ad replaces the first and leaves one child, and its missing icon, rating
            // and advertiser turn INVISIBLE, which keeps their layout space.
            AdLoader.deliver(ad("Second", false));
            idle();
            assertEquals(1, container.getChildCount());
            assertEquals("Second", ((TextView) container.findViewById(R.id.ad_headline)).getText().toString());
            assertEquals(View.INVISIBLE, container.findViewById(R.id.ad_icon).getVisibility());
            assertEquals(View.INVISIBLE, container.findViewById(R.id.ad_stars).getVisibility());
            assertEquals(View.INVISIBLE, container.findViewById(R.id.ad_advertiser).getVisibility());
        }
    }

    @Test
    public void homeButtonsOpenTheirScreensAndBackOpensExiter() {
        FirstActivity home = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // buttons[i] should open screens[i]; getNextStartedActivity takes each intent off the
        // queue, so every check sees only its own click.
        int[] buttons = {R.string.about, R.string.feedback, R.string.study_material};
        Class<?>[] screens = {AboutAct.class, FeedBackAct.class, MainActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            click(home, buttons[i]);
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        // More books leaves the app: it views a store page instead of starting one of the app's
        // activities.
        click(home, R.string.more_books);
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer", store.getDataString());

        // Back on home opens Exiter and finishes home, so leaving the app goes through Exiter.
        home.onBackPressed();
        assertEquals(Exiter.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void exiterIgnoresBackReturnsHomeOnNoAndEndsOnYes() {
        Exiter exiter = Robolectric.buildActivity(Exiter.class).setup().get();
        exiter.onBackPressed();
        assertFalse(exiter.isFinishing());
        click(exiter, R.string.no);
        assertEquals(FirstActivity.class.getName(), shadowOf(exiter).getNextStartedActivity().getComponent().getClassName());
        assertTrue(exiter.isFinishing());

        Exiter leaving = Robolectric.buildActivity(Exiter.class).setup().get();
        // System.exit would end the test JVM, so a SecurityManager whose checkExit throws turns
        // the call into an exception that carries its status. checkPermission allows everything
        // else, and finally puts the old manager back.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            public void checkPermission(Permission perm) {
            }

            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            leaving.btnYES(null);
            throw new AssertionError("no System.exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // isFinishing is true even though exit threw out of btnYES, so btnYES calls finish before
        // System.exit.
        assertTrue(leaving.isFinishing());
    }

    @Test
    public void feedbackRefusesAnEmptyMessageAndMailsAWrittenOne() {
        FeedBackAct feedback = Robolectric.buildActivity(FeedBackAct.class).setup().get();
        click(feedback, R.string.send);
        assertEquals(feedback.getString(R.string.feedback_empty), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(feedback).getNextStartedActivity());

        ((EditText) feedback.findViewById(R.id.feedback)).setText("Clear chapters");
        click(feedback, R.string.send);
        Intent mail = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@example.com", mail.getDataString());
        assertEquals("Clear chapters", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void sectionPageShowsTheInterstitialThenItsPageAndAd() {
        // Section.list() is static and outlives other tests, so it is reset to one section; Four
        // takes its title from position 0 and its page from Three.URL.
        Section.list().clear();
        Section.list().add(new Section("Fuses", "http://127.0.0.1/fuses.html"));
        Three.URL = "http://127.0.0.1/fuses.html";
        int[] shown = {0};
        idle(); // the app start's own load ends first
        // Set only after that idle, so the start's no-fill answer can't clear it first; the
        // subclass counts show calls through the one-element array.
        MyApplication.mInterstitialAd = new InterstitialAd() {
            public void show(Activity activity) {
                shown[0]++;
                super.show(activity);
            }
        };
        Four four = Robolectric.buildActivity(Four.class, new Intent().putExtra("sec_pos", 0)).setup().get();
        assertEquals(1, shown[0]);
        assertEquals(" Fuses", four.getTitle().toString());
        WebView web = four.findViewById(R.id.web);
        assertEquals(Three.URL, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getBuiltInZoomControls());
        assertEquals(1024, four.getWindow().getAttributes().flags & 1024);
        // After the posted work runs, the interstitial has been used up and the field is null
        // again.
        idle();
        assertNull(MyApplication.mInterstitialAd);

        AdLoader.deliver(ad("Small", true));
        idle();
        RelativeLayout container = four.findViewById(R.id.native_ad_container);
        assertEquals(80, container.findViewById(R.id.ad_media).getLayoutParams().height);

        four.onBackPressed();
        assertTrue(four.isFinishing());
        // Leaving Four asks for the slide-in-from-top enter animation.
        assertEquals(R.anim.abc_slide_in_top, shadowOf(four).getPendingTransitionEnterAnimationResourceId());

        // With no interstitial ready, Four starts a load, whose no fill clears what the test puts here.
        Robolectric.buildActivity(Four.class, new Intent().putExtra("sec_pos", 0)).create();
        MyApplication.mInterstitialAd = new InterstitialAd() {
        };
        idle();
        assertNull(MyApplication.mInterstitialAd);
    }

    @Test
    public void drawableCacheKeepsTheTenMostRecent() {
        zak cache = new zak();
        for (int i = 0; i < 10; i++) {
            cache.put(i, new ColorDrawable(i));
        }
        // Reading 0 makes 1 the least recently used of the ten entries, so putting 10 drops 1,
        // while 0 and 10 stay and the size stays at 10.
        cache.get(0);
        cache.put(10, new ColorDrawable(10));
        assertEquals(10, cache.size());
        assertNull(cache.get(1));
        assertTrue(cache.get(0) != null && cache.get(10) != null);
    }
}
