package com.privevio.quickcash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.browser.customtabs.CustomTabsService;
import androidx.recyclerview.widget.RecyclerView;

import com.android.chrome.CustomTabsServiceStandIn;
import com.google.firebase.firestore.FirebaseFirestore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** What the tests share: the app's preferences and database, the main looper, list rows and Chrome's stand-in. */
final class Fixtures {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static String text(int id) {
        return app().getString(id);
    }

    static String shown(TextView view) {
        return view.getText().toString();
    }

    static SharedPreferences prefs() {
        return app().getSharedPreferences(text(R.string.dta), Context.MODE_PRIVATE);
    }

    /** A document's fields as the database holds them, or null. */
    static Map<String, Object> doc(int collection, String id) {
        return FirebaseFirestore.getInstance().collection(text(collection)).document(id).get().getResult().getData();
    }

    static void set(int collection, String id, Object... fieldsAndValues) {
        Map<String, Object> fields = new HashMap<>();
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            fields.put((String) fieldsAndValues[i], fieldsAndValues[i + 1]);
        }
        FirebaseFirestore.getInstance().collection(text(collection)).document(id).set(fields);
    }

    static void update(String id, Object... fieldsAndValues) {
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            FirebaseFirestore.getInstance().collection(text(R.string.usrs)).document(id)
                    .update((String) fieldsAndValues[i], fieldsAndValues[i + 1]);
        }
    }

    /** Runs the steps with the database out of reach, as on a phone that is offline. */
    static void offline(Runnable steps) {
        FirebaseFirestore.getInstance().disableNetwork();
        try {
            steps.run();
        } finally {
            FirebaseFirestore.getInstance().enableNetwork();
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper's clock run on, doing what falls due. */
    static void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Registers a new user through Lgn, as on a first start, and answers the new ID. */
    static String register() {
        Lgn lgn = Robolectric.buildActivity(Lgn.class).setup().get();
        lgn.findViewById(R.id.nxt).performClick();
        idle();
        shadowOf(app()).clearNextStartedActivities();
        return prefs().getString(text(R.string.nm), "");
    }

    /** The activity that was started last, checked to be of the given class. */
    static Intent started(Class<? extends Activity> screen) {
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Puts Chrome's custom tabs service stand-in where the app binds to it. */
    static CustomTabsServiceStandIn chrome() {
        CustomTabsServiceStandIn chrome = new CustomTabsServiceStandIn();
        shadowOf(app()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION).setPackage(Hm.CUSTOM_TAB_PACKAGE_NAME),
                new ComponentName(Hm.CUSTOM_TAB_PACKAGE_NAME, CustomTabsServiceStandIn.class.getName()), chrome);
        return chrome;
    }

    /** The row that the list shows at a position, made and bound by its own adapter. */
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static int image(View row, int id) {
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private Fixtures() {
    }
}
