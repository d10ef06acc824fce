/*
 * Robolectric tests drive the main screen the way a user reaches it. setUp saves a fresh
 * MockWebServer's URL as the app's API URL. startFromSplash builds Splash, then builds Act_Main
 * from the intent Splash started. await polls a condition while draining the main looper, so
 * answers posted back to the main thread reach the views. The dispatcher reads the shared codes
 * map for each path and first waits on the gate latch, so a test can make chosen paths fail or
 * hold every answer back. Tests then check view texts, toasts, the saved login and the bodies the
 * server recorded.
 */
package garvidor.companyapp.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import garvidor.companyapp.training.Base_Partion.Main.Activity.Act_Main;
import garvidor.companyapp.training.Base_Partion.Main.Activity.MainPresenter;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Network.ApiClient;
import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * The main screen, started from Splash against a MockWebServer that answers every path with two
 * items, or with the code that a test sets for it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * There is one text view for each request the screen sends on start: home plus twelve
     * sections, thirteen in all. homeAndEverySectionShowTheirItems expects this count to match
     * server.getRequestCount().
     */
    private static final int[] VIEWS = {R.id.txt_home, R.id.txt_slider, R.id.txt_banner, R.id.txt_ad, R.id.txt_category,
            R.id.txt_teacher, R.id.txt_training, R.id.txt_stories, R.id.txt_blog, R.id.txt_special_offer,
            R.id.txt_shop_product, R.id.txt_free_files, R.id.txt_tag};

    private final Context app = RuntimeEnvironment.getApplication();
    private final MockWebServer server = new MockWebServer();
    /**
     * This maps an encoded path such as /home to the status to answer with. A path missing here
     * gets 200 and the two-item body.
     */
    private final Map<String, Integer> codes = new HashMap<>();
    /**
     * A count of zero lets each request through at once.
     * lateAnswersChangeNothingAfterTheScreenIsDestroyed swaps in a count of one to hold all
     * answers. The field is volatile so the server's dispatch thread sees the swapped latch.
     */
    private volatile CountDownLatch gate = new CountDownLatch(0);

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // This runs on the server's thread, so blocking here delays the answer without
                // blocking the test thread.
                gate.await();
                // encodedPath leaves out the query string, so a GET to /home?lang=... still
                // matches the key /home.
                int code = codes.getOrDefault(request.getRequestUrl().encodedPath(), 200);
                // Any code other than 200 gets an empty JSON object as its body, with no data
                // array.
                return new MockResponse().setResponseCode(code)
                        .setBody(code == 200 ? "{\"data\":[{\"uuid\":\"1\",\"title\":\"One\"},{\"uuid\":\"2\",\"title\":\"Two\"}]}" : "{}");
            }
        });
        server.start();
        // server.url("/") ends in a slash, which Retrofit needs in a base URL. Screens are started
        // only after this, so they are built after the URL is saved.
        new ClsSharedPreference(app).setApiUrl(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private ActivityController<Act_Main> startFromSplash() {
        // getNextStartedActivity gives the intent Splash started, so Act_Main receives whatever
        // extras Splash put in it.
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        Intent main = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(Act_Main.class, main).setup();
    }

    /**
     * This tries at most 100 times with 50 ms between tries, about five seconds. It returns
     * quietly on timeout, leaving the assertion that follows to report the failure.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String text(Act_Main main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private void assertShows(Act_Main main, int id, int text) throws InterruptedException {
        await(() -> text(main, id).equals(app.getString(text)));
        assertEquals(app.getString(text), text(main, id));
    }

    /**
     * This writes the same uuid and api_token keys that the logout test later expects back as
     * user_id=u1 and token=t1.
     */
    private void login() {
        app.getSharedPreferences("training", Context.MODE_PRIVATE).edit().putString("uuid", "u1").putString("api_token", "t1").commit();
    }

    @Test
    public void homeAndEverySectionShowTheirItems() throws Exception {
        Act_Main main = startFromSplash().get();
        for (int id : VIEWS) {
            await(() -> text(main, id).equals("One\nTwo"));
            // The view's resource entry name is the failure message, so a failing run names the
            // section that did not load.
            assertEquals(app.getResources().getResourceEntryName(id), "One\nTwo", text(main, id));
        }
        // Exactly thirteen requests are expected: one per view, with no retries and no extra
        // calls.
        assertEquals(13, server.getRequestCount());
    }

    @Test
    public void homeBlocksOrFailsByItsCode() throws Exception {
        int[][] cases = {{401, R.string.user_blocked}, {409, R.string.device_blocked}, {500, R.string.load_failed}};
        for (int[] c : cases) {
            codes.put("/home", c[0]);
            // Each case starts a fresh Splash and Act_Main, because home is requested when the
            // screen starts.
            assertShows(startFromSplash().get(), R.id.txt_home, c[1]);
        }
    }

    @Test
    public void aSectionShowsItsErrorOnServerFailureAndWithoutServer() throws Exception {
        codes.put("/teachers", 500);
        Act_Main main = startFromSplash().get();
        assertShows(main, R.id.txt_teacher, R.string.load_failed);
        // txt_tag still loads, so one section's 500 does not stop the sections after it.
        await(() -> text(main, R.id.txt_tag).equals("One\nTwo"));
        assertEquals("One\nTwo", text(main, R.id.txt_tag));

        // With the server shut down, no connection succeeds. Home and blog must show the same
        // load_failed text as for a 500 answer.
        server.shutdown();
        Act_Main offline = startFromSplash().get();
        assertShows(offline, R.id.txt_home, R.string.load_failed);
        assertShows(offline, R.id.txt_blog, R.string.load_failed);
    }

    @Test
    public void logoutEndsTheLoginOn201And401AndKeepsItOtherwise() throws Exception {
        for (int code : new int[]{201, 401}) {
            login();
            codes.put("/logout", code);
            Act_Main main = startFromSplash().get();
            main.findViewById(R.id.btn_logout).performClick();
            await(main::isFinishing);
            assertFalse(new ClsSharedPreference(app).isLoggedIn());
            assertEquals(Splash.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        String sent = "";
        // This drains every recorded request from both rounds. The GET requests have empty bodies,
        // so only the logout forms add text to sent.
        for (int i = server.getRequestCount(); i > 0; i--) {
            sent += server.takeRequest().getBody().readUtf8();
        }
        assertTrue(sent, sent.contains("user_id=u1") && sent.contains("token=t1") && sent.contains("app_type=5"));

        // With a 500 answer, the login must survive: the failure toast shows, the saved login
        // stays and the screen stays open.
        login();
        codes.put("/logout", 500);
        Act_Main main = startFromSplash().get();
        main.findViewById(R.id.btn_logout).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.logout_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(new ClsSharedPreference(app).isLoggedIn());
        assertFalse(main.isFinishing());
    }

    @Test
    public void lateAnswersChangeNothingAfterTheScreenIsDestroyed() throws Exception {
        gate = new CountDownLatch(1);
        ActivityController<Act_Main> controller = startFromSplash();
        Act_Main main = controller.get();
        // The screen is destroyed while all its requests are still held at the gate.
        controller.pause().stop().destroy();
        gate.countDown();
        // MockWebServer counts a request before dispatching it, so this waits until all thirteen
        // have arrived. The sleep and idle that follow give any late answer time to be posted to
        // the main looper.
        await(() -> server.getRequestCount() == 13);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.loading), text(main, R.id.txt_home));
        assertEquals(app.getString(R.string.loading), text(main, R.id.txt_tag));
    }

    @Test
    public void pushTokenIsSentWithAllItsValuesAndTheTrailingFive() throws Exception {
        codes.put("/push_token", 500);
        Act_Main main = startFromSplash().get();
        // A presenter is built directly on a fresh Retrofit to the same server, with main serving
        // as both of its view arguments.
        new MainPresenter(ApiClient.getClient(server.url("/").toString()).create(RetrofitApiInterface.class), main, main)
                .Send_PushToken("u1", "d1", "1", "fcm-token", "en", 3);
        RecordedRequest request;
        // takeRequest blocks until a request arrives. The loop skips the start requests until the
        // /push_token form shows up.
        do {
            request = server.takeRequest();
        } while (!request.getPath().equals("/push_token"));
        // The call passes six values, and the body carries a seventh, app_type=5, in the
        // interface's parameter order.
        assertEquals("user_id=u1&device_id=d1&device_type=1&token_fcm=fcm-token&language=en&token_id=3&app_type=5",
                request.getBody().readUtf8());
    }
}
