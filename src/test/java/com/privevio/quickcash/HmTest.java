/*
 * Drives the activity Hm under Robolectric after Fixtures.register() has put a user into the
 * database and into preferences. The tests check what opening Hm copies between the two stores and
 * which pages and screens its tiles start. Fixtures.update preloads server fields, and openHome
 * builds Hm and drains the main looper so the database read and writes finish before any
 * assertion. Chrome's custom tabs service is either registered through Fixtures.chrome(), left to
 * Robolectric's default, or made unbindable, and each case checks the started intents that the
 * application shadow records.
 */
package com.privevio.quickcash;

import static com.privevio.quickcash.Fixtures.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsService;

import com.android.chrome.CustomTabsServiceStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class HmTest {

    /**
     * Tile index i opens AD_URLS[i], and the rotation test also reads them by index, so their
     * order matters.
     */
    private static final String[] AD_URLS = {
            "https://wwp.aistiw.com/redirect-zone/55cb3ca4",
            "https://r-q-e.com/bf168aa925130b27099a/53af93801a/?placementName=default",
            "https://996816.click-allow.top/",
            "https://www.highrevenuenetwork.com/ge23mnutgd?key=YOUR_AD_KEY",
            "https://gougrust.net/4/7548411",
            "https://www.highrevenuenetwork.com/wv87fyzm?key=YOUR_AD_KEY"};

    /** Hm as Lgn opens it after registration. Started activities are read last first. */
    private Hm openHome() {
        Hm hm = Robolectric.buildActivity(Hm.class, new Intent(app(), Hm.class)).setup().get();
        idle();
        return hm;
    }

    /**
     * Consumes one started intent, so calls must follow the order in which the app started its
     * activities; if no intent is left, the null here fails with a NullPointerException rather
     * than an assertion message.
     */
    private static void assertOpensInChrome(String url) {
        Intent view = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Hm.CUSTOM_TAB_PACKAGE_NAME, view.getPackage());
        assertEquals(Uri.parse(url), view.getData());
    }

    @Test
    public void syncTakesPendingWinsReferralsAndRefunds() {
        String id = register();
        // Field names are passed as they stand, so they must match the keys Hm reads. gindx 2 with
        // gm0 and gm1, cns_indx 1 with rcns0, and rfr 2 with rfr0 and rfr1 give the pending
        // entries whose counts add up to the five asserted below.
        update(id, "wn", 20, "jnd", 3, "rfr_indx", 4, "wn_cnt", 5, "rfr_bal", 6, "rnm", "FRIENDID",
                "gindx", 2, "gm0", "a-game-0", "gm1", "b-game-1",
                "cns_indx", 1, "rcns0", "3-refer-coins", "rcns", 10,
                "need_cal", text(R.string.s), "rfr", 2, "rfr0", "3-refer-0", "rfr1", "3-refer-1",
                "refund", text(R.string.s), "ref_amt", 7, "cn_refund", text(R.string.s), "coin_refnd_amt", 300);

        Hm hm = openHome();

        assertEquals("ID : " + id, shown(hm.findViewById(R.id.textView7)));
        assertEquals(3, prefs().getInt("jnd", 0));
        assertEquals(4, prefs().getInt("rfr_indx", 0));
        assertEquals(5, prefs().getInt("wn_cnt", 0));
        assertEquals(6, prefs().getInt("rfr_bal", 0));
        assertEquals("FRIENDID", prefs().getString("rnm", ""));
        // 20 on the server, 10 refer coins, 2 referrals at 5 each, a refund of 7
        assertEquals(47, prefs().getInt("wn", 0));
        assertEquals(300, prefs().getInt("cns", 0));
        // Five entries, stored as eh1 to eh5 in this order: the two games, the refer-coins entry,
        // then the two referrals.
        assertEquals(5, prefs().getInt("e_indx", 0));
        String[] entries = {"a-game-0", "b-game-1", "3-refer-coins", "3-refer-0", "3-refer-1"};
        for (int i = 0; i < entries.length; i++) {
            assertEquals(entries[i], prefs().getString("eh" + (i + 1), ""));
        }

        Map<String, Object> user = doc(R.string.usrs, id);
        assertEquals(47, user.get("wn"));
        assertEquals(300, user.get("cns"));
        // After the sync every pending counter and amount is zeroed on the server, and every flag
        // is set to the no string, so opening Hm again would credit nothing twice.
        for (String counter : new String[]{"gindx", "cns_indx", "rcns", "rfr", "ref_amt", "coin_refnd_amt"}) {
            assertEquals(counter, 0, user.get(counter));
        }
        for (String flag : new String[]{"need_cal", "refund", "cn_refund"}) {
            assertEquals(flag, text(R.string.no), user.get(flag));
        }
    }

    @Test
    public void syncWithNothingPendingOnlyCopiesTheRecord() {
        String id = register();
        update(id, "wn", 9, "rnm", "FRIENDID");
        Map<String, Object> before = doc(R.string.usrs, id);

        openHome();

        // The whole server record is compared, so any change to it on this path fails the test.
        assertEquals(before, doc(R.string.usrs, id));
        assertEquals(9, prefs().getInt("wn", 0));
        assertEquals("FRIENDID", prefs().getString("rnm", ""));
        // The exact key set proves that no entry, e_indx or cns key is written when nothing is
        // pending.
        assertEquals(Set.of("nm", "cds", "jnd", "rfr_indx", "rnm", "wn", "rfr_bal", "wn_cnt"), prefs().getAll().keySet());
    }

    @Test
    public void adTilesOpenTheirOwnPagesInChrome() {
        register();
        Hm hm = openHome();
        int[] tiles = {R.id.ma1, R.id.ma2, R.id.ma3, R.id.ma4, R.id.ma5, R.id.ma6};
        for (int i = 0; i < tiles.length; i++) {
            hm.findViewById(tiles[i]).performClick();
            assertOpensInChrome(AD_URLS[i]);
        }
    }

    @Test
    public void walletAndReferTilesShowTheNextAdThenTheirScreens() {
        register();
        Hm hm = openHome();
        // With ad_num at 6, the next tile shows AD_URLS[5] and wraps ad_num to 1. The following
        // tile then shows AD_URLS[0] and leaves 2, so the index used is ad_num - 1 before the
        // step.
        prefs().edit().putInt("ad_num", 6).commit();

        hm.findViewById(R.id.wlt).performClick();
        // The screen is read before the Chrome intent because started intents come back newest
        // first, which means the ad page was started before WLT.
        started(WLT.class);
        assertOpensInChrome(AD_URLS[5]);
        assertEquals(1, prefs().getInt("ad_num", 0));

        hm.findViewById(R.id.rfr).performClick();
        started(RE.class);
        assertOpensInChrome(AD_URLS[0]);
        assertEquals(2, prefs().getInt("ad_num", 0));
    }

    @Test
    public void withoutChromeTheTilesStillWork() {
        // checkActivities makes starting an unresolved activity throw, and declareActionUnbindable
        // makes binding to the custom tabs action fail. Reaching the asserts therefore shows that
        // neither failure escapes the click handlers.
        shadowOf(app()).checkActivities(true);
        shadowOf(app()).declareActionUnbindable(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
        register();
        Hm hm = openHome();

        hm.findViewById(R.id.wlt).performClick();
        started(WLT.class);
        hm.findViewById(R.id.bolly_hero).performClick();
        // The category tile must not leave its waiting dialog open when no custom tab can be
        // bound.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void categoryTileShowsAnAdInACustomTabThenOpensItsQuiz() throws Exception {
        CustomTabsServiceStandIn chrome = chrome();
        register();
        Hm hm = openHome();

        hm.findViewById(R.id.hero_kannada).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // 15 is the game type this tile stores before the ad is shown.
        assertEquals(15, prefs().getInt("gm_typ", 0));
        idle();
        assertOpensInChrome(AD_URLS[0]);
        // The quiz is not started until the custom tab reports that its page has loaded.
        assertNull(shadowOf(app()).getNextStartedActivity());

        // Signals the end of loading through the registered service; the idle that follows lets
        // the callback dismiss the dialog and start MqGa.
        chrome.finishLoading();
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Intent quiz = started(MqGa.class);
        assertEquals(text(R.string.hero_kannada), quiz.getStringExtra(text(R.string.typ)));
    }

    @Test
    public void newChromeTabOpensItsPageInACustomTabAndUnbinds() {
        chrome();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        NewChromeTab tab = new NewChromeTab(activity, "https://example.com/page");
        idle();
        assertOpensInChrome("https://example.com/page");
        // Opening the page keeps exactly one service connection bound until
        // unbindCustomTabsService releases it.
        assertEquals(1, shadowOf(app()).getBoundServiceConnections().size());

        tab.unbindCustomTabsService();
        assertEquals(0, shadowOf(app()).getBoundServiceConnections().size());
    }
}
