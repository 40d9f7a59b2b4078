/*
 * Builds the grammar menu screen from two sources. Rows from the lessons database become tappable
 * items that open LessonsActivity. The distinct values of the seventh CSV column of questions_data
 * become items that open QuestionsActivity. Each click listener captures its own row's values, so
 * a tap sends the name and number, or the category, of the item that was tapped.
 */
package com.example.contentarcade.myapplication;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The grammar test menu: the lessons held in grammer.db, and a ten-question test for each
 * category of questions_data.
 */
public class GrammerTestActivity extends AppCompatActivity {
    DBHelper myDb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grammer_test);
        LinearLayout lessonList = (LinearLayout) findViewById(R.id.lessonList);
        LinearLayout testList = (LinearLayout) findViewById(R.id.testList);
        myDb = new DBHelper(this);
        for (final String[] lesson : myDb.getLessons()) {
            // Following getLessons' column order, index 1 is the number and index 0 the name, so
            // an item reads like "2. Verb To Be".
            TextView item = addItem(lessonList, lesson[1] + ". " + lesson[0]);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(GrammerTestActivity.this, LessonsActivity.class)
                            .putExtra("subcategoryname", lesson[0])
                            .putExtra("subcategoryno", Integer.parseInt(lesson[1])));
                }
            });
        }
        List<String> categories = new ArrayList<String>();
        CSVReader csv = new CSVReader(getResources().openRawResource(R.raw.questions_data));
        for (String[] row : csv.read()) {
            // The contains check keeps first-seen order and drops repeats: rows with categories 1,
            // 1, 2 give the two items "1" and "2".
            if (!categories.contains(row[6])) {
                categories.add(row[6]);
            }
        }
        for (final String category : categories) {
            TextView item = addItem(testList, "Test " + category);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(GrammerTestActivity.this, QuestionsActivity.class)
                            .putExtra("catagory_number", Integer.parseInt(category)));
                }
            });
        }
    }

    /**
     * Appends a styled item to the given list and returns it, so the caller can attach its own
     * click listener.
     */
    private TextView addItem(LinearLayout list, String text) {
        TextView item = new TextView(this);
        item.setText(text);
        item.setTextColor(Color.BLACK);
        item.setTextSize(18);
        item.setPadding(24, 24, 24, 24);
        item.setBackgroundResource(R.drawable.layoutbeforepress);
        list.addView(item);
        return item;
    }
}
