/*
 * Finds the launch activity in the manifest at run time, builds it through its whole start-up,
 * then prints the action bar title in brackets and, from a depth-first walk of the window's views,
 * each button's label in parentheses, indented by two spaces.
 */
package com.welvoria.learning;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: Robolectric is the Android host here. Starts the activity that the package manager
 * gives as the app's launch intent and prints what its screen shows. Run by the README's start
 * command, not by the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // The cast needs the launch activity to be an AppCompatActivity, and the title line needs
        // its theme to give an action bar.
        AppCompatActivity activity = (AppCompatActivity) Robolectric.buildActivity(screen, launch).setup().get();
        System.out.println("[" + activity.getSupportActionBar().getTitle() + "]");
        print(activity.getWindow().getDecorView());
    }

    /**
     * Only buttons print. Other leaf views print nothing, and groups recurse in child order, so
     * the labels come out in layout order.
     */
    private static void print(View view) {
        if (view instanceof Button) {
            System.out.println("  (" + ((Button) view).getText() + ")");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
