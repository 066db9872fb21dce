/*
 * Shows the user's withdrawal history by reading their document in the rh collection, which is
 * keyed by the nm preference. Each field name is a request index and each value a fixed-layout
 * string. Values are parsed into temporary models that carry the index, sorted with the reversed
 * comparator, then copied into the display list behind the adapter. The spinner stays up until the
 * read completes, whatever its outcome.
 */
package com.privevio.quickcash;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class th extends AppCompatActivity {

    SharedPreferences sharedPreferences;

    private RecyclerView transferHistoryRecyclerview;
    LinearLayoutManager layoutManager;
    private AdapterTransferHistory adapterTransferHistory;
    private List<ModelTransferHistory> modelTransferHistoryList;
    /**
     * Parsed entries with their index, used for sorting; the models in the adapter list do not
     * carry the index.
     */
    private List<ModelTransferHistoryTemp> modelTransferHistoryListTemp;
    private ProgressDialog progressDialog;
    private String Name;

    private FirebaseFirestore firebaseFirestore;
    private ImageView bkArw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_th);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        sharedPreferences = getSharedPreferences(getResources().getString(R.string.dta), MODE_PRIVATE);
        firebaseFirestore = FirebaseFirestore.getInstance();
        transferHistoryRecyclerview = findViewById(R.id.transfer_history_recyclerview);
        Name = sharedPreferences.getString(getResources().getString(R.string.nm), "");
        bkArw = findViewById(R.id.imageView2);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.ps));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        modelTransferHistoryList = new ArrayList<>();
        modelTransferHistoryListTemp = new ArrayList<>();

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        transferHistoryRecyclerview.setLayoutManager(layoutManager);

        // The adapter is attached with an empty list and refreshed by notifyDataSetChanged once
        // the read fills it.
        adapterTransferHistory = new AdapterTransferHistory(modelTransferHistoryList);
        transferHistoryRecyclerview.setAdapter(adapterTransferHistory);


        firebaseFirestore.collection(getResources().getString(R.string.rh)).document(Name)
                .get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                if (task.isSuccessful()) {
                    DocumentSnapshot document = task.getResult();

                    if (document.exists()) {
                        Map<String, Object> map = document.getData();
                        if (map != null) {
                            // Record: type, reason, status, date (chars 3-21), 10-digit number, then UPI id
                            for (Map.Entry<String, Object> entry : map.entrySet()) {
                                // Keys must be numeric strings; a non-numeric key throws
                                // NumberFormatException.
                                int Index = Integer.parseInt(entry.getKey());
                                String WT = "" + entry.getValue().toString().charAt(0);
                                String Reason = "" + entry.getValue().toString().charAt(1);
                                String Status = "" + entry.getValue().toString().charAt(2);
                                // These offsets match the record built on the withdraw screen; a
                                // value shorter than 32 characters throws
                                // StringIndexOutOfBoundsException.
                                String Date = entry.getValue().toString().substring(3, 22);
                                String Number = entry.getValue().toString().substring(22, 32);
                                String UPI = entry.getValue().toString().substring(32);

                                modelTransferHistoryListTemp.add(new ModelTransferHistoryTemp(Index, WT, Reason, Status, Date, Number, UPI));
                            }

                            // reversed() flips SortByIndexTH's order. Because keys were parsed to
                            // int, an index-based order puts 10 after 9, not between 1 and 2 as a
                            // string sort would.
                            modelTransferHistoryListTemp.sort(new SortByIndexTH().reversed());

                            for (int i = 0; i < modelTransferHistoryListTemp.size(); i++) {
                                modelTransferHistoryList.add(new ModelTransferHistory(modelTransferHistoryListTemp.get(i).getWt(),
                                        modelTransferHistoryListTemp.get(i).getRsn(), modelTransferHistoryListTemp.get(i).getStatus(),
                                        modelTransferHistoryListTemp.get(i).getDate(), modelTransferHistoryListTemp.get(i).getNumber(),
                                        modelTransferHistoryListTemp.get(i).getEmail()));
                            }

                            adapterTransferHistory.notifyDataSetChanged();
                        }
                    }
                }
                // Dismissed on every path, including a failed read or a missing document; both
                // leave the list empty.
                progressDialog.dismiss();
            }
        });

        bkArw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
