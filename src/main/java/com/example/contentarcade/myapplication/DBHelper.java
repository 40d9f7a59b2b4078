package com.example.contentarcade.myapplication;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads lessons and quizzes from the grammer.db that MainActivity copies to
 * external storage under LearnEnglish.
 */
public class DBHelper {
    SQLiteDatabase db;

    /**
     * Opening throws if MainActivity has not yet copied grammer.db to this fixed path.
     */
    public DBHelper(Context context) {
        String path = Environment.getExternalStorageDirectory() + "/LearnEnglish/grammer.db";
        db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
    }

    /**
     * Every lesson as [name, number], in lesson order.
     */
    public List<String[]> getLessons() {
        return rows("SELECT name, no FROM lessons ORDER BY no", new String[]{});
    }

    /**
     * The lesson with that name and number as [quiz id, lesson HTML].
     */
    public List<String[]> getLesson(String name, int no) {
        return rows("SELECT quizid, html FROM lessons WHERE name = ? AND no = ?",
                new String[]{name, String.valueOf(no)});
    }

    /**
     * The quiz's questions in order as [directions, question, options, number shown, answer, type].
     */
    public List<String[]> getQuiz(String quizId) {
        return rows("SELECT directions, question, options, number, answer, type FROM quiz"
                + " WHERE quizid = ? ORDER BY number", new String[]{quizId});
    }

    /**
     * Every column is read as text, so lesson numbers arrive as strings for callers to parse, and
     * a null column stays null. No matching rows gives an empty list.
     */
    private List<String[]> rows(String sql, String[] args) {
        List<String[]> list = new ArrayList<String[]>();
        Cursor cursor = db.rawQuery(sql, args);
        while (cursor.moveToNext()) {
            String[] row = new String[cursor.getColumnCount()];
            for (int i = 0; i < row.length; i++) {
                row[i] = cursor.getString(i);
            }
            list.add(row);
        }
        cursor.close();
        return list;
    }
}
