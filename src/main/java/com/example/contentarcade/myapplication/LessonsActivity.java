/*
 * Shows one lesson's HTML in a WebView and then lets the user pick a quiz difficulty. The lesson
 * is looked up in the database by the subcategory name and number passed in the launching intent.
 * The quiz button swaps this activity's layout for a difficulty picker in place, without starting
 * a new screen. Each of the three choices closes this activity and opens the quiz with the
 * lesson's first column as quiz id and a pass percentage of 50, 70 or 90.
 */
package com.example.contentarcade.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LessonsActivity extends AppCompatActivity {
    String[] quiz;
    DBHelper myDb;
    /**
     * Replaced by the list that getLesson returns in onCreate, so the empty list created here is
     * never read.
     */
    private List<String[]> arrayList=new ArrayList<String[]>();
    int quesno=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lessons);
        ImageView btnHome=(ImageView)findViewById(R.id.btnHome);
        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // finishAffinity closes this activity and those below it in the task that share its
               // affinity, so the grammar test screen started next becomes the task's root.
               finishAffinity();
                startActivity(new Intent(LessonsActivity.this,GrammerTestActivity.class));
            }
        });
        final ImageView btnQuiz=(ImageView)findViewById(R.id.btnQuiz);
        WebView webView=(WebView) findViewById(R.id.wvlesson);
        final String categoryname=getIntent().getStringExtra("subcategoryname");
        // Falls back to 0 when the launching intent carries no "subcategoryno" extra.
        final int lessonno=getIntent().getIntExtra("subcategoryno",0);
        TextView tvLesson=(TextView)findViewById(R.id.lessonName);
        tvLesson.setText(categoryname);
        myDb = new DBHelper(this);
        arrayList= myDb.getLesson(categoryname, lessonno);
        // get(0) throws IndexOutOfBoundsException on an empty result. Column 0 is later sent as
        // the quiz id, and column 1 holds the lesson's HTML body.
        final String[] lesson = arrayList.get(0);
        // The relative stylesheet href is resolved against the base URL in the next line, so
        // lessonstyle.css is read from the app's assets folder.
        String htmlData ="<link rel=\"stylesheet\" type=\"text/css\" href=\"lessonstyle.css\" />"+lesson[1];
        webView.loadDataWithBaseURL("file:///android_asset/", htmlData, "text/html", "UTF-8", null);
        btnQuiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replaces the whole view hierarchy, so the lesson WebView and buttons disappear
                // and the findViewById calls below search the difficulty layout.
                setContentView(R.layout.dificulty_level);
                final TextView tvBasic=(TextView)findViewById(R.id.tvBasic);
                final TextView tvPro=(TextView)findViewById(R.id.tvPro);
                final TextView tvexpert=(TextView)findViewById(R.id.tvexpert);
                tvBasic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Finishing first removes this screen from the back stack, so pressing
                        // back in the quiz does not return to the lesson or the difficulty picker.
                        finish();
                        startActivity(new Intent(LessonsActivity.this,QuizActivity.class)
                        .putExtra("quizid",lesson[0]).putExtra("minimumperc",50));
                    }
                });
                tvPro.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                        startActivity(new Intent(LessonsActivity.this,QuizActivity.class)
                                .putExtra("quizid",lesson[0]).putExtra("minimumperc",70));
                    }
                });
                tvexpert.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                        startActivity(new Intent(LessonsActivity.this,QuizActivity.class)
                                .putExtra("quizid",lesson[0]).putExtra("minimumperc",90));
                    }
                });
            }
        });
    }
}
