/*
 * Robolectric tests of the quiz screen against the bundled database. Each quiz id used has two
 * questions, as submitThenNext's "2/2" check shows. The helpers fill the different answer widgets:
 * option taps, typed blanks, and blanks found by tag. Other tests cover a pass with a return to
 * the menu, refusals of empty answers, and Show Answer.
 */
package com.example.contentarcade.myapplication;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {

    @Before
    public void copyDatabase() {
        // Running MainActivity places grammer.db where DBHelper opens it.
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    private QuizActivity start(String quizId, int minimumPerc) {
        // The quiz id is sent as a string and the pass mark as an int, the same types the lesson
        // screen sends in MenuAndLessonTest.
        Intent intent = new Intent().putExtra("quizid", quizId).putExtra("minimumperc", minimumPerc);
        return Robolectric.buildActivity(QuizActivity.class, intent).setup().get();
    }

    /**
     * Sets the text of a blank directly, without simulated key presses.
     */
    private void type(QuizActivity quiz, int id, String text) {
        ((EditText) quiz.findViewById(id)).setText(text);
    }

    /** Fills the blank after word `word` of a type 3 question. */
    private void fillAfter(QuizActivity quiz, int word, String text) {
        ((EditText) quiz.findViewById(R.id.quiztype3Layout).findViewWithTag("et3quiz" + word)).setText(text);
    }

    private String text(QuizActivity quiz, int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    /**
     * Submit must reveal Next before Next is tapped. The counter then reads "2/2", that is, the
     * second of two questions.
     */
    private void submitThenNext(QuizActivity quiz) {
        quiz.findViewById(R.id.btnsubmit).performClick();
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.btnNextQues).getVisibility());
        quiz.findViewById(R.id.btnNextQues).performClick();
        assertEquals("2/2", text(quiz, R.id.tvquesno));
    }

    /** Every quiz kind: a right first answer and a wrong last one give 50%, which fails at 50. */
    @Test
    public void eachQuizKindCountsRightAndWrongAnswers() {
        QuizActivity quiz = start("1", 50);
        assertEquals("She ___ to school every day.", text(quiz, R.id.tvquestion));
        quiz.findViewById(R.id.tvop2).performClick();
        submitThenNext(quiz);
        assertEquals("They ___ happy yesterday.", text(quiz, R.id.tvquestion));
        // The second question of quiz 1 has only three options, so the fourth option view is
        // removed from the layout.
        assertEquals(View.GONE, quiz.findViewById(R.id.tvop4).getVisibility());
        quiz.findViewById(R.id.tvop1).performClick();
        submitLastAndAssertHalf(quiz);

        quiz = start("4", 50);
        // In quiz 4 the options are whole sentences. tvop2 is right for the first question but
        // wrong for the second.
        assertEquals("He doesn't like tea.", text(quiz, R.id.tvop2));
        quiz.findViewById(R.id.tvop2).performClick();
        submitThenNext(quiz);
        quiz.findViewById(R.id.tvop2).performClick();
        submitLastAndAssertHalf(quiz);

        quiz = start("2", 50);
        assertEquals(" a student and she", text(quiz, R.id.tv2quiz2));
        assertEquals("is", text(quiz, R.id.op2quiz2));
        type(quiz, R.id.et1quiz2, "am");
        type(quiz, R.id.et2quiz2, "is");
        submitThenNext(quiz);
        type(quiz, R.id.et1quiz2, "play");
        // The second question is accepted with only et1 filled. A half-filled first question is
        // refused in emptyAnswersAskFirst, so this second question has a single blank.
        submitLastAndAssertHalf(quiz);

        quiz = start("3", 50);
        // Quizzes 3, 108 and 113 place blanks after chosen words and give the fill-ins as options:
        // suffixes in quiz 3, punctuation in quizzes 108 and 113.
        assertEquals("ed", text(quiz, R.id.op2quiz3));
        fillAfter(quiz, 1, "s");
        submitThenNext(quiz);
        fillAfter(quiz, 2, "ed");
        submitLastAndAssertHalf(quiz);

        quiz = start("108", 50);
        assertEquals(".", text(quiz, R.id.op2quiz3));
        fillAfter(quiz, 0, ",");
        fillAfter(quiz, 2, ".");
        submitThenNext(quiz);
        fillAfter(quiz, 0, ".");
        submitLastAndAssertHalf(quiz);

        quiz = start("113", 50);
        fillAfter(quiz, 1, "\"");
        fillAfter(quiz, 2, "\"");
        submitThenNext(quiz);
        fillAfter(quiz, 2, "!");
        submitLastAndAssertHalf(quiz);

        quiz = start("5", 50);
        // Quiz 5 uses separate blanks: two in the first question and three in the second.
        assertEquals("The cat ___ black.", text(quiz, R.id.tv1));
        type(quiz, R.id.et1, "is");
        type(quiz, R.id.et2, "are");
        submitThenNext(quiz);
        type(quiz, R.id.et1, "went");
        type(quiz, R.id.et2, "saw");
        type(quiz, R.id.et3, "eaten");
        submitLastAndAssertHalf(quiz);

        quiz = start("75", 50);
        assertEquals("The sky", text(quiz, R.id.tvString1));
        assertEquals(" blue.", text(quiz, R.id.tvString2));
        type(quiz, R.id.etbetween, "is");
        submitThenNext(quiz);
        assertEquals("Birds can", text(quiz, R.id.tvString1));
        // Quiz 75 places one blank between two texts. In the second question nothing follows the
        // blank, so the second text is empty, and "is" is wrong there.
        assertEquals("", text(quiz, R.id.tvString2));
        type(quiz, R.id.etbetween, "is");
        submitLastAndAssertHalf(quiz);
    }

    /**
     * On the last question Submit shows the result instead of Next. One of two right gives 50%,
     * which fails at a pass mark of 50.
     */
    private void submitLastAndAssertHalf(QuizActivity quiz) {
        quiz.findViewById(R.id.btnsubmit).performClick();
        assertEquals("TRY AGAIN", text(quiz, R.id.tvReaction));
        assertEquals("YOU GOT 50% MARKS.", text(quiz, R.id.tvMarks));
    }

    @Test
    public void resultsPassAboveThePassMarkAndGoToMenu() {
        // Quiz 4 answered tvop2 then tvop1 gets both right: 2 of 2 is 100%, above the pass mark of
        // 90.
        QuizActivity quiz = start("4", 90);
        quiz.findViewById(R.id.tvop2).performClick();
        submitThenNext(quiz);
        quiz.findViewById(R.id.tvop1).performClick();
        quiz.findViewById(R.id.btnsubmit).performClick();
        assertEquals("Congratulations !", text(quiz, R.id.tvReaction));
        assertEquals("YOU GOT 100% MARKS.", text(quiz, R.id.tvMarks));
        // The result view's button leads back to the menu.
        quiz.findViewById(R.id.btn).performClick();
        Intent menu = shadowOf(quiz).getNextStartedActivity();
        assertEquals(GrammerTestActivity.class.getName(), menu.getComponent().getClassName());
    }

    @Test
    public void emptyAnswersAskFirst() {
        QuizActivity quiz = start("1", 50);
        quiz.findViewById(R.id.btnsubmit).performClick();
        assertEquals("First Make a Selection", ShadowToast.getTextOfLatestToast());
        assertQuestionStays(quiz);

        quiz = start("5", 50);
        quiz.findViewById(R.id.btnsubmit).performClick();
        assertEquals("First fill the blanks", ShadowToast.getTextOfLatestToast());
        assertQuestionStays(quiz);

        quiz = start("75", 50);
        quiz.findViewById(R.id.btnsubmit).performClick();
        // Quizzes 75 and 2 refuse an empty submit as well, but no toast text is checked for them.
        assertQuestionStays(quiz);

        quiz = start("2", 50);
        quiz.findViewById(R.id.btnsubmit).performClick();
        assertQuestionStays(quiz);
        // Clears the earlier toast so that the next assertion sees the toast raised by the
        // half-filled submit, not a leftover.
        ShadowToast.reset();
        type(quiz, R.id.et1quiz2, "am");
        quiz.findViewById(R.id.btnsubmit).performClick();
        assertEquals("First fill the blanks", ShadowToast.getTextOfLatestToast());
        assertQuestionStays(quiz);
    }

    /** Nothing was scored: Submit stays for another try and Next is not offered. */
    private void assertQuestionStays(QuizActivity quiz) {
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.btnsubmit).getVisibility());
        assertEquals(View.INVISIBLE, quiz.findViewById(R.id.btnNextQues).getVisibility());
    }

    @Test
    public void wrongAnswerOffersShowAnswer() {
        QuizActivity quiz = start("5", 50);
        type(quiz, R.id.et1, "are");
        quiz.findViewById(R.id.btnsubmit).performClick();
        // A wrong answer in quiz 5 ("are" where "is" belongs) offers Show Answer, which lists each
        // blank's answer on its own line. Next hides the button again and clears the text.
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.btnShowAnswer).getVisibility());
        quiz.findViewById(R.id.btnShowAnswer).performClick();
        assertEquals("First Answer is : is\nSecond Answer is : are", text(quiz, R.id.tvAnswer));
        quiz.findViewById(R.id.btnNextQues).performClick();
        assertEquals(View.INVISIBLE, quiz.findViewById(R.id.btnShowAnswer).getVisibility());
        assertEquals("", text(quiz, R.id.tvAnswer));
    }
}
