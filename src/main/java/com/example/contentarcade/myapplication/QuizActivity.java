/*
 * Runs a quiz one row at a time and ends on a score screen; the rows come from DBHelper.getQuiz
 * for the quiz id passed in the launching intent. Each row is a String array: index 0 holds
 * directions, 1 the question (or, for type 4, its options), 2 the choices, 3 the number shown
 * before the total, 4 the answer key, and 5 the type "1" to "5". The type picks both the renderer
 * and the checker. Submit hides itself and runs that checker, which adds to correct or wrong and
 * colours views. Next calls setDefaults, advances quesno and renders the next row. The fields
 * quiz, separated, selection and the two counters are shared by all these handlers.
 */
package com.example.contentarcade.myapplication;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class QuizActivity extends AppCompatActivity {
    TextView tvdirection, tvquestion, tvAnswer, tvop1, tvop2, tvop3, tvop4, tvquesno, tv1, tv2, tv3, tv4, tvString1, tvString2;
    EditText et1, et2, et3, et4, etbetween, et1quiz2, et2quiz2, et3quiz2;
    ImageView btnsubmit, btnNextQuestion, btnShowAnswer;
    LinearLayout quiztype1n4layout, quiztype5layout, quiztype5betweenlayout, quizType2Layout, quizType3Layout,
            quizType3Layout2,quizType3LayoutMain;
    DBHelper myDb;
    /**
     * The row now on screen, always quizlist.get(quesno); every renderer, checker and showAnswer
     * reads it, so it must be replaced before the renderer for a new row runs.
     */
    String[] quiz;
    /**
     * Scratch array overwritten by the renderers of types 1, 2, 4 and 5, by quiztype5between and
     * by checkAnswerType5, so it holds nothing lasting between calls.
     */
    String[] separated;
    TextView tv1quiz2, tv2quiz2, tv3quiz2, op1quiz2, op2quiz2, op3quiz2;
    TextView op1quiz3, op2quiz3, op3quiz3, op4quiz3, textView;
    /**
     * selection is "op1" to "op4" once an option of type 1 or 4 is tapped, and null after
     * setDefaults; quizId is the "quizid" intent extra and picks the special cases "75", "108" and
     * "113".
     */
    String selection, quizId;
    /**
     * Pass mark compared with the final percentage; the result must be strictly greater to count
     * as passed.
     */
    int minimumPerc;
    /**
     * Replaced in onCreate by myDb.getQuiz(quizId); quesno indexes into this list.
     */
    private List<String[]> quizlist = new ArrayList<>();
    int quesno = 0;
    /**
     * Count of tokens quizType3 split the question into; validateAnswerQuiz3 reads twice this many
     * children, one TextView and one EditText per token.
     */
    int arrayquiz3Length = 0;
    /**
     * correct and wrong only ever go up, once per scored question, so their sum is the number of
     * questions scored in this run.
     */
    int correct = 0;
    int wrong = 0;
    /**
     * Holds only the last EditText made by quizType3; the checker finds each blank again through
     * the layouts' children.
     */
    EditText editText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        quizId = getIntent().getStringExtra("quizid");
        // getIntExtra returns 50 when the launching intent carries no "minimumperc" extra.
        minimumPerc = getIntent().getIntExtra("minimumperc",50);
        //Getting Widgets from quiz_activity
        tvdirection = (TextView) findViewById(R.id.tvDirection);
        tvquestion = (TextView) findViewById(R.id.tvquestion);
        btnNextQuestion = (ImageView) findViewById(R.id.btnNextQues);
        btnShowAnswer = (ImageView) findViewById(R.id.btnShowAnswer);
        tvAnswer = (TextView) findViewById(R.id.tvAnswer);
        tvop1 = (TextView) findViewById(R.id.tvop1);
        tvop2 = (TextView) findViewById(R.id.tvop2);
        tvop3 = (TextView) findViewById(R.id.tvop3);
        tvop4 = (TextView) findViewById(R.id.tvop4);
        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        tv3 = (TextView) findViewById(R.id.tv3);
        tv4 = (TextView) findViewById(R.id.tv4);
        tvString1 = (TextView) findViewById(R.id.tvString1);
        tvString2 = (TextView) findViewById(R.id.tvString2);
        etbetween = (EditText) findViewById(R.id.etbetween);
        quiztype1n4layout = (LinearLayout) findViewById(R.id.quiztype1n4);
        quiztype5layout = (LinearLayout) findViewById(R.id.quiztype5);
        quiztype5betweenlayout = (LinearLayout) findViewById(R.id.betweeneditlayout);
        quizType2Layout = (LinearLayout) findViewById(R.id.quizType2Layout);
        quizType3Layout = (LinearLayout) findViewById(R.id.quiztype3Layout);
        quizType3Layout2 = (LinearLayout) findViewById(R.id.quiztype3Layout2);
        quizType3LayoutMain = (LinearLayout) findViewById(R.id.mainQuizType3Layout);

        //Getting id of the Home Btn from quiz_activity
        ImageView btnHome = (ImageView) findViewById(R.id.btnHome);
        // finishAffinity closes this activity and the ones below it in the task, so the new
        // GrammerTestActivity starts without this quiz behind it on the back stack.
        btnHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAffinity();
                startActivity(new Intent(QuizActivity.this,GrammerTestActivity.class));
            }

        });



        et1 = (EditText) findViewById(R.id.et1);
        et2 = (EditText) findViewById(R.id.et2);
        et3 = (EditText) findViewById(R.id.et3);
        et4 = (EditText) findViewById(R.id.et4);
        tvquesno = (TextView) findViewById(R.id.tvquesno);
        btnsubmit = (ImageView) findViewById(R.id.btnsubmit);

        // These bind the type 2 and type 3 views, which setDefaults later resets, so both must run
        // before the first Next press.
        initializeQuizType2Components();
        initializeType3Component();
        //Initializing Database
        myDb = new DBHelper(QuizActivity.this);
        // The list must hold at least one row, because get(0) on an empty list throws
        // IndexOutOfBoundsException.
        quizlist = myDb.getQuiz(quizId);
        quiz = quizlist.get(quesno);
        // Only this first pass chooses which top-level container is visible. The Next handler
        // refills content but never changes these containers, so the one picked for the first row
        // stays shown for every later row.
        if (quiz[5].equalsIgnoreCase("1")) {
            tvquestion.setVisibility(View.VISIBLE);
            quiztype1n4layout.setVisibility(View.VISIBLE);
            quiztype5betweenlayout.setVisibility(View.GONE);
            quiztype5layout.setVisibility(View.GONE);
            quizType2Layout.setVisibility(View.GONE);
            quizType3LayoutMain.setVisibility(View.GONE);
            quizType1();
        }
        if (quiz[5].equalsIgnoreCase("4")) {
            quizType4();
            tvquestion.setVisibility(View.VISIBLE);
            quiztype1n4layout.setVisibility(View.VISIBLE);
            quiztype5betweenlayout.setVisibility(View.GONE);
            quiztype5layout.setVisibility(View.GONE);
            quizType2Layout.setVisibility(View.GONE);
        }
        if (quiz[5].equalsIgnoreCase("2")) {
            quizType2();
            quizType2Layout.setVisibility(View.VISIBLE);
            tvquestion.setVisibility(View.GONE);
            quiztype1n4layout.setVisibility(View.GONE);
            quiztype5betweenlayout.setVisibility(View.GONE);
            quiztype5layout.setVisibility(View.GONE);
        }
        if (quiz[5].equalsIgnoreCase("3")) {
            quizType3LayoutMain.setVisibility(View.VISIBLE);
            tvquestion.setVisibility(View.GONE);
            quiztype1n4layout.setVisibility(View.GONE);
            quiztype5betweenlayout.setVisibility(View.GONE);
            quiztype5layout.setVisibility(View.GONE);
            quizType2Layout.setVisibility(View.GONE);
            quizType3();
        }
        // Type 5 has two forms: quiz "75" uses the single inline blank of the between layout, and
        // any other quiz uses the stacked text and blank pairs.
        if (quiz[5].equalsIgnoreCase("5")) {
            if (quizId.equalsIgnoreCase("75")){
                tvquestion.setVisibility(View.GONE);
                quiztype1n4layout.setVisibility(View.GONE);
                quiztype5betweenlayout.setVisibility(View.VISIBLE);
                quiztype5layout.setVisibility(View.GONE);
                quizType2Layout.setVisibility(View.GONE);
                quiztype5between();
            }
            else {
                quizType5();
                tvquestion.setVisibility(View.VISIBLE);
                quiztype1n4layout.setVisibility(View.GONE);
                quiztype5betweenlayout.setVisibility(View.GONE);
                quiztype5layout.setVisibility(View.VISIBLE);
                quizType2Layout.setVisibility(View.GONE);
            }
        }

        btnShowAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAnswer();
            }

        });


        btnsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hidden first so one press scores once. The checkers show it again when nothing
                // was selected or a blank is empty.
                btnsubmit.setVisibility(View.INVISIBLE);
                // Each type is scored by its own checker, before the score below is worked out.
                if (quiz[5].equalsIgnoreCase("1")) {
                    checkanswer1n4();
                }
                if (quiz[5].equalsIgnoreCase("2")) {
                    validateAnswerQuizType2();
                }
                if (quiz[5].equalsIgnoreCase("3")) {
                    validateAnswerQuiz3();
                }
                if (quiz[5].equalsIgnoreCase("4")) {
                    checkanswer1n4();
                }
                if (quiz[5].equalsIgnoreCase("5")) {
                    if (quizId.equalsIgnoreCase("75")){
                        checkanswer5between();
                    }
                    else{
                        checkAnswerType5();
                    }
                }
                // A checker brought Submit back: nothing was scored, so the question stays.
                if (btnsubmit.getVisibility() == View.VISIBLE) {
                    return;
                }
                // For example, with 10 rows and quesno 9 this branch is skipped, because 9 is not
                // less than 9, and the score screen follows at once.
                if (quesno < quizlist.size() - 1) {
                    btnNextQuestion.setVisibility(View.VISIBLE);
                } else {
                    int total = correct + wrong;
                    // Integer division truncates: 2 correct of 3 gives 200 / 3 = 66, stored as 66.0.
                    float perc = ((correct * 100) / total);
                    // Swapping the content view drops the quiz layout, so the widget fields bound
                    // in onCreate no longer appear on screen; only the views found below are used
                    // from here on.
                    setContentView(R.layout.quiz_complete_layout);
                    ImageView ivReaction = (ImageView) findViewById(R.id.ivreaction);
                    TextView tvReaction = (TextView) findViewById(R.id.tvReaction);
                    TextView tvMarks = (TextView) findViewById(R.id.tvMarks);
                    ImageView btn = (ImageView) findViewById(R.id.btn);
                    tvMarks.setText("YOU GOT " + (int) perc + "% MARKS.");
                    // Strictly greater: with minimumPerc 50, a score of exactly 50% shows TRY
                    // AGAIN.
                    if (perc > minimumPerc) {
                        ivReaction.setImageResource(R.drawable.happy);
                        tvReaction.setText("Congratulations !");
                        btn.setImageResource(R.drawable.nextlessonbtn);

                    } else {
                        ivReaction.setImageResource(R.drawable.sad);
                        tvReaction.setText("TRY AGAIN");
                        btn.setImageResource(R.drawable.betterlucknexttimebtn);
                    }
                    btn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finishAffinity();
                            startActivity(new Intent(QuizActivity.this,GrammerTestActivity.class));
                        }
                    });

                }

            }
        });

        btnNextQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reset runs before quesno moves, so the previous row's entries, colours and
                // selection never carry over to the next one.
                setDefaults();
                quesno = quesno + 1;
                // Submit returns because the submit handler hid it during scoring.
                btnsubmit.setVisibility(View.VISIBLE);
                // The submit handler showed this button only while a row remains, so the last row
                // is loaded too.
                if (quesno < quizlist.size()) {
                    quiz = quizlist.get(quesno);
                    if (quiz[5].equalsIgnoreCase("1")) {
                        quizType1();
                    }
                    if (quiz[5].equalsIgnoreCase("2")) {
                        quizType2();
                    }
                    if (quiz[5].equalsIgnoreCase("3")) {
                        quizType3();
                    }
                    if (quiz[5].equalsIgnoreCase("4")) {
                        quizType4();
                    }
                    if (quiz[5].equalsIgnoreCase("5")) {
                        if (quizId.equalsIgnoreCase("75")){
                            quiztype5between();
                        }
                        else {
                            quizType5();
                        }
                    }

                }

                // Next stays hidden until the new question is scored.
                btnNextQuestion.setVisibility(View.INVISIBLE);
            }

        });


    }

    /**
     * Binds the type 2 blanks and option chips. Tapping a blank empties it, and pressing a chip
     * starts a drag that carries the chip's text as plain-text ClipData, with the chip itself as
     * the drag's local state.
     */
    public void initializeQuizType2Components() {
        tv1quiz2 = (TextView) findViewById(R.id.tv1quiz2);
        tv2quiz2 = (TextView) findViewById(R.id.tv2quiz2);
        tv3quiz2 = (TextView) findViewById(R.id.tv3quiz2);
        et1quiz2 = (EditText) findViewById(R.id.et1quiz2);
        et2quiz2 = (EditText) findViewById(R.id.et2quiz2);
        et3quiz2 = (EditText) findViewById(R.id.et3quiz2);
        op1quiz2 = (TextView) findViewById(R.id.op1quiz2);
        op2quiz2 = (TextView) findViewById(R.id.op2quiz2);
        op3quiz2 = (TextView) findViewById(R.id.op3quiz2);

        // Clearing on tap means a refilled blank starts empty rather than appending to what was
        // there.
        et1quiz2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et1quiz2.setText("");
            }
        });

        et2quiz2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et2quiz2.setText("");
            }
                                    }
        );

        et3quiz2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et3quiz2.setText("");
            }
                                    }
        );

        op1quiz2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                TextView tvResult = (TextView) v;
                String strData = tvResult.getText().toString();
                // Only ACTION_DOWN starts the drag; later events of the same gesture are consumed
                // without action.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ClipData data = ClipData.newPlainText("text", strData);
                    View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                    v.startDrag(data, shadowBuilder, v, 0);
                }
                // Returning true consumes every touch on the chip, so its own click handling never
                // receives these events.
                return true;
            }
        });

        op2quiz2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                TextView tvResult = (TextView) v;
                String strData = tvResult.getText().toString();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ClipData data = ClipData.newPlainText("text", strData);
                    View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                    v.startDrag(data, shadowBuilder, v, 0);
                }
                return true;
            }
        });

        op3quiz2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                TextView tvResult = (TextView) v;
                String strData = tvResult.getText().toString();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ClipData data = ClipData.newPlainText("text", strData);
                    View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                    v.startDrag(data, shadowBuilder, v, 0);
                }
                return true;
            }
        });
    }

    /**
     * Same drag wiring as the type 2 chips, applied to the four type 3 chips; the text each chip
     * carries is whatever quizType3 last set on it.
     */
    public void initializeType3Component() {
        op1quiz3 = (TextView) findViewById(R.id.op1quiz3);
        op2quiz3 = (TextView) findViewById(R.id.op2quiz3);
        op3quiz3 = (TextView) findViewById(R.id.op3quiz3);
        op4quiz3 = (TextView) findViewById(R.id.op4quiz3);

        op1quiz3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                TextView tvResult = (TextView) v;
                String strData = tvResult.getText().toString();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ClipData data = ClipData.newPlainText("text", strData);
                    View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                    v.startDrag(data, shadowBuilder, v, 0);
                }
                return true;
            }
        });

        op2quiz3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                TextView tvResult = (TextView) v;
                String strData = tvResult.getText().toString();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ClipData data = ClipData.newPlainText("text", strData);
                    View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                    v.startDrag(data, shadowBuilder, v, 0);
                }
                return true;
            }
        });

        op3quiz3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                TextView tvResult = (TextView) v;
                String strData = tvResult.getText().toString();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ClipData data = ClipData.newPlainText("text", strData);
                    View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                    v.startDrag(data, shadowBuilder, v, 0);
                }
                return true;
            }
        });

        op4quiz3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                TextView tvResult = (TextView) v;
                String strData = tvResult.getText().toString();
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ClipData data = ClipData.newPlainText("text", strData);
                    View.DragShadowBuilder shadowBuilder = new View.DragShadowBuilder(v);
                    v.startDrag(data, shadowBuilder, v, 0);
                }
                return true;
            }
        });

    }

    /**
     * Puts every widget that a renderer or checker may have changed back to its neutral look:
     * blank texts are cleared, text turns black and highlight backgrounds are restored. It also
     * hides Show Answer, empties tvAnswer and clears selection.
     */
    public void setDefaults() {
        et1.setText("");
        et2.setText("");
        et3.setText("");
        et4.setText("");
        et1.setTextColor(Color.BLACK);
        et2.setTextColor(Color.BLACK);
        et3.setTextColor(Color.BLACK);
        et4.setTextColor(Color.BLACK);

        tvop1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvop2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvop3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvop4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvop1.setBackgroundResource(R.drawable.layoutbeforepress);
        tvop2.setBackgroundResource(R.drawable.layoutbeforepress);
        tvop3.setBackgroundResource(R.drawable.layoutbeforepress);
        tvop4.setBackgroundResource(R.drawable.layoutbeforepress);
        op1quiz2.setBackgroundResource(R.drawable.layoutbeforepress);
        op2quiz2.setBackgroundResource(R.drawable.layoutbeforepress);
        op3quiz2.setBackgroundResource(R.drawable.layoutbeforepress);
        et1.setBackgroundResource(R.drawable.layout_bg);
        et2.setBackgroundResource(R.drawable.layout_bg);
        et3.setBackgroundResource(R.drawable.layout_bg);
        et4.setBackgroundResource(R.drawable.layout_bg);
        tvop1.setTextColor(Color.BLACK);
        tvop2.setTextColor(Color.BLACK);
        tvop3.setTextColor(Color.BLACK);
        tvop4.setTextColor(Color.BLACK);
        op1quiz2.setTextColor(Color.BLACK);
        op2quiz2.setTextColor(Color.BLACK);
        op3quiz2.setTextColor(Color.BLACK);
        op1quiz3.setTextColor(Color.BLACK);
        op2quiz3.setTextColor(Color.BLACK);
        op3quiz3.setTextColor(Color.BLACK);
        op1quiz3.setBackgroundResource(R.drawable.round_btn_layout);
        op2quiz3.setBackgroundResource(R.drawable.round_btn_layout);
        op3quiz3.setBackgroundResource(R.drawable.round_btn_layout);

        etbetween.setBackgroundResource(R.drawable.layout_bg);
        etbetween.setTextColor(Color.BLACK);
        etbetween.setText("");

        btnShowAnswer.setVisibility(View.INVISIBLE);

        //For quiz type 2

        et1quiz2.setText("");
        et2quiz2.setText("");
        et3quiz2.setText("");
        et1quiz2.setTextColor(Color.BLACK);
        et2quiz2.setTextColor(Color.BLACK);
        et3quiz2.setTextColor(Color.BLACK);

        tvAnswer.setText("");
        // A null selection makes checkanswer1n4 demand a fresh pick for the next question.
        selection = null;
    }


    /**
     * Handles taps on the four type 1 and type 4 options. The tapped option turns bold with the
     * round background, the other three go back to normal, and selection records which one was
     * tapped; only the last tap before Submit counts.
     */
    public void opOptionClick(View v) {

        switch (v.getId()) {
            case R.id.tvop1:
                tvop1.setTypeface(Typeface.DEFAULT_BOLD);
                tvop1.setBackgroundResource(R.drawable.round_btn_layout);
                tvop2.setBackgroundResource(R.drawable.layoutbeforepress);
                tvop3.setBackgroundResource(R.drawable.layoutbeforepress);
                tvop4.setBackgroundResource(R.drawable.layoutbeforepress);
                tvop2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvop3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvop4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                selection = "op1";
                break;

            case R.id.tvop2:
                tvop2.setTypeface(Typeface.DEFAULT_BOLD);
                tvop1.setBackgroundResource(R.drawable.layoutbeforepress);
                tvop2.setBackgroundResource(R.drawable.round_btn_layout);
                tvop3.setBackgroundResource(R.drawable.layoutbeforepress);
                tvop4.setBackgroundResource(R.drawable.layoutbeforepress);
                tvop3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvop4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvop1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                selection = "op2";
                break;

            case R.id.tvop3:
                tvop3.setTypeface(Typeface.DEFAULT_BOLD);
                tvop1.setBackgroundResource(R.drawable.layoutbeforepress);
                tvop2.setBackgroundResource(R.drawable.layoutbeforepress);
                tvop3.setBackgroundResource(R.drawable.round_btn_layout);
                tvop4.setBackgroundResource(R.drawable.layoutbeforepress);
                tvop1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvop2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvop4.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvop3.setSelected(true);
                selection = "op3";

                break;

            case R.id.tvop4:
                tvop4.setTypeface(Typeface.DEFAULT_BOLD);
                tvop1.setBackgroundResource(R.drawable.layoutbeforepress);
                tvop2.setBackgroundResource(R.drawable.layoutbeforepress);
                tvop3.setBackgroundResource(R.drawable.layoutbeforepress);
                tvop4.setBackgroundResource(R.drawable.round_btn_layout);
                tvop1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvop2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvop3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvop4.setSelected(true);
                selection = "op4";
                break;
        }

    }


    //Getting views for quiz type 1
    public void quizType1() {
        // Each part is guarded for null, so a missing column leaves that widget showing the
        // previous row's text.
        if (quiz[0] != null) {
            tvdirection.setText(Html.fromHtml(quiz[0]));
        }
        if (quiz[1] != null) {
            tvquestion.setText(Html.fromHtml(quiz[1]));
        }
        if (quiz[2] != null) {
            // Choices are split on the literal "<br />". For example "is<br />are<br />am" gives
            // three pieces, so options 1 to 3 are filled and option 4 is hidden. Counts of 1 or
            // more than 4 match no branch and leave all four options as they were.
            separated = quiz[2].split("<br />");
            if (separated.length == 2) {
                tvop1.setText(separated[0].trim()); // View the first part
                tvop2.setText(separated[1].trim()); // View the second part
                tvop3.setVisibility(View.GONE);
                tvop4.setVisibility(View.GONE);
            }
            if (separated.length == 3) {
                tvop1.setText(separated[0].trim());
                tvop2.setText(separated[1].trim());
                tvop3.setText(separated[2].trim());
                tvop3.setVisibility(View.VISIBLE);
                tvop4.setVisibility(View.GONE);
            }
            if (separated.length == 4) {
                tvop1.setText(separated[0].trim());
                tvop2.setText(separated[1].trim());
                tvop3.setText(separated[2].trim());
                tvop4.setText(separated[3].trim());
                tvop3.setVisibility(View.VISIBLE);
                tvop4.setVisibility(View.VISIBLE);
            }

        }
        // The counter shows quiz[3] over the number of rows, for example "3/10" for the third of
        // ten.
        int totalQuestions = quizlist.size();
        if (quiz[3] != null) {
            tvquesno.setText("" + quiz[3] + "/" + totalQuestions);
        }
    }

    /**
     * Renders a type 2 row as up to three pieces of text, each followed by a blank, plus up to
     * three draggable choices. The pieces come from cutting the question at its underscore runs,
     * and the choices are quiz[2] split on commas.
     */
    public void quizType2() {
        if (quiz[0] != null) {
            tvdirection.setText(Html.fromHtml(quiz[0]));
        }
        if (quiz[1] != null) {
            String CurrentString = quiz[1];
            // A space followed by an underscore marks the start of a blank and becomes ":"; the
            // rest of the run is dropped. For example "I ___ go home" becomes "I:__ go home" and
            // then "I: go home", which splits into "I" and " go home".
            if (CurrentString.contains("_")) {
                CurrentString = CurrentString.replaceAll(" _", ":");
                CurrentString = CurrentString.replaceAll("_", "");
            }
            // split(":") drops trailing empty pieces, so "He _" becomes "He:" and then just
            // ["He"]. A blank at the very end therefore lands in the length 1 case with a single
            // blank.
            separated = CurrentString.split(":");
            String[] splited = quiz[2].split(",");
            if (separated.length == 1) {
                if (!separated[0].equalsIgnoreCase("")) {
                    // The two-argument Html.fromHtml exists from API 24 (N); older devices fall
                    // back to the one-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        tv1quiz2.setText(Html.fromHtml(separated[0], Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        tv1quiz2.setText(Html.fromHtml(separated[0]));
                    }
                    et1quiz2.setVisibility(View.VISIBLE);
                }
                if (splited.length == 1) {
                    op1quiz2.setText(splited[0]);
                }
                // With one piece, only the first text, blank and chip stay in use.
                op2quiz2.setVisibility(View.GONE);
                op3quiz2.setVisibility(View.GONE);
                et2quiz2.setVisibility(View.GONE);
                et3quiz2.setVisibility(View.GONE);
                tv2quiz2.setVisibility(View.GONE);
                tv3quiz2.setVisibility(View.GONE);
            }

            if (separated.length == 2) {
                if (!separated[0].equalsIgnoreCase("")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        tv1quiz2.setText(Html.fromHtml(separated[0], Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        tv1quiz2.setText(Html.fromHtml(separated[0]));
                    }
                    et1quiz2.setVisibility(View.VISIBLE);
                }
                if (!separated[1].equalsIgnoreCase("")) {
                    // Only the first piece is parsed as HTML; later pieces are shown as plain
                    // text.
                    tv2quiz2.setText(separated[1]);
                }
                if (splited.length == 1) {
                    op1quiz2.setText(splited[0]);
                }
                if (splited.length == 2) {
                    op1quiz2.setText(splited[0]);
                    op2quiz2.setText(splited[1]);
                }
                op2quiz2.setVisibility(View.VISIBLE);
                op3quiz2.setVisibility(View.GONE);
                et2quiz2.setVisibility(View.VISIBLE);
                et3quiz2.setVisibility(View.GONE);
                tv2quiz2.setVisibility(View.VISIBLE);
                tv3quiz2.setVisibility(View.GONE);
            }
            if (separated.length == 3) {
                if (!separated[0].equalsIgnoreCase("")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        tv1quiz2.setText(Html.fromHtml(separated[0], Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        tv1quiz2.setText(Html.fromHtml(separated[0]));
                    }
                }
                if (!separated[1].equalsIgnoreCase("")) {
                    tv2quiz2.setText(separated[1]);
                }
                if (!separated[2].equalsIgnoreCase("")) {
                    tv3quiz2.setText(separated[2]);
                }
                // For three pieces the third blank and chip are shown only when there are three
                // choices; with two, both are hidden.
                if (splited.length == 1) {
                    op1quiz2.setText(splited[0]);
                }
                if (splited.length == 2) {
                    op1quiz2.setText(splited[0]);
                    op2quiz2.setText(splited[1]);
                    et3quiz2.setVisibility(View.GONE);
                    op3quiz2.setVisibility(View.GONE);
                }
                if (splited.length == 3) {
                    op1quiz2.setText(splited[0]);
                    op2quiz2.setText(splited[1]);
                    op3quiz2.setText(splited[2]);
                    et3quiz2.setVisibility(View.VISIBLE);
                    op3quiz2.setVisibility(View.VISIBLE);
                }
                op2quiz2.setVisibility(View.VISIBLE);
                et2quiz2.setVisibility(View.VISIBLE);
                tv2quiz2.setVisibility(View.VISIBLE);
                tv3quiz2.setVisibility(View.VISIBLE);
            }
        }
        int totalQuestions = quizlist.size();
        if (quiz[3] != null) {
            tvquesno.setText("" + quiz[3] + "/" + totalQuestions);
        }


    }

    /**
     * Builds a type 3 row dynamically. Each word of quiz[1] becomes a TextView followed by an
     * empty EditText, spread over two rows. The choices from quiz[2] fill up to four draggable
     * chips.
     */
    public void quizType3() {
        // Both layouts are rebuilt for every row, so the old word pairs must go first or the
        // checker would read stale children.
        if (quizType3Layout.getChildCount() > 0) {
            quizType3Layout.removeAllViews();
        }
        if (quizType3Layout2.getChildCount() > 0) {
            quizType3Layout2.removeAllViews();
        }
        if (quiz[0] != null) {
            tvdirection.setText(Html.fromHtml(quiz[0]));
        }
        if (quiz[1] != null) {
            // The regex splits on each space or double quote. For example He said "hi" gives "He",
            // "said", "" and "hi": the empty token comes from the space before the quote, and the
            // trailing one after the last quote is dropped.
            String[] splitted = quiz[1].split(" |\"");
            arrayquiz3Length = splitted.length;
            for (int i = 0; i < splitted.length; i++) {
                textView = new TextView(this);
                editText = new EditText(this);
                // The blank has no background and cannot take focus, so the keyboard cannot type
                // into it.
                editText.setBackground(null);
                textView.setTag("tv3quiz" + i);
                textView.setText(splitted[i]);
                editText.setTag("et3quiz" + i);
                editText.setFocusable(false);
                // Indices 0 to 6 put the first seven pairs, that is 14 children, in the first
                // layout; validateAnswerQuiz3 relies on that same split at 14.
                if (i <= 6) {
                    quizType3Layout.addView(textView);
                    quizType3Layout.addView(editText);
                } else {
                    quizType3Layout2.addView(textView);
                    quizType3Layout2.addView(editText);
                }

            }
        }
        if (quiz[2] != null) {
            String[] choices;
            // Quiz "108" separates its choices with the literal text "abc"; every other quiz uses
            // commas. Counts other than 1 to 4 leave the chips unchanged.
            if (quizId.equalsIgnoreCase("108")){
                choices = quiz[2].split("abc");
            }
            else{
                choices = quiz[2].split(",");
            }
            if (choices.length == 1) {
                op1quiz3.setText(choices[0]);
                op2quiz3.setVisibility(View.GONE);
                op3quiz3.setVisibility(View.GONE);
                op4quiz3.setVisibility(View.GONE);
            }
            if (choices.length == 2) {
                op1quiz3.setText(choices[0]);
                op2quiz3.setText(choices[1]);
                op2quiz3.setVisibility(View.VISIBLE);
                op3quiz3.setVisibility(View.GONE);
                op4quiz3.setVisibility(View.GONE);
            }
            if (choices.length == 3) {
                op1quiz3.setText(choices[0]);
                op2quiz3.setText(choices[1]);
                op3quiz3.setText(choices[2]);
                op2quiz3.setVisibility(View.VISIBLE);
                op3quiz3.setVisibility(View.VISIBLE);
                op4quiz3.setVisibility(View.GONE);
            }
            if (choices.length == 4) {
                op1quiz3.setText(choices[0]);
                op2quiz3.setText(choices[1]);
                op3quiz3.setText(choices[2]);
                op4quiz3.setText(choices[3]);
                op2quiz3.setVisibility(View.VISIBLE);
                op3quiz3.setVisibility(View.VISIBLE);
                op4quiz3.setVisibility(View.VISIBLE);
            }
        }
        int totalQuestions = quizlist.size();
        if (quiz[3] != null) {
            tvquesno.setText("" + quiz[3] + "/" + totalQuestions);
        }
    }


    /**
     * Like type 1, except that the options come from quiz[1] split on "<br />" and quiz[2] is not
     * read. tvquestion is not set here, so it keeps whatever text it last had.
     */
    public void quizType4() {
        if (quiz[0] != null) {
            tvdirection.setText(Html.fromHtml(quiz[0]));
        }
        if (quiz[1] != null) {
            separated = quiz[1].split("<br />");
            if (separated.length == 2) {
                tvop1.setText(separated[0].trim());
                tvop2.setText(separated[1].trim());
                tvop3.setVisibility(View.GONE);
                tvop4.setVisibility(View.GONE);
            }
            if (separated.length == 3) {
                tvop1.setText(separated[0].trim());
                tvop2.setText(separated[1].trim());
                tvop3.setText(separated[2].trim());
                tvop3.setVisibility(View.VISIBLE);
                tvop4.setVisibility(View.GONE);
            }
            if (separated.length == 4) {
                tvop1.setText(separated[0].trim());
                tvop2.setText(separated[1].trim());
                tvop3.setText(separated[2].trim());
                tvop4.setText(separated[3].trim());
                tvop3.setVisibility(View.VISIBLE);
                tvop4.setVisibility(View.VISIBLE);
            }
        }
        int totalQuestions = quizlist.size();
        if (quiz[3] != null) {
            tvquesno.setText("" + quiz[3] + "/" + totalQuestions);
        }


    }

    /**
     * Renders a type 5 row: the first piece of quiz[1] becomes the question, and each further
     * piece gets a text line with a blank. At most three blanks are shown here, because et4 is
     * hidden in every branch.
     */
    public void quizType5() {
        if (quiz[0] != null) {
            tvdirection.setText(Html.fromHtml(quiz[0]));
        }
        if (quiz[1] != null) {
            // The double break is listed first in the alternation, so "<br /><br />" splits once
            // instead of leaving an empty piece. For example "Fill in:<br /><br />I ___ ill.<br
            // />We ___ out." gives three pieces: the question, then tv1 and tv2 with et1 and et2.
            separated = quiz[1].split("<br /><br />|<br />");

            // A single piece still shows et1, so every type 5 row has at least one blank.
            if (separated.length == 1) {
                tvquestion.setText(separated[0]);
                tv1.setVisibility(View.GONE);
                tv2.setVisibility(View.GONE);
                tv3.setVisibility(View.GONE);
                tv4.setVisibility(View.GONE);
                et1.setVisibility(View.VISIBLE);
                et2.setVisibility(View.GONE);
                et3.setVisibility(View.GONE);
                et4.setVisibility(View.GONE);
            }
            if (separated.length == 2) {
                tvquestion.setText(separated[0]);
                tv1.setText(separated[1]);
                tv1.setVisibility(View.VISIBLE);
                tv2.setVisibility(View.GONE);
                tv3.setVisibility(View.GONE);
                tv4.setVisibility(View.GONE);
                et1.setVisibility(View.VISIBLE);
                et2.setVisibility(View.GONE);
                et3.setVisibility(View.GONE);
                et4.setVisibility(View.GONE);
            }
            if (separated.length == 3) {
                tvquestion.setText(separated[0]);
                tv1.setText(separated[1]);
                tv2.setText(separated[2]);
                tv1.setVisibility(View.VISIBLE);
                tv2.setVisibility(View.VISIBLE);
                tv3.setVisibility(View.GONE);
                tv4.setVisibility(View.GONE);
                et1.setVisibility(View.VISIBLE);
                et2.setVisibility(View.VISIBLE);
                et3.setVisibility(View.GONE);
                et4.setVisibility(View.GONE);
            }
            if (separated.length == 4) {
                tvquestion.setText(separated[0]);
                tv1.setText(separated[1]);
                tv2.setText(separated[2]);
                tv3.setText(separated[3]);
                tv1.setVisibility(View.VISIBLE);
                tv2.setVisibility(View.VISIBLE);
                tv3.setVisibility(View.VISIBLE);
                tv4.setVisibility(View.GONE);
                et1.setVisibility(View.VISIBLE);
                et2.setVisibility(View.VISIBLE);
                et3.setVisibility(View.VISIBLE);
                et4.setVisibility(View.GONE);
            }

        }
        int totalQuestions = quizlist.size();
        if (quiz[3] != null) {
            tvquesno.setText("" + quiz[3] + "/" + totalQuestions);
        }

    }

    public void quiztype5between() {
        if (quiz[0] != null) {
            tvdirection.setText(Html.fromHtml(quiz[0]));
        }
        if (quiz[1] != null) {
            String CurrentString = quiz[1];
            if (CurrentString.contains("_")) {
                CurrentString = CurrentString.replace(" _", ":");
                CurrentString = CurrentString.replaceAll("_", "");
            }
            // Needs a ":" in the text. Without one, separated has one element and separated[1]
            // throws. The limit -1 keeps an empty part after a blank at the end.
            separated = CurrentString.split(":", -1);
            // When the blank opens the sentence the first part is empty, and tvString1 then keeps
            // its previous text.
            if (!separated[0].equalsIgnoreCase("")) {
                tvString1.setText(separated[0]);
            }
            // Set even when empty, so a blank at the end clears the previous question's ending.
            tvString2.setText(separated[1]);
        }
        int totalQuestions = quizlist.size();
        if (quiz[3] != null) {
            tvquesno.setText("" + quiz[3] + "/" + totalQuestions);
        }

    }


    /**
     * Shows the key for the current row without changing the score. Types 1 and 4 mark each option
     * right or wrong against the letter in quiz[4]. Types 2 and 5 list up to three comma-separated
     * answers. Any other type shows quiz[4] as it is.
     */
    public void showAnswer() {

        if (quiz[5].equalsIgnoreCase("1") || quiz[5].equalsIgnoreCase("4")) {
            tvop1.setTextColor(Color.WHITE);
            tvop2.setTextColor(Color.WHITE);
            tvop3.setTextColor(Color.WHITE);
            tvop4.setTextColor(Color.WHITE);

            // Letters a to d map in order to options 1 to 4, compared after trimming and ignoring
            // case; every option not matching the letter gets the wrong background.
            if (quiz[4].trim().equalsIgnoreCase("a")) {
                tvop1.setBackgroundResource(R.drawable.correct_option);
            } else tvop1.setBackgroundResource(R.drawable.wrong_option);
            if (quiz[4].trim().equalsIgnoreCase("b")) {
                tvop2.setBackgroundResource(R.drawable.correct_option);
            } else tvop2.setBackgroundResource(R.drawable.wrong_option);
            if (quiz[4].trim().equalsIgnoreCase("c")) {
                tvop3.setBackgroundResource(R.drawable.correct_option);
            } else tvop3.setBackgroundResource(R.drawable.wrong_option);
            if (quiz[4].trim().equalsIgnoreCase("d")) {
                tvop4.setBackgroundResource(R.drawable.correct_option);
            } else tvop4.setBackgroundResource(R.drawable.wrong_option);
        } else if (quiz[5].equalsIgnoreCase("2") || quiz[5].equalsIgnoreCase("5")) {
            // A key with four or more parts matches none of these branches, so tvAnswer keeps its
            // current text.
            String[] splited = quiz[4].split(",");
            if (splited.length == 1) tvAnswer.setText("First Answer is : " + splited[0]);
            if (splited.length == 2)
                tvAnswer.setText("First Answer is : " + splited[0] + "\nSecond Answer is : " + splited[1]);
            if (splited.length == 3)
                tvAnswer.setText("First Answer is : " + splited[0] + "\nSecond Answer is : " + splited[1] + "\nThird Answer is : " + splited[2]);

        } else {
            tvAnswer.setText(quiz[4]);
        }

    }

    /**
     * Scores type 1 and type 4 rows. Each selection value maps to one letter (op1 to "a", up to
     * op4 to "d"), and that letter is compared with the trimmed quiz[4], ignoring case. Only the
     * tapped option is coloured, and each scored call adds exactly one to correct or wrong.
     */
    public void checkanswer1n4() {
        if (selection == null) {
            Toast.makeText(QuizActivity.this, "First Make a Selection", Toast.LENGTH_SHORT).show();
            // Bringing Submit back tells the submit handler that nothing was scored, so it returns
            // before the score logic runs.
            btnsubmit.setVisibility(View.VISIBLE);
            btnNextQuestion.setVisibility(View.INVISIBLE);
        } else {
            if (selection.equalsIgnoreCase("op1")) {
                if (quiz[4].trim().equalsIgnoreCase("a")) {
                    correct = correct + 1;
                    tvop1.setBackgroundResource(R.drawable.correct_option);
                    tvop1.setTextColor(Color.WHITE);
                } else {
                    // A wrong pick reveals Show Answer, which setDefaults hides again when Next is
                    // pressed.
                    btnShowAnswer.setVisibility(View.VISIBLE);
                    wrong = wrong + 1;
                    tvop1.setBackgroundResource(R.drawable.wrong_option);
                    tvop1.setTextColor(Color.WHITE);

                }
            }
            if (selection.equalsIgnoreCase("op2")) {
                if (quiz[4].trim().equalsIgnoreCase("b")) {
                    correct = correct + 1;
                    tvop2.setTextColor(Color.WHITE);
                    tvop2.setBackgroundResource(R.drawable.correct_option);

                } else {
                    btnShowAnswer.setVisibility(View.VISIBLE);
                    wrong = wrong + 1;
                    tvop2.setTextColor(Color.WHITE);
                    tvop2.setBackgroundResource(R.drawable.wrong_option);
                }
            }
            if (selection.equalsIgnoreCase("op3")) {
                if (quiz[4].trim().equalsIgnoreCase("c")) {
                    correct = correct + 1;
                    tvop3.setTextColor(Color.WHITE);
                    tvop3.setBackgroundResource(R.drawable.correct_option);

                } else {
                    btnShowAnswer.setVisibility(View.VISIBLE);
                    tvop3.setTextColor(Color.WHITE);
                    tvop3.setBackgroundResource(R.drawable.wrong_option);
                    wrong = wrong + 1;
                }
            }
            if (selection.equalsIgnoreCase("op4")) {
                if (quiz[4].trim().equalsIgnoreCase("d")) {
                    correct = correct + 1;
                    tvop4.setTextColor(Color.WHITE);
                    tvop4.setBackgroundResource(R.drawable.correct_option);

                } else {
                    wrong = wrong + 1;
                    btnShowAnswer.setVisibility(View.VISIBLE);
                    tvop4.setTextColor(Color.WHITE);
                    tvop4.setBackgroundResource(R.drawable.wrong_option);
                }
            }

        }

    }


    /**
     * Scores type 2 only when the first blank has text. If it is empty, nothing is counted, no
     * message is shown and Submit comes back.
     */
    public void validateAnswerQuizType2() {

        if (!et1quiz2.getText().toString().equalsIgnoreCase("")) {
            // The key's parts are compared in order with blanks 1 to 3. Each blank is trimmed and
            // compared ignoring case, and the whole question counts as one right or one wrong, not
            // one per blank.
            String[] answer = quiz[4].split(",");
            op1quiz2.setTextColor(Color.WHITE);
            op2quiz2.setTextColor(Color.WHITE);
            op3quiz2.setTextColor(Color.WHITE);
            // With one part, only et1 is compared; the other blanks are not read.
            if (answer.length == 1) {
                if (et1quiz2.getText().toString().trim().equalsIgnoreCase(answer[0].trim())) {
                    op1quiz2.setBackgroundResource(R.drawable.correct_option);
                    op1quiz2.setTextColor(Color.WHITE);
                    correct++;
                } else {
                    btnShowAnswer.setVisibility(View.VISIBLE);
                    wrong++;
                    op1quiz2.setBackgroundResource(R.drawable.wrong_option);
                }
            }
            if (answer.length == 2) {
                // An empty second blank only shows a toast, counts neither right nor wrong and
                // brings Submit back.
                if (et2quiz2.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(QuizActivity.this, "First fill the blanks", Toast.LENGTH_SHORT).show();
                    btnsubmit.setVisibility(View.VISIBLE);
                } else if (et1quiz2.getText().toString().trim().equalsIgnoreCase(answer[0].trim()) && et2quiz2.getText().toString().trim().equalsIgnoreCase(answer[1].trim())) {
                    op1quiz2.setBackgroundResource(R.drawable.correct_option);
                    op2quiz2.setBackgroundResource(R.drawable.correct_option);
                    correct++;
                } else {
                    wrong++;
                    btnShowAnswer.setVisibility(View.VISIBLE);
                    op2quiz2.setBackgroundResource(R.drawable.wrong_option);
                    op1quiz2.setBackgroundResource(R.drawable.wrong_option);
                }
            }
            if (answer.length == 3) {
                // The first blank was already checked above, so only blanks 2 and 3 are tested for
                // emptiness here.
                if (et2quiz2.getText().toString().equalsIgnoreCase("") || et3quiz2.getText().toString().equalsIgnoreCase("")) {
                    Toast.makeText(QuizActivity.this, "First fill the blanks", Toast.LENGTH_SHORT).show();
                    btnsubmit.setVisibility(View.VISIBLE);
                } else if (et1quiz2.getText().toString().trim().equalsIgnoreCase(answer[0].trim()) && et2quiz2.getText().toString().trim().equalsIgnoreCase(answer[1].trim()) && et3quiz2.getText().toString().trim().equalsIgnoreCase(answer[2].trim())) {
                    correct++;
                    op1quiz2.setBackgroundResource(R.drawable.correct_option);
                    op2quiz2.setBackgroundResource(R.drawable.correct_option);
                    op3quiz2.setBackgroundResource(R.drawable.correct_option);
                } else {
                    wrong++;
                    btnShowAnswer.setVisibility(View.VISIBLE);
                    op1quiz2.setBackgroundResource(R.drawable.wrong_option);
                    op2quiz2.setBackgroundResource(R.drawable.wrong_option);
                    op3quiz2.setBackgroundResource(R.drawable.wrong_option);
                }
            }

        } else {
            btnsubmit.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Rebuilds the learner's sentence by joining, in order, each word's text and then its blank's
     * text, with no separators. It then compares the result with the key after removing newlines
     * and spaces, and also double quotes except for quiz "113". The comparison ignores case. The
     * question counts once in correct or wrong.
     */
    public void validateAnswerQuiz3() {
        String answer = "";
        // The loop steps by two, because the ++i inside reads the blank right after its word. For
        // example, with 9 tokens, i covers 0 to 17: 0 to 13 come from the first layout, and 14 to
        // 17 become offsets 0 to 3 in the second.
        for (int i = 0; i < arrayquiz3Length * 2; i++) {
            // The first layout holds the first 7 word pairs (14 children), the second layout the rest
            if (i < 14) {
                TextView tempTextView = (TextView) quizType3Layout.getChildAt(i);
                EditText editText1 = (EditText) quizType3Layout.getChildAt(++i);
                answer += tempTextView.getText();
                answer += editText1.getText();

            } else {
                TextView tempTextView = (TextView) quizType3Layout2.getChildAt(i - 14);
                EditText editText1 = (EditText) quizType3Layout2.getChildAt(++i - 14);

                // getChildAt returns null for an index past the last child, and the null checks
                // then skip that text.
                if (tempTextView != null) answer += tempTextView.getText();
                if (editText1 != null) answer += editText1.getText();

            }
        }
        // Spaces vanish on both sides, since the split removed them from the words. For example a
        // key of He said "hi" becomes Hesaid"hi", then Hesaidhi, once quotes are dropped.
        String newString = quiz[4].replaceAll("\n", "").replaceAll(" ", "");
        if (!quizId.equalsIgnoreCase("113")){
            newString = newString.replaceAll("\"" , "");
        }

        if (newString.equalsIgnoreCase(answer)) {
            op1quiz3.setTextColor(Color.WHITE);
            op2quiz3.setTextColor(Color.WHITE);
            op3quiz3.setTextColor(Color.WHITE);
            op1quiz3.setBackgroundResource(R.drawable.correct_option);
            op2quiz3.setBackgroundResource(R.drawable.correct_option);
            op3quiz3.setBackgroundResource(R.drawable.correct_option);

            correct = correct + 1;
        } else

        {
            btnShowAnswer.setVisibility(View.VISIBLE);
            op1quiz3.setTextColor(Color.WHITE);
            op2quiz3.setTextColor(Color.WHITE);
            op3quiz3.setTextColor(Color.WHITE);

            wrong = wrong + 1;
            op1quiz3.setBackgroundResource(R.drawable.wrong_option);
            op2quiz3.setBackgroundResource(R.drawable.wrong_option);
            op3quiz3.setBackgroundResource(R.drawable.wrong_option);

        }


    }

    /**
     * Scores a type 5 row other than quiz "75". quiz[4] is split on commas, and the blanks et1 to
     * et4 are compared with the parts in order, trimmed and ignoring case. All must match for a
     * single correct; otherwise every blank in use turns wrong and the question counts once as
     * wrong.
     */
    public void checkAnswerType5() {

        // Only the first blank is tested for emptiness, so a row with more blanks can be scored
        // with later ones left empty.
        if (et1.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(QuizActivity.this, "First fill the blanks", Toast.LENGTH_SHORT).show();
            btnsubmit.setVisibility(View.VISIBLE);
        } else {
            separated = quiz[4].split(",");
            et1.setTextColor(Color.WHITE);
            et2.setTextColor(Color.WHITE);
            et3.setTextColor(Color.WHITE);
            et4.setTextColor(Color.WHITE);
            // A key with more than four parts matches no branch, so nothing is counted while
            // Submit stays hidden.
            if (separated.length == 1) {
                if (et1.getText().toString().trim().equalsIgnoreCase(separated[0].trim())) {
                    et1.setBackgroundResource(R.drawable.correct_option);
                    correct++;
                } else {
                    btnShowAnswer.setVisibility(View.VISIBLE);
                    et1.setBackgroundResource(R.drawable.wrong_option);
                    wrong++;
                }
            }
            if (separated.length == 2) {
                if (et1.getText().toString().trim().equalsIgnoreCase(separated[0].trim()) && et2.getText().toString().trim().equalsIgnoreCase(separated[1].trim())) {
                    et1.setBackgroundResource(R.drawable.correct_option);
                    et2.setBackgroundResource(R.drawable.correct_option);
                    correct++;
                } else {
                    btnShowAnswer.setVisibility(View.VISIBLE);
                    et1.setBackgroundResource(R.drawable.wrong_option);
                    et2.setBackgroundResource(R.drawable.wrong_option);
                    wrong++;
                }
            }
            if (separated.length == 3) {
                if (et1.getText().toString().trim().equalsIgnoreCase(separated[0].trim()) && et2.getText().toString().trim().equalsIgnoreCase(separated[1].trim()) && et3.getText().toString().trim().equalsIgnoreCase(separated[2].trim())) {
                    et1.setBackgroundResource(R.drawable.correct_option);
                    et2.setBackgroundResource(R.drawable.correct_option);
                    et3.setBackgroundResource(R.drawable.correct_option);
                    correct++;
                } else {
                    btnShowAnswer.setVisibility(View.VISIBLE);
                    et1.setBackgroundResource(R.drawable.wrong_option);
                    et2.setBackgroundResource(R.drawable.wrong_option);
                    et3.setBackgroundResource(R.drawable.wrong_option);
                    wrong++;
                }
            }
            if (separated.length == 4) {
                if (et1.getText().toString().trim().equalsIgnoreCase(separated[0].trim()) && et2.getText().toString().trim().equalsIgnoreCase(separated[1].trim()) && et3.getText().toString().trim().equalsIgnoreCase(separated[2].trim()) && et4.getText().toString().trim().equalsIgnoreCase(separated[3].trim())) {
                    et1.setBackgroundResource(R.drawable.correct_option);
                    et2.setBackgroundResource(R.drawable.correct_option);
                    et3.setBackgroundResource(R.drawable.correct_option);
                    et4.setBackgroundResource(R.drawable.correct_option);
                    correct++;
                } else {
                    btnShowAnswer.setVisibility(View.VISIBLE);
                    wrong++;
                    et1.setBackgroundResource(R.drawable.wrong_option);
                    et2.setBackgroundResource(R.drawable.wrong_option);
                    et3.setBackgroundResource(R.drawable.wrong_option);
                    et4.setBackgroundResource(R.drawable.wrong_option);
                }
            }

        }

    }

    /**
     * Quiz "75": the single blank must equal the whole trimmed quiz[4], ignoring case. An empty
     * blank only shows a toast and brings Submit back.
     */
    public void checkanswer5between() {
        if (etbetween.getText().toString().equalsIgnoreCase("")) {
            Toast.makeText(QuizActivity.this, "First fill the blanks", Toast.LENGTH_SHORT).show();
            btnsubmit.setVisibility(View.VISIBLE);
        } else {
            etbetween.setTextColor(Color.WHITE);
            // Commas in quiz[4] are not split here, so the whole key must be typed as one string.
            if (etbetween.getText().toString().trim().equalsIgnoreCase(quiz[4].trim())) {
                correct++;
                etbetween.setBackgroundResource(R.drawable.correct_option);
            } else {
                btnShowAnswer.setVisibility(View.VISIBLE);
                wrong++;
                etbetween.setBackgroundResource(R.drawable.wrong_option);
            }

        }
    }

}
