package com.welvoria.learning;

import android.support.v7.app.AppCompatActivity;

/** Common base of the app's screens: an AppCompat activity, whose theme gives it the action bar. */
public class BaseActivity extends AppCompatActivity {
}
