/*
 * Reads the feedback field in btnSend, stops at blank text with a Toast, and otherwise hands the
 * text to a mail app in an ACTION_SENDTO intent whose address and subject come from string
 * resources.
 */
package engg.hub.switchgear.protection;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The user writes feedback here and sends it by mail.
 */
public class FeedBackAct extends AppCompatActivity {

    /**
     * An empty message is refused with a Toast; a written one goes to the mail app as the body.
     */
    public void btnSend(View view) {
        // trim() makes whitespace-only input count as empty and strips the edges of what is
        // mailed, so "  Clear chapters " goes out as "Clear chapters".
        String text = ((EditText) findViewById(R.id.feedback)).getText().toString().trim();
        if (text.isEmpty()) {
            Toast.makeText(this, R.string.feedback_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.feedback_address)));
        mail.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        mail.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(mail);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback);
    }
}
