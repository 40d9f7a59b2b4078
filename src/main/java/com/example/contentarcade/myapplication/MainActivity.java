/*
 * Runs the first-launch screen. It copies the bundled grammer.db asset to a LearnEnglish folder in
 * external storage, then shows a two-page ViewPager intro whose Skip and Next buttons lead to the
 * grammar test screen. A "copy" flag in the default shared preferences records that the copy has
 * run. onCreate checks that flag, and both buttons copy again and set it before leaving.
 * copyAssets runs on the UI thread behind a non-cancelable progress dialog: it creates the folder,
 * picks the target location, streams the file through copyFile and closes both streams in finally.
 */
package com.example.contentarcade.myapplication;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MainActivity extends AppCompatActivity {
    /**
     * One editor from the default preferences, shared by onCreate and both button listeners.
     */
    SharedPreferences.Editor editor;
    /**
     * Target directory set by copyAssets, always ending in a slash, and used as the parent of the
     * copied file.
     */
    String location;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Storage is a runtime permission only from API 23. requestPermissions returns at once
        // without waiting for the user's answer, so onCreate goes on to the copy straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
            }
        }
        // Defaults to false, so a fresh install copies the database before the intro is shown.
        boolean copy =getSharedPreferences(this).getBoolean("copy", false);
        editor=getSharedPreferences(this).edit();
        if(!copy){
            copyAssets();
            editor.putBoolean("copy",true);
            // commit writes the flag synchronously, so it is on disk before the layout is built.
            editor.commit();
        }
        setContentView(R.layout.activity_main);
        final ViewPager viewPager=(ViewPager)findViewById(R.id.viewPager);
        TextView btnSkip=(TextView)findViewById(R.id.btnSkip);
        TextView btnNext=(TextView)findViewById(R.id.btnNext);
        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                copyAssets();
                editor.putBoolean("copy",true);
                editor.commit();
                finish();
                startActivity(new Intent(MainActivity.this,GrammerTestActivity.class));
            }
        });
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page 0 moves on to page 1, and any other page counts as the last one and leaves
                // the intro.
                if (viewPager.getCurrentItem()==0)
                {
                    viewPager.setCurrentItem(1);
                }
                else
                {
                    copyAssets();
                    editor.putBoolean("copy",true);
                    editor.commit();
                    finish();
                    startActivity(new Intent(MainActivity.this,GrammerTestActivity.class));
                }
            }
        });

        PagerAdapter customPagerAdapter = new PagerAdapter(this);
        viewPager.setAdapter(customPagerAdapter);
    }
    /**
     * Copies grammer.db from assets into location, overwriting any earlier copy. IOExceptions are
     * logged rather than thrown, so callers set the "copy" flag even after a failed copy.
     */
    public void copyAssets() {
        final ProgressDialog progressDialog=new ProgressDialog(this);
        progressDialog.setTitle("Copying Data");
        progressDialog.setCancelable(false);
        progressDialog.show();
        AssetManager assetManager = getAssets();
        InputStream in = null;
        OutputStream out = null;
        String filename = "grammer.db";
        try {
            // Both branches set the same location. The mounted branch uses mkdirs, which also
            // creates missing parents, while the other uses mkdir and shows a toast if that
            // throws.
            if(isSdPresent()){
                File dir = new File(Environment.getExternalStorageDirectory()+"/LearnEnglish/");

                if (!dir.exists())
                    dir.mkdirs();

                location=Environment.getExternalStorageDirectory()+"/LearnEnglish/";
            }else{
                try {
                    File newdir = new File(Environment.getExternalStorageDirectory()+"/LearnEnglish/");
                    if (!newdir.exists())
                        newdir.mkdir();
                }
                catch (Exception e){
                    Toast.makeText(MainActivity.this,"Desire folder in sd card not found",Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
                location=Environment.getExternalStorageDirectory()+"/LearnEnglish/";
            }
                // "grammer.db" splits into ["grammer", "db"], so the last element is "db" and the
                // copy branch is always taken for this file name.
                String[] splitNameandExtension = filename.split("\\.");
                String extension = splitNameandExtension[splitNameandExtension.length - 1];
                if (extension.equals("db")) {
                    in = assetManager.open(filename);
                    File outFile = new File(location, filename);
                    out = new FileOutputStream(outFile);
                    copyFile(in, out);
                }
                progressDialog.dismiss();
            } catch(IOException e) {
            Log.e("tag", "Failed to copy asset file: " + filename, e);
            progressDialog.dismiss();
        }
        finally {
            if (in != null) {
                try {
                    in.close();
                    progressDialog.dismiss();
                } catch (IOException e) {
                    // NOOP
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    // NOOP
                }
            }
        }

    }
    /**
     * Static so that any Context can reach the same default preferences file that holds the "copy"
     * flag.
     */
    public static SharedPreferences getSharedPreferences(Context ctx) {
        return PreferenceManager.getDefaultSharedPreferences(ctx);
    }
    /**
     * Moves data in 1024-byte chunks and writes only the count actually read, so a final partial
     * chunk, such as 300 bytes, is not padded. It stops when read returns -1 and leaves closing
     * the streams to the caller.
     */
    private void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while((read = in.read(buffer)) != -1){
            out.write(buffer, 0, read);
        }
    }
    /**
     * True only for the exact MEDIA_MOUNTED state. A read-only mount or a removed card counts as
     * not present.
     */
    private boolean isSdPresent() {
        return android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
    }
}
