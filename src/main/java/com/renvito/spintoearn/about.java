/*
 * Shows the about screen and fills its version label with the fixed text 1.1.8 rather than reading
 * it from the installed package.
 */
package com.renvito.spintoearn;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class about extends AppCompatActivity {

    TextView show_version_name;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        show_version_name = findViewById(R.id.show_version_name);
        show_version_name.setText("1.1.8");
    }
}
