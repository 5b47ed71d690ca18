/*
 * Shows the task text that UserSession last saved under its current-task key in the current_task
 * view. When nothing was saved, the view gets an empty text. Any UserSession reads the same
 * preferences, so the value can come from an earlier screen.
 */
package com.dralanor.download.howtodownloadadharcard.Activity_wk;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.dralanor.download.howtodownloadadharcard.data.UserSession;
import com.download.aadharcard.andupdate.phoneche.uidi.R;

public class task_view extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_view);

        TextView currentTask = findViewById(R.id.current_task);
        currentTask.setText(new UserSession(this).getCurrentTask());
    }
}
