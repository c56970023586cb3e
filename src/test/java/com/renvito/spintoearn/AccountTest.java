/*
 * Checks profile, share_and_earn and about against the local Backend. Each network test creates a
 * fresh user through AppTest helpers and launches the screen with that email. It then advances the
 * main looper until replies arrive and asserts on views and on started intents.
 */
package com.renvito.spintoearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AccountTest extends AppTest {

    @Test
    public void theProfileShowsTheUserAndLogoutClosesTheStart() throws Exception {
        String email = newUser("India", 75);
        loggedIn(email);
        profile screen = launch(profile.class, email);
        waitFor(() -> screen.show_coin_profile.getVisibility() == View.VISIBLE);
        assertEquals("75", screen.show_coin_profile.getText().toString());
        assertEquals("Test User", screen.name_tv_profile.getText().toString());
        assertEquals("secret", screen.password_tv_profile.getText().toString());
        assertEquals("9876543210", screen.number_tv_profile.getText().toString());
        assertEquals("India", screen.country_tv_profile.getText().toString());

        screen.logout_btn.performClick();
        assertEquals(login.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // home finishes at once unless login_status is "on", so a finishing home built after
        // logout shows that logout cleared the flag.
        home start = Robolectric.buildActivity(home.class).setup().get();
        assertTrue(start.isFinishing());
    }

    @Test
    public void shareAndEarnCopiesAndSharesTheReferCode() throws Exception {
        String email = newUser("India", 0);
        String code = user(email).getString("refer");
        share_and_earn screen = launch(share_and_earn.class, email);
        waitFor(() -> screen.show_refer_code.getText().toString().equals(code));

        // Tapping the code should copy it to the clipboard. The share button should start a
        // chooser wrapping a text intent that contains the code.
        screen.show_refer_code.performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        screen.refer_btn.performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Use This Refer Code :- " + code));
    }

    @Test
    public void aboutShowsTheVersion() {
        about screen = Robolectric.buildActivity(about.class).setup().get();
        // The version is compared with a fixed string, so this must change whenever the app's
        // version name does.
        assertEquals("1.1.8", screen.show_version_name.getText().toString());
    }
}
