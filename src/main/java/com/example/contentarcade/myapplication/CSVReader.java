/*
 * Turns a whole input stream into a list of string arrays, one for each line, split at every
 * comma. The stream is consumed and closed by the first call to read, so each reader serves one
 * call.
 */
package com.example.contentarcade.myapplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a comma-separated stream, one row a line, with no quoting.
 */
public class CSVReader {
    InputStream inputStream;

    public CSVReader(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    public List<String[]> read() {
        List<String[]> resultList = new ArrayList<String[]>();
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        try {
            String csvLine;
            while ((csvLine = reader.readLine()) != null) {
                // String.split drops trailing empty fields, so "a,b,," gives two cells and an
                // empty line gives one empty cell; rows can be shorter than the widest row.
                resultList.add(csvLine.split(","));
            }
        } catch (IOException ex) {
            throw new RuntimeException("Error in reading CSV file: " + ex);
        } finally {
            // Closing in finally runs after a read failure as well, so the stream is released
            // whether read returns or throws.
            try {
                inputStream.close();
            } catch (IOException e) {
                throw new RuntimeException("Error while closing input stream: " + e);
            }
        }
        return resultList;
    }
}
