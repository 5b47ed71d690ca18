/*
 * Shows one help topic's title and body text, passed in through the launching intent, with a
 * bottom banner and a native ad beneath it. onCreate binds the views and requests the banner from
 * AdManager. It fills the text from the "title" and "str" extras and then starts loadNativeAd. The
 * ad network answers asynchronously, and only then does showNativeAd inflate the ad layout into
 * its container. The back button may first show an interstitial when Welcome_Acti.isAdDisplayed is
 * set, and onDestroy releases the native ad that loadNativeAd created.
 */
package com.dralanor.download.howtodownloadadharcard;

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
import com.facebook.ads.AdSettings;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

public class Details_activity extends AppCompatActivity {

    private final String TAG = MainActivity.class.getSimpleName();
    TextView detailsText,titleText;
    ImageView backImage;

    /**
     * Kept as a field so that onAdLoaded can check the callback's ad against it by identity, and
     * so that onDestroy can release it.
     */
    private NativeAd nativeAd;
    private NativeAdLayout nativeAdLayout;
    private LinearLayout adView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_activity);
        detailsText=findViewById(R.id.txt_details);
        titleText=findViewById(R.id.title_img);

        AdSettings.addTestDevice("");
        AdManager.loadBanner(this, findViewById(R.id.bannerbotm));

        backImage=findViewById(R.id.back_img);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The interstitial is requested only when the static flag is true, but
                // onBackPressed runs in both cases.
                if(Welcome_Acti.isAdDisplayed) {
                    AdManager.showInterstitial();
                }
               onBackPressed();
            }
        });

        // MainActivity's card listeners set both extras: "str" is the topic body taken from a
        // string resource, and "title" is the card's visible label.
        String details=getIntent().getExtras().getString("str");
        titleText.setText(getIntent().getExtras().getString("title"));
        detailsText.setText(details);

        // Loading is asynchronous, so this call returns at once and the ad appears later through
        // onAdLoaded.
        loadNativeAd();

    }

    /**
     * Builds a NativeAd from the placement id stored under "PREF_FB_NATIVID", attaches a listener
     * and starts the load. onError does nothing, so a failed load leaves the ad container empty.
     */
    private void loadNativeAd() {


        String nativid = (String) PrefManager.getInstance().get("PREF_FB_NATIVID");
        nativeAd = new NativeAd(this,nativid);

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

                // Ignores a callback for any ad other than the one held in the field, so a stale
                // or unexpected ad is never bound to the views.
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
     * Inflates the nativadshow layout into native_ad_container and adds the AdChoices view. It
     * then copies the ad's text into the inflated views and registers the title and call-to-action
     * button as click targets.
     */
    private void showNativeAd(NativeAd nativeAd) {
        // Clears any earlier view registration of this ad before new views are bound to it.
        nativeAd.unregisterView();

        nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Passing false applies the container's layout params without attaching the view, so the
        // inflated LinearLayout itself is returned and then added explicitly.
        adView = (LinearLayout) inflater.inflate(R.layout.nativadshow, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(this, nativeAd, nativeAdLayout);
        // Emptying the choices container first means it holds exactly one AdOptionsView, at index
        // 0, each time this runs.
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
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());


        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Only the views in clickableViews react to clicks. The media and icon views are passed
        // separately so the ad can render its content into them.
        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    @Override
    protected void onDestroy() {
        // Releases the ad object before the activity's own teardown.
        nativeAd.destroy();
        super.onDestroy();
    }


}
