package com.renvito.spintoearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class StartAndLoginTest extends AppTest {

    @Test
    public void theStartOpensLoginUntilTheUserLogsIn() {
        home start = Robolectric.buildActivity(home.class).setup().get();
        assertTrue(start.isFinishing());
        assertEquals(login.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logInSavesTheEmailAndOpensHome() throws Exception {
        String email = newUser("India", 0);
        login screen = Robolectric.buildActivity(login.class).setup().get();
        screen.email_et_login.setText(email);
        screen.password_et_login.setText("secret");
        screen.login_btn.performClick();

        Intent next = nextStarted(screen);
        assertEquals(home.class.getName(), next.getComponent().getClassName());
        assertEquals(email, next.getStringExtra("Email_id"));
        assertEquals(email, screen.getSharedPreferences("com.renvito.spintoearn_saveEmailID", Context.MODE_PRIVATE)
                .getString("saveemail", null));
        home start = Robolectric.buildActivity(home.class).setup().get();
        assertFalse(start.isFinishing());
    }

    @Test
    public void aWrongPasswordOrAnEmptyFieldLogsNobodyIn() throws Exception {
        String email = newUser("India", 0);
        login screen = Robolectric.buildActivity(login.class).setup().get();
        screen.login_btn.performClick();
        assertEquals("Enter Email ID!", screen.email_et_login.getError().toString());
        screen.email_et_login.setText(email);
        screen.login_btn.performClick();
        assertEquals("Enter Password!", screen.password_et_login.getError().toString());

        screen.password_et_login.setText("wrong");
        screen.login_btn.performClick();
        waitFor(() -> screen.login_btn.isEnabled());
        assertEquals("User Not Found. Try To Register:)", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
