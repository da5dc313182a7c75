/*
 * Loads one native ad for the given placement id and renders it into a LinearLayout that the
 * caller supplies. initAd creates the ad, attaches a listener and starts the load. Only the loaded
 * and error callbacks act.
 */
package torridor.clashofclans.adapters;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

public class NativeAdAdapter {
    private NativeAd nativeAd;
    private LinearLayout nativeAdContainer;
    private String AdUnitId;
    private Context context;
    public NativeAdAdapter(LinearLayout nativeAdContainer, String adUnitId,Context context) {
        this.nativeAdContainer = nativeAdContainer;
        AdUnitId = adUnitId;
        this.context=context;
    }
    public void initAd() {
        // Calling initAd again replaces this field, so callbacks from the earlier ad fail the
        // identity check in onAdLoaded.
        nativeAd=new NativeAd(context,AdUnitId);
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // The error is shown to the user with an "E " prefix; the container is left as it
                // was.
                Toast.makeText(context, "E "+adError.getErrorMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The container is shown before the check, so it becomes visible even when a stale
                // ad is dropped.
                nativeAdContainer.setVisibility(View.VISIBLE);

                // Race condition, load() called again before last ad was displayed
                if (nativeAd == null || nativeAd != ad) {

                    return;
                }
                // Inflate Native Ad into Container
                View adView= NativeAdView.render(context,nativeAd, NativeAdView.Type.HEIGHT_300);
                // Each accepted load appends a 300-high rendered view to the container.
                nativeAdContainer.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        });
        nativeAd.loadAd();
    }
}
