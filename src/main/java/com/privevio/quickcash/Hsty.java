/*
 * Two tappable layouts start the eh or th activity, but only when the matching history counter in
 * preferences is above zero; otherwise a short toast is shown. Both counters are read once in
 * onCreate.
 */
package com.privevio.quickcash;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

public class Hsty extends AppCompatActivity {

    private ConstraintLayout earnHistoryLayout;
    private ConstraintLayout redeemHistoryLayout;
    SharedPreferences sharedPreferences;
    /**
     * Count of earning-history entries under the e_indx key, which GO raises once per recorded
     * entry. It is read only in onCreate, so a change made elsewhere while this screen stays alive
     * is not seen until the screen is created again.
     */
    private int EIndex;
    /**
     * Transfer-history counter. Zero means there is nothing to open, so the toast is shown
     * instead.
     */
    private int TIndex;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hsty);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        earnHistoryLayout = findViewById(R.id.eh);
        redeemHistoryLayout = findViewById(R.id.rh);

        sharedPreferences=getSharedPreferences(getResources().getString(R.string.dta), MODE_PRIVATE);

        EIndex = sharedPreferences.getInt(getResources().getString(R.string.e_indx),0);
        TIndex = sharedPreferences.getInt(getResources().getString(R.string.t_indx),0);

        // The dialog cannot be cancelled by the user, so the click handlers dismiss it themselves
        // before showing the toast or starting the next screen.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.ps));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        earnHistoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                progressDialog.show();
                // The counter is the only check, so any positive value opens the next screen.
                if(EIndex == 0)
                {
                    progressDialog.dismiss();
                    Toast.makeText(Hsty.this,getResources().getString(R.string.nooo_erng_hsty_avl),Toast.LENGTH_SHORT).show();
                }
                else
                {
                    progressDialog.dismiss();
                    Intent intent = new Intent(Hsty.this,eh.class);
                    startActivity(intent);
                }

            }
        });

        redeemHistoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                if( TIndex == 0)
                {

                    progressDialog.dismiss();
                    Toast.makeText(Hsty.this,getResources().getString(R.string.noo_trnsfr_hsty),Toast.LENGTH_SHORT).show();
                }
                else
                {
                    progressDialog.dismiss();
                    Intent intent = new Intent(Hsty.this,th.class);
                    startActivity(intent);
                }

            }
        });
    }
}
