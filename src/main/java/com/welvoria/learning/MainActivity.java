/*
 * Shows a home screen of 33 topic buttons with a banner ad and an interstitial ad. onCreate loads
 * the layout, starts the ad SDK and loads both ads, then looks up each button, makes this activity
 * its click listener and gives it a shared asset font. A tap reaches onClick, which maps the
 * button's view id to a numeric topic code and an Arabic title, stores them in the code and sub
 * fields, and passes both as extras to list_activity. For odd codes the interstitial is also shown
 * if it is loaded, and requestNewInterstitial then reloads it; onResume and the close listener
 * reload it as well.
 */
package com.welvoria.learning;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

/**
 * Acts as the single click listener for every topic button, so all navigation goes through the
 * view-id switch in onClick rather than through per-button listeners.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Exactly 33 buttons, one per topic code from 1 to 33; each needs a matching id in
     * activity_main and a case in onClick, or a tap on it does nothing.
     */
    Button family, comunicate, language, timedate, read, activity, food, weather, Appointment, city, numbers, color,
            home, nature, hotel, restaurante, airport, transportation, road, animal, doctor, post, bank, vacation,
            sports, shopping, feelings, not, pronoun, needs, causes, adjective, school;
    /**
     * sub carries the title of the most recently tapped topic and is sent as the "sub" extra;
     * appPackageName is filled from getPackageName() in onCreate.
     */
    String sub, appPackageName;
    /**
     * Topic code of the most recently tapped button, sent as the "code" extra; it keeps its last
     * value between taps because it is a field, and every case overwrites it before use.
     */
    int code ;


    /**
     * Shared interstitial whose ads are shown from onClick and reloaded from
     * requestNewInterstitial and onAdClosed; it is null until onCreate builds it.
     */
    InterstitialAd mInterstitialAd;

    /**
     * Hands newBase to the superclass unchanged, so the activity runs with the context it was
     * given.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    /**
     * Order matters here: the layout must be set before any findViewById call, and the
     * interstitial must be built before requestNewInterstitial runs, because that method
     * dereferences mInterstitialAd.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Requires a theme that supplies a support action bar, since getSupportActionBar returns
        // null otherwise and these two calls would throw.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.app_name));

        // Starts the Mobile Ads SDK with the app id from resources before either ad below is
        // requested.
        MobileAds.initialize(getApplicationContext(), getString(R.string.admob_ad_id));
        // Banner ad
        AdView mAdView = this.findViewById(R.id.adView);
        // The banner request is built once and used only for this single load; the banner is not
        // reloaded anywhere else in this class.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(getString(R.string.banner_ad_unit_id)).build();
        // The layout must contain an AdView with id adView, or findViewById returns null and loadAd
        // throws.
        mAdView.loadAd(adRequest);

        // Interstitial ad, reloaded after each close
        mInterstitialAd = new InterstitialAd(this);
        // The ad unit id has to be set on the InterstitialAd before loadAd is called on it, so
        // this line must stay ahead of the load calls that follow.
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_id));
        // Several load requests go to the same InterstitialAd during startup, each replacing any
        // load still pending, so what matters for onClick is only whether isLoaded() is true when
        // the tap happens.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        requestNewInterstitial();
        // After a shown interstitial is dismissed, a fresh ad is requested at once so that a later
        // tap on an odd-coded topic can find one ready.
        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {

                // Uses a plain request with no test device, unlike the one built in
                // requestNewInterstitial.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());


            }
        });

        requestNewInterstitial();

        // Kept as a field; it is set here and not read anywhere else in this class.
        appPackageName=getPackageName();
        // The font must exist at this path under the app's assets, since Typeface.createFromAsset
        // throws if the file is missing and onCreate would fail.
        String fontPath = "fonts/cocon_light.ttf";
        Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
        // Each lookup returns null if activity_main has no view with that id, and the
        // setOnClickListener call below would then throw; each view must also be a Button, or the
        // field assignment fails with a class cast error.
        family = findViewById(R.id.family);
        comunicate = findViewById(R.id.comunicate);
        language = findViewById(R.id.language);
        timedate = findViewById(R.id.timedate);
        read = findViewById(R.id.read);
        activity = findViewById(R.id.activity);
        food = findViewById(R.id.food);
        weather = findViewById(R.id.weather);
        Appointment = findViewById(R.id.Appointment);
        city = findViewById(R.id.city);
        school = findViewById(R.id.school);
        numbers = findViewById(R.id.numbers);
        color = findViewById(R.id.color);
        home = findViewById(R.id.home);
        nature = findViewById(R.id.nature);
        hotel = findViewById(R.id.hotel);
        restaurante = findViewById(R.id.restaurante);
        airport = findViewById(R.id.airport);
        transportation = findViewById(R.id.transportation);
        road = findViewById(R.id.road);
        animal = findViewById(R.id.animal);
        doctor = findViewById(R.id.doctor);
        post = findViewById(R.id.post);
        bank = findViewById(R.id.bank);
        vacation = findViewById(R.id.vacation);
        sports = findViewById(R.id.sports);
        shopping = findViewById(R.id.shopping);
        feelings = findViewById(R.id.feelings);
        not = findViewById(R.id.not);
        pronoun = findViewById(R.id.pronoun);
        needs = findViewById(R.id.needs);
        causes = findViewById(R.id.causes);
        adjective = findViewById(R.id.adjective);
        // All 33 buttons register this activity as their listener, so onClick must tell them apart
        // by v.getId().
        family.setOnClickListener(this);
        comunicate.setOnClickListener(this);
        school.setOnClickListener(this);
        read.setOnClickListener(this);
        language.setOnClickListener(this);
        timedate.setOnClickListener(this);
        activity.setOnClickListener(this);
        food.setOnClickListener(this);
        weather.setOnClickListener(this);
        Appointment.setOnClickListener(this);
        city.setOnClickListener(this);
        numbers.setOnClickListener(this);
        color.setOnClickListener(this);
        home.setOnClickListener(this);
        nature.setOnClickListener(this);
        hotel.setOnClickListener(this);
        restaurante.setOnClickListener(this);
        airport.setOnClickListener(this);
        transportation.setOnClickListener(this);
        road.setOnClickListener(this);
        animal.setOnClickListener(this);
        doctor.setOnClickListener(this);
        post.setOnClickListener(this);
        bank.setOnClickListener(this);
        vacation.setOnClickListener(this);
        sports.setOnClickListener(this);
        shopping.setOnClickListener(this);
        feelings.setOnClickListener(this);
        not.setOnClickListener(this);
        pronoun.setOnClickListener(this);
        needs.setOnClickListener(this);
        causes.setOnClickListener(this);
        adjective.setOnClickListener(this);
        // One Typeface object is shared by all 33 buttons, so the asset is read once and not per
        // button.
        family.setTypeface(tf);
        comunicate.setTypeface(tf);
        school.setTypeface(tf);
        read.setTypeface(tf);
        language.setTypeface(tf);
        timedate.setTypeface(tf);
        activity.setTypeface(tf);
        food.setTypeface(tf);
        weather.setTypeface(tf);
        Appointment.setTypeface(tf);
        city.setTypeface(tf);
        numbers.setTypeface(tf);
        color.setTypeface(tf);
        home.setTypeface(tf);
        nature.setTypeface(tf);
        hotel.setTypeface(tf);
        restaurante.setTypeface(tf);
        airport.setTypeface(tf);
        transportation.setTypeface(tf);
        road.setTypeface(tf);
        animal.setTypeface(tf);
        doctor.setTypeface(tf);
        post.setTypeface(tf);
        bank.setTypeface(tf);
        vacation.setTypeface(tf);
        sports.setTypeface(tf);
        shopping.setTypeface(tf);
        feelings.setTypeface(tf);
        not.setTypeface(tf);
        pronoun.setTypeface(tf);
        needs.setTypeface(tf);
        causes.setTypeface(tf);
        adjective.setTypeface(tf);
    }


    /**
     * Every case follows one pattern: set code and sub, build an explicit intent to list_activity
     * with both as extras, and start it. Exactly the odd codes (1, 3, 5 up to 33) then also show
     * the interstitial if it has finished loading; the even codes never show one.
     */
    @Override
    public void onClick(View v) {

        // Case labels are matched by view id, so a click from any view not listed here falls
        // through the switch and does nothing.
        switch (v.getId()) {
            case R.id.family:

                // Code 1 pairs with the first Arabic title; list_activity receives this number and
                // the title only through the extras set below.
                code = 1;
                sub = "العائلة";
                Intent i = new Intent(MainActivity.this, list_activity.class);
                // FLAG_ACTIVITY_NEW_TASK is set on every topic intent in this switch, so all
                // topics launch list_activity the same way.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The extra keys "code" and "sub" must match the keys list_activity reads; code
                // goes in as an int extra and sub as a String extra.
                i.putExtra("code", code);
                i.putExtra("sub", sub);

                // startActivity is called before the ad is shown, so the list screen launch is
                // already requested when the interstitial opens.
                startActivity(i);
                // The null check covers taps arriving before onCreate built the ad, and isLoaded()
                // skips the ad silently while a load is still pending or has failed, so the tap
                // never waits on the network.
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    // Right after show(), a new load is started on the same object so another ad
                    // can be ready for a later odd-coded tap; onAdClosed starts one more once the
                    // ad is dismissed.
                    requestNewInterstitial();
                }
                break;
            case R.id.comunicate:
                // Even code, so this case starts list_activity without showing an interstitial.
                code = 2;
                sub = "التعارف";
                Intent i2 = new Intent(MainActivity.this, list_activity.class);
                i2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i2.putExtra("code", code);
                i2.putExtra("sub", sub);
                startActivity(i2);
                break;

            case R.id.school:
                // Code 3 is odd, so like code 1 this tap may show the interstitial.
                code = 3;
                sub = "المدرسة";
                Intent i3 = new Intent(MainActivity.this, list_activity.class);
                i3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i3.putExtra("code", code);
                i3.putExtra("sub", sub);
                startActivity(i3);
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    requestNewInterstitial();
                }
                break;
            case R.id.language:
                code = 4;
                sub = "اللغات و البلدان";
                Intent i4 = new Intent(MainActivity.this, list_activity.class);
                i4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i4.putExtra("code", code);
                i4.putExtra("sub", sub);
                startActivity(i4);
                break;

            case R.id.read:
                code = 5;
                sub = "القراءة و الكتابة";
                Intent i5 = new Intent(MainActivity.this, list_activity.class);
                i5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i5.putExtra("code", code);
                i5.putExtra("sub", sub);
                startActivity(i5);
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    requestNewInterstitial();
                }
                break;

            case R.id.numbers:
                code = 6;
                sub = "الأرقام";
                Intent i6 = new Intent(MainActivity.this, list_activity.class);
                i6.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i6.putExtra("code", code);
                i6.putExtra("sub", sub);
                startActivity(i6);
                break;

            case R.id.activity:
                // Codes follow the topic, not the order of the cases: this button sends 8 even
                // though its case comes before the one sending 7.
                code = 8;
                sub = "الأنشطة";
                Intent i8 = new Intent(MainActivity.this, list_activity.class);
                i8.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i8.putExtra("code", code);
                i8.putExtra("sub", sub);
                startActivity(i8);

                break;

            case R.id.timedate:
                // Odd code 7 shows the interstitial when one is loaded, although its case sits
                // after the even-coded case for 8.
                code = 7;
                sub = "الوقت و التاريخ";
                Intent i7 = new Intent(MainActivity.this, list_activity.class);
                i7.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i7.putExtra("code", code);
                i7.putExtra("sub", sub);
                startActivity(i7);
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    requestNewInterstitial();
                }
                break;

            case R.id.color:
                code = 9;
                sub = "الألوان";
                Intent i9 = new Intent(MainActivity.this, list_activity.class);
                i9.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i9.putExtra("code", code);
                i9.putExtra("sub", sub);
                startActivity(i9);
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    requestNewInterstitial();
                }
                break;

            case R.id.food:
                // Code 10, even, so no ad check follows the launch.
                code = 10;
                sub = "الفواكه و الغذاء";
                Intent i10 = new Intent(MainActivity.this, list_activity.class);
                i10.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i10.putExtra("code", code);
                i10.putExtra("sub", sub);
                startActivity(i10);

                break;

            case R.id.weather:
                code = 11;
                sub = "فصول السنة و الطقس";
                Intent i11 = new Intent(MainActivity.this, list_activity.class);
                i11.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i11.putExtra("code", code);
                i11.putExtra("sub", sub);
                startActivity(i11);
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    requestNewInterstitial();
                }
                break;

            case R.id.home:
                code = 12;
                sub = "في المنزل";
                Intent i12 = new Intent(MainActivity.this, list_activity.class);
                i12.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i12.putExtra("code", code);
                i12.putExtra("sub", sub);
                startActivity(i12);

                break;
            case R.id.Appointment:
                // Code 13 is odd; the ad block below is the same as in every odd-coded case.
                code = 13;
                sub = "المواعيد";
                Intent i13 = new Intent(MainActivity.this, list_activity.class);
                i13.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i13.putExtra("code", code);
                i13.putExtra("sub", sub);
                startActivity(i13);
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    requestNewInterstitial();
                }
                break;
            case R.id.city:
                code = 14;
                sub = "المدينة";
                Intent i14 = new Intent(MainActivity.this, list_activity.class);
                i14.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i14.putExtra("code", code);
                i14.putExtra("sub", sub);
                startActivity(i14);

                break;
            case R.id.nature:
                code = 15;
                sub = "في الطبيعة";
                Intent i15 = new Intent(MainActivity.this, list_activity.class);
                i15.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i15.putExtra("code", code);
                i15.putExtra("sub", sub);
                startActivity(i15);
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    requestNewInterstitial();
                }
                break;
            case R.id.hotel:
                code = 16;
                sub = "في الفندق";
                Intent i16 = new Intent(MainActivity.this, list_activity.class);
                i16.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i16.putExtra("code", code);
                i16.putExtra("sub", sub);
                startActivity(i16);
                break;

            case R.id.restaurante:
                code = 17;
                sub = "في المطعم";
                Intent i17 = new Intent(MainActivity.this, list_activity.class);
                i17.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i17.putExtra("code", code);
                i17.putExtra("sub", sub);
                startActivity(i17);
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    requestNewInterstitial();
                }
                break;

            case R.id.airport:
                code = 18;
                sub = "في المطار";
                Intent i18 = new Intent(MainActivity.this, list_activity.class);
                i18.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i18.putExtra("code", code);
                i18.putExtra("sub", sub);
                startActivity(i18);

                break;

            case R.id.transportation:
                // Code 19, odd: launch first, then the optional interstitial.
                code = 19;
                sub = "المواصلات";
                Intent i19 = new Intent(MainActivity.this, list_activity.class);
                i19.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i19.putExtra("code", code);
                i19.putExtra("sub", sub);
                startActivity(i19);
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    requestNewInterstitial();
                }
                break;

            case R.id.road:
                code = 20;
                sub = "السؤال عن الطريق";
                Intent i20 = new Intent(MainActivity.this, list_activity.class);
                i20.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i20.putExtra("code", code);
                i20.putExtra("sub", sub);
                startActivity(i20);

                break;

            case R.id.animal:
                code = 21;
                sub = "حديقة الحيوان";
                Intent i21 = new Intent(MainActivity.this, list_activity.class);
                i21.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i21.putExtra("code", code);
                i21.putExtra("sub", sub);
                startActivity(i21);
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    requestNewInterstitial();
                }
                break;
            case R.id.doctor:
                code = 22;
                sub = "عند الطبيب";
                Intent i22 = new Intent(MainActivity.this, list_activity.class);
                i22.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i22.putExtra("code", code);
                i22.putExtra("sub", sub);
                startActivity(i22);

                break;
            case R.id.post:
                code = 23;
                sub = "في مكتب البريد";
                Intent i23 = new Intent(MainActivity.this, list_activity.class);
                i23.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i23.putExtra("code", code);
                i23.putExtra("sub", sub);
                startActivity(i23);
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    requestNewInterstitial();
                }
                break;

            case R.id.bank:
                code = 24;
                sub = "البنك";
                Intent i24 = new Intent(MainActivity.this, list_activity.class);
                i24.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i24.putExtra("code", code);
                i24.putExtra("sub", sub);
                startActivity(i24);

                break;

            case R.id.vacation:
                code = 25;
                sub = "العطلات";
                Intent i25 = new Intent(MainActivity.this, list_activity.class);
                i25.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i25.putExtra("code", code);
                i25.putExtra("sub", sub);
                startActivity(i25);
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    requestNewInterstitial();
                }
                break;

            case R.id.sports:
                code = 26;
                sub = "الرياضة";
                Intent i26 = new Intent(MainActivity.this, list_activity.class);
                i26.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i26.putExtra("code", code);
                i26.putExtra("sub", sub);
                startActivity(i26);

                break;
            case R.id.shopping:
                code = 27;
                sub = "التسوق";
                Intent i27 = new Intent(MainActivity.this, list_activity.class);
                i27.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i27.putExtra("code", code);
                i27.putExtra("sub", sub);
                startActivity(i27);
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    requestNewInterstitial();
                }
                break;
            case R.id.feelings:
                code = 28;
                sub = "المشاعر";
                Intent i28 = new Intent(MainActivity.this, list_activity.class);
                i28.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i28.putExtra("code", code);
                i28.putExtra("sub", sub);
                startActivity(i28);

                break;
            case R.id.not:
                // Code 29 is odd and shows the interstitial when loaded; the button field is named
                // not.
                code = 29;
                sub = "النفي";
                Intent i29 = new Intent(MainActivity.this, list_activity.class);
                i29.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i29.putExtra("code", code);
                i29.putExtra("sub", sub);
                startActivity(i29);
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    requestNewInterstitial();
                }
                break;
            case R.id.pronoun:
                code = 30;
                sub = "ضمائر الملكية";
                Intent i30 = new Intent(MainActivity.this, list_activity.class);
                i30.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i30.putExtra("code", code);
                i30.putExtra("sub", sub);
                startActivity(i30);

                break;
            case R.id.needs:
                code = 31;
                sub = "قضاء الحاجات";
                Intent i31 = new Intent(MainActivity.this, list_activity.class);
                i31.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i31.putExtra("code", code);
                i31.putExtra("sub", sub);
                startActivity(i31);
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    requestNewInterstitial();
                }
                break;

            case R.id.causes:
                code = 32;
                // The title here is sent exactly as written, and list_activity receives it through
                // the "sub" extra just like every other title.
                sub = "إبدا الأسباب";
                Intent i32 = new Intent(MainActivity.this, list_activity.class);
                i32.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i32.putExtra("code", code);
                i32.putExtra("sub", sub);
                startActivity(i32);

                break;
            case R.id.adjective:
                // 33 is the highest code and odd, so the last case also ends with the interstitial
                // check.
                code = 33;
                sub = "الصفات";
                Intent i33 = new Intent(MainActivity.this, list_activity.class);
                i33.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i33.putExtra("code", code);
                i33.putExtra("sub", sub);
                startActivity(i33);
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    requestNewInterstitial();
                }
                break;
        }

    }

    /**
     * Builds a request with a test device id read from resources and loads it into the shared
     * mInterstitialAd, replacing any load still pending; mInterstitialAd must already exist, or
     * this throws a NullPointerException.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(getString(R.string.interstitial_ad_id)).build();
        // Loading runs asynchronously; isLoaded() in onClick only turns true once this request
        // completes.
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Runs after onCreate on first start and again each time the activity returns to the
     * foreground, for example when the user comes back from list_activity, so every return starts
     * a new interstitial load.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Safe to call here because onCreate, which always runs before the first onResume, has
        // already built mInterstitialAd.
        requestNewInterstitial();
    }
}
