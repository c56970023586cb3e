/*
 * Checks lucky_spin's daily limit, which lives in two preferences: the day number under "day" and
 * the spins left under "Save_Spin". Tests seed these before launch to force the new-day and
 * used-up cases. Won coins are checked on screen and in the Backend.
 */
package com.renvito.spintoearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;

public class LuckySpinTest extends AppTest {

    @Test
    public void aSpinAddsTheWonCoinsAndCountsTheSpinsDown() throws Exception {
        String email = newUser("India", 100);
        lucky_spin screen = launch(lucky_spin.class, email);
        waitFor(() -> screen.spin_btn.isEnabled());
        assertEquals("5", screen.spin_limit_tv.getText().toString());

        screen.spin_btn.performClick();
        // Advancing four seconds of main-looper time lets the spin finish before the result is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.VISIBLE, screen.show_spin_result_layout.getVisibility());
        String result = screen.show_spin_result_tv.getText().toString();
        assertTrue(result, result.matches("Wow You Win \\d+ Coin"));
        // Non-digits are stripped from the result, so "Wow You Win 20 Coin" gives 20. That must
        // then show as 100 + 20 = 120 on screen and in the Backend, with spins dropping from 5 to
        // 4.
        int won = Integer.parseInt(result.replaceAll("\\D", ""));

        waitFor(() -> screen.spin_limit_tv.getText().toString().equals("4")
                && screen.show_coin_spin_tv.getText().toString().equals(String.valueOf(100 + won)));
        assertEquals(100 + won, coins(email));
    }

    @Test
    public void aNewDayResetsYesterdaysSpentSpinsAtOnce() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Calendar.DATE runs from 1, so day 0 never matches today. The screen should see a new day
        // and reset the zero spins to 5 during create alone.
        context.getSharedPreferences("com.renvito.spintoearn_spin_daily_E", 0).edit().putInt("day", 0).commit();
        context.getSharedPreferences("com.renvito.spintoearn_save_spin", 0).edit().putInt("Save_Spin", 0).commit();
        Intent intent = new Intent(context, lucky_spin.class).putExtra("Email_id", newUser("India", 100));
        lucky_spin screen = Robolectric.buildActivity(lucky_spin.class, intent).create().get();
        assertEquals(5, context.getSharedPreferences("com.renvito.spintoearn_save_spin", 0).getInt("Save_Spin", 0));
        waitFor(() -> screen.spin_btn.isEnabled());
    }

    @Test
    public void noSpinIsLeftAfterTheDaysFive() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Today's date with 0 spins left should make a click toast the no-spin message and keep
        // the 100 coins.
        context.getSharedPreferences("com.renvito.spintoearn_spin_daily_E", 0).edit()
                .putInt("day", Calendar.getInstance().get(Calendar.DATE)).commit();
        context.getSharedPreferences("com.renvito.spintoearn_save_spin", 0).edit().putInt("Save_Spin", 0).commit();
        String email = newUser("India", 100);
        lucky_spin screen = launch(lucky_spin.class, email);
        waitFor(() -> screen.spin_btn.isEnabled());

        screen.spin_btn.performClick();
        assertEquals("No More Spin Please Try To Next Day!", ShadowToast.getTextOfLatestToast());
        assertEquals(100, coins(email));
    }
}
