/*
 * Each command is trimmed, split on whitespace and chosen by its first word. open builds the
 * screen an intent names, or prints an intent that names none. follow polls until no visible text
 * view still reads the loading string, prints the screen and any toast, then opens each screen it
 * started, in start order, recursively. current keeps the last opened screen that did not finish,
 * and tap acts on it. The server listens on the port of the app's own api_url resource, so the
 * app's default base URL reaches it.
 */
package garvidor.companyapp.training;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import apiserver.ApiServer;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.PushNotification.Act_Getpush;
import garvidor.companyapp.training.PushNotification.MyFirebaseMessagingService;
import okhttp3.mockwebserver.MockWebServer;

/**
 * Runs the app in Robolectric, the phone's stand-in, against the stand-in API server of stubs/,
 * and prints each screen it shows. Its commands, from -Dapp, separated by ';':
 * start | login UUID TOKEN | tap VIEW_ID | push KEY=VALUE... | getpush KEY=VALUE...
 * A push is delivered to the service as a device would, in place of Google's push service.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * This stays null until a start, push or getpush opens a screen that does not finish at once.
     */
    private Activity current;

    @Test
    public void run() throws Exception {
        // This lowers MockWebServer's own logging so that only the printed screens and api lines
        // show.
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        MockWebServer server = ApiServer.start(Uri.parse(app.getString(R.string.api_url)).getPort());
        // Without -Dapp, the run is a single start.
        for (String command : System.getProperty("app", "start").split(";")) {
            String[] words = command.trim().split("\\s+");
            System.out.println("\n> " + command.trim());
            switch (words[0]) {
                case "start":
                    open(new Intent(app, Splash.class));
                    break;
                case "login":
                    app.getSharedPreferences("training", Context.MODE_PRIVATE).edit()
                            .putString("uuid", words[1]).putString("api_token", words[2]).commit();
                    break;
                case "tap":
                    current.findViewById(app.getResources().getIdentifier(words[1], "id", app.getPackageName())).performClick();
                    follow(current);
                    break;
                case "push":
                    NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
                    // Earlier notifications are cancelled first, so only this push's notifications
                    // are printed and followed.
                    manager.cancelAll();
                    Robolectric.setupService(MyFirebaseMessagingService.class)
                            .handleIntent(extras(new Intent("com.google.android.c2dm.intent.RECEIVE"), words));
                    for (Notification notification : shadowOf(manager).getAllNotifications()) {
                        System.out.println("notification: " + notification.extras.get(Notification.EXTRA_TITLE)
                                + " / " + notification.extras.get(Notification.EXTRA_TEXT) + "; its tap:");
                        PendingIntent tap = notification.contentIntent;
                        open(shadowOf(tap).getSavedIntent());
                    }
                    break;
                case "getpush":
                    open(extras(new Intent(app, Act_Getpush.class), words));
                    break;
                default:
                    System.out.println("unknown command: " + words[0]);
            }
        }
        server.shutdown();
    }

    private static Intent extras(Intent intent, String[] words) {
        // Each word is split at its first '=' only. For example, link=a=b gives key link and value
        // a=b.
        for (int i = 1; i < words.length; i++) {
            String[] pair = words[i].split("=", 2);
            intent.putExtra(pair[0], pair[1]);
        }
        return intent;
    }

    /**
     * Opens the screen an intent names, waits for its answers, prints it, then opens the screens it starts.
     */
    private void open(Intent intent) throws Exception {
        // An intent without a component, such as the ACTION_VIEW that linksite starts, is printed
        // rather than launched.
        if (intent.getComponent() == null) {
            System.out.println("view " + intent.getData() + (intent.getPackage() == null ? "" : " in " + intent.getPackage()));
            return;
        }
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        // A screen that finishes during setup, such as one that only routes on, does not replace
        // current, so tap still targets the last screen that stayed.
        if (!activity.isFinishing()) {
            current = activity;
        }
        follow(activity);
    }

    private void follow(Activity activity) throws Exception {
        String loading = app.getString(R.string.loading);
        // This tries at most 100 times with 100 ms between tries, about ten seconds, and stops as
        // soon as no visible text view reads the loading string.
        for (int i = 0; i < 100 && show(activity.getWindow().getDecorView(), loading, false); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + activity.getTitle() + (activity.isFinishing() ? " (finished)" : ""));
        show(activity.getWindow().getDecorView(), loading, true);
        if (ShadowToast.getTextOfLatestToast() != null) {
            System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
            // The toast is reset so the next screen does not print it again.
            ShadowToast.reset();
        }
        List<Intent> started = new ArrayList<>();
        // Robolectric hands back the most recently started intent first. Inserting each one at the
        // front restores the order in which they were started.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            started.add(0, next);
        }
        for (Intent next : started) {
            open(next);
        }
    }

    /**
     * Prints the text of the visible views with an id, or only tells whether one still shows the loading text.
     */
    private boolean show(View view, String loading, boolean print) {
        boolean busy = false;
        // An invisible view hides its whole subtree, which is neither printed nor counted as
        // loading.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && view.getId() != View.NO_ID) {
            String text = ((TextView) view).getText().toString();
            busy = text.equals(loading);
            // App resource ids carry the package byte 0x7f. This skips framework ids and ids made
            // at run time, for which getResourceEntryName finds no entry.
            if (print && view.getId() > 0x7f000000) {
                // Newlines become " | ", so a list such as One and Two prints on one line.
                System.out.println("   " + app.getResources().getResourceEntryName(view.getId()) + ": " + text.replace("\n", " | "));
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // |= keeps busy true once any descendant shows the loading text. Every child is
                // still visited, so print mode prints them all.
                busy |= show(((ViewGroup) view).getChildAt(i), loading, print);
            }
        }
        return busy;
    }
}
