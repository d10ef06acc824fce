/*
 * Robolectric tests hand MyFirebaseMessagingService intents shaped like the ones a device
 * delivers. They then read NotificationManager's shadow for the posted notification, its extras
 * and the intent saved in its PendingIntent. Other tests open Act_Getpush directly with app_name,
 * action_type and link extras and check the intent it starts next. Some pass that intent on to
 * Splash to follow the route one more step. Picture downloads and the token upload go to
 * MockWebServer instances that each test starts itself.
 */
package garvidor.companyapp.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationCompat;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import okio.Buffer;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.Dictionary.Act_Dictionary;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle.Act_ForumSingle;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message.Act_Message;
import garvidor.companyapp.training.Base_Partion.Quiz.Act_QuizSingle;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.PushNotification.Act_Getpush;
import garvidor.companyapp.training.PushNotification.MyFirebaseMessagingService;

/**
 * Pushes as a device delivers them to the service, their notifications' taps, and Act_Getpush.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * pairs alternates key and value. For example, ("action_type", "course", "link", "c1") sets
     * two string extras.
     */
    private static Intent extras(Intent intent, String... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            intent.putExtra(pairs[i], pairs[i + 1]);
        }
        return intent;
    }

    /** A push with these extras, as a device hands it to the service. */
    private static Intent received(String... pairs) {
        // Extras keyed gcm.notification.* are the ones Firebase reads as a notification payload;
        // the other extras reach the service as data.
        return extras(new Intent("com.google.android.c2dm.intent.RECEIVE"), pairs);
    }

    /** Delivers a push as a device does and returns the notification posted under its id. */
    private Notification push(int id, String... pairs) {
        // The id goes as a string extra, and the notification is then looked up under the same
        // number.
        Intent intent = received(pairs).putExtra("id_push", String.valueOf(id));
        // Each call builds a fresh service, so nothing carries over between these pushes.
        Robolectric.setupService(MyFirebaseMessagingService.class).handleIntent(intent);
        return shadowOf(manager).getNotification(id);
    }

    private static Intent tap(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent();
    }

    /** Opens a screen with an intent and returns the one it starts, or null. */
    private static Intent opened(Class<? extends Activity> screen, Intent intent) {
        // setup runs create, start and resume. getNextStartedActivity then gives null when the
        // screen started nothing.
        return shadowOf(Robolectric.buildActivity(screen, intent).setup().get()).getNextStartedActivity();
    }

    private Intent getpush(String... pairs) {
        return extras(new Intent(app, Act_Getpush.class), pairs);
    }

    @Test
    public void aScreenPushPostsItsNotificationWithItsPictureWhoseTapOpensThatScreen() throws Exception {
        // A real PNG is served so that decoding the picture succeeds and EXTRA_PICTURE is set.
        byte[] picture = Files.readAllBytes(Paths.get("src/main/res/drawable/ic_placholder.png"));
        MockWebServer server = new MockWebServer();
        // The service fetches the picture twice: for the large icon and for the big picture.
        server.enqueue(new MockResponse().setBody(new Buffer().write(picture)));
        server.enqueue(new MockResponse().setBody(new Buffer().write(picture)));
        Notification notification = push(3, "gcm.notification.title", "New course", "gcm.notification.body", "Starts Monday",
                "action_type", "course", "link", "c1", "image", server.url("/picture.png").toString());
        // The server is shut down before the checks. They can only pass if both fetches finished
        // inside handleIntent.
        server.shutdown();
        assertNotNull(notification.extras.get(Notification.EXTRA_PICTURE));
        assertEquals("New course", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Starts Monday", notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(Act_Course_Single_New.class.getName(), tap(notification).getComponent().getClassName());
        assertEquals("c1", tap(notification).getStringExtra("product_uuid"));
        // The tap's PendingIntent must be created immutable.
        assertTrue(notification.contentIntent.isImmutable());
    }

    @Test
    public void aPushTakesNoPictureOrIdFromAnEarlierOne() throws Exception {
        MockWebServer server = new MockWebServer();
        // Four 404 answers are queued so a surplus fetch still gets an answer. The count check
        // below then pins it to the first push's two fetches and none for the second.
        for (int i = 0; i < 4; i++) {
            server.enqueue(new MockResponse().setResponseCode(404));
        }
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // The same service instance handles both pushes. The second has no image and no id_push.
        service.handleIntent(received("id_push", "10", "action_type", "openapp", "image", server.url("/p.png").toString()));
        service.handleIntent(received("action_type", "openapp"));
        assertEquals(2, server.getRequestCount());
        // The second push is posted under id 0, not 10, so neither the earlier id nor the earlier
        // picture is reused.
        assertNotNull(shadowOf(manager).getNotification(0));
        server.shutdown();
    }

    @Test
    public void aLoginOnlyPushOpensSplashUntilSomeoneIsLoggedIn() {
        assertEquals(Splash.class.getName(), tap(push(4, "action_type", "message")).getComponent().getClassName());
        // This writes the same uuid and api_token keys that the login check reads. The next
        // message push then opens Act_Message instead of Splash.
        app.getSharedPreferences("training", Context.MODE_PRIVATE).edit().putString("uuid", "u1").putString("api_token", "t1").commit();
        assertEquals(Act_Message.class.getName(), tap(push(5, "action_type", "message")).getComponent().getClassName());
    }

    @Test
    public void firebasesOwnNotificationIsRemovedAndTheAppsOwnStays() {
        // A tagged notification under id 0 is posted first. After the push, only the untagged one
        // under id 6 may remain.
        manager.notify("FCM-Notification:1", 0, new NotificationCompat.Builder(app, "fcm").setSmallIcon(R.drawable.ic_placholder).build());
        push(6, "gcm.notification.title", "Hello", "action_type", "openapp");
        StatusBarNotification[] active = manager.getActiveNotifications();
        assertEquals(1, active.length);
        assertNull(active[0].getTag());
        assertEquals(6, active[0].getId());
    }

    @Test
    public void aPushWithoutActionTypePostsNothing() {
        push(7, "gcm.notification.title", "Hello");
        // A title alone is not enough: without action_type, nothing is posted at all.
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }

    @Test
    public void aNewTokenIsSentOnlyOnceAnApiUrlIsSaved() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{}"));
        server.start();
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // No API URL is saved yet, so this token must never reach the server, not even later; the
        // count of 1 below checks that.
        service.onNewToken("early-token");
        new ClsSharedPreference(app).setApiUrl(server.url("/").toString());
        service.onNewToken("new-token");
        // The wait times out after five seconds and gives null, which then fails at getPath.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/push_token_service", request.getPath());
        assertTrue(request.getBody().readUtf8().contains("push_token=new-token"));
        assertEquals(1, server.getRequestCount());
        server.shutdown();
    }

    @Test
    public void getpushOpensALinkSiteWithAScheme() {
        Intent view = opened(Act_Getpush.class, getpush("app_name", "ghane", "action_type", "linksite", "link", "example.com"));
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("http://example.com"), view.getData());
        view = opened(Act_Getpush.class, getpush("app_name", "ghane", "action_type", "linksite", "link", "example.com/?from=http://a.b"));
        assertEquals(Uri.parse("http://example.com/?from=http://a.b"), view.getData());
        // A link whose port part cannot be parsed is still prefixed and passed on as it is.
        view = opened(Act_Getpush.class, getpush("app_name", "ghane", "action_type", "linksite", "link", "example.com:8x"));
        assertEquals(Uri.parse("http://example.com:8x"), view.getData());
    }

    @Test
    public void getpushFallsBackToTheBrowserWithoutTelegram() {
        // Only a browser resolves the telegram.me URL. checkActivities(true) makes startActivity
        // throw for any intent nothing resolves, so the screen has to fall back to this plain view
        // intent.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("http://telegram.me/channel")), browser());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent view = opened(Act_Getpush.class, getpush("app_name", "ghane", "action_type", "telegram", "link", "channel"));
        assertEquals(Uri.parse("http://telegram.me/channel"), view.getData());
        // A null package means the view intent is not bound to one app, so any resolving browser
        // may take it.
        assertNull(view.getPackage());
    }

    private static ResolveInfo browser() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "browser";
        info.activityInfo.name = "Browser";
        return info;
    }

    @Test
    public void getpushHandsUnknownTypesToSplashAndIgnoresOtherApps() {
        // An action_type with no screen of its own goes to Splash, with the type as type_link and
        // the link as value_link.
        Intent splash = opened(Act_Getpush.class, getpush("app_name", "ghane", "action_type", "news", "link", "n1"));
        assertEquals(Splash.class.getName(), splash.getComponent().getClassName());
        assertEquals("news", splash.getStringExtra("type_link"));
        assertEquals("n1", splash.getStringExtra("value_link"));

        // An app_name other than ghane starts nothing, and the screen does not finish either.
        Activity other = Robolectric.buildActivity(Act_Getpush.class, getpush("app_name", "other", "action_type", "news")).setup().get();
        assertNull(shadowOf(other).getNextStartedActivity());
        assertFalse(other.isFinishing());
    }

    @Test
    public void quizAndDictionaryPushesReachTheirScreensThroughGetpush() {
        // The tap's intent is fed to Act_Getpush. The link arrives as the string 42 and leaves as
        // the int extra quiz_id.
        Intent quiz = opened(Act_Getpush.class, tap(push(8, "action_type", "quizSingle", "link", "42")));
        assertEquals(Act_QuizSingle.class.getName(), quiz.getComponent().getClassName());
        assertEquals(42, quiz.getIntExtra("quiz_id", 0));
        Intent dictionary = opened(Act_Getpush.class, tap(push(9, "action_type", "dictionary")));
        assertEquals(Act_Dictionary.class.getName(), dictionary.getComponent().getClassName());
    }

    @Test
    public void aForumPushReachesItsScreenThroughGetpushAndSplash() {
        Intent splash = opened(Act_Getpush.class, getpush("app_name", "ghane", "action_type", "forum", "link", "f1"));
        // Splash is opened with the intent Act_Getpush started. It turns value_link f1 into
        // message_uuid on the forum screen.
        Intent forum = opened(Splash.class, splash);
        assertEquals(Act_ForumSingle.class.getName(), forum.getComponent().getClassName());
        assertEquals("f1", forum.getStringExtra("message_uuid"));
    }
}
