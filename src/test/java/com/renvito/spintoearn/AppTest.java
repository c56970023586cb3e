package com.renvito.spintoearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.Backend;

/** The screens run under Robolectric against the backend stand-in, on the port that strings.xml names. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void startBackend() throws IOException {
        try {
            Backend.start(Backend.PORT, Paths.get("stubs/server"));
        } catch (BindException startedByAnEarlierTest) {
            // one stand-in serves the whole run
        }
    }

    /** Registers a user on the stand-in, with these coins, and returns the email. */
    static String newUser(String country, int coins) throws Exception {
        String email = "user" + System.nanoTime() + "@test.com";
        post("register", "name=Test+User&email=" + email + "&password=secret&mobile=9876543210&country="
                + URLEncoder.encode(country, "UTF-8") + "&refer=");
        post("update", "id=" + user(email).getInt("id") + "&coin=" + coins);
        return email;
    }

    static String post(String path, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://localhost:" + Backend.PORT + "/" + path).openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    static JSONObject user(String email) throws Exception {
        URL url = new URL("http://localhost:" + Backend.PORT + "/user?email=" + email);
        String reply = new String(url.openStream().readAllBytes(), StandardCharsets.UTF_8);
        return new JSONObject(reply).getJSONArray("result").getJSONObject(0);
    }

    static int coins(String email) {
        try {
            return user(email).getInt("coin");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** What login leaves behind: the saved email and login_status "on". */
    static void loggedIn(String email) {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("com.renvito.spintoearn_saveEmailID", Context.MODE_PRIVATE).edit()
                .putString("saveemail", email).commit();
        context.getSharedPreferences("one_Tile_Login_com.renvito.spintoearn", Context.MODE_PRIVATE).edit()
                .putString("login_status", "on").commit();
    }

    static <T extends Activity> T launch(Class<T> screen, String email) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("Email_id", email);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits for the screen to start another and returns its intent. */
    static Intent nextStarted(Activity screen) throws InterruptedException {
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Waits until every dialog the screen showed is dismissed, then checks that it closed on "User Not Found...". */
    static void closedOnUserNotFound(Activity screen) throws InterruptedException {
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertTrue(screen.isFinishing());
        assertEquals("User Not Found...", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Runs the main looper, a frame at a time, while Volley and Glide answer on their own threads, until the
     * condition holds (10 s at most).
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(50);
        }
    }
}
