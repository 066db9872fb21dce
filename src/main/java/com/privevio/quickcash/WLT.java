/*
 * Shows the user's cash balance and coin count, and lets them request a payout of one of four
 * fixed amounts to a 10-digit number and a UPI id. Tapping one of the four panels sets the option
 * type and its amount. Redeem validates the input and checks the matching balance: types 1–2 spend
 * Won, types 3–4 spend Coins. It then reserves a request index in a Firestore transaction. On
 * success the balance is lowered locally and in the user document, and a record is written to a
 * shared withdrawals document and to the user's history document under that index. A confirmation
 * dialog then closes the screen after eight seconds.
 */
package com.privevio.quickcash;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Transaction;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class WLT extends AppCompatActivity {

    SharedPreferences sharedPreferences;

    /**
     * Cash balance and coin count, loaded from preferences in onResume and lowered by a successful
     * withdrawal.
     */
    private int Won = 0;
    private int Coins = 0;
    private TextView coinsTxt;
    private TextView balTxt;

    private LinearLayout w1;
    private LinearLayout w2;
    private LinearLayout w3;
    private LinearLayout w4;
    private EditText pytmNum;
    private EditText eml;
    /**
     * Selected option (1–4) and its cost, always set together by the panel listeners; the defaults
     * match panel w1 (type 1, amount 100).
     */
    private int WType = 1;
    private int WRupee = 100;

    /**
     * Document id of the user in the users and history collections, read from the same preference
     * key (nm) as Name.
     */
    private String WltID;
    private String RName;
    /**
     * Running count of this user's requests, written back to preferences under t_indx after each
     * successful withdrawal; no Firestore key here is built from it.
     */
    private int TIndex;

    private FirebaseFirestore firebaseFirestore;
    /**
     * Spinner shown from the redeem tap until validation fails, the balance check fails, the index
     * transaction fails or the request is recorded; it is non-cancelable, so only code dismisses
     * it.
     */
    private ProgressDialog progressDialog;
    private Dialog WithdrawDialog;

    private ImageView bkArw;
    private Button redeem;
    private String Name;
    private ImageView history;

    private TextView rtTxt;
    private ImageView rtImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wlt);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        sharedPreferences = getSharedPreferences(getResources().getString(R.string.dta), MODE_PRIVATE);
        Name = sharedPreferences.getString(getResources().getString(R.string.nm), "");
        coinsTxt = findViewById(R.id.cns);
        balTxt = findViewById(R.id.bal);
        w1 = findViewById(R.id.w1);
        w2 = findViewById(R.id.w2);
        w3 = findViewById(R.id.w3);
        w4 = findViewById(R.id.w4);
        eml = findViewById(R.id.eml);
        rtTxt = findViewById(R.id.rt);
        history = findViewById(R.id.history);
        rtImg = findViewById(R.id.imageView10);
        bkArw = findViewById(R.id.imageView2);
        redeem = findViewById(R.id.redeem);
        pytmNum = findViewById(R.id.pytm_num);

        firebaseFirestore = FirebaseFirestore.getInstance();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.ps));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        // Non-cancelable confirmation dialog shown after a withdrawal and dismissed by the
        // 8-second timer, which also finishes the activity.
        WithdrawDialog = new Dialog(this, R.style.NewDialog);
        WithdrawDialog.setContentView(R.layout.dialog_withdraw_scss);
        WithdrawDialog.setCancelable(false);
        WithdrawDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        WltID = sharedPreferences.getString(getResources().getString(R.string.nm), "");
        RName = sharedPreferences.getString(getResources().getString(R.string.rnm), "");
        TIndex = sharedPreferences.getInt(getResources().getString(R.string.t_indx), 0);


        history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WLT.this, Hsty.class);
                startActivity(intent);
            }
        });


        // Each panel listener sets type and amount together and highlights only its own panel;
        // e.g. tapping w3 gives WType 3 and WRupee 20000, which redeem then checks against Coins.
        w1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WType = 1;
                WRupee = 100;
                w1.setBackgroundResource(R.drawable.frm_bk);
                w2.setBackgroundResource(R.drawable.wlt_wht_bk);
                w3.setBackgroundResource(R.drawable.wlt_wht_bk);
                w4.setBackgroundResource(R.drawable.wlt_wht_bk);
            }
        });

        w2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WType = 2;
                WRupee = 200;
                w2.setBackgroundResource(R.drawable.frm_bk);
                w3.setBackgroundResource(R.drawable.wlt_wht_bk);
                w4.setBackgroundResource(R.drawable.wlt_wht_bk);
                w1.setBackgroundResource(R.drawable.wlt_wht_bk);
            }
        });

        w3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WType = 3;
                WRupee = 20000;
                w3.setBackgroundResource(R.drawable.frm_bk);
                w4.setBackgroundResource(R.drawable.wlt_wht_bk);
                w1.setBackgroundResource(R.drawable.wlt_wht_bk);
                w2.setBackgroundResource(R.drawable.wlt_wht_bk);
            }
        });

        w4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WType = 4;
                WRupee = 40000;
                w4.setBackgroundResource(R.drawable.frm_bk);
                w1.setBackgroundResource(R.drawable.wlt_wht_bk);
                w2.setBackgroundResource(R.drawable.wlt_wht_bk);
                w3.setBackgroundResource(R.drawable.wlt_wht_bk);
            }
        });


        redeem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spinner is shown before validation, so each branch that stops early must
                // dismiss it itself.
                progressDialog.show();
                String Number = pytmNum.getText().toString().trim();
                String Email = eml.getText().toString().trim();

                // Checks run in order: the UPI id must contain '@', then the trimmed number must
                // be exactly 10 characters; only the first failing field gets an error.
                if (!(Email.contains("@"))) {
                    eml.setError("Enter Valid UPI Id");
                    eml.requestFocus();
                    progressDialog.dismiss();
                } else if (!(Number.length() == 10)) {
                    pytmNum.setError(getResources().getString(R.string.ent_num));
                    pytmNum.requestFocus();
                    progressDialog.dismiss();
                } else if (WType == 1) {
                    checkBal(Number, Email);
                } else if (WType == 2) {
                    checkBal(Number, Email);
                } else if (WType == 3) {
                    checkCoins(Number, Email);
                } else if (WType == 4) {
                    checkCoins(Number, Email);
                }
            }
        });


        bkArw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        rtTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens this app's own store page, built from the package name, through an
                // ACTION_VIEW intent; the star image below does the same.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        });


        rtImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        });
    }


    /**
     * Compares the cash balance with the selected amount using strict less-than; e.g. Won 150 with
     * type 2 (200) shows a toast and stops, while Won 200 or more proceeds.
     */
    private void checkBal(String Number, String Email) {
        if (Won < WRupee) {
            Toast.makeText(WLT.this, getResources().getString(R.string.nectr), Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
        } else {
            withdrawBal(WType + "", Number, Email);
        }
    }

    /**
     * Same check as checkBal but against Coins; with type 3, exactly 20000 coins is enough and
     * 19999 is not.
     */
    private void checkCoins(String Number, String Email) {
        if (Coins < WRupee) {
            Toast.makeText(WLT.this, "Not Enough Coins To Redeem", Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
        } else {
            withdrawCoins(WType + "", Number, Email);
        }
    }


    /**
     * Reads the request index and raises it in one transaction, so each request gets its own
     * index. The answer is the document as read; if this fails, nothing is redeemed.
     */
    private Task<DocumentSnapshot> reserveIndex() {
        // Counter document whose rindx field holds the request index shared by all users.
        DocumentReference ApDoc = firebaseFirestore.collection(getResources().getString(R.string.xtr))
                .document(getResources().getString(R.string.ap));
        return firebaseFirestore.runTransaction(new Transaction.Function<DocumentSnapshot>() {
            @Override
            public DocumentSnapshot apply(@NonNull Transaction transaction) throws FirebaseFirestoreException {
                // Firestore requires reads before writes inside a transaction and may rerun apply
                // on contention, so apply touches nothing but the transaction.
                DocumentSnapshot documentSnapshot = transaction.get(ApDoc);
                transaction.update(ApDoc, getResources().getString(R.string.rindx),
                        Integer.parseInt(documentSnapshot.get(getResources().getString(R.string.rindx)).toString()) + 1);
                // Returns the snapshot from before the increment; callers add one themselves to
                // get the value just written.
                return documentSnapshot;
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                progressDialog.dismiss();
                Toast.makeText(WLT.this, getResources().getString(R.string.mk_sur_intrnt), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Runs once reserveIndex succeeds: deducts WRupee from Won, saves it with the incremented
     * TIndex, pushes the new balance to the user document, then records the request. None of these
     * Firestore writes is awaited before the confirmation shows.
     */
    private void withdrawBal(String WT, String Number, String UPI) {

        reserveIndex()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {

                        TIndex++;

                        // The deduction happens only inside the success listener, so a failed
                        // transaction leaves the balance untouched.
                        Won = Won - WRupee;
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putInt(getResources().getString(R.string.wn), Won);
                        editor.putInt(getResources().getString(R.string.t_indx), TIndex);
                        editor.apply();

                        firebaseFirestore.collection(getResources().getString(R.string.usrs)).document(WltID)
                                .update(getResources().getString(R.string.wn), Won);

                        // Adding one to the value that was read gives the index just stored: if
                        // rindx was 41, the transaction wrote 42 and this request uses the key
                        // "42".
                        int RIndex = Integer.parseInt(documentSnapshot.get(getResources().getString(R.string.rindx)).toString());
                        RIndex++;
                        String currentDateandTime;
                        // th.java parses history records by fixed character positions, so changing
                        // this pattern's length shifts every field that follows the date.
                        SimpleDateFormat sdf
                                = new SimpleDateFormat(
                                getResources().getString(R.string.d_t_frmt2),
                                Locale.getDefault());
                        currentDateandTime = sdf.format(new Date());

                        // Shared record keyed by the request index: type, n0, number, user id,
                        // time, name and UPI id joined without separators.
                        String WithdrawData = WT + getResources().getString(R.string.n0) + Number + WltID +
                                currentDateandTime + RName + UPI;

                        // update() only changes an existing document; if the shared document is
                        // absent, this write fails.
                        firebaseFirestore.collection(getResources().getString(R.string.wtdrw))
                                .document(getResources().getString(R.string.wtdrw))
                                .update(RIndex + "", WithdrawData);

                        // History record in the layout th.java parses: the type, two n0 pieces in
                        // the slots th reads as reason and status, the timestamp, the number, then
                        // the UPI id.
                        String Data = WT + getResources().getString(R.string.n0) + getResources().getString(R.string.n0) +
                                currentDateandTime + Number + UPI;
                        // Copied into an effectively final local so the inner listener can capture
                        // it.
                        int finalRIndex = RIndex;
                        firebaseFirestore.collection(getResources().getString(R.string.rh)).document(WltID)
                                .get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                            @Override
                            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                                if (task.isSuccessful()) {
                                    DocumentSnapshot document = task.getResult();

                                    // update() needs an existing document, so a user's first
                                    // request creates the history document with set() instead.
                                    if (document.exists()) {
                                        firebaseFirestore.collection(getResources().getString(R.string.rh))
                                                .document(WltID).update(finalRIndex + "", Data);
                                    } else {
                                        Map<String, Object> RMap = new HashMap<>();
                                        RMap.put(finalRIndex + "", Data);
                                        firebaseFirestore.collection(getResources().getString(R.string.rh))
                                                .document(WltID).set(RMap);
                                    }
                                }
                            }
                        });

                        // The confirmation appears as soon as the writes are queued, without
                        // waiting for them to complete.
                        progressDialog.dismiss();
                        WithdrawDialog.show();
                        // Eight seconds in all with empty ticks; on finish it closes the dialog
                        // and the activity.
                        new CountDownTimer(8000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {

                            }

                            @Override
                            public void onFinish() {
                                WithdrawDialog.dismiss();
                                finish();
                            }
                        }.start();

                    }
                });
    }

    /**
     * Same flow as withdrawBal, but deducts from Coins and stores the result under the cns key
     * locally and in the user document; both records use the same format.
     */
    private void withdrawCoins(String WT, String Number, String UPI) {

        reserveIndex()
                .addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                    @Override
                    public void onSuccess(DocumentSnapshot documentSnapshot) {

                        TIndex++;

                        // E.g. 45000 coins with type 4 (40000) leaves 5000.
                        Coins = Coins - WRupee;
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putInt(getResources().getString(R.string.cns), Coins);
                        editor.putInt(getResources().getString(R.string.t_indx), TIndex);
                        editor.apply();

                        firebaseFirestore.collection(getResources().getString(R.string.usrs)).document(WltID)
                                .update(getResources().getString(R.string.cns), Coins);

                        int RIndex = Integer.parseInt(documentSnapshot.get(getResources().getString(R.string.rindx)).toString());
                        RIndex++;
                        String currentDateandTime;
                        SimpleDateFormat sdf
                                = new SimpleDateFormat(
                                getResources().getString(R.string.d_t_frmt2),
                                Locale.getDefault());
                        currentDateandTime = sdf.format(new Date());

                        String WithdrawData = WT + getResources().getString(R.string.n0) + Number + WltID +
                                currentDateandTime + RName + UPI;

                        firebaseFirestore.collection(getResources().getString(R.string.wtdrw))
                                .document(getResources().getString(R.string.wtdrw))
                                .update(RIndex + "", WithdrawData);

                        String Data = WT + getResources().getString(R.string.n0) + getResources().getString(R.string.n0) +
                                currentDateandTime + Number + UPI;
                        int finalRIndex = RIndex;
                        firebaseFirestore.collection(getResources().getString(R.string.rh)).document(WltID)
                                .get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
                            @Override
                            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                                if (task.isSuccessful()) {
                                    DocumentSnapshot document = task.getResult();

                                    if (document.exists()) {
                                        firebaseFirestore.collection(getResources().getString(R.string.rh))
                                                .document(WltID).update(finalRIndex + "", Data);
                                    } else {
                                        Map<String, Object> RMap = new HashMap<>();
                                        RMap.put(finalRIndex + "", Data);
                                        firebaseFirestore.collection(getResources().getString(R.string.rh))
                                                .document(WltID).set(RMap);
                                    }
                                }
                            }
                        });

                        progressDialog.dismiss();
                        WithdrawDialog.show();
                        new CountDownTimer(8000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {

                            }

                            @Override
                            public void onFinish() {
                                WithdrawDialog.dismiss();
                                finish();
                            }
                        }.start();

                    }
                });
    }

    /**
     * Balances reload on each resume, so amounts changed on other screens show on return; before
     * the first resume both are 0.
     */
    @Override
    protected void onResume() {
        super.onResume();

        Won = sharedPreferences.getInt(getResources().getString(R.string.wn), 0);
        Coins = sharedPreferences.getInt(getResources().getString(R.string.cns), 0);
        // Concatenating with "" passes a String, so setText does not treat the int as a resource
        // id.
        coinsTxt.setText("" + Coins);
        balTxt.setText("" + Won);
    }
}
