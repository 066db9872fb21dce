/*
 * Starts Lgn under Robolectric and checks registration end to end: the generated ID and code in
 * preferences, the user record and the code-to-ID record in the database, and the jump to Hm. One
 * test swaps Lgn's random source by reflection to force collisions with records written
 * beforehand. Another runs the click offline through Fixtures.offline, and a third starts with an
 * ID already stored. Each test idles the main looper after the click so the database tasks
 * complete before the asserts.
 */
package com.privevio.quickcash;

import static com.privevio.quickcash.Fixtures.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.security.SecureRandom;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.stream.Stream;

@RunWith(RobolectricTestRunner.class)
public class LgnTest {

    @Test
    public void firstStartRegistersTheUserAndOpensHome() {
        Lgn lgn = Robolectric.buildActivity(Lgn.class).setup().get();
        assertEquals(View.VISIBLE, lgn.findViewById(R.id.lgn_layout).getVisibility());
        assertEquals(View.GONE, lgn.findViewById(R.id.loading_layout).getVisibility());

        lgn.findViewById(R.id.nxt).performClick();
        idle();

        String id = prefs().getString(text(R.string.nm), "");
        String code = prefs().getString(text(R.string.cds), "");
        assertTrue(id, id.matches("[A-Z]{8}"));
        assertTrue(code, code.matches("[A-Z0-9]{6}"));

        Map<String, Object> user = doc(R.string.usrs, id);
        // 22 fields in all; the asserts below check 20 of them: four strings, the empty refund
        // flag and 15 zeroed counters.
        assertEquals(22, user.size());
        assertEquals(id, user.get(text(R.string.nm)));
        assertEquals(code, user.get(text(R.string.cds)));
        assertEquals("********", user.get(text(R.string.rnm)));
        assertEquals(text(R.string.no), user.get(text(R.string.need_cal)));
        assertEquals("", user.get(text(R.string.refund)));
        for (int field : new int[]{R.string.rfr_indx, R.string.cns_indx, R.string.gindx, R.string.rfr, R.string.cns,
                R.string.rfr_bal, R.string.ref_amt, R.string.refer_refund_amt, R.string.coin_refnd_amt, R.string.rcns,
                R.string.wn, R.string.jnd, R.string.wn_cnt, R.string.wtdrn, R.string.cns_wtdrn}) {
            assertEquals(text(field), 0, user.get(text(field)));
        }
        // The code document points back to the ID, so a code can be resolved to its owner.
        assertEquals(id, doc(R.string.cds, code).get(text(R.string.nm)));

        Intent home = started(Hm.class);
        // The clear-task flag, together with Lgn finishing itself, keeps Lgn out of the back
        // stack.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(lgn.isFinishing());
    }

    @Test
    public void registrationDrawsAgainWhileTheCodeOrIdIsTaken() throws Exception {
        set(R.string.cds, "AAAAAA", text(R.string.nm), "OLDUSERA");
        set(R.string.usrs, "AAAAAAAA", text(R.string.wn), 70);
        Lgn lgn = Robolectric.buildActivity(Lgn.class).setup().get();
        // First draws: a taken code, a taken ID; then a free code and a free ID.
        Iterator<Integer> draws = Stream.concat(Collections.nCopies(14, 0).stream(), Collections.nCopies(14, 1).stream()).iterator();
        // Each attempt takes 14 draws, 6 for the code and then 8 for the ID. nextInt answering 0
        // gives all A's and answering 1 gives all B's, so the first attempt collides with both
        // records set above and the second is free; a third attempt would exhaust the iterator and
        // throw. The field is replaced after setup and before the click, so it is the source used
        // for these draws.
        Field random = Lgn.class.getDeclaredField("SizeRandom");
        random.setAccessible(true);
        random.set(lgn, new SecureRandom() {
            @Override
            public int nextInt(int bound) {
                return draws.next();
            }
        });

        lgn.findViewById(R.id.nxt).performClick();
        idle();

        assertEquals("BBBBBBBB", prefs().getString(text(R.string.nm), ""));
        assertEquals("BBBBBB", doc(R.string.usrs, "BBBBBBBB").get(text(R.string.cds)));
        assertEquals("BBBBBBBB", doc(R.string.cds, "BBBBBB").get(text(R.string.nm)));
        // The records that caused the collisions stay exactly as set, so a clash never overwrites
        // them.
        assertEquals(Map.of(text(R.string.nm), "OLDUSERA"), doc(R.string.cds, "AAAAAA"));
        assertEquals(Map.of(text(R.string.wn), 70), doc(R.string.usrs, "AAAAAAAA"));
    }

    @Test
    public void offlineRegistrationSavesNothingAndStays() {
        Lgn lgn = Robolectric.buildActivity(Lgn.class).setup().get();
        offline(() -> {
            lgn.findViewById(R.id.nxt).performClick();
            idle();
        });

        assertEquals("", prefs().getString(text(R.string.nm), ""));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(text(R.string.mk_sur_intrnt), ShadowToast.getTextOfLatestToast());
        // Nothing started and Lgn not finishing mean the user can retry from the same screen.
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertFalse(lgn.isFinishing());
    }

    @Test
    public void startWithAStoredIdGoesStraightHome() {
        // commit writes synchronously, so the ID is in place before Lgn's onCreate reads it.
        prefs().edit().putString(text(R.string.nm), "ABCDEFGH").commit();
        Lgn lgn = Robolectric.buildActivity(Lgn.class).setup().get();
        started(Hm.class);
        assertTrue(lgn.isFinishing());
    }
}
