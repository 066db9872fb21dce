/*
 * Shows the user's own referral code, lets them redeem another user's code, and shares an invite
 * message. onCreate reads the user's own code, an entry flag and the user's name from
 * SharedPreferences, and the entry flag decides whether the redeem layouts are shown. Submit shows
 * a spinner for two seconds, then looks up the entered code in Firestore. On a match it adds five
 * coins to the user in Firestore and in the local preferences, records a history entry, and runs a
 * transaction on the referrer's document. Storing the entry flag hides the redeem layouts now and
 * on later launches.
 */
package com.privevio.quickcash;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Transaction;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RE extends AppCompatActivity {
    private TextView ReferCodeTxt, Submit;
    private Button invite;
    /**
     * Read once in onCreate, with "" when a key is missing; Name is used as the user's document ID
     * in the users collection.
     */
    private String ReferCode, Entry, Name;
    private EditText EnterCode;
    private FirebaseFirestore firebaseFirestore;
    private ProgressDialog progressDialog;
    private LinearLayout rfrCdSt;
    private ConstraintLayout enterCodeLayout;
    private ImageView bkArw;
    /**
     * The same preferences file is read at startup and updated when a code is redeemed.
     */
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.ps));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        // The dialog cannot be cancelled, so every branch of the submit flow must call dismiss
        // itself.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        ReferCodeTxt = findViewById(R.id.rfr_cd);
        Submit = findViewById(R.id.submit);
        invite = findViewById(R.id.invt);
        bkArw = findViewById(R.id.imageView2);
        EnterCode = findViewById(R.id.enter_refer_code);
        rfrCdSt = findViewById(R.id.linearLayout15);
        enterCodeLayout = findViewById(R.id.enter_code_layout);
        firebaseFirestore = FirebaseFirestore.getInstance();
        // The preferences key named by R.string.cds is also the Firestore collection that holds
        // referral codes.
        sharedPreferences = getSharedPreferences(getResources().getString(R.string.dta), MODE_PRIVATE);
        ReferCode = sharedPreferences.getString(getResources().getString(R.string.cds), "");
        Entry = sharedPreferences.getString(getResources().getString(R.string.enty), "");
        Name = sharedPreferences.getString(getResources().getString(R.string.nm), "");
        ReferCodeTxt.setText(ReferCode);
        // The marker compared here is the value written under the entry key after a successful
        // redeem, so a user who has already redeemed a code does not see the redeem layouts.
        if (Entry.equals(getResources().getString(R.string.s))) {
            enterCodeLayout.setVisibility(View.GONE);
            rfrCdSt.setVisibility(View.GONE);
        }
        bkArw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.show();
                // onTick does nothing; only onFinish matters, so the lookup starts about two
                // seconds after the tap.
                new CountDownTimer(2000, 1000) {
                    @Override
                    public void onTick(long l) {

                    }

                    @Override
                    public void onFinish() {
                        // The text is read when the timer ends, not at the moment of the click.
                        String Code = EnterCode.getText().toString();
                        // "AB12CD" passes if it differs from the user's own code; "AB12C", or the
                        // user's own code, goes to the error branch below.
                        if (Code.length() == 6 && !Code.equals(ReferCode)) {
                            // The entered code is used directly as the document ID in the codes
                            // collection.
                            firebaseFirestore.collection(getResources().getString(R.string.cds)).document(Code).get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
                                @Override
                                public void onSuccess(DocumentSnapshot documentSnapshot) {
                                    if (documentSnapshot.exists()) {
                                        // The referrer's name from the code document becomes the
                                        // referrer's document ID in the users collection.
                                        String ToBeAddName = documentSnapshot.getString(getResources().getString(R.string.nm));
                                        SimpleDateFormat sdf = new SimpleDateFormat(getResources().getString(R.string.d_t_frmt), Locale.getDefault());
                                        String currentDateandTime = sdf.format(new Date());
                                        // The current time with a leading 2 and a trailing 5; the
                                        // referrer's entry in the transaction uses a leading 3
                                        // instead.
                                        String Data = "2" + currentDateandTime + "5";
                                        // With EIndex 4 and Coins 10, Coins becomes 15 and EIndex
                                        // becomes 5, so the history entry is stored under the eh
                                        // prefix plus "5".
                                        int EIndex = sharedPreferences.getInt(getResources().getString(R.string.e_indx), 0);
                                        int Coins = sharedPreferences.getInt(getResources().getString(R.string.wn), 0);
                                        Coins = Coins + 5;
                                        EIndex = EIndex + 1;
                                        // Two separate updates to the user's document with no
                                        // listeners, so the steps below run without waiting for
                                        // them.
                                        firebaseFirestore.collection(getResources().getString(R.string.usrs)).document(Name).update(getResources().getString(R.string.rnm), ToBeAddName);
                                        firebaseFirestore.collection(getResources().getString(R.string.usrs)).document(Name).update(getResources().getString(R.string.wn), Coins);
                                        SharedPreferences.Editor editor = sharedPreferences.edit();
                                        editor.putInt(getResources().getString(R.string.wn), Coins);
                                        editor.putInt(getResources().getString(R.string.e_indx), EIndex);
                                        // Storing the marker makes the check in onCreate hide the
                                        // redeem layouts on the next launch.
                                        editor.putString(getResources().getString(R.string.enty), getResources().getString(R.string.s));
                                        // Each redeem uses the next index, so earlier history
                                        // entries are kept rather than overwritten.
                                        editor.putString(getResources().getString(R.string.eh) + String.valueOf(EIndex), Data);
                                        editor.putString(getResources().getString(R.string.rnm), ToBeAddName);
                                        editor.apply();
                                        // One transaction, so referrals made at the same time each get their own entry.
                                        DocumentReference Referrer = firebaseFirestore.collection(getResources().getString(R.string.usrs)).document(ToBeAddName);
                                        firebaseFirestore.runTransaction(new Transaction.Function<Void>() {
                                            @Override
                                            public Void apply(@NonNull Transaction transaction) throws FirebaseFirestoreException {
                                                // The read goes through the transaction, so
                                                // Firestore can retry apply with fresh data if the
                                                // document changes during the transaction.
                                                DocumentSnapshot documentSnapshot = transaction.get(Referrer);
                                                // With a stored count of 2, the entry is written to
                                                // the field rfr plus "2", and the count becomes 3,
                                                // so the next referral writes to rfr plus "3".
                                                int Refer = Integer.parseInt(documentSnapshot.get(getResources().getString(R.string.rfr)).toString());
                                                String REFER = getResources().getString(R.string.rfr) + Refer;
                                                String Data = "3" + currentDateandTime + "5";
                                                transaction.update(Referrer, REFER, Data);
                                                Refer = Refer + 1;
                                                transaction.update(Referrer, getResources().getString(R.string.rfr), Refer);
                                                // Sets the need_cal field on the referrer to the
                                                // same marker string used for the entry flag.
                                                transaction.update(Referrer, getResources().getString(R.string.need_cal), getResources().getString(R.string.s));
                                                return null;
                                            }
                                        });
                                        // The layouts are hidden and the dialog dismissed right
                                        // away, without waiting for the transaction to finish.
                                        enterCodeLayout.setVisibility(View.GONE);
                                        rfrCdSt.setVisibility(View.GONE);
                                        progressDialog.dismiss();
                                        // The coin toast appears about three seconds after the
                                        // layouts are hidden.
                                        new CountDownTimer(3000, 1000) {
                                            @Override
                                            public void onTick(long l) {

                                            }

                                            @Override
                                            public void onFinish() {
                                                Toast.makeText(RE.this, getResources().getString(R.string.cns_t_wlt), Toast.LENGTH_SHORT).show();
                                            }
                                        }.start();
                                    } else {
                                        // No document exists for this code, so it is rejected with
                                        // the same error as a badly formed code.
                                        EnterCode.setError(getResources().getString(R.string.entr_vld_code));
                                        EnterCode.requestFocus();
                                        progressDialog.dismiss();
                                    }
                                }
                            }).addOnFailureListener(new OnFailureListener() {
                                @Override
                                public void onFailure(@NonNull Exception e) {
                                    // Failure of the lookup itself, such as no network, dismisses
                                    // the spinner and shows a toast instead of a field error.
                                    progressDialog.dismiss();
                                    Toast.makeText(RE.this, getResources().getString(R.string.mk_sur_intrnt), Toast.LENGTH_SHORT).show();
                                }
                            });
                        } else {
                            EnterCode.setError(getResources().getString(R.string.entr_vld_code));
                            EnterCode.requestFocus();
                            progressDialog.dismiss();
                        }
                    }
                }.start();
            }
        });
        invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The invite text includes the user's own code loaded in onCreate.
                String message = "Hey! i am earning up to ₹ 6000 free cash for every hour" + " playing movies role quiz without any investment" + "\n"
                        + "\n You too earn free cash without investment like me"
                        + "\n"
                        + "\n Download \"Quick Cash\" And Start To Earn Unlimited Free Cash Everyday Without Investment"
                        + "\n"
                        + "\n Use My Refer Code \"" + ReferCode + "\" & Earn Instant Cash In Your Wallet \n" +
                        "\n View & Download Here : https://quickcash-app.example";
                // A plain-text ACTION_SEND opened through a chooser, so the user picks the app
                // that sends the message.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, message);
                intent.setType("text/plain");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(intent, "Share Using"));
            }
        });
    }
}
