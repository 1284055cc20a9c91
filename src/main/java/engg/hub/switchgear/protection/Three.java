package engg.hub.switchgear.protection;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import unnamed.nr;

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
            URL = nr.a().get(position).c();
            startActivity(new Intent(Three.this, Four.class).putExtra("sec_pos", position));
        });
        MainActivity.load(this, GetDetail.DESCRIPTION + "?db=" + Uri.encode(GetDetail.db)
                + "&tname=" + Uri.encode(GetDetail.tname), array -> {
            ArrayList<nr> sections = new ArrayList<nr>();
            List<String> titles = new ArrayList<String>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject section = array.getJSONObject(i);
                sections.add(new nr(section.getString("title"), section.getString("url")));
                titles.add(section.getString("title"));
            }
            nr.a().clear();
            nr.a().addAll(sections);
            return titles;
        });
    }
}
