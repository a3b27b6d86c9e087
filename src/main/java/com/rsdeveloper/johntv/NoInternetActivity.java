/*
 * Shows the no-internet layout and hands its retry button to ActionClickListener with code 2;
 * nothing else happens on this screen.
 */
package com.rsdeveloper.johntv;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.core.ActionClickListener;

public class NoInternetActivity extends AppCompatActivity {
    public static int STATE_CODE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_internet);
        findViewById(R.id.retryButton).setOnClickListener(new ActionClickListener(this, 2));
    }
}
