/*
 * Drives Xiaomi mediation ads for an Activity: full-screen interstitials, template ads shown in an
 * overlay FrameLayout, and rewarded videos, all following the same load, cache and show cycle.
 * init reads the mi config section, then initAdParams starts the SDK, whose success callback
 * preloads all three kinds. Each kind caches one loaded ad; a show call with nothing cached sets a
 * need-show flag so the load callback shows it later, and closing clears the cache and starts the
 * next load. Outcomes go out through the inherited mVideoShowEnd and mVideoShowComplete flags,
 * which interstitials and templates also set when shown in place of a video.
 */
package com.xiaomi.helper;

import android.Manifest;
import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class AdXiaomi extends Ad {
    /**
     * Shared by all instances; it drives the interstitial-versus-template roll in
     * showInterstitial.
     */
    private static Random rand = new Random();

    private String appId = "";
    private String appKey = "fake_app_key";
    private String appToken = "fake_app_token";
    /**
     * Slot ids from the comma-separated interstitials setting, shuffled in init; an empty setting
     * still yields one empty id, because splitting an empty string gives a one-element array.
     */
    private String[] interstitialId = null;

    private String templateId = "";

    private String videoId = "";

    /**
     * Chance in percent, 0 to 100, that showInterstitial uses a template instead; 0 keeps
     * interstitials only and 100 always uses the template.
     */
    private int interstitialToTemplatePercent = 0;
    private int templateCloseBtnSize = 0;

    /**
     * Starts at construction, so the first resume-triggered interstitial waits a full
     * interstitialInterval; it is reset on each resume show and each video close.
     */
    private long mInterstitialPreTime = System.currentTimeMillis();
    /**
     * One loader per slot id, parallel to interstitialId; mInterstitialIndex picks the slot used
     * by the next load.
     */
    private MMAdFullScreenInterstitial[] mAdInterstitial = null;
    /**
     * The single loaded, not yet shown interstitial; while non-null it blocks further loads.
     */
    private MMFullScreenInterstitialAd mInterstitialAd = null;
    private boolean mInterstitialShowing = false;
    private boolean mInterstitialLoading = false;
    /**
     * Set when a show was asked for before an ad was cached; the load callback then shows it.
     */
    private boolean mInterstitialNeedShow = false;
    private int mInterstitialIndex = 0;

    private MMAdTemplate mAdTemplate = null;
    private MMTemplateAd mTemplateAd = null;
    /**
     * Created per template load and handed to the SDK, then attached to the Activity on show;
     * released on failure or after the ad ends.
     */
    private FrameLayout mTemplateContainer = null;
    private FrameLayout.LayoutParams mTemplateContainerLayoutParams = null;
    private boolean mTemplateShowing = false;
    private boolean mTemplateLoading = false;
    private boolean mTemplateNeedShow = false;

    private MMAdRewardVideo mAdVideo = null;
    private MMRewardVideoAd mVideoAd = null;
    private boolean mVideoLoading = false;

    // Whether the pending interstitial/template stands in for a video; failures then end the video state.
    private boolean isVideoInterstitial = false;

    @Override
    public void init(Activity activity, JSONObject config) {
        super.init(activity, config);

        try {
            // local_ad in the common section switches to the mi section of the config read through
            // XmApi; a malformed file throws JSONException and is handled below.
            boolean localAd = config.getJSONObject("common").optBoolean("local_ad", false);
            JSONObject adConfig = config.getJSONObject("mi");
            if (localAd) {
                String localConf = XmApi.getConfigFromFile();
                adConfig = new JSONObject(localConf).getJSONObject("mi");
            }
            // app_id is required and getString throws when it is absent, aborting init; the other
            // keys fall back to defaults, e.g. template_close_btn_size becomes 40.
            appId = adConfig.getString("app_id");
            appKey = adConfig.optString("app_key", "fake_app_key");
            appToken = adConfig.optString("app_token", "fake_app_token");
            interstitialId = adConfig.optString("interstitials", "").split(",");
            templateId = adConfig.optString("template_id", "");
            videoId = adConfig.optString("video_id", "");
            interstitialToTemplatePercent = adConfig.optInt("interstitial_to_template_percent", 0);
            templateCloseBtnSize = adConfig.optInt("template_close_btn_size", 40);

            // Arrays.asList is backed by the array, so shuffling it and copying back gives a
            // random slot order per launch, e.g. a,b,c may start loading from c.
            List<String> list = Arrays.asList(interstitialId);
            Collections.shuffle(list);
            interstitialId = list.toArray(new String[0]);

            Log.e(TAG, interstitialId.toString());

        } catch (JSONException e) {
            // Returning here skips initAdParams, so this instance starts no SDK init and loads no
            // ads.
            Log.e(TAG, "mi config is wrong");
            return;
        }

        initAdParams();
    }

    private void initAdParams() {
        if (inited) return;
        MIMOAdSdkConfig config = new MIMOAdSdkConfig.Builder()
            .setDebug(false)
            .build();
        // SDK init is asynchronous; the first loads start only from onSuccess, and on failure only
        // a log line is written and nothing is preloaded.
        MiMoNewSdk.init(activity, appId, "", config, new IMediationConfigInitListener() {
            @Override
            public void onSuccess() {
                Log.e(TAG, "mediation config init success");
                loadInterstitial();
                loadTemplate();
                loadVideo();
            }

            @Override
            public void onFailed(int code) {
                Log.e(TAG, "mediation config init failed");
            }
        });

        // onInit runs right after the SDK call is issued, without waiting for onSuccess or
        // onFailed.
        onInit();
    }

    @Override
    public void showInterstitial(boolean nextAction) {
        // Only one interstitial or template is on screen at a time; a call during a show is
        // dropped.
        if (mInterstitialShowing || mTemplateShowing) return;
        // nextInt(100) yields 0 to 99, so with a percent of 30 the values 0 to 29 pick the
        // template, about 30 calls in 100.
        if (rand.nextInt(100) < interstitialToTemplatePercent) {
            showTemplateImpl(nextAction);
        } else {
            showInterstitialImpl(nextAction);
        }
    }

    private void initInterstitial() {
        // Before init this restarts initialisation and returns without loaders, so callers check
        // mAdInterstitial again afterwards.
        if (!inited) {
            initAdParams();
            return;
        }

        // Calling again replaces every loader; the log only marks the repeat.
        if (mAdInterstitial != null) {
            Log.e(TAG, "init insterstitial again");
        }

        int L = interstitialId.length;
        mAdInterstitial = new MMAdFullScreenInterstitial[L];

        for (int i = 0; i < L; i++) {
            String id = interstitialId[i];
            MMAdFullScreenInterstitial interstitial = new MMAdFullScreenInterstitial(activity, id);
            interstitial.onCreate();
            mAdInterstitial[i] = interstitial;
        }
    }

    private void loadInterstitial() {
        // These guards keep at most one cached ad and one load in flight.
        if (mInterstitialAd != null) return;
        if (mInterstitialLoading) return;
        if (mAdInterstitial == null) {
            initInterstitial();
        }
        if (mAdInterstitial == null) return;

        // Requests 1080x1920 assets; orientation follows the inherited isPortrait.
        MMAdConfig config = new MMAdConfig();
        config.supportDeeplink = true;
        config.imageHeight = 1920;
        config.imageWidth = 1080;
        config.viewWidth = 1080;
        config.viewHeight = 1920;

        if (isPortrait) {
            config.interstitialOrientation = MMAdConfig.Orientation.ORIENTATION_VERTICAL;
        } else {
            config.interstitialOrientation = MMAdConfig.Orientation.ORIENTATION_HORIZONTAL;
        }

        config.setInsertActivity(activity);

        // Set before load so a second call during the request is rejected by the guard above.
        mInterstitialLoading = true;

        // Only the current slot is tried per call; a failure moves the index but does not retry,
        // so the next slot is tried on the next show request or close.
        mAdInterstitial[mInterstitialIndex].load(config, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd mmAd) {
                Log.e(TAG, "Interstitial Ad loaded");
                mInterstitialLoading = false;
                // A null ad clears the loading flag but leaves mInterstitialNeedShow set, so the
                // next show request starts a fresh load.
                if (mmAd == null) {
                    Log.e(TAG, "Interstitial No Ad");
                    return;
                }
                mInterstitialAd = mmAd;

                // A pending show goes back through showInterstitial, which rolls the
                // interstitial-versus-template choice again.
                if(mInterstitialNeedShow) showInterstitial(isVideoInterstitial);
            }

            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
                Log.e(TAG, "Interstitial Ad load fail: " + mmAdError.errorCode);
                mInterstitialLoading = false;
                mInterstitialAd = null;

                // Advance and wrap: with three slots a failure at index 2 gives 3, which resets to
                // 0.
                mInterstitialIndex += 1;
                if (mInterstitialIndex >= interstitialId.length) {
                    mInterstitialIndex = 0;
                }

                // When this interstitial stood in for a video, the video state ends as not
                // completed so the wait is released; a plain pending show stays set.
                if (mInterstitialNeedShow && isVideoInterstitial) {
                    mInterstitialNeedShow = false;
                    mVideoShowComplete = false;
                    mVideoShowEnd = true;
                }
            }
        });
    }

    private void showInterstitialImpl(boolean nextAction) {
        if (mInterstitialShowing) return;
        // nextAction marks the show as a video substitute, read later by the load callbacks and
        // failure paths.
        isVideoInterstitial = nextAction;
        // Nothing cached: remember the request and start a load unless one is already running.
        if (mInterstitialAd == null) {
            mInterstitialNeedShow = true;
            if (!mInterstitialLoading) loadInterstitial();
            return;
        }
        mInterstitialNeedShow = false;
        mInterstitialShowing = true;

        mInterstitialAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
            @Override
            public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                Log.e(TAG, "Interstitial Ad present");
            }

            @Override
            public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                Log.e(TAG, "Interstitial Ad clicked");
            }

            @Override
            public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                Log.e(TAG, "Interstitial Video Ad complete");
            }

            @Override
            public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                // Closing counts as an ended, completed show whether or not it replaced a video,
                // then the next slot is loaded.
                Log.e(TAG, "Interstitial Ad closed");
                mInterstitialShowing = false;
                mInterstitialAd = null;

                mVideoShowEnd = true;
                mVideoShowComplete = true;

                mInterstitialIndex += 1;
                if (mInterstitialIndex >= interstitialId.length) {
                    mInterstitialIndex = 0;
                }

                loadInterstitial();
            }

            @Override
            public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                Log.e(TAG, "Interstitial Video Ad skipped");
            }

            @Override
            public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int errCode, String errMsg) {
                // Render failure ends the show as not completed and clears the cache without
                // starting a new load.
                Log.e(TAG, "Interstitial Ad render fail: " + errMsg);
                mInterstitialShowing = false;
                mInterstitialAd = null;

                mVideoShowEnd = true;
                mVideoShowComplete = false;
            }
        });
        mInterstitialAd.showAd(activity);
    }

    private FrameLayout createTemplateContainer() {
        // 400dp wide in landscape while portrait overrides to full width; height wraps the ad and
        // the container is centred.
        int width = dip2px(activity.getApplicationContext(), 400.0F);
        mTemplateContainer = new FrameLayout(activity);
        mTemplateContainerLayoutParams = new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        mTemplateContainer.setBackgroundColor(0xfffcfcfc);

        if(isPortrait) {
            mTemplateContainerLayoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        }
        mTemplateContainerLayoutParams.gravity = Gravity.CENTER;
        mTemplateContainer.setLayoutParams(mTemplateContainerLayoutParams);

        return mTemplateContainer;
    }

    private void releaseTemplateContainer() {
        // Detaching from the current parent matters because Android rejects adding a view that
        // already has a parent, so a later addContentView would fail.
        FrameLayout container = mTemplateContainer;
        if (container == null) return;
        if (container.getParent() != null) {
            ((ViewGroup)container.getParent()).removeView(container);
        }
        mTemplateContainer = null;
    }

    private void initTemplate() {
        if (!inited) {
            initAdParams();
            return;
        }

        if (mAdTemplate != null) {
            Log.e(TAG, "init template again");
        }
        mAdTemplate = new MMAdTemplate(activity, templateId);
        mAdTemplate.onCreate();
    }

    private void loadTemplate() {
        if (mTemplateAd != null) return;
        if (mTemplateLoading) return;
        if (mAdTemplate == null) {
            initTemplate();
        }
        if (mAdTemplate == null) return;

        // The container built here is kept in mTemplateContainer and is what showTemplateImpl
        // later attaches to the Activity.
        MMAdConfig config = new MMAdConfig();
        config.supportDeeplink = true;
        config.imageHeight = 1920;
        config.imageWidth = 1080;
        config.setTemplateContainer(createTemplateContainer());

        mTemplateLoading = true;

        mAdTemplate.load(config, new MMAdTemplate.TemplateAdListener() {
            @Override
            public void onTemplateAdLoaded(List<MMTemplateAd> list) {
                Log.e(TAG, "Template Ad loaded");
                mTemplateLoading = false;
                // An empty result counts as a failure: the unused container is dropped and a
                // video-substitute request ends as not completed.
                if (list == null || list.size() <= 0) {
                    Log.e(TAG, "Template No Ad");
                    releaseTemplateContainer();
                    if (mTemplateNeedShow && isVideoInterstitial) {
                        mTemplateNeedShow = false;
                        mVideoShowComplete = false;
                        mVideoShowEnd = true;
                    }
                    return;
                }
                // Only the first template in the list is kept.
                mTemplateAd = list.get(0);

                // A waiting request is shown now with the substitute flag it was made with.
                if (mTemplateNeedShow) showTemplateImpl(isVideoInterstitial);
            }

            @Override
            public void onTemplateAdLoadError(MMAdError mmAdError) {
                Log.e(TAG, "Template Ad load fail: " + mmAdError.errorCode);
                mTemplateLoading = false;
                mTemplateAd = null;

                // The container built for this failed load is discarded; the next load creates a
                // new one.
                releaseTemplateContainer();

                if(mTemplateNeedShow && isVideoInterstitial) {
                    mTemplateNeedShow = false;
                    mVideoShowComplete = false;
                    mVideoShowEnd = true;
                }
            }
        });
    }

    private void showTemplateImpl(boolean nextAction) {
        if (mTemplateShowing) return;
        isVideoInterstitial = nextAction;
        if (mTemplateAd == null) {
            mTemplateNeedShow = true;
            if (!mTemplateLoading) loadTemplate();
            return;
        }
        mTemplateNeedShow = false;
        mTemplateShowing = true;

        // Attaches the container held since loadTemplate over the content views; bringToFront
        // raises it above its siblings.
        activity.addContentView(mTemplateContainer, mTemplateContainerLayoutParams);
        mTemplateContainer.bringToFront();

        // A show that fails to render or reports an error ends as not completed.
        final Runnable endFailedShow = new Runnable() {
            @Override
            public void run() {

                // Destroys the shown ad and removes its container; no reload follows, so the next
                // show request starts one.
                mTemplateShowing = false;
                if(mTemplateAd != null) {
                    mTemplateAd.destroy();
                    mTemplateAd = null;
                }

                releaseTemplateContainer();

                mVideoShowEnd = true;
                mVideoShowComplete = false;
            }
        };
        mTemplateAd.showAd(new MMTemplateAd.TemplateAdInteractionListener() {
            @Override
            public void onAdLoaded() {
                Log.e(TAG, "Template Ad show loaded");
            }

            @Override
            public void onAdRenderFailed() {
                Log.e(TAG, "Template Ad show render fail");
                // Cleanup is posted with runOnUiThread because removing the container from its
                // parent must run on the UI thread.
                activity.runOnUiThread(endFailedShow);
            }

            @Override
            public void onError(MMAdError mmAdError) {
                Log.e(TAG, "Template Ad show error: " + mmAdError.errorCode);
                activity.runOnUiThread(endFailedShow);

            }

            @Override
            public void onAdShow() {
                Log.e(TAG, "Template Ad show shown");
            }

            @Override
            public void onAdClicked() {
                // A click closes the overlay and counts as a completed show, the same as a
                // dismissal, then preloads the next template.
                Log.e(TAG, "Template Ad show clicked");
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        mTemplateShowing = false;
                        if(mTemplateAd != null) {
                            mTemplateAd.destroy();
                            mTemplateAd = null;
                        }

                        releaseTemplateContainer();

                        mVideoShowEnd = true;
                        mVideoShowComplete = true;

                        loadTemplate();
                    }
                });
            }

            @Override
            public void onAdDismissed() {
                Log.e(TAG, "Template Ad show dismissed");
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        mTemplateShowing = false;
                        if(mTemplateAd != null) {
                            mTemplateAd.destroy();
                            mTemplateAd = null;
                        }

                        releaseTemplateContainer();

                        mVideoShowEnd = true;
                        mVideoShowComplete = true;

                        loadTemplate();
                    }
                });
            }
        });

    }

    @Override
    public boolean isVideoEnabled() { return !videoId.isEmpty(); }

    public void initVideo() {
        // With video off, neither the loader nor any load is created.
        if (!isVideoEnabled()) return;
        if (!inited) {
            initAdParams();
            return;
        }

        if (mAdVideo != null) {
            Log.e(TAG, "init video again");
        }
        mAdVideo = new MMAdRewardVideo(activity, videoId);
        mAdVideo.onCreate();
    }

    private void loadVideo() {
        if (!isVideoEnabled()) return;
        if (mVideoAd != null) return;
        if (mVideoLoading) return;
        if (mAdVideo == null) {
            initVideo();
        }
        if (mAdVideo == null) return;

        MMAdConfig config = new MMAdConfig();
        config.supportDeeplink = true;
        config.imageWidth = 1080;
        config.imageHeight = 1920;
        config.viewWidth = 1080;
        config.viewHeight = 1920;
        // These reward details are sent with the request as given.
        config.rewardCount = 5;
        config.rewardName = "money";
        config.userId = "me";
        config.setRewardVideoActivity(activity);

        mVideoLoading = true;

        mAdVideo.load(config, new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd mmAd) {
                Log.e(TAG, "Video Ad loaded");
                mVideoLoading = false;
                if (mmAd == null) {
                    Log.e(TAG, "Video Ad is null");
                    return;
                }
                mVideoAd = mmAd;

                // A showVideo call that arrived before the ad was cached is served now.
                if(mVideoNeedShow) showVideo();
            }

            @Override
            public void onRewardVideoAdLoadError(MMAdError mmAdError) {
                Log.e(TAG, "Video Ad loaded failed: " + mmAdError.errorCode);
                mVideoLoading = false;
                mVideoAd = null;

                // The load failed with a show waiting, so that show ends as not completed.
                if(mVideoNeedShow) {
                    mVideoNeedShow = false;
                    mVideoShowComplete = false;
                    mVideoShowEnd = true;
                }
            }
        });
    }

    @Override
    public boolean isVideoReady() { return true; }

    @Override
    public void showVideo() {
        if (!isVideoEnabled()) return;
        if (mVideoShowing) return;

        // Both outcome flags are reset so the show reads as in progress until a load failure or a
        // show callback ends it.
        if (mVideoAd == null) {
            mVideoNeedShow = true;
            mVideoShowComplete = false;
            mVideoShowEnd = false;
            if (!mVideoLoading) loadVideo();
            return;
        }
        mVideoNeedShow = false;
        mVideoShowing = true;
        mVideoShowComplete = false;
        mVideoShowEnd = false;

        mVideoAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            @Override
            public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
                Log.e(TAG, "Video Ad present");
            }

            @Override
            public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
                Log.e(TAG, "Video Ad clicked");
            }

            @Override
            public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {
                // Errors end the show; mVideoShowComplete stays false unless a reward or
                // completion arrived first.
                Log.e(TAG, "Video Ad error");
                mVideoShowing = false;
                mVideoAd = null;
                mVideoShowEnd = true;

                loadVideo();
            }

            @Override
            public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
                Log.e(TAG, "Video Ad complete");
                // Either this completion callback or the reward callback marks the show completed.
                mVideoShowComplete = true;
            }

            @Override
            public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
                Log.e(TAG, "Video Ad closed");
                mVideoShowEnd = true;
                mVideoShowing = false;
                mVideoAd = null;

                // Restarting the interstitial timer keeps a resume right after a video from
                // showing an interstitial.
                mInterstitialPreTime = System.currentTimeMillis();

                loadVideo();
            }

            @Override
            public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
                Log.e(TAG, "Video Ad reward");
                mVideoShowComplete = true;
            }

            @Override
            public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
                Log.e(TAG, "Video Ad skipped");
            }
        });
        mVideoAd.showAd(activity);
    }

    @Override
    public void onLauncherCreate() {
        checkPermission();
    }

    @Override
    public void onLauncherResume() {
        long now = System.currentTimeMillis();
        // Shows an interstitial on resume only once interstitialInterval milliseconds have passed
        // since the last such show or video close; e.g. with 60000 and 45000 elapsed, nothing
        // happens.
        if(now - mInterstitialPreTime >= interstitialInterval) {
            mInterstitialPreTime = now;
            showInterstitial(false);
        }
    }

    @Override
    public void onLauncherPause() { }

    @Override
    public void onLauncherDestroy() { }

    private void checkPermission()
    {
        // Permissions are requested only when the inherited needPermission is set; phone state and
        // external storage are asked for together.
        if(!needPermission) return;

        requestPermission(new String[] {
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        });
    }
}
