/*
 * Verifies the notifications list opened without an email. The first item shows its image and
 * opens its link, the second has no link and toasts, and the third hides its empty image.
 */
package com.renvito.spintoearn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class NotificationsTest extends AppTest {

    /**
     * A RecyclerView binds a holder only for a position on screen, so this scrolls first and waits
     * until the lookup is no longer null.
     */
    NotificationViewHolder shown(notifications screen, int position) throws InterruptedException {
        screen.recyclerView.scrollToPosition(position);
        waitFor(() -> screen.recyclerView.findViewHolderForAdapterPosition(position) != null);
        return (NotificationViewHolder) screen.recyclerView.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void theListOpensLinksAndHidesEmptyImages() throws Exception {
        // A null email is passed, so the list must load without one.
        notifications screen = launch(notifications.class, null);
        NotificationViewHolder offer = shown(screen, 0);
        assertEquals("New Offer", offer.show_notifition_title.getText().toString());
        assertEquals(View.VISIBLE, offer.show_notficition_icon.getVisibility());
        offer.itemView.performClick();
        assertEquals("http://localhost:8089/page/offer", shadowOf(screen).getNextStartedActivity().getDataString());

        shown(screen, 1).itemView.performClick();
        assertEquals("Don't Have Any Link", ShadowToast.getTextOfLatestToast());

        assertEquals(View.GONE, shown(screen, 2).show_notficition_icon.getVisibility());
    }
}
