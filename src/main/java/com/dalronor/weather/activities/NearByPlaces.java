/*
 * Shows a grid of place-type icons and, when one is tapped, plays a shake animation and opens a
 * map search for that kind of place. onCreate inflates the layout, binds each icon field by view
 * id, sets up a banner ad when allowed, and gives each icon a click listener. Each listener posts
 * a call to search with a fixed query string on a shared Handler 200 milliseconds later and starts
 * the shake at once. search turns the query into a geo URI aimed at the Google Maps app. Ads are
 * set up only when the static Splash.adds holds a response containing "yes", and the ad
 * container's visibility changes only after an ad loads.
 */
package com.dalronor.weather.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.dalronor.weather.R;
import com.dalronor.weather.splash.Splash;

/**
 * All setup happens in onCreate; after that the activity only reacts to taps, through the
 * listeners and the runnables they post to handler.
 */
public class NearByPlaces extends AppCompatActivity {

    /**
     * Tile views, one per place type, looked up by id in onCreate. Each listener reads its own
     * field when it runs, so the field must be assigned before its listener is attached and must
     * keep pointing at the same view, or the shake would play on another view.
     */
    ImageView atmIcon, courtIcon, discJockeyIcon, doctorIcon, fastFoodIcon, galleryIcon, gasStationIcon,
            graveIcon, gymIcon, herbalLiquorIcon, hospitalIcon, jewelleryShopIcon, laundryIcon, lawyerIcon,
            libraryIcon, locksmithIcon, lodgingIcon, mosqueIcon, motorwayIcon, plumberIcon,
            movieRentalIcon, paintRollerIcon, parkingIcon, petShopIcon, pharmacyIcon, restaurantIcon,
            taxiIcon, theaterIcon, universityIcon;

    /**
     * A second group of tile views, treated exactly like the first; which declaration a field sits
     * in has no effect on how it is bound or wired.
     */
    ImageView carDealerIcon, carDeliveryIcon, carWashIcon, churchIcon, coffeeIcon,
            clothShopIcon, cafeIcon, busStopIcon, bowlingAlleyIcon, bookshelfIcon, bicycleIcon,
            aquariumIcon, zooIcon;

    /**
     * Shared by every tile listener to delay the search call; it is assigned in onCreate before
     * any listener is attached, so a tap always finds it set.
     */
    Handler handler;

    int[] placeDrawables = {R.drawable.aquarium, R.drawable.atm, R.drawable.bicycle,
            R.drawable.bookshelf, R.drawable.bowllingalley, R.drawable.busstop, R.drawable.cafe,
            R.drawable.cardealer, R.drawable.cardeliever, R.drawable.carwash,
            R.drawable.church, R.drawable.clothshop, R.drawable.coffee, R.drawable.court,
            R.drawable.discjokey, R.drawable.doctor, R.drawable.fastfood, R.drawable.gallery,
            R.drawable.gasstation, R.drawable.grave, R.drawable.gym, R.drawable.herballiquor,
            R.drawable.hospital, R.drawable.jewelleryshop, R.drawable.laundary, R.drawable.lawyer,
            R.drawable.library, R.drawable.locksmith, R.drawable.lodging, R.drawable.mosque,
            R.drawable.motorway, R.drawable.movierental, R.drawable.parking, R.drawable.paintroller,
            R.drawable.petshop, R.drawable.pharmacy, R.drawable.plumber, R.drawable.restaurant,
            R.drawable.salon, R.drawable.subway, R.drawable.taxi, R.drawable.theater,
            R.drawable.university, R.drawable.zoo};
    String placeNames[] = {"Aquarium", "Atm", "Bicycle", "Book shelf", "Bowling alley",
            "Bus stop", "Cafe", "Car dealer", "Car deliever", "Carrent", "Car wash",
            "Casino", "Church", "Cloth shop", "Coffee", "Court",
            "Disc jockey", "Doctor", "Fast food", "Gallery", "Gas station", "Grave",
            "Gym", "liquor store", "Hospital", "Jewellery shop", "Jogging",
            "Laundary", "Lawyer", "Library", "Lock smith", "Lodging", "Mosque", "Motorway",
            "Movie rental", "Parking", "Paint roller", "Pet shop", "Pharmacy",
            "Plumber", "Restaurant", "Salon", "Shose shop", "Subway", "Taxi", "Theater",
            "University", "Zoo"};

    /**
     * Container whose visibility the ad listener switches on after a load. It is assigned in
     * onCreate ahead of the ad setup, so it is set before any ad code can run.
     */
    RelativeLayout addLayout;


    /**
     * Builds a banner AdView in code, attaches it to the adMobView_compass layout and starts
     * loading it. The unit id comes from the static Splash.adds, so callers must check that object
     * first, as onCreate does. Any exception raised while building, attaching or loading the view
     * is caught and discarded, leaving the screen without an ad.
     */
    public void init_adds() {
        try {
            // The id is used exactly as Splash.adds returns it; no null or empty check happens
            // here.
            String ad_id = Splash.adds.getBanner_id();
            // findViewById searches the content view set in onCreate, so this method must run
            // after setContentView; a null result makes addView throw, which the catch below
            // absorbs.
            RelativeLayout adMobLayout = findViewById(R.id.adMobView_compass);
            AdView adview = new AdView(getApplicationContext());
            // Size and unit id are both set before loadAd, which the ads library requires; loading
            // without them fails.
            adview.setAdSize(AdSize.BANNER);
            adview.setAdUnitId(ad_id);

            // The banner goes into adMobView_compass, while the listener below switches addLayout,
            // a separate view found in onCreate.
            adMobLayout.addView(adview);
            // A default request with no extras; loadAd returns at once and the outcome arrives
            // later through the listener.
            final AdRequest adRequest = new AdRequest.Builder().build();
            adview.loadAd(adRequest);
            // Only onAdLoaded is overridden, so a failed load leaves addLayout with whatever
            // visibility the layout file gave it; the banner area is revealed only after a
            // successful load.
            adview.setAdListener(new AdListener() {


                @Override
                public void onAdLoaded() {
                    addLayout.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e) {
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before every findViewById below, since those lookups search the view hierarchy
        // this call inflates.
        setContentView(R.layout.activity_near_by_places);

        // One try covers all lookups and listener setup: if any statement throws, for example
        // setOnClickListener on a lookup that returned null, the rest of the setup is skipped
        // silently and the tiles after that point get no listener.
        try {

            atmIcon = findViewById(R.id.atm);

            // Assigned here, ahead of the ad block, because the onAdLoaded callback reads this
            // field.
            addLayout = findViewById(R.id.add_layout);


            // Ad setup has its own try so that a failure inside it is caught here and does not
            // abort the icon wiring that follows.
            try {
                // Splash.adds is a static field set elsewhere; when it is null the ad setup is
                // skipped and the screen shows no banner.
                if (Splash.adds != null) {
                    String show_add = Splash.adds.getResponse();
                    if (show_add != null) {
                        // A substring test, not equality: a response of "yes" passes, and so does
                        // any longer text that contains it, such as "yes_show"; "Yes" with a
                        // capital letter does not.
                        if (show_add.contains("yes")) {
                            init_adds();
                        }
                    }
                }
            } catch (Exception e) {
            }

            // The no-argument constructor binds the Handler to the looper of the current thread,
            // which in onCreate is the main thread, so every delayed search runs on the UI thread
            // where startActivity may be called.
            handler = new Handler();

            // Each lookup pairs a field with a view id in activity_near_by_places; an id absent
            // from that layout gives null, which only surfaces when the listener is attached
            // below. The order of lookups does not matter, as all of them finish before the first
            // listener is attached.
            bowlingAlleyIcon = findViewById(R.id.bowlingalley);
            bookshelfIcon = findViewById(R.id.bookshelf);
            aquariumIcon = findViewById(R.id.aquarium);
            bicycleIcon = findViewById(R.id.bicycle);
            busStopIcon = findViewById(R.id.busstop);
            cafeIcon = findViewById(R.id.cafe);
            carDealerIcon = findViewById(R.id.cardealer);
            carDeliveryIcon = findViewById(R.id.cardeliever);
            carWashIcon = findViewById(R.id.carwash);
            churchIcon = findViewById(R.id.church);
            coffeeIcon = findViewById(R.id.coffee);
            clothShopIcon = findViewById(R.id.clothshop);
            courtIcon = findViewById(R.id.court);
            zooIcon = findViewById(R.id.zoo);

            discJockeyIcon = findViewById(R.id.discjokey);
            doctorIcon = findViewById(R.id.doctor);
            fastFoodIcon = findViewById(R.id.fastfood);
            galleryIcon = findViewById(R.id.gallery);
            gasStationIcon = findViewById(R.id.gasstation);
            graveIcon = findViewById(R.id.grave);
            gymIcon = findViewById(R.id.gym);
            hospitalIcon = findViewById(R.id.hospital);
            herbalLiquorIcon = findViewById(R.id.herballiquor);
            jewelleryShopIcon = findViewById(R.id.jewelleryshop);
            laundryIcon = findViewById(R.id.laundary);
            lawyerIcon = findViewById(R.id.lawyer);
            libraryIcon = findViewById(R.id.library);
            locksmithIcon = findViewById(R.id.locksmith);
            lodgingIcon = findViewById(R.id.lodging);
            mosqueIcon = findViewById(R.id.mosque);
            plumberIcon = findViewById(R.id.plumber);
            motorwayIcon = findViewById(R.id.motorway);
            movieRentalIcon = findViewById(R.id.movierental);
            paintRollerIcon = findViewById(R.id.paintroller);
            parkingIcon = findViewById(R.id.parking);
            petShopIcon = findViewById(R.id.petshop);
            pharmacyIcon = findViewById(R.id.pharmacy);
            restaurantIcon = findViewById(R.id.restaurant);
            taxiIcon = findViewById(R.id.taxi);
            theaterIcon = findViewById(R.id.theater);
            universityIcon = findViewById(R.id.university);

            // Every tile follows this pattern: on tap, post a search for the tile's query 200 ms
            // later, then start the shake straight away. Because the post is delayed, the shake is
            // seen for about 200 ms before the map app opens; two quick taps each post their own
            // runnable, so two searches are queued.
            universityIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The runnable calls search with a literal query; search escapes it, so
                    // "university" becomes geo:0,0?q=university.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            search("university");
                        }
                    }, 200);
                    // The animation is loaded afresh from R.anim.shake on each tap and started on
                    // this tile only; it does not hold back the search posted above.
                    Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                    universityIcon.startAnimation(shake);

                }
            });
            // Same pattern as the tile above; the query string, not the view id or field name,
            // decides what the map app searches for.
            theaterIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            search("theater");
                        }
                    }, 200);
                    Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                    theaterIcon.startAnimation(shake);
                }
            });
            taxiIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            search("taxi");
                        }
                    }, 200);
                    Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                    taxiIcon.startAnimation(shake);
                }
            });
            restaurantIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            search("restaurant");
                        }
                    }, 200);
                    Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                    restaurantIcon.startAnimation(shake);
                }
            });

            plumberIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            search("plumber");
                        }
                    }, 200);
                    Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                    plumberIcon.startAnimation(shake);
                }
            });
            pharmacyIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            search("pharmacy");
                        }
                    }, 200);
                    Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                    pharmacyIcon.startAnimation(shake);
                }
            });
            petShopIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            search("petshop");
                        }
                    }, 200);
                    Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                    petShopIcon.startAnimation(shake);
                }
            });
            parkingIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            search("parking");
                        }
                    }, 200);
                    Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                    parkingIcon.startAnimation(shake);
                }
            });
            // A query with a space: Uri.encode turns "paint roller" into "paint%20roller", giving
            // geo:0,0?q=paint%20roller.
            paintRollerIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            search("paint roller");
                        }
                    }, 200);
                    Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                    paintRollerIcon.startAnimation(shake);
                }
            });
            movieRentalIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The capital M is kept, because Uri.encode escapes only characters
                            // outside the URI-safe set; the result is q=Movie%20rental.
                            search("Movie rental");
                        }
                    }, 200);
                    Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                    movieRentalIcon.startAnimation(shake);
                }
            });
            motorwayIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            search("motorway");
                        }
                    }, 200);
                    Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                    motorwayIcon.startAnimation(shake);
                }
            });
            mosqueIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            search("mosque");
                        }
                    }, 200);
                    Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                    mosqueIcon.startAnimation(shake);
                }
            });
            lodgingIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            search("lodging");
                        }
                    }, 200);
                    Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                    lodgingIcon.startAnimation(shake);
                }
            });
            locksmithIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            search("locksmith");
                        }
                    }, 200);
                    Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                    locksmithIcon.startAnimation(shake);
                }
            });
            libraryIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            search("library");
                        }
                    }, 200);
                    Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                    libraryIcon.startAnimation(shake);
                }
            });
            lawyerIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            search("lawyer");
                        }
                    }, 200);
                    Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                    lawyerIcon.startAnimation(shake);
                }
            });
            laundryIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The query "laundry" is written independently of the laundary view
                            // id; ids and queries do not have to match.
                            search("laundry");
                        }
                    }, 200);
                    Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                    laundryIcon.startAnimation(shake);
                }
            });
            jewelleryShopIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            search("jewellery shop");
                        }
                    }, 200);
                    Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                    jewelleryShopIcon.startAnimation(shake);
                }
            });
            hospitalIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            search("hospital");
                        }
                    }, 200);
                    Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                    hospitalIcon.startAnimation(shake);
                }
            });
            herbalLiquorIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The query, "herbal liqueur", differs from both the field name and
                            // the herballiquor view id; only this string reaches the map search.
                            search("herbal liqueur");
                        }
                    }, 200);
                    Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                    herbalLiquorIcon.startAnimation(shake);
                }
            });
            gymIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            search("gym");
                        }
                    }, 200);
                    Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                    gymIcon.startAnimation(shake);
                }
            });
            graveIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            search("grave");
                        }
                    }, 200);
                    Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                    graveIcon.startAnimation(shake);
                }
            });
            gasStationIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Written as one word, "gasstation", unlike spaced queries such as
                            // "disc jockey"; search passes either form through unchanged apart
                            // from escaping.
                            search("gasstation");
                        }
                    }, 200);
                    Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                    gasStationIcon.startAnimation(shake);
                }
            });
            galleryIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            search("gallery");
                        }
                    }, 200);
                    Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                    galleryIcon.startAnimation(shake);
                }
            });
            fastFoodIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            search("fastfood");
                        }
                    }, 200);
                    Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                    fastFoodIcon.startAnimation(shake);
                }
            });
            doctorIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            search("doctor");
                        }
                    }, 200);
                    Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                    doctorIcon.startAnimation(shake);
                }
            });
            discJockeyIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            search("disc jockey");
                        }
                    }, 200);
                    Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                    discJockeyIcon.startAnimation(shake);
                }
            });
            // Declared with the second group of fields but wired here; wiring order matters only
            // when a statement above throws, since every listener after that point is then left
            // unset.
            zooIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            search("zoo");
                        }
                    }, 200);
                    Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                    zooIcon.startAnimation(shake);
                }
            });
            courtIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            search("court");
                        }
                    }, 200);
                    Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                    courtIcon.startAnimation(shake);
                }
            });
            clothShopIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            search("clothshop");
                        }
                    }, 200);
                    Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                    clothShopIcon.startAnimation(shake);
                }
            });
            coffeeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            search("coffee");
                        }
                    }, 200);
                    Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                    coffeeIcon.startAnimation(shake);
                }
            });
            churchIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            search("church");
                        }
                    }, 200);
                    Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                    churchIcon.startAnimation(shake);
                }
            });
            carWashIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            search("carwash");
                        }
                    }, 200);
                    Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                    carWashIcon.startAnimation(shake);
                }
            });
            carDeliveryIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The view id is cardeliever but the query is "car delivery"; renaming
                            // one has no effect on the other.
                            search("car delivery");
                        }
                    }, 200);
                    Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                    carDeliveryIcon.startAnimation(shake);
                }
            });
            carDealerIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            search("cardealer");
                        }
                    }, 200);
                    Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                    carDealerIcon.startAnimation(shake);
                }
            });
            cafeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            search("cafe");
                        }
                    }, 200);
                    Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                    cafeIcon.startAnimation(shake);
                }
            });
            busStopIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            search("busstop");
                        }
                    }, 200);
                    Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                    busStopIcon.startAnimation(shake);
                }
            });
            bowlingAlleyIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            search("bowling alley");
                        }
                    }, 200);
                    Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                    bowlingAlleyIcon.startAnimation(shake);
                }
            });

            bookshelfIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            search("bookshelf");
                        }
                    }, 200);
                    Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                    bookshelfIcon.startAnimation(shake);
                }
            });
            bicycleIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            search("bicycle");
                        }
                    }, 200);
                    Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                    bicycleIcon.startAnimation(shake);
                }
            });
            // Bound before the ad setup but wired near the end; its listener needs only handler
            // and search, both ready by this point.
            atmIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            search("atm");
                        }
                    }, 200);
                    Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                    atmIcon.startAnimation(shake);
                }
            });
            // Last listener in the block, so it is the first one lost if any earlier statement in
            // the try throws.
            aquariumIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            search("aquarium");
                        }
                    }, 200);
                    Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                    aquariumIcon.startAnimation(shake);
                }
            });
        } catch (Exception e) {
        }
    }


    // Opens a place search in Google Maps for the given query
    public void search(String what) {
        // Any exception, including ActivityNotFoundException when no activity in the Maps package
        // can handle the intent, is caught, so the tap then has no visible effect beyond the
        // shake.
        try {
            // Uri.encode escapes the query so spaces and reserved characters cannot break the URI;
            // "bowling alley" gives geo:0,0?q=bowling%20alley. The coordinates are zero and the q
            // parameter carries the place type to look for.
            Uri geoLocation = Uri.parse("geo:0,0?q=" + Uri.encode(what));
            Intent intent = new Intent(Intent.ACTION_VIEW, geoLocation);
            // setPackage limits the intent to that single app, so no chooser appears and no other
            // map app can handle it.
            intent.setPackage("com.google.android.apps.maps");
            // Runs from the handler's runnable on the main thread, after the 200 ms delay set by
            // the caller; the new activity opens on top of this one, which stays in the back
            // stack.
            startActivity(intent);
        } catch (Exception e) {
        }
    }
}
