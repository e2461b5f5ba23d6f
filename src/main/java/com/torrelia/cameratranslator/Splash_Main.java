/*
 * Forwards straight to Main_Screen and finishes itself, so it is not kept on the back stack.
 */
package com.torrelia.cameratranslator;

import android.content.Intent;
import android.os.Bundle;

import wrappers.BaseActivity;

public class Splash_Main extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        startActivity(new Intent(this,Main_Screen.class));
        finish();
    }
}
