/*
 * Fetches the sections of chapter GetDetail.tname through MainActivity.load, as JSON objects with
 * a title and a url, with both query values URL-encoded. The Titles function refills the shared
 * Section.list() in the same order as the titles it returns, so list position i names
 * Section.list().get(i). A tap copies that section's url into the static URL and passes the
 * position to Four as sec_pos.
 */
package engg.hub.switchgear.protection;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import unnamed.Section;

/**
 * The sections of the chapter GetDetail.tname; a tap opens that section's page in Four.
 */
public class Three extends AppCompatActivity {
    /**
     * The page that Four loads.
     */
    public static String URL = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list);
        ((ListView) findViewById(R.id.list)).setOnItemClickListener((parent, view, position, id) -> {
            URL = Section.list().get(position).getUrl();
            startActivity(new Intent(Three.this, Four.class).putExtra("sec_pos", position));
        });
        MainActivity.load(this, GetDetail.DESCRIPTION + "?db=" + Uri.encode(GetDetail.db)
                + "&tname=" + Uri.encode(GetDetail.tname), array -> {
            ArrayList<Section> sections = new ArrayList<Section>();
            List<String> titles = new ArrayList<String>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject section = array.getJSONObject(i);
                sections.add(new Section(section.getString("title"), section.getString("url")));
                titles.add(section.getString("title"));
            }
            // The new list is swapped in only after every object has parsed, so one missing key
            // leaves the previous sections in place.
            Section.list().clear();
            Section.list().addAll(sections);
            return titles;
        });
    }
}
