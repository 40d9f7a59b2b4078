/*
 * Runs a ten-question multiple-choice round for one category read from a raw CSV resource.
 * onCreate parses every row with CSVReader and keeps those whose seventh column equals the
 * category number from the intent. It then shows a random kept row: column 1 is the question and
 * columns 2 to 5 fill the four option views. Tapping any option is not checked against an answer.
 * It only shows another randomly drawn row until the tenth question, after which the next tap ends
 * the activity. Each draw is independent, so a row can appear more than once in a round.
 */
package com.example.contentarcade.myapplication;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class QuestionsActivity extends AppCompatActivity {
    /**
     * Rows of the chosen category only, filled once in onCreate and then read by every option
     * listener.
     */
    private List<String[]> arrayList=new ArrayList<String[]>();
    /**
     * One-based number of the question on screen, from 1 up to 10.
     */
    int questionNumber=1;
    int catagory_number;
    /**
     * Position in arrayList of the row currently shown.
     */
    int questionIndex;
    TextView tvquesno,tvquestion,tvop1,tvop2,tvop3,tvop4;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questions);
        tvquesno=(TextView)findViewById(R.id.tvquesno);
        tvquestion=(TextView)findViewById(R.id.tvquestion);
        tvop1=(TextView)findViewById(R.id.op1);
        tvop2=(TextView)findViewById(R.id.op2);
        tvop3=(TextView)findViewById(R.id.op3);
        tvop4=(TextView)findViewById(R.id.op4);
        // Falls back to category 1 when the intent has no "catagory_number" extra.
        catagory_number=getIntent().getIntExtra("catagory_number",1);
        InputStream inputStream = getResources().openRawResource(R.raw.questions_data);
        CSVReader csv = new CSVReader(inputStream);
        List<String[]> questionRows = csv.read();
        // CSV fields are strings, so the number is compared as text. Category 3 matches "3" but
        // not "03" or " 3".
        String number=String.valueOf(catagory_number);
        // Every parsed row needs at least seven fields, because a shorter row makes row[6] throw
        // ArrayIndexOutOfBoundsException.
        for(String[] row : questionRows) {
            if (row[6].equals(number))
                arrayList.add(row);
        }
        Random r = new Random();
        // nextInt(size) yields indices 0 to size-1, so any row of the filtered list may be shown.
        // At least one matching row is needed, because nextInt(0) throws.
        questionIndex = r.nextInt(arrayList.size());
        tvquesno.setText("Question "+questionNumber+"of 10");
        String[] question=arrayList.get(questionIndex);
        tvquestion.setText(question[1]);
        tvop1.setText(question[2]);
        tvop2.setText(question[3]);
        tvop3.setText(question[4]);
        tvop4.setText(question[5]);
        // The ==10 check runs before the increment, so with question 9 showing a tap moves to 10,
        // and the next tap shows the toast and finishes. In that case the <10 branch is false and
        // the views are left as they are.
        tvop1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (questionNumber==10)
                {
                    Toast.makeText(QuestionsActivity.this,"Test Finished",Toast.LENGTH_SHORT).show();
                    finish();
                }
                if (questionNumber<10) {
                    questionNumber++;
                    // A fresh Random on each tap draws without memory of earlier picks, so the
                    // same row may come up again.
                    Random r = new Random();
                    questionIndex = r.nextInt(arrayList.size());
                    tvquesno.setText("Question " + questionNumber + "of 10");
                    String[] question = arrayList.get(questionIndex);
                    tvquestion.setText(question[1]);
                    tvop1.setText(question[2]);
                    tvop2.setText(question[3]);
                    tvop3.setText(question[4]);
                    tvop4.setText(question[5]);
                }
            }
        });
        // Same flow as the first option's listener; which option is tapped has no effect on the
        // outcome.
        tvop2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (questionNumber==10)
                {
                    Toast.makeText(QuestionsActivity.this,"Test Finished",Toast.LENGTH_SHORT).show();
                    finish();
                }
                if (questionNumber<10) {
                    questionNumber++;
                    Random r = new Random();
                    questionIndex = r.nextInt(arrayList.size());
                    tvquesno.setText("Question " + questionNumber + "of 10");
                    String[] question = arrayList.get(questionIndex);
                    tvquestion.setText(question[1]);
                    tvop1.setText(question[2]);
                    tvop2.setText(question[3]);
                    tvop3.setText(question[4]);
                    tvop4.setText(question[5]);
                }
            }
        });
        // Same advance-or-finish logic as the other options, keyed only on questionNumber.
        tvop3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (questionNumber==10)
                {
                    Toast.makeText(QuestionsActivity.this,"Test Finished",Toast.LENGTH_SHORT).show();
                    finish();
                }
                if (questionNumber<10) {
                    questionNumber++;
                    Random r = new Random();
                    questionIndex = r.nextInt(arrayList.size());
                    tvquesno.setText("Question " + questionNumber + "of 10");
                    String[] question = arrayList.get(questionIndex);
                    tvquestion.setText(question[1]);
                    tvop1.setText(question[2]);
                    tvop2.setText(question[3]);
                    tvop3.setText(question[4]);
                    tvop4.setText(question[5]);
                }
            }
        });
        // Last of the four identical listeners. A change to the round's flow has to be made in all
        // four.
        tvop4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (questionNumber==10)
                {
                    Toast.makeText(QuestionsActivity.this,"Test Finished",Toast.LENGTH_SHORT).show();
                    finish();
                }
                if (questionNumber<10) {
                    questionNumber++;
                    Random r = new Random();
                    questionIndex = r.nextInt(arrayList.size());
                    tvquesno.setText("Question " + questionNumber + "of 10");
                    String[] question = arrayList.get(questionIndex);
                    tvquestion.setText(question[1]);
                    tvop1.setText(question[2]);
                    tvop2.setText(question[3]);
                    tvop3.setText(question[4]);
                    tvop4.setText(question[5]);
                }
            }
        });
    }
}
