/*
 * Registers an anonymous user on first launch and otherwise skips straight to Hm. onStart decides
 * which happens: a stored ID sends the user on, and an empty one shows the sign-up layout. Tapping
 * next draws a random six-character code and an eight-character ID. checkCode and then checkID
 * query Firestore, redrawing until each value is free, and createuser writes both documents and
 * saves the pair in shared preferences. The progress dialog covers that whole chain, and every
 * read or write error ends it through failed.
 */
package com.privevio.quickcash;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * Entry activity: reuses a stored user ID if there is one; otherwise it registers a new user and
 * moves on to Hm, the home screen.
 */
public class Lgn extends AppCompatActivity {

    /**
     * ID is the value saved by an earlier registration, or empty if there was none, and it only
     * decides routing in onStart. NewID and Code are the candidates being checked; checkCode and
     * checkID replace them in place, so createuser writes the final free pair.
     */
    private String ID,NewID,Code;
    private FirebaseFirestore firebaseFirestore;
    private SharedPreferences sharedPreferences;
    private ConstraintLayout lgnLayout,loadingLayout;
    private Button nextButton;
    private ProgressDialog progressDialog;
    /**
     * One SecureRandom serves both generators; each character is an independent uniform pick from
     * its resource string.
     */
    private final SecureRandom SizeRandom = new SecureRandom();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lgn);
        // Keeps the display on while this activity is visible, so the screen does not sleep during
        // the network round trips.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        nextButton = findViewById(R.id.nxt);

        lgnLayout = findViewById(R.id.lgn_layout);
        loadingLayout = findViewById(R.id.loading_layout);


        firebaseFirestore = FirebaseFirestore.getInstance();
        sharedPreferences = getSharedPreferences(getResources().getString(R.string.dta), Context.MODE_PRIVATE);
        // The empty default means no ID was ever saved; onStart treats exactly "" as not
        // registered.
        ID = sharedPreferences.getString(getResources().getString(R.string.nm), "");


        // The dialog cannot be cancelled, so the user cannot dismiss it while registration writes
        // are in progress. It is dismissed in the second write's callback, or when a read or write
        // fails.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.ps));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                progressDialog.show();

                // A fresh code and ID are drawn on every tap, so a retry after failed starts from
                // new candidates instead of the last ones.
                Code = generateNum();

                NewID=generateID();

                // checkCode draws again while the code is taken, then checkID does the same for the
                // ID and calls createuser; each waits for the server's answer.
                checkCode(Code);

            }
        });
    }

    /**
     * Writes the user document keyed by the ID, and after that a document keyed by the code that
     * points back to the ID. Only once both are written does it save the ID and code locally.
     */
    private void createuser() {

        // Every counter starts at zero and the three refund text fields start empty; need_cal gets
        // the no string resource and rnm a masked placeholder. The document also stores its own ID
        // and its code, matching the code document written next.
        Map<String, Object> EarnMap = new HashMap<>();
        EarnMap.put(getResources().getString(R.string.nm), NewID);
        EarnMap.put(getResources().getString(R.string.cds),Code);
        EarnMap.put(getResources().getString(R.string.rnm), "********");
        EarnMap.put(getResources().getString(R.string.rfr_indx), 0);
        EarnMap.put(getResources().getString(R.string.cns_indx),0);
        EarnMap.put(getResources().getString(R.string.gindx),0);
        EarnMap.put(getResources().getString(R.string.rfr),0);
        EarnMap.put(getResources().getString(R.string.cns),0);
        EarnMap.put(getResources().getString(R.string.rfr_bal),0);
        EarnMap.put(getResources().getString(R.string.ref_amt),0);
        EarnMap.put(getResources().getString(R.string.refer_refund_amt),0);
        EarnMap.put(getResources().getString(R.string.coin_refnd_amt),0);
        EarnMap.put(getResources().getString(R.string.refund), "");
        EarnMap.put(getResources().getString(R.string.cn_refund), "");
        EarnMap.put(getResources().getString(R.string.ref_refund), "");
        EarnMap.put(getResources().getString(R.string.rcns), 0);
        EarnMap.put(getResources().getString(R.string.need_cal), getResources().getString(R.string.no));
        EarnMap.put(getResources().getString(R.string.wn), 0);
        EarnMap.put(getResources().getString(R.string.jnd), 0);
        EarnMap.put(getResources().getString(R.string.wn_cnt),0);
        EarnMap.put(getResources().getString(R.string.wtdrn),0);
        EarnMap.put(getResources().getString(R.string.cns_wtdrn),0);


        firebaseFirestore.collection(getResources().getString(R.string.usrs)).document(NewID).set(EarnMap).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(@NonNull Task<Void> task) {
                // If the user document is not written, the code document is never attempted and
                // nothing is saved locally.
                if (!task.isSuccessful()) {
                    failed();
                    return;
                }
                Map<String, Object> CodeMap = new HashMap<>();
                CodeMap.put(getResources().getString(R.string.nm), NewID);
                // Written only after the user document succeeds, under the code that checkCode
                // found unused, with the ID as its only field.
                firebaseFirestore.collection(getResources().getString(R.string.cds)).document(Code).set(CodeMap).addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (!task.isSuccessful()) {
                            failed();
                            return;
                        }
                        SharedPreferences.Editor editor = sharedPreferences.edit();

                        // Stored under the same nm key that onCreate reads, so on the next launch
                        // ID is non-empty and onStart skips registration.
                        editor.putString(getResources().getString(R.string.nm), NewID);
                        editor.putString(getResources().getString(R.string.cds), Code);
                        // apply updates the in-memory preferences at once and writes to disk in
                        // the background, so Hm can read the values immediately.
                        editor.apply();

                        progressDialog.dismiss();

                        // These flags clear the current task, so pressing back from Hm does not
                        // return to registration.
                        Intent intent = new Intent(Lgn.this, Hm.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        });
    }

    private String generateNum() {
        String AlphaNumericString = getResources().getString(R.string.alph_num_stng);
        // Six characters, each picked uniformly from the alph_num_stng resource with repeats
        // allowed; a set of n characters gives n to the sixth power codes, so for example 10
        // characters give one million.
        StringBuilder sb = new StringBuilder(6);
        for (int i = 0; i < 6; i++) {
            int sizeRandomNumber = SizeRandom.nextInt(AlphaNumericString.length());
            char ch = AlphaNumericString.charAt(sizeRandomNumber);
            sb.append(ch);
        }
        return sb.toString();
    }

    /**
     * The Code parameter hides the field of the same name. A redraw is therefore stored through
     * Lgn.this.Code, which createuser later reads, while the parameter only names the document to
     * look up.
     */
    private void checkCode(String Code) {
        firebaseFirestore.collection(getResources().getString(R.string.cds)).document(Code).get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
            @Override
            public void onSuccess(DocumentSnapshot documentSnapshot) {
                // An existing document means the code is taken, so a new one is drawn and queried
                // again; each round waits for the server's answer.
                if (documentSnapshot.exists()){
                    Lgn.this.Code = generateNum();
                    checkCode(Lgn.this.Code);
                } else {
                    // Only a free code moves on to the ID check, which starts from the NewID drawn
                    // on the tap.
                    checkID(NewID);
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                failed();
            }
        });
    }

    private String generateID() {
        String AlphaNumericString = getResources().getString(R.string.alph_stng);
        // Eight characters drawn the same way as the code, but from the separate alph_stng
        // character set.
        StringBuilder sb = new StringBuilder(8);
        for (int i = 0; i < 8; i++) {
            int sizeRandomNumber = SizeRandom.nextInt(AlphaNumericString.length());
            char ch = AlphaNumericString.charAt(sizeRandomNumber);
            sb.append(ch);
        }
        return sb.toString();
    }

    private void checkID(String ID) {
        firebaseFirestore.collection(getResources().getString(R.string.usrs)).document(ID).get().addOnSuccessListener(new OnSuccessListener<DocumentSnapshot>() {
            @Override
            public void onSuccess(DocumentSnapshot documentSnapshot) {
                // A taken ID is redrawn into the NewID field and checked again; only an ID the
                // server reports as absent reaches createuser.
                if (documentSnapshot.exists()){
                    NewID = generateID();
                    checkID(NewID);
                } else {
                    createuser();
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                failed();
            }
        });
    }

    /** Registration stops with nothing saved locally; the user can tap next again. */
    private void failed() {
        progressDialog.dismiss();
        Toast.makeText(Lgn.this, getResources().getString(R.string.mk_sur_intrnt), Toast.LENGTH_SHORT).show();
    }


    @Override
    protected void onStart() {
        super.onStart();

        // A non-empty stored ID opens Hm and finishes this activity, so Lgn is not left behind it.
        // setFlags replaces any earlier flags and does not add to them, so only the
        // retain-in-recents flag is set.
        if (!ID.equals("")) {
            Intent checkIntent = new Intent(Lgn.this, Hm.class);
            checkIntent.setFlags(Intent.FLAG_ACTIVITY_RETAIN_IN_RECENTS);
            startActivity(checkIntent);
            finish();
        }else {
            // With no stored ID, the sign-up layout is revealed and the loading layout is hidden.
            lgnLayout.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        }
    }
}
