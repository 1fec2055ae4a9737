/*
 * Shows one lesson's phrase list, chosen by the integer "code" extra, and plays two audio clips
 * for a tapped row. onCreate maps the code to a JSON array name and a clip offset, fills the
 * ListView from the "data.json" asset, and installs a click listener. A tap derives a clip number
 * from the offset plus the row position, plays the "f" clip, and on its completion plays the
 * matching "a" clip. The static playing flag keeps sequences from overlapping. onBackPressed stops
 * whichever player is running, and onDestroy releases both players.
 */
package com.welvoria.learning;

import android.content.Context;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class list_activity extends BaseActivity {


    /**
     * Lesson number read from the intent extras; it stays 0 when there are no extras, which
     * matches no switch case.
     */
    int code;
    String sub;
    /**
     * Offset added to the tapped row position to form the clip number; lessonName and this stay
     * null and 0 for codes outside 1 to 33.
     */
    int Sound_id;
    String lessonName;
    /**
     * Static, so one flag is shared by every instance of this screen; onCreate resets it to false.
     */
    static Boolean playing;
    static int i = 1;
    /**
     * mpe plays the "f" clip of a row and mpa plays the "a" clip that follows it.
     */
    MediaPlayer mpe, mpa;
    private static final String TAG = "Error";
    ListView listView;
    ArrayAdapter<String> mArrayAdapter;

    /**
     * Reads the whole asset into a buffer sized by available() and decodes it with the platform
     * default charset; open or read failures propagate as IOException to the caller.
     */
    public static String AssetJSONFile(String filename, Context context) throws IOException {
        AssetManager manager = context.getAssets();
        InputStream file = manager.open(filename);
        byte[] buffer = new byte[file.available()];
        file.read(buffer);
        file.close();

        return new String(buffer);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        Bundle extras = getIntent().getExtras();
        // Without extras, code stays 0 and sub stays null, so the title becomes the text "null"
        // after the three spaces.
        if (extras != null) {
            code = extras.getInt("code");
            sub = extras.getString("sub");
        }
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("   " + sub);
        MobileAds.initialize(getApplicationContext(), getString(R.string.admob_ad_id));
        AdView mAdView = findViewById(R.id.adView);
        // The request registers the banner_ad_unit_id string resource as a test device before it
        // is built.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(getString(R.string.banner_ad_unit_id))
                .build();

        mAdView.loadAd(adRequest);
        // Cleared here because the static flag may still be set by an earlier instance of this
        // screen.
        playing = false;
        listView = findViewById(R.id.listView);
        // Each case sets the JSON key of the lesson and the number of its first clip; for example,
        // code 3 selects the "school" array and offset 51.
        switch (code) {
            case 1:
                Sound_id = 1;
                lessonName = "family";
                break;
            case 2:
                Sound_id = 33;
                lessonName = "communicate";
                break;
            case 3:
                Sound_id = 51;
                lessonName = "school";
                break;
            case 4:
                Sound_id = 69;
                lessonName = "language";
                break;
            case 5:
                Sound_id = 105;
                lessonName = "read";
                break;
            case 6:
                Sound_id = 121;
                lessonName = "numbers";
                break;
            case 7:
                Sound_id = 138;
                lessonName = "datetime";
                break;
            case 8:
                Sound_id = 201;
                lessonName = "activities";
                break;
            case 9:
                Sound_id = 215;
                lessonName = "colors";
                break;
            case 10:
                Sound_id = 233;
                lessonName = "food";
                break;
            case 11:
                Sound_id = 251;
                lessonName = "weather";
                break;
            case 12:
                Sound_id = 269;
                lessonName = "home";
                break;
            case 13:
                Sound_id = 323;
                lessonName = "appointment";
                break;
            case 14:
                Sound_id = 341;
                lessonName = "city";
                break;
            case 15:
                Sound_id = 377;
                lessonName = "nature";
                break;
            case 16:
                Sound_id = 395;
                lessonName = "hotel";
                break;
            case 17:
                Sound_id = 431;
                lessonName = "restaurant";
                break;
            case 18:
                Sound_id = 496;
                lessonName = "airport";
                break;
            case 19:
                Sound_id = 514;
                lessonName = "transportation";
                break;
            case 20:
                Sound_id = 604;
                lessonName = "road";
                break;
            case 21:
                Sound_id = 640;
                lessonName = "animals";
                break;
            case 22:
                Sound_id = 658;
                lessonName = "doctor";
                break;
            case 23:
                Sound_id = 676;
                lessonName = "post";
                break;
            case 24:
                Sound_id = 694;
                lessonName = "bank";
                break;
            case 25:
                Sound_id = 712;
                lessonName = "vacation";
                break;
            case 26:
                Sound_id = 730;
                lessonName = "sports";
                break;
            case 27:
                Sound_id = 748;
                lessonName = "shopping";
                break;
            case 28:
                Sound_id = 802;
                lessonName = "feeling";
                break;
            case 29:
                Sound_id = 820;
                lessonName = "not";
                break;
            case 30:
                Sound_id = 870;
                lessonName = "pronoun";
                break;
            case 31:
                Sound_id = 906;
                lessonName = "needs";
                break;
            case 32:
                Sound_id = 924;
                lessonName = "causes";
                break;
            case 33:
                Sound_id = 974;
                lessonName = "adjectives";
                break;
        }

        // On an IOException or JSONException the stack trace is printed, and the list gets no
        // adapter and shows no rows.
        try {
            String json = AssetJSONFile("data.json", list_activity.this);
            JSONObject jsonobject = new JSONObject(json);
            JSONArray jarray = jsonobject.getJSONArray(lessonName);
            ArrayList<String> items = new ArrayList<String>();
            // Row order follows the JSON array order, which the click handler relies on when it
            // adds the row position to Sound_id.
            for (int i = 0; i < jarray.length(); i++) {
                JSONObject jb = (JSONObject) jarray.get(i);
                String en = jb.getString("en");
                String sp = jb.getString("sp");
                // Each row shows the "sp" text, a blank line, then the "en" text; a missing key
                // throws and leaves the list without an adapter.
                items.add(sp + "\n\n" + en);
                // A new adapter over the same growing list is set on every pass, so after the loop
                // the list shows every row; an empty array sets no adapter at all.
                mArrayAdapter = new ArrayAdapter<String>(this, R.layout.custom_list_view_item, R.id.text, items);
                listView.setAdapter(mArrayAdapter);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ArrayAdapter.getItemId returns its position argument, so p is the decimal string
                // of Sound_id plus position; with offset 51 and row 2, p is "53".
                final String p = String.valueOf(listView.getAdapter().getItemId(Sound_id + position));
                // Looks up the raw resource named "f" plus p, for example f53, by name at run
                // time.
                int en_sound = getResources().getIdentifier("f" + p, "raw", getPackageName());
                // The static playing flag lets only one two-clip sequence run at a time. It is set
                // below and cleared when the second clip finishes or can't be made, so taps in
                // between start nothing and leave the playing players in mpe and mpa.
                if (playing) {
                    return;
                }
                // Releases the previous "f" player before creating a new one, so only one such
                // player is held at a time.
                if (mpe != null) {
                    mpe.release();
                }
                mpe = MediaPlayer.create(list_activity.this, en_sound);
                // If the player can't be created, the tap does nothing and playing stays false, so
                // the next tap can try again.
                if (mpe == null) {
                    return;
                }
                mpe.start();
                playing = true;
                mpe.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // The second clip uses the same number p with the "a" prefix, for example
                        // a53, captured from the tap that started the sequence.
                        int ar_sound = getResources().getIdentifier("a" + p, "raw", getPackageName());
                        if (mpa != null) {
                            mpa.release();
                        }
                        mpa = MediaPlayer.create(list_activity.this, ar_sound);
                        if (mpa == null) {
                            playing = false;
                            return;
                        }
                        // The "a" clip starts only while the shared flag is still set.
                        if (playing) {
                            mpa.start();
                        }
                        mpa.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                // The sequence is over, so the next tap plays again.
                                playing = false;
                            }
                        });
                    }
                });
            }
        });

    }

    @Override
    public void onBackPressed() {
        if (mpe != null && mpe.isPlaying()) {
            mpe.stop();
            mpe.reset();
        } else {
            Log.d(TAG, "Error");
        }
        if (mpa != null && mpa.isPlaying()) {
            mpa.stop();
            mpa.reset();
        } else {
            Log.d(TAG, "Error");
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (mpe != null) {
            mpe.release();
        }
        if (mpa != null) {
            mpa.release();
        }
        super.onDestroy();
    }
}
