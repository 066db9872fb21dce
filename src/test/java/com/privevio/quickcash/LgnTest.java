package com.privevio.quickcash;

import static com.privevio.quickcash.Fixtures.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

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
        assertEquals(id, doc(R.string.cds, code).get(text(R.string.nm)));

        Intent home = started(Hm.class);
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(lgn.isFinishing());
    }

    @Test
    public void startWithAStoredIdGoesStraightHome() {
        prefs().edit().putString(text(R.string.nm), "ABCDEFGH").commit();
        Lgn lgn = Robolectric.buildActivity(Lgn.class).setup().get();
        started(Hm.class);
        assertTrue(lgn.isFinishing());
    }
}
