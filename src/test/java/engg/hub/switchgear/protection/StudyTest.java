/*
 * Walks the study path against the local content server, from the home button through chapters and
 * sections to a section page, and checks the Toast shown when the server can't be reached. Lists
 * fill from MainActivity.load's own thread, so waitFor sleeps and idles until a condition holds.
 * tap checks the shown titles against the served book data, then clicks one and returns the intent
 * it started.
 */
package engg.hub.switchgear.protection;

import static engg.hub.switchgear.protection.ScreensTest.click;
import static engg.hub.switchgear.protection.ScreensTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;

import bookserver.ContentServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class StudyTest {
    /**
     * Static, so the one server started on first use serves every test, since JUnit makes a new
     * instance for each test.
     */
    static boolean started;

    @Before
    public void startServer() throws Exception {
        if (!started) {
            ContentServer.start();
            started = true;
        }
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds of 20 ms, about five seconds in all; each idle runs the runOnUiThread
        // work that the loader thread has posted.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Waits for the screen's list and taps the item at position; returns what the tap started. */
    static Intent tap(Activity activity, String[] expected, int position) throws InterruptedException {
        ListView list = activity.findViewById(R.id.list);
        waitFor(() -> list.getAdapter() != null);
        ListAdapter items = list.getAdapter();
        // The titles come from stubs/books as ContentServer serves them: chapters as sorted folder
        // names, and sections as the HTML titles of the sorted pages.
        assertEquals(expected.length, items.getCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], items.getItem(i));
        }
        shadowOf(list).performItemClick(position);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void chaptersThenSectionsThenThePage() throws Exception {
        FirstActivity home = Robolectric.buildActivity(FirstActivity.class).setup().get();
        click(home, R.string.study_material);
        Activity chapters = Robolectric.buildActivity(MainActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // Position 1 is "Fuses", which the tap must leave in GetDetail.tname for Three.
        Intent three = tap(chapters, new String[] {"Circuit Breakers", "Fuses", "Protective Relays"}, 1);
        assertEquals("Fuses", GetDetail.tname);

        Activity sections = Robolectric.buildActivity(Three.class, three).setup().get();
        Intent four = tap(sections, new String[] {"What a Fuse Does", "HRC Fuses"}, 1);
        assertEquals(1, four.getIntExtra("sec_pos", 0));
        // Three.URL must serve the HRC Fuses page itself, which is known by its HTML title.
        assertTrue(new Scanner(new URL(Three.URL).openStream()).useDelimiter("\\A").next().contains("<title>HRC Fuses"));

        Four page = Robolectric.buildActivity(Four.class, four).setup().get();
        assertEquals(" HRC Fuses", page.getTitle().toString());
        assertEquals(Three.URL, shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadedUrl());
    }

    @Test
    public void anUnreachableServerIsToldInAToast() throws Exception {
        String category = GetDetail.CATEGORY;
        // With no server answering at this port, the read fails and load shows no_server; finally
        // restores the static URL that later tests share.
        GetDetail.CATEGORY = "http://127.0.0.1:1/C_category.php";
        try {
            Activity chapters = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitFor(() -> chapters.getString(R.string.no_server).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            GetDetail.CATEGORY = category;
        }
    }
}
