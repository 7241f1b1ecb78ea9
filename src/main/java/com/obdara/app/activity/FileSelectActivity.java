/*
 * Builds a flat list of every file under the public Download and Documents folders, walking into
 * subfolders. It sorts the list newest first by lastModified and turns each file into a FileInfo
 * row with its path, name, size and formatted time. A tap on a row returns the path as EXTRA_PATH
 * with RESULT_OK and closes the screen. The back button closes the screen without setting a
 * result.
 */
package com.obdara.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdara.app.ke.R;
import com.obdara.app.modes.FileInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.home.view.FileListAdapter;

/**
 * The file select screen: the files of the Download and Documents folders, newest first; a tap
 * hands the file's path back as EXTRA_PATH.
 */
public class FileSelectActivity extends BaseActivity {

    public static final String EXTRA_PATH = "path";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_select);
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        List<File> files = new ArrayList<>();
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), files);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), files);
        // Comparing b before a gives descending order. Long.compare avoids the overflow that
        // subtracting the times could cause.
        Collections.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        // Locale.ROOT keeps the digits and pattern the same whatever the device language is.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
        List<FileInfo> rows = new ArrayList<>();
        for (File file : files) {
            rows.add(new FileInfo(file.getAbsolutePath(), file.getName(), file.length(),
                    format.format(new Date(file.lastModified()))));
        }
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new FileListAdapter(this, rows, file -> {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_PATH, file.getFilePath()));
            finish();
        }));
    }

    private static void collect(File folder, List<File> files) {
        File[] children = folder.listFiles();
        // listFiles returns null for a folder that is missing or cannot be read, and such a folder
        // is skipped.
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // The recursion flattens the tree, and the folders themselves are not listed.
                collect(child, files);
            } else {
                files.add(child);
            }
        }
    }
}
