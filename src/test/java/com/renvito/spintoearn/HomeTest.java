/*
 * Exercises home end to end for a fresh logged-in user. The seven buttons are clicked in turn, and
 * each started intent is checked for its target class and Email_id extra. The test then waits for
 * the network lists and taps an app item and two banners.
 */
package com.renvito.spintoearn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTest {

    @Test
    public void homeOpensEveryScreenWithTheEmailAndListsBannersAndApps() throws Exception {
        String email = newUser("India", 0);
        loggedIn(email);
        home screen = Robolectric.buildActivity(home.class).setup().get();

        int[] buttons = {R.id.lucky_spin_btn, R.id.post_earn_btn, R.id.redeem_btn, R.id.profile_btn,
                R.id.share_and_earn_btn, R.id.notifications_btn, R.id.about_btn};
        Class<?>[] screens = {lucky_spin.class, post_earn.class, redeem.class, profile.class,
                share_and_earn.class, notifications.class, about.class};
        for (int i = 0; i < buttons.length; i++) {
            screen.findViewById(buttons[i]).performClick();
            // getNextStartedActivity consumes the intent, so each click is matched with its own
            // intent in order.
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals(email, next.getStringExtra("Email_id"));
        }

        // An app at position 1 and exactly two banners depend on the data the Backend serves from
        // stubs/server.
        waitFor(() -> screen.app_download_recyclerView.findViewHolderForAdapterPosition(1) != null
                && screen.bannerList.size() == 2);
        screen.app_download_recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent app = shadowOf(screen).getNextStartedActivity();
        assertEquals(app_download.class.getName(), app.getComponent().getClassName());
        assertEquals("com.example.notes", app.getStringExtra("package_name"));
        assertEquals("150", app.getStringExtra("download_coin"));

        ((BannerViewHolder) screen.banner_recyclerView.findViewHolderForAdapterPosition(0)).show_banner_image.performClick();
        assertEquals("http://localhost:8089/page/banner", shadowOf(screen).getNextStartedActivity().getDataString());
        // The second banner is scrolled into view first, because a holder is bound only on screen;
        // its tap should toast that there is no link.
        screen.banner_recyclerView.scrollToPosition(1);
        waitFor(() -> screen.banner_recyclerView.findViewHolderForAdapterPosition(1) != null);
        ((BannerViewHolder) screen.banner_recyclerView.findViewHolderForAdapterPosition(1)).show_banner_image.performClick();
        assertEquals("Don't Have Any Link", ShadowToast.getTextOfLatestToast());
    }
}
