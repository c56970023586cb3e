package com.renvito.spintoearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class RedeemTest extends AppTest {

    static redeem loaded(String email) throws InterruptedException {
        redeem screen = launch(redeem.class, email);
        waitFor(() -> screen.show_coin_spin_tv.getVisibility() == View.VISIBLE);
        return screen;
    }

    @Test
    public void anOptionAtTheUsersCoinsOpensItsWithdraw() throws Exception {
        String email = newUser("India", 400000);
        redeem screen = loaded(email);
        assertEquals("400000", screen.show_coin_spin_tv.getText().toString());
        assertEquals(View.VISIBLE, screen.paytm_layout.getVisibility());

        screen.fore_leck_coin_redeem_paytm.performClick();
        Intent paytm = shadowOf(screen).getNextStartedActivity();
        assertEquals(paytm_redeem.class.getName(), paytm.getComponent().getClassName());
        assertEquals("400000", paytm.getStringExtra("Redeem_coin"));
        assertEquals(email, paytm.getStringExtra("Email_id"));
        screen.fore_leck_coin_redeem_paypal.performClick();
        assertEquals(paypal_redeem.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anOptionAboveTheCoinsShowsTheErrorPopup() throws Exception {
        redeem screen = loaded(newUser("India", 399999));
        screen.fore_leck_coin_redeem_paypal.performClick();
        screen.fore_leck_coin_redeem_paytm.performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(View.VISIBLE, screen.show_error_result_layout.getVisibility());
        screen.ok_btn.performClick();
        assertEquals(View.GONE, screen.show_error_result_layout.getVisibility());
        assertEquals(View.GONE, screen.show_error_layout_alpha.getVisibility());
    }

    @Test
    public void aUserTheBackendDoesNotKnowClosesTheScreen() throws Exception {
        redeem screen = launch(redeem.class, "nobody" + System.nanoTime() + "@test.com");
        closedOnUserNotFound(screen);
    }

    @Test
    public void payTmIsForIndiaAlone() throws Exception {
        redeem screen = loaded(newUser("United States", 0));
        assertEquals(View.GONE, screen.paytm_layout.getVisibility());
        assertEquals(View.VISIBLE, screen.paypal_redeem_layout_main.getVisibility());
    }

    static <T extends android.app.Activity> T withdraw(Class<T> screen, String email, String coin) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("Email_id", email).putExtra("Redeem_coin", coin);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void aPayPalWithdrawLowersTheCoins() throws Exception {
        String email = newUser("United States", 50000);
        paypal_redeem screen = withdraw(paypal_redeem.class, email, "20000");
        waitFor(() -> screen.redeem_paypal_btn.isEnabled());
        screen.name_et_paypal.setText("Test User");
        screen.email_et_paypal.setText("test@paypal.test");
        screen.redeem_paypal_btn.performClick();

        waitFor(() -> screen.set_success_layout_paypal.getVisibility() == View.VISIBLE);
        assertEquals(30000, coins(email));
        screen.ok_btn_paypal.performClick();
        assertEquals(home.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPayTmWithdrawLowersTheCoins() throws Exception {
        String email = newUser("India", 20000);
        paytm_redeem screen = withdraw(paytm_redeem.class, email, "20000");
        waitFor(() -> screen.redeem_paypal_btn.isEnabled());
        screen.name_et_paypal.setText("Test User");
        screen.email_et_paypal.setText("9876543210");
        screen.redeem_paypal_btn.performClick();

        waitFor(() -> screen.set_success_layout_paypal.getVisibility() == View.VISIBLE);
        assertEquals(0, coins(email));
    }

    @Test
    public void aWithdrawNeedsANameAndAnAccount() throws Exception {
        String email = newUser("India", 50000);
        paypal_redeem paypal = withdraw(paypal_redeem.class, email, "20000");
        waitFor(() -> paypal.redeem_paypal_btn.isEnabled());
        paypal.redeem_paypal_btn.performClick();
        assertEquals("Enter Real Name", paypal.name_et_paypal.getError().toString());
        paytm_redeem paytm = withdraw(paytm_redeem.class, email, "20000");
        waitFor(() -> paytm.redeem_paypal_btn.isEnabled());
        paytm.name_et_paypal.setText("Test User");
        paytm.redeem_paypal_btn.performClick();
        assertEquals("Enter PayTm Number", paytm.email_et_paypal.getError().toString());
        assertEquals(View.GONE, paytm.progressBar_paypal_redeem.getVisibility());
        assertEquals(50000, coins(email));
    }
}
