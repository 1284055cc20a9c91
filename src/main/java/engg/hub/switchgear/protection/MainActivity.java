/*
 * Lists the chapter names that GetDetail.CATEGORY returns as a JSON array of strings for
 * GetDetail.db. A tap stores the chosen name in the static GetDetail.tname, which Three reads,
 * before starting Three. load, which Three also uses, reads a URL on a new thread and maps the
 * array through a Titles function. Back on the main thread, it then either sets the list adapter
 * or shows the no_server Toast.
 */
package engg.hub.switchgear.protection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONArray;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * The chapters of the book, read from the content server; a tap opens that chapter's sections.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Turns the JSON array that the server sends into the titles to list.
     */
    interface Titles {
        /**
         * Runs on the loader thread, and any exception it throws counts as a failed read and ends
         * in the Toast.
         */
        List<String> of(JSONArray array) throws Exception;
    }

    /**
     * Reads url on a background thread, then lists the titles in R.id.list on the main thread, or
     * shows a Toast when the server can't be reached.
     */
    static void load(final Activity activity, final String url, final Titles titles) {
        new Thread(() -> {
            List<String> list = null;
            try (InputStream in = new URL(url).openStream()) {
                // The \A delimiter matches only at the start of input, so next() returns the whole
                // body as one token; an empty body makes next() throw, which also ends in the
                // Toast.
                list = titles.of(new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next()));
            } catch (Exception e) {
                Log.i("DDD", "read failed : " + url, e);
            }
            // The lambda needs an effectively final copy; null here means the read, the parse or
            // the Titles step failed.
            final List<String> shown = list;
            activity.runOnUiThread(() -> {
                if (shown == null) {
                    Toast.makeText(activity, R.string.no_server, Toast.LENGTH_LONG).show();
                } else {
                    ((ListView) activity.findViewById(R.id.list)).setAdapter(
                            new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, shown));
                }
            });
        }).start();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list);
        ((ListView) findViewById(R.id.list)).setOnItemClickListener((parent, view, position, id) -> {
            GetDetail.tname = (String) parent.getItemAtPosition(position);
            startActivity(new Intent(MainActivity.this, Three.class));
        });
        load(this, GetDetail.CATEGORY + "?db=" + GetDetail.db, array -> {
            List<String> names = new ArrayList<String>();
            for (int i = 0; i < array.length(); i++) {
                names.add(array.getString(i));
            }
            return names;
        });
    }
}
