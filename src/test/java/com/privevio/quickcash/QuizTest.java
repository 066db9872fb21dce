/*
 * Exercises the quiz activity MqGa and the result activity GO under Robolectric. Quiz tests write
 * a category's question bank and its option list to the database, open MqGa with the category in
 * the typ extra, and advance the main looper's clock with Fixtures.idle(millis) to pass answer
 * delays and the time limit. Result tests store gm_typ in preferences, start GO with a score
 * extra, and check the coins, cash, history entries and server balance it writes. Entries are read
 * back through e_indx, which names the newest eh key.
 */
package com.privevio.quickcash;

import static com.privevio.quickcash.Fixtures.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    private static final int[] OPTIONS = {R.id.quiz_optn_A, R.id.quiz_optn_B, R.id.quiz_optn_C, R.id.quiz_optn_D};
    /**
     * Maps question text to the right answer, matching the bank that quizController writes;
     * option() uses it to tell right options from wrong ones.
     */
    private static final Map<String, String> QUESTIONS = Map.of("Who played A?", "Ann", "Who played B?", "Ben");

    /** MqGa as Hm opens it, with the category's question bank on the server. */
    private MqGa openQuiz() {
        return quizController().get();
    }

    private ActivityController<MqGa> quizController() {
        // The option document is the category name plus the opt string. It holds five texts for
        // four buttons, so the right answer must be included and the other three taken from the
        // rest.
        String category = text(R.string.tolly_hero);
        set(R.string.ques_bnk, category, "Who played A?", "Ann", "Who played B?", "Ben");
        set(R.string.ques_bnk, category + text(R.string.opt), "1", "Ann", "2", "Ben", "3", "Cal", "4", "Dev", "5", "Eve");
        return openCategory(category);
    }

    private static ActivityController<MqGa> openCategory(String category) {
        Intent intent = new Intent(app(), MqGa.class).putExtra(text(R.string.typ), category);
        ActivityController<MqGa> quiz = Robolectric.buildActivity(MqGa.class, intent).setup();
        idle();
        return quiz;
    }

    /**
     * With right true, returns the first button showing the current question's answer; with false,
     * returns the first button that does not. Fails if the question text is not a key of
     * QUESTIONS.
     */
    private static TextView option(MqGa quiz, boolean right) {
        String answer = QUESTIONS.get(shown(quiz.findViewById(R.id.question)));
        for (int id : OPTIONS) {
            TextView option = quiz.findViewById(id);
            if (option.getText().toString().equals(answer) == right) {
                return option;
            }
        }
        throw new AssertionError("no such option");
    }

    @Test
    public void quizScoresRightAnswersUntilTheTimeRunsOut() {
        MqGa quiz = openQuiz();
        quiz.findViewById(R.id.start).performClick();
        assertEquals(View.GONE, quiz.findViewById(R.id.start).getVisibility());

        String question = shown(quiz.findViewById(R.id.question));
        Set<String> texts = new HashSet<>();
        for (int id : OPTIONS) {
            assertTrue(quiz.findViewById(id).isEnabled());
            texts.add(shown(quiz.findViewById(id)));
        }
        // Four distinct texts means no option is repeated within one question.
        assertEquals(4, texts.size());
        assertTrue(texts.contains(QUESTIONS.get(question)));

        TextView right = option(quiz, true);
        right.performClick();
        for (int id : OPTIONS) {
            assertFalse(quiz.findViewById(id).isEnabled());
        }
        // After 500 ms the point is counted, and after 300 ms more the options are enabled again
        // for the next question.
        idle(500);
        assertEquals("Score : 1", shown(quiz.findViewById(R.id.cns)));
        idle(300);
        assertTrue(right.isEnabled());

        option(quiz, false).performClick();
        idle(800);
        assertEquals("Score : 1", shown(quiz.findViewById(R.id.cns)));
        assertNull(shadowOf(app()).getNextStartedActivity());

        // By this point over 32 seconds have passed since start, past the time limit, so GO is
        // started with the score.
        idle(31000);
        Intent result = started(GO.class);
        assertEquals(1, result.getIntExtra(text(R.string.scr), -1));
        assertTrue(quiz.isFinishing());
    }

    @Test
    public void backOrDestroyStopsTheQuizWithoutAResult() {
        MqGa quiz = openQuiz();
        quiz.findViewById(R.id.start).performClick();

        quiz.getOnBackPressedDispatcher().onBackPressed();
        // Leaving by back steps int_ad_num from 0 to 1.
        assertEquals(1, prefs().getInt(text(R.string.int_ad_num), 0));
        assertTrue(quiz.isFinishing());
        idle(32000);
        // Finishing early must also stop the timer; otherwise GO would start after the quiz had
        // closed.
        assertNull(shadowOf(app()).getNextStartedActivity());

        ActivityController<MqGa> rotated = quizController();
        rotated.get().findViewById(R.id.start).performClick();
        // Destroying the activity without pressing back must cancel the timer as well.
        rotated.pause().stop().destroy();
        idle(32000);
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void quizWithoutItsQuestionsOrOptionsCloses() {
        String noOptions = text(R.string.hero_hindi);
        set(R.string.ques_bnk, noOptions, "Who played A?", "Ann");
        String noQuestions = text(R.string.hero_tamil);
        set(R.string.ques_bnk, noQuestions + text(R.string.opt), "1", "Ann", "2", "Ben", "3", "Cal", "4", "Dev");
        // noOptions has a question document but no option document, and noQuestions has the
        // reverse; either missing half closes the quiz with the network toast.
        for (String category : new String[]{noOptions, noQuestions}) {
            MqGa quiz = openCategory(category).get();
            assertFalse(category, ShadowDialog.getLatestDialog().isShowing());
            assertEquals(text(R.string.mk_sur_intrnt), ShadowToast.getTextOfLatestToast());
            assertTrue(category, quiz.isFinishing());
        }
    }

    /** GO as MqGa opens it, after a game of the given type. */
    private static GO result(int gameType, int score) {
        prefs().edit().putInt(text(R.string.gm_typ), gameType).commit();
        return Robolectric.buildActivity(GO.class, new Intent(app(), GO.class).putExtra(text(R.string.scr), score)).setup().get();
    }

    private static String lastEntry() {
        // e_indx is both the count of entries and the number of the newest eh key.
        return prefs().getString("eh" + prefs().getInt("e_indx", 0), "");
    }

    @Test
    public void resultUnderTheTargetEarnsCoinsOnly() {
        String id = register();
        prefs().edit().putInt("cns", 5).putInt("wn", 3).commit();

        // Score 11 at game type 6 earns 11 × 10 = 110 coins, so cns goes from 5 to 115 and no cash
        // is added.
        GO go = result(6, 11);

        assertEquals("11", shown(go.findViewById(R.id.score)));
        assertEquals("110", shown(go.findViewById(R.id.cn_won)));
        assertEquals(115, prefs().getInt("cns", 0));
        assertEquals(1, prefs().getInt("e_indx", 0));
        // An entry is a kind letter, 22 characters of timestamp, then the amount.
        assertTrue(lastEntry(), lastEntry().matches("A.{22}110"));
        assertEquals(3, prefs().getInt("wn", 0));
        // Registration left the server balance at 0, and nothing is sent for a coins-only result.
        assertEquals(0, doc(R.string.usrs, id).get("wn"));
        assertEquals(View.GONE, go.findViewById(R.id.won_stat).getVisibility());
    }

    @Test
    public void resultIsCreditedOnceWhenItsScreenIsRecreated() {
        String id = register();
        prefs().edit().putInt(text(R.string.gm_typ), 8).commit();
        Intent intent = new Intent(app(), GO.class).putExtra(text(R.string.scr), 13);
        // recreate() runs onCreate a second time with the same intent; the asserts show the score
        // is paid only once.
        GO go = Robolectric.buildActivity(GO.class, intent).setup().recreate().get();

        // A score of 13 gives 130 coins plus 5 cash, written as two entries, so e_indx is 2 rather
        // than 4.
        assertEquals(130, prefs().getInt("cns", 0));
        assertEquals(5, prefs().getInt("wn", 0));
        assertEquals(5, doc(R.string.usrs, id).get("wn"));
        assertEquals(2, prefs().getInt("e_indx", 0));
        assertEquals("5", shown(go.findViewById(R.id.won)));
        assertEquals(View.VISIBLE, go.findViewById(R.id.won_stat).getVisibility());
    }

    @Test
    public void resultsFromTwelveUpWinCashByTier() {
        String id = register();
        // Each row is game type, score and cash won. One user plays all five games, so the running
        // totals of wn are 1, 6, 31, 81 and 131.
        int[][] typeScoreWon = {{7, 12, 1}, {8, 13, 5}, {9, 14, 25}, {15, 15, 50}, {10, 20, 50}};
        List<String> letters = List.of("b", "c", "d", "j", "e");
        int wn = 0;
        for (int i = 0; i < typeScoreWon.length; i++) {
            int[] game = typeScoreWon[i];
            GO go = result(game[0], game[1]);
            wn += game[2];
            assertEquals(wn, prefs().getInt("wn", 0));
            assertEquals(wn, doc(R.string.usrs, id).get("wn"));
            // Every cash result writes two entries, so game i ends at e_indx 2(i+1).
            assertEquals(2 * (i + 1), prefs().getInt("e_indx", 0));
            assertTrue(lastEntry(), lastEntry().matches(letters.get(i) + ".{22}" + game[2]));
            // The entry before the newest, eh(2i+1), carries the upper case form of the newest
            // entry's letter.
            assertTrue(prefs().getString("eh" + (2 * i + 1), "").startsWith(letters.get(i).toUpperCase()));
            assertEquals(View.VISIBLE, go.findViewById(R.id.won_stat).getVisibility());
            assertEquals("" + game[2], shown(go.findViewById(R.id.won)));
        }
    }
}
