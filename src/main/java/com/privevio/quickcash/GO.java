/*
 * Shows the result of a finished session and credits it locally. onCreate reads the score from the
 * launching intent and the game type from shared preferences, then shows the score and ten coins
 * per point. For game types 6 to 15 it records the coins through updateCoins and passes a matching
 * lowercase code to checkType. checkType turns a score of 12 or more into a fixed reward, shows it
 * through setData and records it through updateDatabase. updateDatabase also pushes the new won
 * total to the user's Firestore document.
 */
package com.privevio.quickcash;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.firestore.FirebaseFirestore;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class GO extends AppCompatActivity {

    private FirebaseFirestore firebaseFirestore;
    private TextView won;
    private LinearLayout wonStat;
    private TextView score;
    private TextView cnWon;
    private TextView statement;
    private SharedPreferences sharedPreferences;
    /**
     * Game type read from preferences. Only 6 to 15 credit anything, each mapped to a letter pair
     * from A/a through J/j.
     */
    private int GType;
    private int Score;
    private int Coins;
    private boolean Recreated;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_go);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        won = findViewById(R.id.won);
        wonStat = findViewById(R.id.won_stat);
        cnWon = findViewById(R.id.cn_won);
        score = findViewById(R.id.score);
        statement = findViewById(R.id.stmnt);

        firebaseFirestore = FirebaseFirestore.getInstance();

        sharedPreferences = getSharedPreferences(getResources().getString(R.string.dta), MODE_PRIVATE);
        Score = getIntent().getIntExtra(getResources().getString(R.string.scr),0);
        GType = sharedPreferences.getInt(getResources().getString(R.string.gm_typ),0);
        // A screen recreated after a rotation shows the result again but does not credit it again.
        Recreated = savedInstanceState != null;

        score.setText(""+Score);

        // Ten coins per point, so a score of 13 shows 130 coins.
        Coins = Score*10;

        cnWon.setText(""+Coins);

        // Any other game type still shows the score and coins, but credits and records nothing and
        // sets no reward line.
        if(GType==6)
        {

            // updateCoins must run before checkType. It raises e_indx with apply(), which updates
            // the in-memory preferences at once, so updateDatabase reads the new index. The two
            // history entries therefore land on consecutive keys: with a stored index of 4, the
            // coins go to eh5 and the reward to eh6.
            updateCoins("A",Coins);
            checkType("a");
        }
        else if(GType==7)
        {
            updateCoins("B",Coins);
            checkType("b");
        }
        else if(GType==8)
        {
            updateCoins("C",Coins);
            checkType("c");
        }
        else if(GType==9)
        {
            updateCoins("D",Coins);
            checkType("d");
        }
        else if(GType==10)
        {
            updateCoins("E",Coins);
            checkType("e");
        }
        else if(GType==11)
        {
            updateCoins("F",Coins);
            checkType("f");
        }
        else if(GType==12)
        {
            updateCoins("G",Coins);
            checkType("g");
        }
        else if(GType==13)
        {
            updateCoins("H",Coins);
            checkType("h");
        }
        else if(GType==14)
        {
            updateCoins("I",Coins);
            checkType("i");
        }
        else if(GType==15)
        {
            updateCoins("J",Coins);
            checkType("j");
        }

    }

    private void checkType(String Type)
    {
        // Reward tiers: 12 gives 1, 13 gives 5, 14 gives 25, and 15 or more gives 50. Below 12 no
        // branch runs, so setData is not called and no reward entry is written.
        if(Score == 12)
        {
            setData(1);
            updateDatabase(Type,1);

        }
        else if(Score==13)
        {
            setData(5);
            updateDatabase(Type,5);
        }
        else if(Score==14)
        {
            setData(25);
            updateDatabase(Type,25);
        }
        else if(Score>=15)
        {
            setData(50);
            updateDatabase(Type,50);
        }
    }

    private void setData(int Won)
    {
        // Runs even on a recreated screen, so the reward line reappears although nothing is
        // credited again.
        statement.setText("Target Score Reached");
        won.setText(""+Won);
        wonStat.setVisibility(View.VISIBLE);
    }

    /**
     * Adds the reward to the stored won total, writes that total to the user's Firestore document
     * and then to preferences. No completion listener is attached, so the local save does not wait
     * on the Firestore write.
     */
    private void updateDatabase(String GameType,int GameWon)
    {
        if (Recreated) return;

        SimpleDateFormat sdf = new SimpleDateFormat(getResources().getString(R.string.d_t_frmt), Locale.getDefault());
        String currentDateandTime = sdf.format(new Date());

        String WltID = sharedPreferences.getString(getResources().getString(R.string.nm),"");
        int Won = sharedPreferences.getInt(getResources().getString(R.string.wn),0);
        int EIndex = sharedPreferences.getInt(getResources().getString(R.string.e_indx),0);
        Won = Won + GameWon;

        EIndex = EIndex + 1;

        // Entry format is the code letter, the formatted date, then the amount, which is the
        // layout AdapterWonHistory splits at characters 1 and 23.
        String Data = GameType + currentDateandTime + GameWon;

        firebaseFirestore.collection(getResources().getString(R.string.usrs)).document(WltID).update(getResources().getString(R.string.wn),Won);

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(getResources().getString(R.string.wn),Won);
        editor.putInt(getResources().getString(R.string.e_indx),EIndex);
        editor.putString(getResources().getString(R.string.eh)+EIndex,Data);
        editor.apply();

    }

    /**
     * Adds the score coins to the local cns total and appends a history entry under the next eh
     * key. Unlike updateDatabase, it does not touch Firestore.
     */
    private void updateCoins(String GameType,int Coins)
    {
        if (Recreated) return;

        SimpleDateFormat sdf = new SimpleDateFormat(getResources().getString(R.string.d_t_frmt), Locale.getDefault());
        String currentDateandTime = sdf.format(new Date());

        String WltID = sharedPreferences.getString(getResources().getString(R.string.nm),"");
        int TotCoins = sharedPreferences.getInt(getResources().getString(R.string.cns),0);
        TotCoins = TotCoins + Coins;
        int EIndex = sharedPreferences.getInt(getResources().getString(R.string.e_indx),0);
        EIndex = EIndex + 1;

        String Data = GameType + currentDateandTime + Coins;

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(getResources().getString(R.string.cns),TotCoins);
        editor.putInt(getResources().getString(R.string.e_indx),EIndex);
        editor.putString(getResources().getString(R.string.eh)+EIndex,Data);
        editor.apply();
    }
}
