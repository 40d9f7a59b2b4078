/*
 * Robolectric tests of the menu and lesson screens against the bundled data. They cover the menu's
 * lesson and test items and the extras their taps send, a lesson's title and HTML, the three quiz
 * levels with their pass marks, and the Home button.
 */
package com.example.contentarcade.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MenuAndLessonTest {

    @Before
    public void copyDatabase() {
        // DBHelper opens grammer.db from external storage read-only and cannot create it, so every
        // test here needs MainActivity to copy the file first.
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    @Test
    public void menuOpensLessonsAndTests() {
        GrammerTestActivity menu = Robolectric.buildActivity(GrammerTestActivity.class).setup().get();
        LinearLayout lessons = (LinearLayout) menu.findViewById(R.id.lessonList);
        // The bundled grammer.db holds eight lessons and questions_data holds two categories;
        // changing that data changes these counts.
        assertEquals(8, lessons.getChildCount());
        TextView second = (TextView) lessons.getChildAt(1);
        assertEquals("2. Verb To Be", second.getText().toString());
        second.performClick();
        Intent lesson = shadowOf(menu).getNextStartedActivity();
        assertEquals(LessonsActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals("Verb To Be", lesson.getStringExtra("subcategoryname"));
        assertEquals(2, lesson.getIntExtra("subcategoryno", 0));

        LinearLayout tests = (LinearLayout) menu.findViewById(R.id.testList);
        assertEquals(2, tests.getChildCount());
        // The second test item is category 2, which QuestionsActivity receives as an int under
        // catagory_number.
        tests.getChildAt(1).performClick();
        Intent test = shadowOf(menu).getNextStartedActivity();
        assertEquals(QuestionsActivity.class.getName(), test.getComponent().getClassName());
        assertEquals(2, test.getIntExtra("catagory_number", 0));
    }

    @Test
    public void lessonShowsHtmlAndEachLevelOpensQuizWithItsPassMark() {
        Intent intent = new Intent().putExtra("subcategoryname", "Linking Verbs").putExtra("subcategoryno", 6);
        // The three level buttons pair index by index with pass marks 50, 70 and 90. Each level
        // gets a fresh activity because choosing a level finishes the activity.
        int[] levels = {R.id.tvBasic, R.id.tvPro, R.id.tvexpert};
        int[] marks = {50, 70, 90};
        for (int i = 0; i < levels.length; i++) {
            LessonsActivity activity = Robolectric.buildActivity(LessonsActivity.class,
                    new Intent(intent)).setup().get();
            assertEquals("Linking Verbs", ((TextView) activity.findViewById(R.id.lessonName)).getText().toString());
            ShadowWebView.LoadDataWithBaseURL page =
                    shadowOf((WebView) activity.findViewById(R.id.wvlesson)).getLastLoadDataWithBaseURL();
            assertEquals("file:///android_asset/", page.baseUrl);
            // The asset folder is the base URL, so the stylesheet link placed before the lesson
            // HTML resolves to lessonstyle.css in the app's assets.
            assertTrue(page.data.startsWith("<link rel=\"stylesheet\" type=\"text/css\" href=\"lessonstyle.css\" />"));
            assertTrue(page.data.contains("<i>The sky is blue.</i>"));
            // Quiz is tapped before a level is chosen. Every level sends the same quiz id, 75,
            // which belongs to the Linking Verbs lesson.
            activity.findViewById(R.id.btnQuiz).performClick();
            activity.findViewById(levels[i]).performClick();
            assertTrue(activity.isFinishing());
            Intent quiz = shadowOf(activity).getNextStartedActivity();
            assertEquals(QuizActivity.class.getName(), quiz.getComponent().getClassName());
            assertEquals("75", quiz.getStringExtra("quizid"));
            assertEquals(marks[i], quiz.getIntExtra("minimumperc", 0));
        }
    }

    @Test
    public void lessonHomeGoesToMenu() {
        Intent intent = new Intent().putExtra("subcategoryname", "Present Simple").putExtra("subcategoryno", 1);
        LessonsActivity activity = Robolectric.buildActivity(LessonsActivity.class, intent).setup().get();
        activity.findViewById(R.id.btnHome).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(GrammerTestActivity.class.getName(), home.getComponent().getClassName());
    }
}
