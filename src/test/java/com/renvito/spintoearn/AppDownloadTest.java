/*
 * Drives app_download with the extras home passes for one app. Robolectric's package manager
 * simulates installing and removing the package, and coins are read back from the Backend to check
 * the reward.
 */
package com.renvito.spintoearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AppDownloadTest extends AppTest {

    @Test
    public void anInstalledAppAddsItsCoinsOnce() throws Exception {
        String email = newUser("India", 10);
        loggedIn(email);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), app_download.class)
                .putExtra("app_title", "Notes Quick").putExtra("download_url", "http://localhost:8089/apps/notes")
                .putExtra("package_name", "com.example.notes").putExtra("download_coin", "150");
        app_download screen = Robolectric.buildActivity(app_download.class, intent).setup().get();
        // Clicks wait until coin_strting is filled, which the test takes as the user's data having
        // loaded.
        waitFor(() -> screen.coin_strting != null);

        screen.download_app_btn.performClick();
        assertEquals("http://localhost:8089/apps/notes", shadowOf(screen).getNextStartedActivity().getDataString());

        // Checking before the package exists must only toast and leave the 10 coins unchanged.
        screen.check_install_btn.performClick();
        assertEquals("Fast Install The App...", ShadowToast.getTextOfLatestToast());
        assertEquals(10, coins(email));

        PackageInfo notes = new PackageInfo();
        notes.packageName = "com.example.notes";
        // Once the package is installed, a check credits 150 coins, 10 + 150 = 160, returns to
        // home and toasts.
        shadowOf(screen.getPackageManager()).installPackage(notes);
        screen.check_install_btn.performClick();
        assertEquals(home.class.getName(), nextStarted(screen).getComponent().getClassName());
        assertEquals("Your Coin Added.", ShadowToast.getTextOfLatestToast());
        assertEquals(160, coins(email));

        // A second screen for the same package starts with the check button disabled, so the
        // reward is paid once. Removing the package and cycling pause and resume re-enables it.
        ActivityController<app_download> again = Robolectric.buildActivity(app_download.class, intent).setup();
        assertFalse(again.get().check_install_btn.isEnabled());
        shadowOf(screen.getPackageManager()).deletePackage("com.example.notes");
        again.pause().resume();
        assertTrue(again.get().check_install_btn.isEnabled());
        // Lets the screens' dialogs close before the test ends.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void aUserTheBackendDoesNotKnowClosesTheScreen() throws Exception {
        // A unique unregistered email makes the Backend find no user; the screen should then
        // finish with the "User Not Found..." toast.
        loggedIn("nobody" + System.nanoTime() + "@test.com");
        app_download screen = Robolectric.buildActivity(app_download.class).setup().get();
        closedOnUserNotFound(screen);
    }
}
