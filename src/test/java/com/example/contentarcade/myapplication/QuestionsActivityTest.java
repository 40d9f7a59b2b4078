/*
 * Robolectric test of a category test. With category 2 it answers ten questions and checks the
 * counter and that each question comes from that category. After the tenth answer it expects a
 * Test Finished toast and the activity closing.
 */
package com.example.contentarcade.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuestionsActivityTest {

    @Test
    public void tenQuestionsOfTheCategoryThenTestFinished() {
        Intent intent = new Intent().putExtra("catagory_number", 2);
        QuestionsActivity activity = Robolectric.buildActivity(QuestionsActivity.class, intent).setup().get();
        TextView number = (TextView) activity.findViewById(R.id.tvquesno);
        TextView question = (TextView) activity.findViewById(R.id.tvquestion);
        // Category 2 has seven questions in questions_data. Ten are asked, so at least some must
        // repeat.
        List<String> category = Arrays.asList("Choose the article: ___ apple.", "The book is ___ the table.",
                "She is ___ than her sister.", "I have lived here ___ 2010.", "Which word is an adjective?",
                "___ you like some tea?", "He runs ___ than me.");
        int[] options = {R.id.op1, R.id.op2, R.id.op3, R.id.op4};
        for (int i = 1; i <= 10; i++) {
            // The counter has no space before "of", as in "Question 3of 10", and the assertion
            // matches it exactly.
            assertEquals("Question " + i + "of 10", number.getText().toString());
            assertTrue(question.getText().toString(), category.contains(question.getText().toString()));
            assertFalse(activity.isFinishing());
            // i % 4 picks op2, op3, op4, op1 in turn, since for i = 1 to 4 it gives 1, 2, 3, 0.
            // Whether answers are right does not matter here.
            activity.findViewById(options[i % 4]).performClick();
        }
        assertEquals("Test Finished", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
