/*
 * Drives list_activity under Robolectric. Before each test every raw recording is given a short
 * playable duration and a fresh home screen is launched. open() then taps a topic there and builds
 * the list from the intent that tap started. idle() moves the main looper on just past one
 * recording, so tests step playback clip by clip: a row's f clip, then its a clip. The tests check
 * rows against data.json, the order of playback, failing or absent recordings, back presses and a
 * list started with no extras.
 */
package com.welvoria.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ListActivityTest {
    /**
     * Launched again before each test. open() taps its topics, so it must exist before any test
     * calls open().
     */
    private MainActivity home;

    @Before
    public void recordingsLastOneTenthOfASecond() throws Exception {
        // Only the raw resources that exist can be played, so a missing recording fails.
        for (Field raw : R.raw.class.getFields()) {
            // Each clip is given a duration of 100 ms and a preparation delay of 0, so a single
            // 150 ms idle always ends the clip that is playing.
            ShadowMediaPlayer.addMediaInfo(source(raw.getInt(null)), new ShadowMediaPlayer.MediaInfo(100, 0));
        }
        home = MainActivityTest.launch().get();
    }

    private static DataSource source(int rawId) {
        // Registered media, injected exceptions and the sources compared in the tests are all
        // built here, from the raw resource id under the app's package, so they match one another.
        return DataSource.toDataSource("android.resource://com.welvoria.learning/" + rawId);
    }

    /** Opens the list with the intent that a tap on the home screen's topic sends. */
    private list_activity open(int topic) {
        home.findViewById(topic).performClick();
        // Taking the started intent also removes it from the queue, so every open() needs exactly
        // one fresh tap.
        return Robolectric.buildActivity(list_activity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    private static void idle() {
        // 150 ms is more than one 100 ms clip and less than two, so each call finishes the current
        // clip and lets the next one begin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
    }

    @Test
    public void everyTopicListsItsPhrasesUnderItsLabelWithABannerAndBothRecordingsOfEachRow() throws Exception {
        // The path is relative to the module directory, which is Robolectric's working directory.
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get("src/main/assets/data.json")), "UTF-8"));
        ViewGroup topics = MainActivityTest.topics(home);
        // 33 matches the topic count that MainActivityTest checks.
        for (int t = 0; t < 33; t++) {
            list_activity list = open(topics.getChildAt(t).getId());
            // The title is the topic's label with three spaces in front of it.
            assertEquals("   " + ((TextView) topics.getChildAt(t)).getText(), list.getSupportActionBar().getTitle());
            // The list's lessonName is the key of its phrase array in data.json.
            JSONArray phrases = data.getJSONArray(list.lessonName);
            ListAdapter rows = list.listView.getAdapter();
            assertEquals(phrases.length(), rows.getCount());
            for (int p = 0; p < rows.getCount(); p++) {
                JSONObject phrase = phrases.getJSONObject(p);
                // Each row holds the phrase's sp text, then a blank line, then its en text.
                assertEquals(phrase.getString("sp") + "\n\n" + phrase.getString("en"), rows.getItem(p));
                for (String clip : new String[] {"f", "a"}) {
                    // Recordings are named from Sound_id plus the row index. With Sound_id 33, row
                    // 1 needs f34 and a34, as the playback test below expects.
                    assertNotEquals(0, list.getResources().getIdentifier(clip + (list.Sound_id + p), "raw", list.getPackageName()));
                }
            }
        }
        // The home screen loads one banner, and each of the 33 opened lists loads one more.
        assertEquals(1 + 33, MainActivityTest.adLogs("banner load"));
    }

    @Test
    public void aTappedRowPlaysItsTwoRecordingsInTurnAndATapMeanwhileStartsNothing() {
        list_activity list = open(R.id.comunicate);
        // Row 0 of this topic plays f33, so its Sound_id is 33.
        shadowOf(list.listView).performItemClick(0);
        MediaPlayer first = list.mpe;
        assertEquals(source(R.raw.f33), shadowOf(first).getDataSource());
        assertTrue(first.isPlaying());

        // The f clip is still playing, so this tap must leave the same player in place and keep it
        // going.
        shadowOf(list.listView).performItemClick(1);
        assertSame(first, list.mpe);
        assertTrue(first.isPlaying());

        // Once f33 ends, a33 starts on a separate player.
        idle();
        assertEquals(source(R.raw.a33), shadowOf(list.mpa).getDataSource());
        assertTrue(list.mpa.isPlaying());

        idle();
        assertFalse(list.mpa.isPlaying());
        MediaPlayer second = list.mpa;
        shadowOf(list.listView).performItemClick(1);
        assertEquals(source(R.raw.f34), shadowOf(list.mpe).getDataSource());
        assertTrue(list.mpe.isPlaying());
        // Starting the new row has released the first row's f player.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        idle();
        // The old a player is released only after the next idle, once f34 has ended.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).getState());
    }

    @Test
    public void aRowWithoutItsRecordingsPlaysNothingAndTheOtherRowsStillPlay() {
        // a1 now fails with an IOException when it is set as a data source.
        ShadowMediaPlayer.addException(source(R.raw.a1), new IOException());
        list_activity list = open(R.id.family);
        // This added row has no f3 or a3 resources, so tapping it must start nothing and must not
        // block row 0.
        list.mArrayAdapter.add("row three, with no f3 or a3");
        shadowOf(list.listView).performItemClick(2);
        shadowOf(list.listView).performItemClick(0);
        assertTrue(list.mpe.isPlaying());

        idle();
        shadowOf(list.listView).performItemClick(1);
        // The a1 failure after f1 must not leave the list stuck: row 1 still starts f2.
        assertEquals(source(R.raw.f2), shadowOf(list.mpe).getDataSource());
        assertTrue(list.mpe.isPlaying());
    }

    @Test
    public void backWhileARecordingPlaysStopsItAndClosesTheList() {
        list_activity list = open(R.id.family);
        shadowOf(list.listView).performItemClick(0);
        MediaPlayer playing = list.mpe;

        // Pressing back during playback must both stop the player and finish the activity.
        list.onBackPressed();
        assertFalse(playing.isPlaying());
        assertTrue(list.isFinishing());
    }

    @Test
    public void withNoExtrasTheListIsEmpty() {
        list_activity list = Robolectric.buildActivity(list_activity.class).setup().get();
        // With no extras no adapter is set, yet the screen stays open.
        assertNull(list.listView.getAdapter());
        assertFalse(list.isFinishing());
    }
}
