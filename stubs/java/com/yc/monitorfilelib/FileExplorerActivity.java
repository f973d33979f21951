// Stand-in for the MonitorFileLib file explorer (no registry serves it): lists the files in the app's data folder.
package com.yc.monitorfilelib;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;

public class FileExplorerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        File[] files = getFilesDir().getParentFile().listFiles();
        if (files != null) {
            for (File file : files) {
                TextView row = new TextView(this);
                row.setText(file.isDirectory() ? file.getName() + "/" : file.getName() + "  " + file.length());
                list.addView(row);
            }
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
    }
}
