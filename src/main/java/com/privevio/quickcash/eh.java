/*
 * Shows the user's earnings history, read entirely from local preferences. The count stored under
 * e_indx gives the number of entries, and each entry is a string stored under the eh key with its
 * number appended. Entries are listed newest first in a vertical RecyclerView. Nothing is fetched
 * from the network, so the spinner is shown and dismissed within onCreate.
 */
package com.privevio.quickcash;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class eh extends AppCompatActivity {

    SharedPreferences sharedPreferences;

    private RecyclerView wonHistoryRecyclerview;
    private LinearLayoutManager layoutManager;
    private AdapterWonHistory adapterWonHistory;
    private List<String> WonList;
    private ProgressDialog progressDialog;
    private ImageView bkArw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eh);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        sharedPreferences = getSharedPreferences(getResources().getString(R.string.dta), MODE_PRIVATE);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.ps));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();

        bkArw = findViewById(R.id.imageView2);

        wonHistoryRecyclerview = findViewById(R.id.won_history_recyclerview);

        WonList = new ArrayList<>();

        // Entries are numbered 1..EIndex; with EIndex 3, the eh key is read with 3, 2 and then 1
        // appended. A count of 0 gives an empty list, and a missing key yields an empty row.
        int EIndex = sharedPreferences.getInt(getResources().getString(R.string.e_indx), 0);

        // Newest entries first
        for (int i = EIndex; i > 0; i--) {
            WonList.add(sharedPreferences.getString(getResources().getString(R.string.eh) + i, ""));
        }

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        wonHistoryRecyclerview.setLayoutManager(layoutManager);

        // The list is already filled when the adapter gets it, so no change notification is
        // needed.
        adapterWonHistory = new AdapterWonHistory(WonList);
        wonHistoryRecyclerview.setAdapter(adapterWonHistory);
        progressDialog.dismiss();

        bkArw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
