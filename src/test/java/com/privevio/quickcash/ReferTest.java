/*
 * Tests the refer activity RE and the earning history list eh. friendThenUser registers two users
 * in one database by clearing preferences between registrations, so the second user can submit the
 * first one's code. submit types a code, taps submit and lets two seconds pass for the lookup and
 * writes. The credited side is checked in both preferences and the database; the history test
 * feeds eh entries straight into preferences and reads the rows its adapter binds.
 */
package com.privevio.quickcash;

import static com.privevio.quickcash.Fixtures.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
public class ReferTest {

    /**
     * Matches the 22-character timestamp that entries carry between their kind character and their
     * amount.
     */
    private static final String DATE = "\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d:\\d\\d [AP]M";

    /** RE as Hm's refer tile opens it. */
    private static RE refer() {
        return Robolectric.buildActivity(RE.class, new Intent(app(), RE.class)).setup().get();
    }

    private static void submit(RE re, String code) {
        ((EditText) re.findViewById(R.id.enter_refer_code)).setText(code);
        re.findViewById(R.id.submit).performClick();
        idle(2000);
    }

    /** Registers a friend, then the user on a phone of their own; answers the friend's ID and code. */
    private static String[] friendThenUser() {
        String friend = register();
        String friendCode = prefs().getString("cds", "");
        // Without the clear, Lgn would find the stored ID and skip registering a second user.
        prefs().edit().clear().commit();
        register();
        return new String[]{friend, friendCode};
    }

    @Test
    public void friendsCodeCreditsBothSides() {
        String[] friend = friendThenUser();
        String me = prefs().getString("nm", "");
        RE re = refer();
        // The user's own code is the one shown on the screen.
        assertEquals(prefs().getString("cds", ""), shown(re.findViewById(R.id.rfr_cd)));

        submit(re, friend[1]);

        // Both sides get 5. The user is credited directly; the friend gets rfr0, rfr and need_cal,
        // the pending fields that Hm's sync later adds into the friend's wn.
        assertEquals(5, prefs().getInt("wn", 0));
        assertEquals(friend[0], prefs().getString("rnm", ""));
        // The enty flag is what hides the code entry when RE is opened again below.
        assertEquals(text(R.string.s), prefs().getString("enty", ""));
        assertEquals(1, prefs().getInt("e_indx", 0));
        assertTrue(prefs().getString("eh1", "").matches("2" + DATE + "5"));
        Map<String, Object> user = doc(R.string.usrs, me);
        assertEquals(5, user.get("wn"));
        assertEquals(friend[0], user.get("rnm"));
        Map<String, Object> friendRecord = doc(R.string.usrs, friend[0]);
        assertTrue((String) friendRecord.get("rfr0"), ((String) friendRecord.get("rfr0")).matches("3" + DATE + "5"));
        assertEquals(1, friendRecord.get("rfr"));
        assertEquals(text(R.string.s), friendRecord.get("need_cal"));
        assertEquals(View.GONE, re.findViewById(R.id.enter_code_layout).getVisibility());
        assertEquals(View.GONE, re.findViewById(R.id.linearLayout15).getVisibility());
        // The toast comes only after a further delay, so the clock is run on another 3000 ms.
        idle(3000);
        assertEquals(text(R.string.cns_t_wlt), ShadowToast.getTextOfLatestToast());

        RE again = refer();
        assertEquals(View.GONE, again.findViewById(R.id.enter_code_layout).getVisibility());
    }

    @Test
    public void shortOwnAndUnknownCodesAreRefusedAndNothingIsCreditedOffline() {
        String friendCode = friendThenUser()[1];
        String me = prefs().getString("nm", "");
        RE re = refer();
        // A five-character code, the user's own code and an unknown code are each refused with the
        // same field error. The error is cleared first so that each pass proves its own code set
        // it.
        for (String code : new String[]{"ABC12", prefs().getString("cds", ""), "ZZZZ99"}) {
            ((EditText) re.findViewById(R.id.enter_refer_code)).setError(null);
            submit(re, code);
            assertEquals(code, text(R.string.entr_vld_code), String.valueOf(((EditText) re.findViewById(R.id.enter_refer_code)).getError()));
        }
        // Offline the lookup fails, so only the network toast is shown, and no balance, entry or
        // flag changes.
        offline(() -> submit(re, friendCode));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(text(R.string.mk_sur_intrnt), ShadowToast.getTextOfLatestToast());
        assertEquals(0, prefs().getInt("wn", 0));
        assertEquals(0, prefs().getInt("e_indx", 0));
        assertEquals("", prefs().getString("enty", ""));
        assertEquals(0, doc(R.string.usrs, me).get("wn"));
        assertEquals(View.VISIBLE, re.findViewById(R.id.enter_code_layout).getVisibility());
    }

    @Test
    public void inviteSharesTheUsersCode() {
        register();
        refer().findViewById(R.id.invt).performClick();
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The code appears in quotes in the shared text, so the check looks for it with its
        // quotes.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("\"" + prefs().getString("cds", "") + "\""));
    }

    @Test
    public void earningHistoryListsEntriesNewestFirst() {
        // The seeded entries are a kind character, the timestamp and the amount, with e_indx 4
        // pointing at eh4 as the newest.
        String date = "18-12-2026 10:00:00 AM";
        prefs().edit().putInt("e_indx", 4).putString("eh1", "2" + date + "5").putString("eh2", "3" + date + "5")
                .putString("eh3", "B" + date + "130").putString("eh4", "h" + date + "25").commit();
        eh screen = Robolectric.buildActivity(eh.class, new Intent(app(), eh.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.won_history_recyclerview);
        assertEquals(4, list.getAdapter().getItemCount());

        // Rows run from eh4 down to eh1; the upper case B entry shows the coin icon and the others
        // show the rupee icon.
        Object[][] expected = {
                {"Mollywood Malayalam Game Won", R.drawable.rupee64, "25"},
                {"Kollywood English Game Won", R.drawable.coin64, "130"},
                {text(R.string.rfr_ern_frm), R.drawable.rupee64, "5"},
                {text(R.string.cd_enty), R.drawable.rupee64, "5"}};
        for (int i = 0; i < expected.length; i++) {
            View entry = row(list, i);
            assertEquals(expected[i][0], shown(entry.findViewById(R.id.won_history_message)));
            assertEquals(expected[i][1], image(entry, R.id.img));
            assertEquals(date, shown(entry.findViewById(R.id.won_history_date)));
            assertEquals(expected[i][2], shown(entry.findViewById(R.id.won_history_amount)));
        }

        // Tapping imageView2 finishes the screen.
        screen.findViewById(R.id.imageView2).performClick();
        assertTrue(screen.isFinishing());
    }
}
