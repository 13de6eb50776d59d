package com.dalronor.weather.splash;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.dalronor.weather.R;
import com.dalronor.weather.activities.NearByPlaces;

/**
 * The app's start: reads the ad settings into {@link #adds}, opens the Near-by-places screen and
 * finishes.
 */
public class Splash extends AppCompatActivity {

    /**
     * Ad settings read by NearByPlaces; null until a Splash has started.
     */
    public static Adds adds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adds = new Adds(getString(R.string.ad_response), getString(R.string.banner_id));
        startActivity(new Intent(this, NearByPlaces.class));
        finish();
    }
}
