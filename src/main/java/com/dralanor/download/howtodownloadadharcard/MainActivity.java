/*
 * Home screen that lists eight help topics as cards. Tapping a card opens Details_activity with
 * that topic's body string resource and the card's visible title. onCreate reads three stored
 * preference values and initialises AdManager before it loads the native ad and the banner, then
 * attaches a listener to each card. Every card click, and the back button, shows an interstitial
 * first, but only when Welcome_Acti.isAdDisplayed is true. The native ad goes through the same
 * asynchronous load-then-bind path as in Details_activity, and onDestroy releases it.
 */
package com.dralanor.download.howtodownloadadharcard;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dralanor.download.howtodownloadadharcard.utils.AdManager;
import com.dralanor.download.howtodownloadadharcard.utils.PrefManager;
import com.download.aadharcard.andupdate.phoneche.uidi.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity{

    private final String TAG = MainActivity.class.getSimpleName();
    LinearLayout firstCard,secondCard,thirdCard,fourthCard,fifthCard,sixthCard,seventhCard,eighthCard;
    TextView titleOne,titleTwo,titleThree,titleFour,titleFive,titleSix,titleSeven,titleEight;
    ImageView backImage;


    /**
     * Held in a field so that onAdLoaded can check the callback's ad by identity and onDestroy can
     * release it.
     */
    private NativeAd nativeAd;
    private NativeAdLayout nativeAdLayout;
    private LinearLayout adView;

    /**
     * These three are filled in onCreate from keys that Splash_Activity writes only when its
     * config response has status "1".
     */
    String adShowTime;
    String description;
    String moreAppId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The casts to String match how Splash_Activity stores these keys: it always writes String
        // values.
        adShowTime=(String) PrefManager.getInstance().get("PREF_AD_SHOW_TIME");

        description=(String) PrefManager.getInstance().get("PREF_DESCRIPTION");
        moreAppId=(String)PrefManager.getInstance().get("PREF_MOREAPP_ID");

        backImage=findViewById(R.id.back_img);

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back press goes ahead whether or not an interstitial was requested.
                if(Welcome_Acti.isAdDisplayed) {
                    AdManager.showInterstitial();
                }
                onBackPressed();
            }
        });

        // AdManager is initialised with this activity before loadNativeAd and before the banner
        // request below. Details_activity, which is opened from here, calls loadBanner without an
        // init of its own.
        AdManager.init(MainActivity.this);
        loadNativeAd();

        AdManager.loadBanner(this, findViewById(R.id.bannerbotm));

        // The card containers liner1 to liner8 pair by position with the titles txt_1 to txt_8,
        // and each card's listener reads its matching title.
        firstCard=findViewById(R.id.liner1);
        secondCard=findViewById(R.id.liner2);
        thirdCard=findViewById(R.id.liner3);
        fourthCard=findViewById(R.id.liner4);
        fifthCard=findViewById(R.id.liner5);
        sixthCard=findViewById(R.id.liner6);
        seventhCard=findViewById(R.id.liner7);
        eighthCard=findViewById(R.id.liner8);

        titleOne=findViewById(R.id.txt_1);
        titleTwo=findViewById(R.id.txt_2);
        titleThree=findViewById(R.id.txt_3);
        titleFour=findViewById(R.id.txt_4);
        titleFive=findViewById(R.id.txt_5);
        titleSix=findViewById(R.id.txt_6);
        titleSeven=findViewById(R.id.txt_7);
        titleEight=findViewById(R.id.txt_8);


        // In the same click, the interstitial is requested first (when enabled) and then
        // Details_activity starts. Here the body comes from R.string.first1 and the title from
        // titleOne's current text.
        firstCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Welcome_Acti.isAdDisplayed) {
                    AdManager.showInterstitial();
                }
                Intent intent=new Intent(MainActivity.this,Details_activity.class);
                intent.putExtra("str",getResources().getString(R.string.first1));
                intent.putExtra("title",titleOne.getText().toString());
                startActivity(intent);
            }
        });

        // The extras are put in the opposite order from the other cards. This has no effect,
        // because Details_activity reads them by key.
        secondCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Welcome_Acti.isAdDisplayed) {
                    AdManager.showInterstitial();
                }
                Intent intent=new Intent(MainActivity.this,Details_activity.class);
                intent.putExtra("title",titleTwo.getText().toString());
                intent.putExtra("str",getResources().getString(R.string.secound));
                startActivity(intent);
            }
        });

        // The third card sends R.string.third with titleThree's text.
        thirdCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Welcome_Acti.isAdDisplayed) {
                    AdManager.showInterstitial();
                }
                Intent intent=new Intent(MainActivity.this,Details_activity.class);
                intent.putExtra("str",getResources().getString(R.string.third));
                intent.putExtra("title",titleThree.getText().toString());
                startActivity(intent);
            }
        });

        // The fourth card sends R.string.fourth with titleFour's text.
        fourthCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Welcome_Acti.isAdDisplayed) {
                    AdManager.showInterstitial();
                }
                Intent intent=new Intent(MainActivity.this,Details_activity.class);
                intent.putExtra("str",getResources().getString(R.string.fourth));
                intent.putExtra("title",titleFour.getText().toString());
                startActivity(intent);
            }
        });

        // The fifth card sends R.string.fifth with titleFive's text.
        fifthCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Welcome_Acti.isAdDisplayed) {
                    AdManager.showInterstitial();
                }
                Intent intent=new Intent(MainActivity.this,Details_activity.class);
                intent.putExtra("str",getResources().getString(R.string.fifth));
                intent.putExtra("title",titleFive.getText().toString());
                startActivity(intent);
            }
        });

        // The sixth card sends R.string.sixth with titleSix's text.
        sixthCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Welcome_Acti.isAdDisplayed) {
                    AdManager.showInterstitial();
                }
                Intent intent=new Intent(MainActivity.this,Details_activity.class);
                intent.putExtra("str",getResources().getString(R.string.sixth));
                intent.putExtra("title",titleSix.getText().toString());
                startActivity(intent);
            }
        });

        // The seventh card sends R.string.seventh with titleSeven's text.
        seventhCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Welcome_Acti.isAdDisplayed) {
                    AdManager.showInterstitial();
                }
                Intent intent=new Intent(MainActivity.this,Details_activity.class);
                intent.putExtra("str",getResources().getString(R.string.seventh));
                intent.putExtra("title",titleSeven.getText().toString());
                startActivity(intent);
            }
        });

        // The eighth card sends R.string.eight with titleEight's text, following the same
        // interstitial-then-navigate order as the other cards.
        eighthCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Welcome_Acti.isAdDisplayed) {
                    AdManager.showInterstitial();
                }
                Intent intent=new Intent(MainActivity.this,Details_activity.class);
                intent.putExtra("str",getResources().getString(R.string.eight));
                intent.putExtra("title",titleEight.getText().toString());
                startActivity(intent);
            }
        });

    }


    /**
     * Creates the NativeAd using the placement id under "PREF_FB_NATIVID", which Splash_Activity
     * stores from the config's "native" field. It then sets the listener and starts an
     * asynchronous load. onError and the other callbacks do nothing; only onAdLoaded leads to
     * showNativeAd.
     */
    private void loadNativeAd() {


        nativeAd = new NativeAd(this, (String) PrefManager.getInstance().get("PREF_FB_NATIVID"));

        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Only the ad currently held in the field is bound. A callback for any other ad
                // instance returns without touching the UI.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                // Inflate Native Ad into Container
                showNativeAd(nativeAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        });

        nativeAd.loadAd();
    }



    /**
     * Builds the ad's UI: it unregisters earlier views, inflates nativadshow into
     * native_ad_container, puts one AdOptionsView into ad_choices_container, copies the ad's text
     * into the views and registers the clickable views.
     */
    private void showNativeAd(NativeAd nativeAd) {
        nativeAd.unregisterView();

        nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflating with attachToRoot false returns the LinearLayout itself, which lets the cast
        // succeed, and it is then attached by addView.
        adView = (LinearLayout) inflater.inflate(R.layout.nativadshow, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        // Removing all children before adding keeps a single AdOptionsView at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);


        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // When the ad has no call to action, the button is hidden but still takes up its space in
        // the layout.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());


        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // The title and the call-to-action button are the only views that respond to taps. The
        // media and icon views are given to the ad for rendering.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    @Override
    protected void onDestroy() {
        // Destroys the native ad before the activity itself is torn down.
        nativeAd.destroy();
        super.onDestroy();
    }

}
