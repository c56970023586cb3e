package com.renvito.spintoearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class RegisterTest extends AppTest {

    static register fill(String email, String refer) {
        register screen = Robolectric.buildActivity(register.class).setup().get();
        screen.name_et_register.setText("New User");
        screen.email_et_register.setText(email);
        screen.password_et_register.setText("pass1");
        screen.mobile_et_register.setText("9123456780");
        screen.country_et_register.setText("Canada");
        screen.refer_et_register.setText(refer);
        return screen;
    }

    @Test
    public void signUpCreatesTheUserAndOpensLogin() throws Exception {
        String email = "new" + System.nanoTime() + "@test.com";
        register screen = fill(email, "");
        screen.register_btn.performClick();

        assertEquals(login.class.getName(), nextStarted(screen).getComponent().getClassName());
        JSONObject user = user(email);
        assertEquals("Canada", user.getString("country"));
        assertEquals(0, user.getInt("coin"));
        assertFalse(user.getString("refer").isEmpty());
    }

    @Test
    public void aFriendsReferCodeGivesFiveHundredCoins() throws Exception {
        String friend = user(newUser("India", 0)).getString("refer");
        String email = "referred" + System.nanoTime() + "@test.com";
        register screen = fill(email, friend);
        screen.register_btn.performClick();
        nextStarted(screen);
        assertEquals(500, coins(email));
    }

    @Test
    public void anEmptyFieldOrATakenEmailKeepsTheForm() throws Exception {
        register screen = fill(newUser("India", 0), "");
        screen.country_et_register.setText("");
        screen.register_btn.performClick();
        assertEquals("Enter Country!", screen.country_et_register.getError().toString());

        screen.country_et_register.setText("India");
        screen.register_btn.performClick();
        waitFor(() -> screen.register_btn.isEnabled());
        assertEquals("Email Already Registered", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
