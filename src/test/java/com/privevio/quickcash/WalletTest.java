/*
 * Tests the wallet activity WLT, the history menu Hsty and the transfer list th, using a user made
 * by user() who has a balance in wn, coins in cns and a referrer in both preferences and the
 * database. The tests pick an amount tile, fill the UPI and phone fields and tap redeem. A redeem
 * that passes takes the next request number from rindx, writes the request under that number in
 * the wtdrw document, and writes a record under the same number in the user's rh document. Offline
 * or refused attempts are checked to leave all of these unchanged, and the Hsty and th tests seed
 * preferences or rh records directly.
 */
package com.privevio.quickcash;

import static com.privevio.quickcash.Fixtures.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private static final String NUMBER = "9876543210";
    /**
     * The same timestamp as ReferTest's DATE but without the AM or PM mark, 19 characters.
     */
    private static final String DATE = "\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d:\\d\\d";

    /** A registered user with a synced balance, coins and referrer, and the server's withdrawal documents. */
    private static String user(int balance, int coins) {
        String id = register();
        prefs().edit().putInt("wn", balance).putInt("cns", coins).putString("rnm", "FRIENDID").commit();
        // The writes that follow set rindx to 40, so the first request in each test is numbered
        // 41, and create the wtdrw document with no fields.
        update(id, "wn", balance, "cns", coins);
        set(R.string.xtr, text(R.string.ap), text(R.string.rindx), 40);
        set(R.string.wtdrw, text(R.string.wtdrw));
        return id;
    }

    /** WLT as Hm's wallet tile opens it. */
    private static WLT wallet() {
        return Robolectric.buildActivity(WLT.class, new Intent(app(), WLT.class)).setup().get();
    }

    private static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    private static void redeem(WLT wlt, int amount, String upi, String number) {
        // redeem drains the looper after the tap, while tapRedeem leaves the database work queued;
        // the concurrent test relies on that difference.
        tapRedeem(wlt, amount, upi, number);
        idle();
    }

    private static void tapRedeem(WLT wlt, int amount, String upi, String number) {
        wlt.findViewById(amount).performClick();
        ((EditText) wlt.findViewById(R.id.eml)).setText(upi);
        ((EditText) wlt.findViewById(R.id.pytm_num)).setText(number);
        wlt.findViewById(R.id.redeem).performClick();
    }

    @Test
    public void walletShowsBalancesAndMarksTheChosenAmount() {
        user(150, 30000);
        WLT wlt = wallet();
        assertEquals("30000", shown(wlt.findViewById(R.id.cns)));
        assertEquals("150", shown(wlt.findViewById(R.id.bal)));

        int[] amounts = {R.id.w1, R.id.w2, R.id.w3, R.id.w4};
        for (int chosen : amounts) {
            wlt.findViewById(chosen).performClick();
            for (int amount : amounts) {
                // Only the chosen tile carries frm_bk; choosing another tile resets the previous
                // one to wlt_wht_bk.
                assertEquals(amount == chosen ? R.drawable.frm_bk : R.drawable.wlt_wht_bk, background(wlt.findViewById(amount)));
            }
        }
    }

    @Test
    public void redeemRefusesBadDetailsAndTooSmallBalances() {
        String id = user(150, 30000);
        WLT wlt = wallet();

        redeem(wlt, R.id.w1, "name.upi", NUMBER);
        // A UPI ID without an at sign is refused with a field error.
        assertNotNull(((EditText) wlt.findViewById(R.id.eml)).getError());

        // Five digits instead of ten is refused with an error on the number field.
        redeem(wlt, R.id.w1, "name@upi", "98765");
        assertEquals(text(R.string.ent_num), ((EditText) wlt.findViewById(R.id.pytm_num)).getError().toString());

        // w2 costs more cash than the 150 held, so nectr is shown; w4 likewise needs more coins
        // than the 30000 held.
        redeem(wlt, R.id.w2, "name@upi", NUMBER);
        assertEquals(text(R.string.nectr), ShadowToast.getTextOfLatestToast());

        redeem(wlt, R.id.w4, "name@upi", NUMBER);
        assertEquals("Not Enough Coins To Redeem", ShadowToast.getTextOfLatestToast());

        for (int amount : new int[]{R.id.w1, R.id.w3}) {
            // w1 and w3 pass every local check here, so only the database being offline stops
            // them.
            offline(() -> redeem(wlt, amount, "name@upi", NUMBER));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals(text(R.string.mk_sur_intrnt), ShadowToast.getTextOfLatestToast());
        }

        assertEquals(150, prefs().getInt("wn", 0));
        assertEquals(30000, prefs().getInt("cns", 0));
        assertEquals(0, prefs().getInt("t_indx", 0));
        assertEquals(40, doc(R.string.xtr, text(R.string.ap)).get(text(R.string.rindx)));
        // No request number was used and no record was made, so refused or failed attempts leave
        // no gaps in the numbering.
        assertTrue(doc(R.string.wtdrw, text(R.string.wtdrw)).isEmpty());
        assertNull(doc(R.string.rh, id));
        assertFalse(wlt.isFinishing());
    }

    @Test
    public void redeemSendsTheRequestAndRecordsIt() {
        String id = user(250, 30000);
        WLT wlt = wallet();
        redeem(wlt, R.id.w1, "name@upi", NUMBER);

        // w1 takes 100 from wn, so 250 becomes 150 in both preferences and the database.
        assertEquals(150, prefs().getInt("wn", 0));
        assertEquals(150, doc(R.string.usrs, id).get("wn"));
        assertEquals(1, prefs().getInt("t_indx", 0));
        assertEquals(41, doc(R.string.xtr, text(R.string.ap)).get(text(R.string.rindx)));
        String request = (String) doc(R.string.wtdrw, text(R.string.wtdrw)).get("41");
        // The request string is the asserted pieces in order with no separators: 10, the phone
        // number, the user ID, the timestamp, the referrer and the UPI ID. The record under the
        // same number starts with 100.
        assertTrue(request, request.matches("10" + NUMBER + id + DATE + "FRIENDIDname@upi"));
        String record = (String) doc(R.string.rh, id).get("41");
        assertTrue(record, record.matches("100" + DATE + NUMBER + "name@upi"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The success dialog stays up, and the wallet has closed itself by the time 8 seconds have
        // passed.
        idle(8000);
        assertTrue(wlt.isFinishing());

        redeem(wallet(), R.id.w3, "other@upi", NUMBER);
        // w3 takes 20000 coins, so 30000 becomes 10000.
        assertEquals(10000, prefs().getInt("cns", 0));
        assertEquals(10000, doc(R.string.usrs, id).get("cns"));
        assertEquals(2, prefs().getInt("t_indx", 0));
        Map<String, Object> records = doc(R.string.rh, id);
        // Each redeem adds its own record to rh, here under 41 and 42.
        assertEquals(2, records.size());
        assertTrue(((String) records.get("42")).matches("300" + DATE + NUMBER + "other@upi"));
    }

    @Test
    public void redeemsAtTheSameTimeEachKeepTheirRequest() {
        user(250, 30000);
        WLT first = wallet();
        WLT second = wallet();
        tapRedeem(first, R.id.w1, "first@upi", NUMBER);
        tapRedeem(second, R.id.w3, "second@upi", NUMBER);
        // Both taps are queued before a single idle, so each redeem must take a distinct number:
        // rindx goes from 40 to 42, and neither request overwrites the other.
        idle();

        assertEquals(42, doc(R.string.xtr, text(R.string.ap)).get(text(R.string.rindx)));
        Map<String, Object> requests = doc(R.string.wtdrw, text(R.string.wtdrw));
        assertTrue(requests.toString(), ((String) requests.get("41")).endsWith("first@upi"));
        assertTrue(requests.toString(), ((String) requests.get("42")).endsWith("second@upi"));
    }

    @Test
    public void rateHistoryAndBackButtons() {
        user(0, 0);
        WLT wlt = wallet();
        Uri store = Uri.parse("https://play.google.com/store/apps/details?id=com.privevio.quickcash");
        // Both rate controls open the same store page.
        for (int rate : new int[]{R.id.rt, R.id.imageView10}) {
            wlt.findViewById(rate).performClick();
            Intent page = shadowOf(app()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals(store, page.getData());
        }
        wlt.findViewById(R.id.history).performClick();
        started(Hsty.class);
        wlt.findViewById(R.id.imageView2).performClick();
        assertTrue(wlt.isFinishing());
    }

    private static Hsty historyMenu() {
        return Robolectric.buildActivity(Hsty.class, new Intent(app(), Hsty.class)).setup().get();
    }

    @Test
    public void historyMenuOpensOnlyHistoriesThatHaveEntries() {
        Hsty empty = historyMenu();
        empty.findViewById(R.id.eh).performClick();
        assertEquals(text(R.string.nooo_erng_hsty_avl), ShadowToast.getTextOfLatestToast());
        empty.findViewById(R.id.rh).performClick();
        assertEquals(text(R.string.noo_trnsfr_hsty), ShadowToast.getTextOfLatestToast());
        // An empty history opens nothing and only shows a toast.
        assertNull(shadowOf(app()).getNextStartedActivity());

        // Only the e_indx and t_indx counts decide whether a history opens; no entries are stored
        // here.
        prefs().edit().putInt("e_indx", 1).putInt("t_indx", 1).commit();
        Hsty menu = historyMenu();
        menu.findViewById(R.id.eh).performClick();
        started(eh.class);
        menu.findViewById(R.id.rh).performClick();
        started(th.class);
    }

    @Test
    public void transferHistoryListsRecordsNewestFirst() {
        String id = register();
        // The rh records are stored under keys 1, 12 and 3, out of order.
        String date = "18-12-2026 10:00:00";
        set(R.string.rh, id, "1", "100" + date + NUMBER + "a@upi", "12", "301" + date + NUMBER + "c@upi",
                "3", "222" + date + NUMBER + "b@upi");

        th screen = Robolectric.buildActivity(th.class, new Intent(app(), th.class)).setup().get();
        idle();
        RecyclerView list = screen.findViewById(R.id.transfer_history_recyclerview);
        assertEquals(3, list.getAdapter().getItemCount());

        // Rows are newest first by number: 12, then 3, then 1. Sorting the keys as strings would
        // put 3 first.
        View coins = row(list, 0);
        // The record starting 301 shows 20000 coins with the success status on green and no reason
        // row.
        assertEquals("20000", shown(coins.findViewById(R.id.cns)));
        assertEquals(R.drawable.coin64, image(coins, R.id.currency_type));
        assertEquals(text(R.string.scs), shown(coins.findViewById(R.id.status)));
        assertEquals(R.drawable.green_background, background(coins.findViewById(R.id.status)));
        assertEquals(View.GONE, coins.findViewById(R.id.rsn_lyot).getVisibility());
        assertEquals(NUMBER, shown(coins.findViewById(R.id.num)));
        assertEquals(date, shown(coins.findViewById(R.id.time)));
        assertEquals("c@upi", shown(coins.findViewById(R.id.eml)));

        View refunded = row(list, 1);
        // The record starting 222 shows 200 with the rupee icon, the refunded status on red, and
        // the rsn2 reason.
        assertEquals("200", shown(refunded.findViewById(R.id.cns)));
        assertEquals(R.drawable.rupee128, image(refunded, R.id.currency_type));
        assertEquals(text(R.string.refndd), shown(refunded.findViewById(R.id.status)));
        assertEquals(R.drawable.red_background, background(refunded.findViewById(R.id.status)));
        assertEquals(View.VISIBLE, refunded.findViewById(R.id.rsn_lyot).getVisibility());
        assertEquals(text(R.string.rsn2), shown(refunded.findViewById(R.id.rsn)));

        View pending = row(list, 2);
        // The record starting 100 shows 100 with the pending status.
        assertEquals("100", shown(pending.findViewById(R.id.cns)));
        assertEquals(text(R.string.pndng), shown(pending.findViewById(R.id.status)));
        assertEquals("a@upi", shown(pending.findViewById(R.id.eml)));
    }
}
