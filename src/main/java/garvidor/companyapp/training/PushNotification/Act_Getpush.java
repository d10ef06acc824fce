/*
 * Turns a tapped push into an action and then gets out of the way. onCreate reads the app_name,
 * action_type and link extras. show_push either navigates at once through the Global helpers, or
 * fills a local intent that is started once after the switch. In every branch the activity then
 * finishes itself, so it exists only for the hand-off.
 */
package garvidor.companyapp.training.PushNotification;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.net.MalformedURLException;
import java.net.URL;

import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

public class Act_Getpush extends AppCompatActivity {
    private Context contInst;
    private ClsSharedPreference sharedPreference;

    /**
     * A case leaves intent null when it has already navigated, or sets it so it is started once at
     * the end. Case labels match case-sensitively, and any unknown type goes to Splash with both
     * raw values as extras.
     */
    private void show_push(String TypeData, String Link_Push) {
        Intent intent = null;

        switch (TypeData) {
            case "telegram":
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://telegram.me/" + Link_Push));
                // Pinning the package makes startActivity throw ActivityNotFoundException when
                // that app is absent, which leads to the fallback below.
                intent.setPackage("org.telegram.messenger");

                try {
                    startActivity(intent);
                    // already started, nothing left to launch below
                    intent = null;
                } catch (ActivityNotFoundException e) {
                    // The fallback has no package, so the system picks any handler for the web
                    // address; it is started after the switch.
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://telegram.me/" + Link_Push));
                }

                break;
            case "instagram":
                Uri uri = Uri.parse("http://instagram.com/_u/" + Link_Push);
                intent = new Intent(Intent.ACTION_VIEW, uri);

                // As with the Telegram case, the pinned package makes a missing app throw, which
                // selects the plain web address in the catch.
                intent.setPackage("com.instagram.android");

                try {
                    startActivity(intent);
                    // already started, nothing left to launch below
                    intent = null;
                } catch (ActivityNotFoundException e) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://instagram.com/" + Link_Push));
                }

                break;
            case "quizList":
                Global.goToQuizList(contInst);
                break;
            case "openapp":
                intent = new Intent(contInst, Splash.class);
                break;
            case "dictionary":
                Global.goToDictionary(contInst);
                break;
            case "linksite":
                URL url = null;

                if (!Link_Push.startsWith("http://") && !Link_Push.startsWith("https://")) {
                    Link_Push = "http://" + Link_Push;
                }

                // If the URL is malformed, url stays null and the link is opened as it was given.
                try {
                    url = new URL(Link_Push);
                } catch (MalformedURLException ignored) {
                }


                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url != null ? url.toString() : Link_Push));
                break;
            case "quizSingle":
                // Link_Push must be a decimal integer string here, e.g. "12" gives quiz 12.
                Global.goToQuizSingle(contInst, Integer.parseInt(Link_Push));
                break;
            // Nothing is launched; the activity just finishes.
            case "close":
                break;
            default:
                intent = new Intent(contInst, Splash.class);
                // Splash receives the raw link and type under these keys and decides from them
                // itself.
                intent.putExtra("value_link", Link_Push);
                intent.putExtra("type_link", TypeData);
                break;
        }

        if (intent != null) {
            startActivity(intent);
        }

        // Reached after every case, including "close" and the ones that navigated through Global,
        // so the activity never stays behind the launched screen.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getpush);

        // Kept for the Global helpers and the explicit Splash intents built in show_push.
        contInst = this;
        sharedPreference = new ClsSharedPreference(this);

        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            String app_name = bundle.getString("app_name");
            // Only extras marked with this app_name are routed; the messaging service sets it on
            // the intents it sends here for quiz and dictionary pushes.
            if ("ghane".equals(app_name)) {
                String action_type = bundle.getString("action_type");
                String link = bundle.getString("link");
                show_push(action_type, link);
            }
        }
    }
}
