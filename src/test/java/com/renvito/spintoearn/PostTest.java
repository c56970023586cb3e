/*
 * Covers post_earn, which picks posts by the user's country, and open_post_url, which credits a
 * post's coins after a wait. The helpers chain: open saves the login and builds the screen with
 * the four extras, and loaded waits for coin_main. pageLoads then reports 100% progress to the
 * WebChromeClient as a finished page would. Timing comes from advancing the main looper while
 * Backend calls run on other threads.
 */
package com.renvito.spintoearn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebChromeClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class PostTest extends AppTest {

    /**
     * Returns post titles in list order for a fresh user of the given country, once at least one
     * post has arrived.
     */
    static List<String> titles(String country) throws Exception {
        loggedIn(newUser(country, 0));
        post_earn screen = Robolectric.buildActivity(post_earn.class).setup().get();
        waitFor(() -> !screen.imageList.isEmpty());
        List<String> titles = new ArrayList<>();
        for (Post_Model post : screen.imageList) {
            titles.add(post.getPost_Title());
        }
        return titles;
    }

    @Test
    public void theUsersCountryPicksThePostsAndATapOpensOne() throws Exception {
        loggedIn(newUser("India", 0));
        post_earn screen = Robolectric.buildActivity(post_earn.class).setup().get();
        waitFor(() -> screen.recyclerView.findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, screen.imageList.size());
        assertEquals("Cricket Today", screen.imageList.get(0).getPost_Title());

        screen.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(open_post_url.class.getName(), next.getComponent().getClassName());
        assertEquals("http://localhost:8089/page/4/end", next.getStringExtra("Post_main_open_url"));
        assertEquals("25", next.getStringExtra("coin"));
    }

    @Test
    public void anUnlistedCountryGetsTheAllCountryPosts() throws Exception {
        // Peru gets the all-country posts, while United States has its own list in the Backend
        // data.
        assertEquals(List.of("World News", "Daily Quiz"), titles("Peru"));
        assertEquals(List.of("Tech Review"), titles("United States"));
    }

    static open_post_url open(String email, String page, String main, String wait) {
        loggedIn(email);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), open_post_url.class)
                .putExtra("Post_open_url", page).putExtra("Post_main_open_url", main)
                .putExtra("coin_add_time", wait).putExtra("coin", "10");
        return Robolectric.buildActivity(open_post_url.class, intent).setup().get();
    }

    static open_post_url loaded(String email, String page, String main, String wait) throws Exception {
        open_post_url screen = open(email, page, main, wait);
        waitFor(() -> screen.coin_main != null);
        return screen;
    }

    static void pageLoads(open_post_url screen, String url) {
        screen.webView.loadUrl(url);
        // The test calls onProgressChanged itself with 100 to mark the load as finished.
        WebChromeClient chrome = shadowOf(screen.webView).getWebChromeClient();
        chrome.onProgressChanged(screen.webView, 100);
    }

    /** The user's 40 coins stay until the post's time is up, then its 10 are added. */
    static void tenCoinsAddedAfter(String email, long millis) throws InterruptedException {
        // Idling to 100 ms before the deadline and then sleeping lets any early request reach the
        // Backend, so 40 must still hold. The last 100 ms crosses the deadline, and 40 + 10 = 50
        // is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis - 100));
        Thread.sleep(300);
        assertEquals(40, coins(email));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitFor(() -> coins(email) == 50);
    }

    @Test
    public void theMainPageAddsThePostsCoinsOnceAfterItsTime() throws Exception {
        String email = newUser("India", 40);
        // The main page loads twice, 1 s apart, with a 3000 ms wait. Coins are due 2000 ms after
        // the second load, 3000 ms after the first, so a reload must not restart the timer.
        open_post_url screen = loaded(email, "http://localhost:8089/page/1", "http://localhost:8089/page/1", "3000");
        pageLoads(screen, "http://localhost:8089/page/1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pageLoads(screen, "http://localhost:8089/page/1");
        tenCoinsAddedAfter(email, 2000);

        // Setting 70 and idling further checks that no second credit comes and the new total is
        // not overwritten.
        post("update", "id=" + user(email).getInt("id") + "&coin=70");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Thread.sleep(500);
        assertEquals("coins earned since are kept", 70, coins(email));
    }

    @Test
    public void aUserTheBackendDoesNotKnowClosesThePostAndAddsNothing() throws Exception {
        open_post_url screen = open("nobody" + System.nanoTime() + "@test.com",
                "http://localhost:8089/page/1", "http://localhost:8089/page/1", "1000");
        pageLoads(screen, "http://localhost:8089/page/1");
        closedOnUserNotFound(screen);
        // Two more seconds let any pending timer fire within this test after the screen has
        // closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void otherPagesAddNothingAndAnEmptyTimeWaitsFiveSeconds() throws Exception {
        String email = newUser("India", 40);
        // The page differs from the main URL, so 6 s on it must add nothing. Loading the main URL
        // then starts the empty wait, expected to be 5000 ms.
        open_post_url screen = loaded(email, "http://localhost:8089/page/2", "http://localhost:8089/page/2/done", "");
        pageLoads(screen, "http://localhost:8089/page/2");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        pageLoads(screen, "http://localhost:8089/page/2/done");
        tenCoinsAddedAfter(email, 5000);
    }
}
