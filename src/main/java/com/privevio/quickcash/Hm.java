/*
 * Runs the home screen: it shows the stored user ID, brings the user's balance and history into
 * line between a Firestore user document and local SharedPreferences, and sends taps through a
 * browser page before opening other screens. On start, a single document read copies counters into
 * preferences. It appends pending entries from indexed fields to a numbered local history, adds
 * any pending amounts to the stored balance, and writes zeros or the "no" marker back to the
 * document. A category tap stores a type code, shows a spinner and opens the next page of a
 * six-step rotation in a custom tab; the first finished page load in that tab starts MqGa with the
 * matching type. The rotation position, balance, history counter and chosen type all live in one
 * preferences file that every step reads and writes.
 */
package com.privevio.quickcash;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

public class Hm extends AppCompatActivity {

    /**
     * Each tap on either row opens the next rotation page and then starts its own screen, without
     * waiting for the page.
     */
    private LinearLayout wallet,refer;
    /**
     * Each category label maps to one type code from 6 to 15, which checkAdTypeCall later turns
     * into a MqGa launch.
     */
    private TextView idLabel,bollyHero,kollyHero,mollyHero,tollyHero,sandalHero,hindiHero,tamilHero
            ,mlylmHero,teluguHero,kannadaHero;
    /**
     * Each animation view opens one fixed address from the list below and leaves the rotation
     * position unchanged.
     */
    private LottieAnimationView adAnim1, adAnim2, adAnim3, adAnim4, adAnim5, adAnim6;
    /**
     * Holds the position after the one getUrl just used; the stored preference, not this field, is
     * what the next call reads.
     */
    private int AdNumber;
    /**
     * Built as not cancelable, so only its two buttons close it.
     */
    private Dialog WatchDialog;
    private TextView watch, cancel;

    /**
     * Both the service binding and the plain view intents are pinned to this package, so no other
     * browser handles the pages.
     */
    public static final String CUSTOM_TAB_PACKAGE_NAME = "com.android.chrome";
    private CustomTabsClient customTabsClient;
    private CustomTabsSession customTabsSession;

    /**
     * At most one connection is bound at a time; each bind replaces it and onDestroy releases the
     * last one.
     */
    private CustomTabsServiceConnection connection;
    /**
     * Shown by the category taps and closed only by checkAdTypeCall or by a failed bind, since it
     * cannot be cancelled by the user.
     */
    private ProgressDialog progressDialog;
    private int heroType = 0;
    /**
     * Counts finished page loads since the last category tap; only the step to 1 launches MqGa, so
     * redirects and later loads in the same tab are ignored.
     */
    private int chromeBackCount = 0;
    private int backCount = 0;
    private int intAdNumber;
    private String Name;
    private FirebaseFirestore firebaseFirestore;
    private SharedPreferences sharedPreferences;

    /**
     * The six addresses in rotation order; getUrl maps positions 1 to 6 onto them, and each
     * animation view uses one directly.
     */
    private String adUrl1 = "https://wwp.aistiw.com/redirect-zone/55cb3ca4";
    private String adUrl2 = "https://r-q-e.com/bf168aa925130b27099a/53af93801a/?placementName=default";
    private String adUrl3 = "https://996816.click-allow.top/";
    private String adUrl4 = "https://www.highrevenuenetwork.com/ge23mnutgd?key=YOUR_AD_KEY";
    private String adUrl5 = "https://gougrust.net/4/7548411";
    private String adUrl6="https://www.highrevenuenetwork.com/wv87fyzm?key=YOUR_AD_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hm);

        // Keeps the display awake while this screen is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        adAnim1 = findViewById(R.id.ma1);
        adAnim2 = findViewById(R.id.ma2);
        adAnim3 = findViewById(R.id.ma3);
        adAnim4 = findViewById(R.id.ma4);
        adAnim5 = findViewById(R.id.ma5);
        adAnim6 = findViewById(R.id.ma6);

        idLabel = findViewById(R.id.textView7);
        bollyHero = findViewById(R.id.bolly_hero);
        kollyHero = findViewById(R.id.kolly_hero);
        mollyHero = findViewById(R.id.molly_hero);
        tollyHero = findViewById(R.id.tolly_hero);
        sandalHero = findViewById(R.id.sandal_hero);
        hindiHero = findViewById(R.id.hero_hindi);
        tamilHero = findViewById(R.id.hero_tamil);
        mlylmHero = findViewById(R.id.hero_mlylm);
        teluguHero = findViewById(R.id.hero_telugu);
        kannadaHero = findViewById(R.id.hero_kannada);

        wallet = findViewById(R.id.wlt);
        refer = findViewById(R.id.rfr);

        //Watch Dialog
        WatchDialog = new Dialog(Hm.this,R.style.NewDialog);
        // The layout is set before the buttons are looked up, because findViewById on the dialog
        // searches only this content.
        WatchDialog.setContentView(R.layout.dialog_earn);
        WatchDialog.setCancelable(false);
        WatchDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        watch = WatchDialog.findViewById(R.id.wtch);
        cancel = WatchDialog.findViewById(R.id.cncl);

        firebaseFirestore = FirebaseFirestore.getInstance();
        sharedPreferences = getSharedPreferences(getResources().getString(R.string.dta), MODE_PRIVATE);
        // The stored name is both the displayed ID and the Firestore document key used by every
        // read and update below; with nothing stored it falls back to the empty default.
        Name = sharedPreferences.getString(getResources().getString(R.string.nm), "");
        idLabel.setText("ID : "+Name);

        progressDialog = new ProgressDialog(Hm.this);
        // Indeterminate and not cancelable, so the spinner stays until code dismisses it.
        progressDialog.setMessage("Initialising");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // Dismisses the dialog, then opens the next rotation page in a custom tab. chromeBackCount
        // is not reset here, so whether MqGa follows depends on the count left by the last
        // category tap.
        watch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WatchDialog.dismiss();
                bindCustomTabsService(getUrl());
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WatchDialog.dismiss();
            }
        });

        // A plain view intent has no session, so no navigation callback and no MqGa launch follow
        // these taps.
        adAnim1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOnChrome(adUrl1);
            }
        });

        adAnim2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOnChrome(adUrl2);
            }
        });

        adAnim3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOnChrome(adUrl3);
            }
        });

        adAnim4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOnChrome(adUrl4);
            }
        });

        adAnim5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOnChrome(adUrl5);
            }
        });

        adAnim6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOnChrome(adUrl6);
            }
        });

        //DataBase Call
        firebaseFirestore.collection(getResources().getString(R.string.usrs)).document(Name).get()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    // Only the success path is handled. Numeric fields go through toString and
                    // Integer.parseInt, so both stored numbers and numeric strings parse.
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {
                        int Won = Integer.parseInt(documentSnapshot.get(getResources().getString(R.string.wn)).toString());
                        int WonCnt = Integer.parseInt(documentSnapshot.get(getResources().getString(R.string.wn_cnt)).toString());
                        int ReferWon = Integer.parseInt(documentSnapshot.get(getResources().getString(R.string.rfr_bal)).toString());
                        int Joined = Integer.parseInt(documentSnapshot.get(getResources().getString(R.string.jnd)).toString());
                        int RIndex = Integer.parseInt(documentSnapshot.get(getResources().getString(R.string.rfr_indx)).toString());
                        int Refer = Integer.parseInt(documentSnapshot.get(getResources().getString(R.string.rfr)).toString());
                        int CIndex = Integer.parseInt(documentSnapshot.get(getResources().getString(R.string.cns_indx)).toString());
                        int GIndex = Integer.parseInt(documentSnapshot.get(getResources().getString(R.string.gindx)).toString());
                        int RCoins = Integer.parseInt(documentSnapshot.get(getResources().getString(R.string.rcns)).toString());
                        String NeedCal = documentSnapshot.getString(getResources().getString(R.string.need_cal));
                        String Refund = documentSnapshot.getString(getResources().getString(R.string.refund));
                        String RefundField = documentSnapshot.getString(getResources().getString(R.string.ref_refund));
                        String CoinRefund = documentSnapshot.getString(getResources().getString(R.string.cn_refund));
                        String RName = documentSnapshot.getString(getResources().getString(R.string.rnm));
                        int RefAmount = Integer.parseInt(documentSnapshot.get(getResources().getString(R.string.ref_amt)).toString());
                        int CoinRefAmount = Integer.parseInt(documentSnapshot.get(getResources().getString(R.string.coin_refnd_amt)).toString());
                        int ReferCoinRefAmount = Integer.parseInt(documentSnapshot.get(getResources().getString(R.string.refer_refund_amt)).toString());

                        // Copies the server counters into preferences. The blocks below read the
                        // balance back from preferences, so this write sets the base that pending
                        // amounts are added to. apply updates the in-memory values at once, so the
                        // reads below already see Won.
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putInt(getResources().getString(R.string.jnd), Joined);
                        editor.putInt(getResources().getString(R.string.rfr_indx), RIndex);
                        editor.putString(getResources().getString(R.string.rnm), RName);
                        editor.putInt(getResources().getString(R.string.wn), Won);
                        editor.putInt(getResources().getString(R.string.rfr_bal), ReferWon);
                        editor.putInt(getResources().getString(R.string.wn_cnt), WonCnt);
                        editor.apply();

                        // Appends the pending entries gm0 to gm(GIndex-1) to the local history.
                        // Example: with e_indx at 3 and GIndex 2, the entries land at eh4 and eh5,
                        // and e_indx ends at 5. Each pass rereads e_indx, which works because
                        // apply updates memory before the next read.
                        if (GIndex != 0) {
                            for (int i = 0; i < GIndex; i++) {
                                String GDoc = getResources().getString(R.string.gm) + i;
                                String GmWon = documentSnapshot.getString(GDoc);
                                int REIndex = sharedPreferences.getInt(getResources().getString(R.string.e_indx), 0);
                                REIndex++;
                                SharedPreferences.Editor editor2 = sharedPreferences.edit();
                                editor2.putInt(getResources().getString(R.string.e_indx), REIndex);
                                editor2.putString(getResources().getString(R.string.eh) + REIndex, GmWon);
                                editor2.apply();
                            }
                            // Setting the count back to 0 keeps the next start from appending the
                            // same entries again.
                            firebaseFirestore.collection(getResources().getString(R.string.usrs)).document(Name)
                                    .update(getResources().getString(R.string.gindx), 0);
                        }

                        // Does the same for the entries rcns0 to rcns(CIndex-1); history numbering
                        // carries on from where the previous loop stopped.
                        if (CIndex != 0) {
                            for (int i = 0; i < CIndex; i++) {
                                String COINS = getResources().getString(R.string.rcns) + i;
                                String RCData = documentSnapshot.getString(COINS);
                                int REIndex = sharedPreferences.getInt(getResources().getString(R.string.e_indx), 0);
                                REIndex++;
                                SharedPreferences.Editor editor2 = sharedPreferences.edit();
                                editor2.putInt(getResources().getString(R.string.e_indx), REIndex);
                                editor2.putString(getResources().getString(R.string.eh) + REIndex, RCData);
                                editor2.apply();
                            }
                            // Clears both the entry count and the pending amount on the server, so
                            // RCoins is added only once.
                            firebaseFirestore.collection(getResources().getString(R.string.usrs)).document(Name)
                                    .update(getResources().getString(R.string.cns_indx), 0);
                            firebaseFirestore.collection(getResources().getString(R.string.usrs)).document(Name)
                                    .update(getResources().getString(R.string.rcns), 0);

                            // Adds RCoins to the balance just stored from Won. Example: Won 100
                            // and RCoins 20 give 120, which is saved locally and written to the
                            // server.
                            int Coins = sharedPreferences.getInt(getResources().getString(R.string.wn), 0);
                            Coins = Coins + RCoins;
                            SharedPreferences.Editor editor4 = sharedPreferences.edit();
                            editor4.putInt(getResources().getString(R.string.wn), Coins);
                            editor4.apply();

                            firebaseFirestore.collection(getResources().getString(R.string.usrs)).document(Name)
                                    .update(getResources().getString(R.string.wn), Coins);
                        }

                        // For each referral, appends its entry rfr0 to rfr(Refer-1) to the
                        // history, then credits 5 coins per referral. Example: Refer 3 on a stored
                        // balance of 120 gives 135. The balance is reread from preferences, so it
                        // includes any RCoins added just above.
                        if (NeedCal.equals(getResources().getString(R.string.s))) {
                            for (int i = 0; i < Refer; i++) {
                                String REFER = getResources().getString(R.string.rfr) + i;
                                String Data = documentSnapshot.getString(REFER);
                                int EIndex = sharedPreferences.getInt(getResources().getString(R.string.e_indx), 0);
                                EIndex++;
                                SharedPreferences.Editor editor3 = sharedPreferences.edit();
                                editor3.putInt(getResources().getString(R.string.e_indx), EIndex);
                                editor3.putString(getResources().getString(R.string.eh) + EIndex, Data);
                                editor3.apply();
                            }

                            Refer = Refer * 5;
                            int Coins = sharedPreferences.getInt(getResources().getString(R.string.wn), 0);
                            Coins = Coins + Refer;

                            // Three separate updates, each its own write: the referral count goes
                            // to 0, need_cal is set to the "no" string, and the new balance is
                            // stored.
                            firebaseFirestore.collection(getResources().getString(R.string.usrs)).document(Name)
                                    .update(getResources().getString(R.string.rfr), 0);
                            firebaseFirestore.collection(getResources().getString(R.string.usrs)).document(Name)
                                    .update(getResources().getString(R.string.need_cal), getResources().getString(R.string.no));
                            firebaseFirestore.collection(getResources().getString(R.string.usrs)).document(Name)
                                    .update(getResources().getString(R.string.wn), Coins);

                            SharedPreferences.Editor editor1 = sharedPreferences.edit();
                            editor1.putInt(getResources().getString(R.string.wn), Coins);
                            editor1.apply();
                        }

                        // Adds RefAmount to the same balance, which already holds any amounts
                        // credited above; it then clears the amount and marker on the server and
                        // saves the total locally.
                        if (Refund.equals(getResources().getString(R.string.s))) {
                            int Coins = sharedPreferences.getInt(getResources().getString(R.string.wn), 0);
                            Coins = Coins + RefAmount;

                            firebaseFirestore.collection(getResources().getString(R.string.usrs)).document(Name)
                                    .update(getResources().getString(R.string.ref_amt), 0);
                            firebaseFirestore.collection(getResources().getString(R.string.usrs)).document(Name)
                                    .update(getResources().getString(R.string.refund), getResources().getString(R.string.no));
                            firebaseFirestore.collection(getResources().getString(R.string.usrs)).document(Name)
                                    .update(getResources().getString(R.string.wn), Coins);

                            SharedPreferences.Editor editor1 = sharedPreferences.edit();
                            editor1.putInt(getResources().getString(R.string.wn), Coins);
                            editor1.apply();
                        }

                        // Works on the cns key, a balance separate from wn. The starting value
                        // comes from local preferences, not from the document, and the sum is
                        // written to both places.
                        if (CoinRefund.equals(getResources().getString(R.string.s))) {
                            int Coins = sharedPreferences.getInt(getResources().getString(R.string.cns), 0);
                            Coins = Coins + CoinRefAmount;

                            firebaseFirestore.collection(getResources().getString(R.string.usrs)).document(Name)
                                    .update(getResources().getString(R.string.coin_refnd_amt), 0);
                            firebaseFirestore.collection(getResources().getString(R.string.usrs)).document(Name)
                                    .update(getResources().getString(R.string.cn_refund), getResources().getString(R.string.no));
                            firebaseFirestore.collection(getResources().getString(R.string.usrs)).document(Name)
                                    .update(getResources().getString(R.string.cns), Coins);

                            SharedPreferences.Editor editor1 = sharedPreferences.edit();
                            editor1.putInt(getResources().getString(R.string.cns), Coins);
                            editor1.apply();
                        }
                    }
                });

        // Opens the next rotation page and starts WLT straight after; nothing waits for the page
        // to load.
        wallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOnChrome(getUrl());
                Intent intent = new Intent(Hm.this,WLT.class);
                startActivity(intent);
            }
        });
        // Same pattern as the wallet row, starting RE instead.
        refer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOnChrome(getUrl());
                Intent intent = new Intent(Hm.this,RE.class);
                startActivity(intent);
            }
        });

        // The order matters here. The type code is stored before binding, because checkAdTypeCall
        // reads the preference, not heroType. chromeBackCount is reset so that the first finished
        // load in this new tab triggers the launch.
        bollyHero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                heroType = 6;
                progressDialog.show();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt(getResources().getString(R.string.gm_typ), 6);
                editor.apply();
                chromeBackCount = 0;
                bindCustomTabsService(getUrl());
            }
        });

        // Same sequence as the label above. The codes run 7 for this label, then 8, 9, 10, 11, 12,
        // 13, 14 and 15 in the handlers that follow, matching the branches in checkAdTypeCall.
        kollyHero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                heroType = 7;
                progressDialog.show();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt(getResources().getString(R.string.gm_typ), 7);
                editor.apply();
                chromeBackCount = 0;
                bindCustomTabsService(getUrl());
            }
        });

        mollyHero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                heroType = 8;
                progressDialog.show();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt(getResources().getString(R.string.gm_typ), 8);
                editor.apply();
                chromeBackCount = 0;
                bindCustomTabsService(getUrl());
            }
        });

        tollyHero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                heroType = 9;
                progressDialog.show();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt(getResources().getString(R.string.gm_typ), 9);
                editor.apply();
                chromeBackCount = 0;
                bindCustomTabsService(getUrl());
            }
        });

        sandalHero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                heroType = 10;
                progressDialog.show();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt(getResources().getString(R.string.gm_typ), 10);
                editor.apply();
                chromeBackCount = 0;
                bindCustomTabsService(getUrl());
            }
        });

        // From here the five language labels follow the same pattern with codes 11 to 15.
        hindiHero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                heroType = 11;
                progressDialog.show();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt(getResources().getString(R.string.gm_typ), 11);
                editor.apply();
                chromeBackCount = 0;
                bindCustomTabsService(getUrl());
            }
        });

        tamilHero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                heroType = 12;
                progressDialog.show();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt(getResources().getString(R.string.gm_typ), 12);
                editor.apply();
                chromeBackCount = 0;
                bindCustomTabsService(getUrl());
            }
        });

        mlylmHero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                heroType = 13;
                progressDialog.show();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt(getResources().getString(R.string.gm_typ), 13);
                editor.apply();
                chromeBackCount = 0;
                bindCustomTabsService(getUrl());
            }
        });

        teluguHero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                heroType = 14;
                progressDialog.show();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt(getResources().getString(R.string.gm_typ), 14);
                editor.apply();
                chromeBackCount = 0;
                bindCustomTabsService(getUrl());
            }
        });

        kannadaHero.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                heroType = 15;
                progressDialog.show();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putInt(getResources().getString(R.string.gm_typ), 15);
                editor.apply();
                chromeBackCount = 0;
                bindCustomTabsService(getUrl());
            }
        });

    }

    /**
     * Reads the rotation position (1 when none is stored), picks the matching address, and stores
     * the next position, wrapping from 6 back to 1. Example: a first run returns adUrl1 and stores
     * 2; a stored 6 returns adUrl6 and stores 1. Every call advances the rotation.
     */
    private String getUrl() {
        AdNumber = sharedPreferences.getInt(getResources().getString(R.string.ad_num), 1);
        String Url = "";

        // A stored value outside 1 to 6 matches no case and leaves Url as the empty string.
        switch (AdNumber) {
            case 1:
                Url = adUrl1;
                break;
            case 2:
                Url = adUrl2;
                break;
            case 3:
                Url = adUrl3;
                break;
            case 4:
                Url = adUrl4;
                break;
            case 5:
                Url = adUrl5;
                break;
            case 6:
                Url = adUrl6;
                break;
        }

        // The wrap keeps the stored position within 1 to 6 whenever it started in that range.
        AdNumber++;
        if (AdNumber == 7)
            AdNumber = 1;
        setAdNum(AdNumber);
        return Url;
    }

    /**
     * Binding is asynchronous: the tab opens only inside onCustomTabsServiceConnected, so the
     * caller returns before any page is shown.
     */
    public void bindCustomTabsService(final String url) {
        // The previous tap's connection is no longer needed; onDestroy releases the last one.
        if (connection != null) unbindService(connection);
        connection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
                Log.e("TAG", "onCustomTabsServiceConnected");
                customTabsClient = client;
                // Asks the browser to start its process early, with flags 0.
                customTabsClient.warmup(0);
                // The callback belongs to this session, so it receives events only from the tab
                // launched with it.
                customTabsSession = customTabsClient.newSession(new CustomTabsCallback() {
                    @Override
                    public void onNavigationEvent(int navigationEvent, Bundle extras) {
                        switch (navigationEvent) {
                            // Only finished loads are counted; other navigation events are
                            // ignored, so the launch waits for a completed page.
                            case NAVIGATION_FINISHED:
                                chromeBackCount += 1;
                                if(chromeBackCount==1) {
                                    checkAdTypeCall();
                                }
                                break;
                        }
                    }
                });
                // Building the intent with the session is what routes this tab's navigation events
                // to the callback above.
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder(customTabsSession);
                CustomTabsIntent customTabsIntent = builder.build();
                // Pinned to the same package the service was bound to.
                customTabsIntent.intent.setPackage(CUSTOM_TAB_PACKAGE_NAME);
                customTabsIntent.launchUrl(Hm.this, Uri.parse(url));
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // Only the client reference is cleared; the session and connection fields keep
                // their values until the next bind.
                customTabsClient = null;
            }
        };
        // Without the browser's service no tab opens and no callback comes, so the dialog goes now.
        if (!CustomTabsClient.bindCustomTabsService(this, CUSTOM_TAB_PACKAGE_NAME, connection)) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (connection != null) unbindService(connection);
    }

    private void showOnChrome(String url) {
        // Opens the address as an ordinary view intent limited to the browser package; there is no
        // session, so nothing here reports back to this screen.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setPackage(CUSTOM_TAB_PACKAGE_NAME);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Without that browser the page is skipped, and the screen carries on.
        }
    }

    /**
     * Saves the rotation position with apply, so the next getUrl call reads it from memory right
     * away.
     */
    private void setAdNum(int AdNum) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(getResources().getString(R.string.ad_num), AdNum);
        editor.apply();
    }

    /**
     * Each of the ten *Call methods starts MqGa with the typ extra set to its own category string;
     * they differ only in that string.
     */
    private void BLYHeroCall()
    {
        Intent intent = new Intent(Hm.this,MqGa.class);
        intent.putExtra(getResources().getString(R.string.typ),getResources().getString(R.string.bolly_hero));
        startActivity(intent);
    }

    private void KLYHeroCall()
    {
        Intent intent = new Intent(Hm.this,MqGa.class);
        intent.putExtra(getResources().getString(R.string.typ),getResources().getString(R.string.kolly_hero));
        startActivity(intent);
    }

    private void MLYHeroCall()
    {
        Intent intent = new Intent(Hm.this,MqGa.class);
        intent.putExtra(getResources().getString(R.string.typ),getResources().getString(R.string.molly_hero));
        startActivity(intent);
    }

    private void TLYHeroCall()
    {
        Intent intent = new Intent(Hm.this,MqGa.class);
        intent.putExtra(getResources().getString(R.string.typ),getResources().getString(R.string.tolly_hero));
        startActivity(intent);
    }
    private void SandalHeroCall()
    {
        Intent intent = new Intent(Hm.this,MqGa.class);
        intent.putExtra(getResources().getString(R.string.typ),getResources().getString(R.string.sandal_hero));
        startActivity(intent);
    }

    private void HeroHindiCall()
    {
        Intent intent = new Intent(Hm.this,MqGa.class);
        intent.putExtra(getResources().getString(R.string.typ),getResources().getString(R.string.hero_hindi));
        startActivity(intent);
    }

    private void HeroTamilCall()
    {
        Intent intent = new Intent(Hm.this,MqGa.class);
        intent.putExtra(getResources().getString(R.string.typ),getResources().getString(R.string.hero_tamil));
        startActivity(intent);
    }

    private void HeroMlylmCall()
    {
        Intent intent = new Intent(Hm.this,MqGa.class);
        intent.putExtra(getResources().getString(R.string.typ),getResources().getString(R.string.hero_mlylm));
        startActivity(intent);
    }

    private void HeroTeluguCall()
    {
        Intent intent = new Intent(Hm.this,MqGa.class);
        intent.putExtra(getResources().getString(R.string.typ),getResources().getString(R.string.hero_telugu));
        startActivity(intent);
    }

    private void HeroKannadaCall()
    {
        Intent intent = new Intent(Hm.this,MqGa.class);
        intent.putExtra(getResources().getString(R.string.typ),getResources().getString(R.string.hero_kannada));
        startActivity(intent);
    }

    /**
     * Called from the session callback on the first finished load. It closes the spinner, then
     * starts MqGa for the type code saved by the last category tap.
     */
    public void checkAdTypeCall()
    {
        progressDialog.dismiss();
        // Reads the type from preferences, so the most recent tap wins. A default of 0, or any
        // value outside 6 to 15, starts nothing. Example: a stored 12 leads to HeroTamilCall.
        int GTYPE = sharedPreferences.getInt(getResources().getString(R.string.gm_typ),0);
        if(GTYPE==6)
        {
            BLYHeroCall();
        }
        else if(GTYPE==7)
        {
            KLYHeroCall();
        }
        else if(GTYPE==8)
        {
            MLYHeroCall();
        }
        else if(GTYPE==9)
        {
            TLYHeroCall();
        }
        else if(GTYPE==10)
        {
            SandalHeroCall();
        }
        else if(GTYPE==11)
        {
            HeroHindiCall();
        }
        else if(GTYPE==12)
        {
            HeroTamilCall();
        }
        else if(GTYPE==13)
        {
            HeroMlylmCall();
        }
        else if(GTYPE==14)
        {
            HeroTeluguCall();
        }
        else if(GTYPE==15)
        {
            HeroKannadaCall();
        }
    }

}
