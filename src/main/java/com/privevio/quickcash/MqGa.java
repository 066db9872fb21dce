/*
 * Runs a timed multiple-choice quiz on a question set named by the intent's typ extra. Two
 * Firestore reads run in parallel: one loads a document mapping questions to answers, and the
 * other loads a companion document whose values form a pool of wrong options. The read that
 * finishes second dismisses the spinner, and an empty result from either one closes the activity.
 * Tapping start draws the first question and starts a single timer for the whole round. Each
 * option tap is judged and scored, then followed by a new random question, until the timer opens
 * GO with the score; back and onDestroy cancel the timer.
 */
package com.privevio.quickcash;

import android.animation.Animator;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class MqGa extends AppCompatActivity {

    private LinearLayout quizOptionContainer;
    private String Collection, Answer, Options;
    /**
     * The count of correct answers so far; it is passed to GO under the scr key when time runs
     * out.
     */
    private int Score = 0;
    private FirebaseFirestore firebaseFirestore;
    private TextView QuestionBox, startQuiz, timerText, scoreText;
    private TextView optionA, optionB, optionC, optionD;
    private SharedPreferences sharedPreferences;
    private ProgressDialog progressDialog;
    /**
     * A plain Random picks the question, the three wrong options and the slot that holds the
     * answer.
     */
    private Random SizeRandom = new Random();

    /**
     * One timer covers the whole round: it starts once on the start tap and is not restarted for
     * each question.
     */
    private CountDownTimer questionTimer;

    /**
     * QuestionsList and AnswersList are filled in the same loop, so equal indexes give a question
     * and its answer; OptionsList holds only values, used as wrong choices.
     */
    List<String> OptionsList, QuestionsList, AnswersList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mq_ga);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        sharedPreferences = getSharedPreferences(getResources().getString(R.string.dta), Context.MODE_PRIVATE);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getResources().getString(R.string.ldng));
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // Shown before any data loads. It is dismissed once both the questions and the options
        // have loaded, so start cannot be tapped before; if either fails to load, the quiz closes.
        progressDialog.show();

        scoreText = findViewById(R.id.cns);
        timerText = findViewById(R.id.tm_lft);
        startQuiz = findViewById(R.id.start);

        QuestionBox = findViewById(R.id.question);
        optionA = findViewById(R.id.quiz_optn_A);
        optionB = findViewById(R.id.quiz_optn_B);
        optionC = findViewById(R.id.quiz_optn_C);
        optionD = findViewById(R.id.quiz_optn_D);

        quizOptionContainer = findViewById(R.id.quiz_options_container);

        // The options stay disabled until setData fills them, so a tap cannot reach checkAnswer
        // before an Answer is set.
        enableOption(false);

        Collection = getIntent().getStringExtra(getResources().getString(R.string.typ));
        firebaseFirestore = FirebaseFirestore.getInstance();

        OptionsList = new ArrayList<>();
        QuestionsList = new ArrayList<>();
        AnswersList = new ArrayList<>();

        // The options document's ID is the set name with the opt resource appended, and it lives
        // in the same ques_bnk collection.
        Options = Collection + getResources().getString(R.string.opt);

        firebaseFirestore.collection(getResources().getString(R.string.ques_bnk)).document(Options).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                if (task.isSuccessful()) {
                    DocumentSnapshot document = task.getResult();
                    if (document.exists()) {
                        Map<String, Object> map = document.getData();
                        if (map != null) {
                            for (Map.Entry<String, Object> entry : map.entrySet()) {
                                // Only the values are kept; the keys of the options document are
                                // ignored.
                                OptionsList.add(entry.getValue().toString());
                            }
                        }
                    }
                }
                // Each callback checks the other list to learn whether it finished second. An
                // empty OptionsList means this read failed or returned nothing, so the quiz
                // leaves; otherwise a non-empty QuestionsList means both lists are loaded and the
                // spinner can go.
                if (OptionsList.isEmpty()) {
                    leave();
                } else if (!QuestionsList.isEmpty()) {
                    progressDialog.dismiss();
                }
            }
        });

        firebaseFirestore.collection(getResources().getString(R.string.ques_bnk)).document(Collection).get().addOnCompleteListener(new OnCompleteListener<DocumentSnapshot>() {
            @Override
            public void onComplete(@NonNull Task<DocumentSnapshot> task) {
                if (task.isSuccessful()) {
                    DocumentSnapshot document = task.getResult();
                    if (document.exists()) {
                        Map<String, Object> map = document.getData();
                        if (map != null) {
                            for (Map.Entry<String, Object> entry : map.entrySet()) {
                                AnswersList.add(entry.getValue().toString());
                                // Each key is the question text and its value is the answer;
                                // adding both in one pass keeps the two lists aligned by index.
                                QuestionsList.add(entry.getKey());
                            }
                        }
                    }
                }
                if (QuestionsList.isEmpty()) {
                    leave();
                } else if (!OptionsList.isEmpty()) {
                    progressDialog.dismiss();
                }
            }
        });

        questionTimer = new CountDownTimer(31000, 1000) {
            @Override
            public void onTick(long l) {
                // Integer division drops the fraction, so 30999 ms left shows 30; the extra second
                // in the 31000 ms length makes the first tick read about 30.
                timerText.setText(l / 1000 + "");
            }

            @Override
            public void onFinish() {
                // When time is up, the current question's state does not matter: GO receives the
                // score as an int extra and the quiz finishes.
                timerText.setText(getResources().getString(R.string.n0));
                Intent goIntent = new Intent(MqGa.this, GO.class);
                goIntent.putExtra(getResources().getString(R.string.scr),Score );
                startActivity(goIntent);
                finish();
            }
        };

        // Assumes the container's first four children are the option TextViews; the cast in
        // checkAnswer relies on this.
        for (int i = 0; i < 4; i++) {
            quizOptionContainer.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    checkAnswer((TextView)view);
                }
            });
        }

        startQuiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Start is hidden after one tap, so the round and its timer start only once.
                startQuiz.setVisibility(View.GONE);
                setData();
                questionTimer.start();
            }
        });

        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {

                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Stores 1 under the int_ad_num key, then cancels the timer before finishing, so
                // GO cannot open for a quiz that has already been closed.
                editor.putInt(getResources().getString(R.string.int_ad_num), 1);
                editor.apply();

                questionTimer.cancel();
                finish();
            }
        };
        getOnBackPressedDispatcher().addCallback(this,callback);

    }

    private void leave() {
        progressDialog.dismiss();
        Toast.makeText(MqGa.this, getResources().getString(R.string.mk_sur_intrnt), Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * A destroyed quiz, such as one that a rotation replaces, must not open GO when its timer ends.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        questionTimer.cancel();
    }

    private void checkAnswer(TextView selectedOption) {
        // Disabling every option at once blocks a second tap, so each question can score at most
        // once.
        enableOption(false);

        selectedOption.setBackgroundResource(R.drawable.light_violet_option_background);

        // Holds the selected option highlighted for 500 ms before the verdict; the ticks do
        // nothing.
        new CountDownTimer(500,100) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                // Compares the exact displayed text with the answer drawn in setData, so they must
                // match character for character.
                if (selectedOption.getText().toString().equals(Answer)){
                    selectedOption.setTextColor(getResources().getColor(R.color.white,getApplicationContext().getTheme()));
                    selectedOption.setBackgroundResource(R.drawable.green_option_background);
                    // Only a correct answer changes the score; a wrong one just turns the option
                    // red.
                    Score = Score + 1;
                    scoreText.setText("Score : " + Score);

                    // After 300 ms the colours reset, and setData both draws the next question and
                    // re-enables the options.
                    new CountDownTimer(300,100) {
                        @Override
                        public void onTick(long l) {

                        }

                        @Override
                        public void onFinish() {
                            selectedOption.setTextColor(getResources().getColor(R.color.black,getApplicationContext().getTheme()));
                            setBack(selectedOption);
                            setData();
                        }
                    }.start();
                }else {
                    selectedOption.setBackgroundResource(R.drawable.red_option_background);
                    selectedOption.setTextColor(getResources().getColor(R.color.white,getApplicationContext().getTheme()));

                    new CountDownTimer(300,100) {
                        @Override
                        public void onTick(long l) {

                        }

                        @Override
                        public void onFinish() {
                            selectedOption.setTextColor(getResources().getColor(R.color.black,getApplicationContext().getTheme()));
                            setBack(selectedOption);
                            setData();
                        }
                    }.start();
                }
            }
        }.start();
    }

    private void setBack(TextView Option) {
        // Each option returns to its own resting drawable, chosen by view ID; D uses cq_opt_a_bk
        // as written.
        if (Option.getId() == R.id.quiz_optn_A){
            Option.setBackgroundResource(R.drawable.opt_4_bk);
        }else if (Option.getId() == R.id.quiz_optn_B){
            Option.setBackgroundResource(R.drawable.cq_opt_b_bk);
        }else if (Option.getId() == R.id.quiz_optn_C){
            Option.setBackgroundResource(R.drawable.cq_opt_c_bk);
        }else if (Option.getId() == R.id.quiz_optn_D){
            Option.setBackgroundResource(R.drawable.cq_opt_a_bk);
        }
    }


    private void playAnim(final View view, final int value) {
        // Fades and shrinks the view toward value over 50 ms after a 20 ms delay. When value is 0,
        // the end listener plays the reverse to 1, so a call with 0 makes the view blink out and
        // back.
        view.animate().alpha(value).scaleX(value).scaleY(value).setDuration(50).setStartDelay(20)
                .setInterpolator(new DecelerateInterpolator()).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        if (value == 0) {
                            playAnim(view, 1);
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
    }

    private void setData() {
        // Questions are drawn with replacement, so the same one can come up again within a round.
        int quesNum = SizeRandom.nextInt(QuestionsList.size());

        QuestionBox.setText(QuestionsList.get(quesNum));
        Answer = AnswersList.get(quesNum);

        int O1 = SizeRandom.nextInt(OptionsList.size());
        String Option_1 = OptionsList.get(O1);

        // Each loop redraws until its pick differs from the answer and from the earlier picks, so
        // the three wrong options are distinct texts. This needs at least three option values that
        // differ from the answer and from each other.
        while (Option_1.equals(Answer)) {
            O1 = SizeRandom.nextInt(OptionsList.size());
            Option_1 = OptionsList.get(O1);
        }

        int O2 = SizeRandom.nextInt(OptionsList.size());
        String Option_2 = OptionsList.get(O2);

        while (Option_2.equals(Answer) || Option_2.equals(Option_1)) {
            O2 = SizeRandom.nextInt(OptionsList.size());
            Option_2 = OptionsList.get(O2);
        }

        int O3 = SizeRandom.nextInt(OptionsList.size());
        String Option_3 = OptionsList.get(O3);

        while (Option_3.equals(Answer) || Option_3.equals(Option_1) || Option_3.equals(Option_2)) {
            O3 = SizeRandom.nextInt(OptionsList.size());
            Option_3 = OptionsList.get(O3);
        }

        // AnsNum picks the answer's slot: 0 puts it in A, 1 in B, 2 in C and 3 in D, with the
        // wrong options filling the remaining slots in draw order.
        int AnsNum = SizeRandom.nextInt(4);

        if (AnsNum == 0) {
            set234(Answer, Option_1, Option_2,Option_3);
        } else if (AnsNum == 1) {
            set134(Option_1, Answer, Option_2,Option_3);
        } else if (AnsNum == 2) {
            set124(Option_1, Option_2, Answer,Option_3);
        } else {
            set123(Option_1, Option_2, Option_3, Answer);
        }

        // The options are enabled only after all four texts are set.
        enableOption(true);

    }

    /**
     * The four setters differ only in which view receives the answer; each starts the blink on a
     * view and then sets its text straight away.
     */
    private void set234(String answer, String OB, String OC,String OD) {

        playAnim(optionA,0);
        optionA.setText(answer);

        playAnim(optionB,0);
        optionB.setText(OB);

        playAnim(optionC,0);
        optionC.setText(OC);

        playAnim(optionD,0);
        optionD.setText(OD);
    }

    private void set134(String OA, String answer, String OC,String OD) {

        playAnim(optionA,0);
        optionA.setText(OA);

        playAnim(optionB,0);
        optionB.setText(answer);

        playAnim(optionC,0);
        optionC.setText(OC);

        playAnim(optionD,0);
        optionD.setText(OD);
    }

    private void set124(String OA, String OB, String answer,String OD) {

        playAnim(optionA,0);
        optionA.setText(OA);

        playAnim(optionB,0);
        optionB.setText(OB);

        playAnim(optionC,0);
        optionC.setText(answer);

        playAnim(optionD,0);
        optionD.setText(OD);
    }

    private void set123(String OA, String OB, String OC, String answer) {

        playAnim(optionA,0);
        optionA.setText(OA);

        playAnim(optionB,0);
        optionB.setText(OB);

        playAnim(optionC,0);
        optionC.setText(OC);

        playAnim(optionD,0);
        optionD.setText(answer);
    }


    /**
     * Disabled options are drawn at half opacity so the locked state is visible.
     */
    private void enableOption(boolean enable) {
        for (int i = 0; i < 4; i++) {
            quizOptionContainer.getChildAt(i).setEnabled(enable);
            if (enable) {
                quizOptionContainer.getChildAt(i).setAlpha(1f);
            } else {
                quizOptionContainer.getChildAt(i).setAlpha(0.5f);
            }
        }
    }

}
