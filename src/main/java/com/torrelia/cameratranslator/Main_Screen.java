/*
 * Runs the app's main menu screen. onCreate installs the toolbar as the action bar, loads a banner
 * ad and counts launches to request an in-app review every second time. It also binds the four
 * option cards to click listeners, creates a text recognizer client and queues a consent request.
 * Activity-result launchers are registered as fields for the camera, cropping and content-picking
 * steps. Permission results with codes 21 and 20 start the camera or the gallery picker.
 * initializeAds starts the ads SDK at most once, guarded both by adInitStarted and by the
 * initializer's own flags.
 */
package com.torrelia.cameratranslator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.os.Vibrator;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;

import adbase.AdRequestInfo;
import adbase.RequestConfig;

import adinit.AdConfig;
import adinit.AdsInitializer;
import adinit.ConfigParcel;
import adinit.InitListener;
import adinit.InitRunnable;

import binding.ServiceBinder;

import callbacks.ConsentFailureListener;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.ads.AdExecutors;
import com.google.android.gms.internal.ads.AdapterFactory;
import com.google.android.gms.internal.ads.AlertDialogBuilder;
import com.google.android.gms.internal.ads.ClientFlags;
import com.google.android.gms.internal.ads.FlagRegistry;
import com.google.android.gms.internal.vision.ApiClient;
import com.google.android.gms.internal.vision.RecognizerOptions;
import com.google.android.gms.internal.vision.TextRecognizer;

import completion.TaskSource;

import consent.ConsentHolder;
import consent.ConsentInfo;
import consent.SupportBar;

import contracts.IntentContract;
import contracts.TypedContract;

import cropping.CropOptions;
import cropping.CropRequest;
import cropping.GuidelinesMode;

import executors.RequestRunner;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicBoolean;

import listeners.CardClickListener;
import listeners.DialogClickListener;
import app.ui.listeners.MainScreenListener;

import logging.AdLog;

import review.ReviewClient;

import runners.ConsentRequestTask;

import settings.RequestSettings;

import startup.StartupHelper;

import support.RequestTask;
import support.StatusError;

import taskflow.PendingTask;

import wrappers.BaseActivity;
import app.wrappers.ContentInfoWrapper;
import wrappers.DecorBar;
import wrappers.DelegateImpl;
import wrappers.DialogParams;
import wrappers.Logger;
import wrappers.ToolbarBar;

public class Main_Screen extends BaseActivity {
    public static final int INITIAL_STATE;
    public CardView voiceCard,cameraCard,galleryCard,translateCard;
    public ApiClient visionClient;
    public AdView adView;
    public ConsentInfo consentInformation;
    /**
     * Flipped by the first initializeAds call; getAndSet ensures that only one caller passes, even
     * when callers race.
     */
    public final AtomicBoolean adInitStarted = new AtomicBoolean(false);
    /**
     * Wraps a ReviewClient; onCreate casts its api field back to ReviewClient to request the
     * review.
     */
    public ApiClient reviewManager;

    static {
        INITIAL_STATE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_screen);

        Toolbar toolbar = findViewById(R.id.toolbarmain);
        // Installs the toolbar as the support action bar
        DelegateImpl delegate = getDelegate();
        // The toolbar replaces the action bar only when the delegate's host is an Activity.
        if (delegate.host instanceof Activity) {
            delegate.ensureSubDecor();
            SupportBar actionBar = delegate.actionBar;
            if (actionBar instanceof DecorBar) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            // The cached menu inflater is cleared and the old bar destroyed before the toolbar bar
            // takes its place.
            delegate.menuInflater = null;
            if (actionBar != null) {
                actionBar.destroy();
            }
            delegate.actionBar = null;
            if (toolbar != null) {
                Object host = delegate.host;
                ToolbarBar toolbarBar = new ToolbarBar(toolbar, host instanceof Activity ? ((Activity) host).getTitle() : delegate.title, delegate.windowCallback);
                delegate.actionBar = toolbarBar;
                // Routes the window callback's menu events to the new toolbar bar.
                delegate.windowCallback.menuCallback = toolbarBar.menuCallback;
                toolbar.setBackInvokedCallbackEnabled(true);
            } else {
                delegate.windowCallback.menuCallback = null;
            }
            // Invalidates the options menu so it is rebuilt against the new bar.
            delegate.invalidateOptionsMenu();
        }

        StartupHelper.init(this);
        Vibrator vibrator=(Vibrator)getSystemService(VIBRATOR_SERVICE);

        voiceCard=findViewById(R.id.cvvoice);
        cameraCard=findViewById(R.id.cvcamera);
        galleryCard=findViewById(R.id.cvgallery);
        translateCard=findViewById(R.id.cvtranslate);
        adView = findViewById(R.id.adView);
        AdRequestInfo adRequest = new AdRequestInfo(new ContentInfoWrapper(10));
        adView.b(adRequest);
        // Falls back to the activity itself when no application context is available.
        Context context = getApplicationContext();
        if (context == null) {
            context = this;
        }
        reviewManager = new ApiClient(new ReviewClient(context));
        SharedPreferences preferences = getSharedPreferences("is_shown_rate_dialog", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        // The counter starts at 1 when absent. Launch 1 reads 1 and stores 2; launch 2 reads 2,
        // requests a review and stores 1 again. Reviews are therefore requested on launches 2, 4,
        // 6 and so on.
        int count = preferences.getInt("counter", 1);
        // Asks for an in-app review on every second launch
        if (count%2==0)
        {
            ReviewClient reviewClient = (ReviewClient) reviewManager.api;
            Logger logger = ReviewClient.logger;
            logger.info("requestInAppReview (%s)", reviewClient.packageName);
            ServiceBinder binder = reviewClient.serviceBinder;
            PendingTask reviewTask;
            // Without a bound Play Store service, a task already failed with a StatusError is
            // built so that the completion listener below still runs.
            if (binder == null) {
                logger.error("Play Store app is either not installed or not the official version");
                StatusError error = new StatusError(-1, 1);
                reviewTask = new PendingTask(5);
                reviewTask.setFailure(error);
            } else {
                TaskSource taskSource = new TaskSource();
                // Queues the review request on the service binder; the task source's task
                // completes when the request does.
                binder.execute(new RequestTask(reviewClient, taskSource, taskSource, 3), taskSource);
                reviewTask = taskSource.task;
            }
            // MainScreenListener with code 4 receives the review task's completion, whether it
            // succeeded or failed.
            reviewTask.addOnCompleteListener(new MainScreenListener(this,4));
            editor.putInt("counter", 1);
        }
        else
            editor.putInt("counter", count+1);
        // apply() writes the updated counter asynchronously.
        editor.apply();


        // Each card gets the same listener class, told apart by the codes 0 to 3.
        voiceCard.setOnClickListener(new CardClickListener(this,0));
        cameraCard.setOnClickListener(new CardClickListener(this,1));
        galleryCard.setOnClickListener(new CardClickListener(this,2));
        translateCard.setOnClickListener(new CardClickListener(this,3));

        visionClient = new ApiClient(new TextRecognizer(getApplicationContext(), new RecognizerOptions(null)));
        RequestSettings settings = new RequestSettings();
        // The consent request is given a copy made from default settings.
        RequestSettings settingsCopy = new RequestSettings(settings);

        consentInformation = ConsentHolder.get(this).provider.obtain();

        MainScreenListener consentListener = new MainScreenListener(this,0);

        ConsentFailureListener failureListener = new ConsentFailureListener();

        // Marked in progress under the consent lock before the request task is queued.
        synchronized (consentInformation.lock) {
            consentInformation.requestInProgress = true;
        }
        RequestRunner runner = consentInformation.runner;

        ConsentRequestTask requestTask = new ConsentRequestTask(runner, this, settingsCopy, consentListener, failureListener, 3);

        // The consent request runs on the runner's executor; its outcome goes to consentListener
        // with code 0 or to failureListener.
        runner.executor.execute(requestTask);

        // Checked right after queueing, so ads can start at once from the consent state already
        // held.
        if(consentInformation.canRequestAds())
            initializeAds();
    }


    /**
     * Holds the URI last handed to cameraLauncher, which is where the camera is asked to save the
     * photo.
     */
    public Uri photoUri;

    /**
     * These launchers are created as field initializers during construction, before the activity
     * is started, which the activity-result API requires.
     */
    public final ActivityResultLauncher cameraLauncher = registerForResult(
    new MainScreenListener(this,1),
            new TypedContract(1)
    );

    public final ActivityResultLauncher cropLauncher = registerForResult(
            new MainScreenListener(this,2),
            new TypedContract(3)
    );

    public final ActivityResultLauncher contentLauncher = registerForResult(
            new MainScreenListener(this,3),
             new IntentContract()
    );

    public final void launchCamera()
    {
        Uri uri;
        // The same file name is reused, so each capture overwrites the previous photo in the app's
        // external Pictures directory.
        File imageDocument = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "picture.jpg");
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(this, "com.torrelia.cameratranslator.provider", imageDocument);
        } else {
            uri = Uri.fromFile(imageDocument);
        }
        photoUri = uri;
        cameraLauncher.launch(photoUri);
    }

    // Starts the mobile ads SDK at most once
    public final void initializeAds() {
        if (adInitStarted.getAndSet(true)) {
            return;
        }

        AdsInitializer initializer = AdsInitializer.getInstance();
        synchronized (initializer.stateLock) {
            // The initializer's own flags stop a second start when the SDK is already initializing
            // or initialized by another caller.
            if (initializer.initializing || initializer.initialized) {
                return;
            }
            initializer.initializing = true;
        }
        synchronized (initializer.settingsLock) {
            try {
                initializer.connect(this);
                initializer.manager.setInitListener(new InitListener(initializer));
                initializer.manager.attachFactory(new AdapterFactory());
                RequestConfig config = initializer.requestConfig;
                // The request configuration parcel is sent only when either tag differs from -1.
                if (config.primaryTag != -1 || config.secondaryTag != -1) {
                    try {
                        initializer.manager.setRequestConfiguration(new ConfigParcel(config));
                    } catch (RemoteException e) {
                        AdLog.warn("Unable to set request configuration parcel.", e);
                    }
                }
            } catch (RemoteException e) {
                AdLog.error("MobileAdsSettingManager initialization failed", e);
            }
            // Flags are initialized here because the next lines read FlagRegistry.initOnBgThread.
            FlagRegistry.initialize(this);
            // Both background options also require initOnBgThread; the single background thread
            // wins when both client flags are set, and otherwise initialization runs synchronously
            // on the caller.
            if ((Boolean) ClientFlags.initOnSingleBgThread.get() && (Boolean) AdConfig.instance.flags.read(FlagRegistry.initOnBgThread)) {
                AdLog.info("Initializing on bg thread");
                AdExecutors.singleThread.execute(new InitRunnable(initializer, this, 0));
            } else if ((Boolean) ClientFlags.initOnPoolThread.get() && (Boolean) AdConfig.instance.flags.read(FlagRegistry.initOnBgThread)) {
                AdExecutors.pool.execute(new InitRunnable(initializer, this, 1));
            } else {
                AdLog.info("Initializing on calling thread");
                initializer.startInitialization(this);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Overrides the default back behaviour: instead of finishing, it shows a dialog whose two
        // buttons are handled by DialogClickListener codes 0 and 1.
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        builder.setTitle(R.string.app_name);

        DialogParams params = builder.params;
        params.iconId = R.mipmap.ic_launcher;
        params.message = "Do you want to Quit and Rate this app?";
        params.positiveButtonText = "RATE NOW";
        params.positiveButtonListener = new DialogClickListener(this,0);
        params.negativeButtonText = "Quit";
        params.negativeButtonListener = new DialogClickListener(this,1);

        builder.create().show();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 21 opens the camera and 20 the gallery picker. An empty grantResults means the
        // request was interrupted.
        if (requestCode == 21) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchCamera();
            }
        } else if (requestCode == 20 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            contentLauncher.launch(intent);
        }
    }
    public final void startCrop(Uri source) {
        // Options start from nulls, zeros and false; only the three fields set below are changed
        // before the source URI is sent to cropLauncher.
        CropOptions options = new CropOptions(
                null,
                null,
                0.0f,
                0.0f,
                0.0f,
                null,
                null,
                false,
                false,
                false,
                false,
                false,
                false,
                0,
                0.0f,
                false,
                0,
                0,
                0.0f,
                0,
                0.0f,
                0.0f,
                0.0f,
                0,
                0,
                0.0f,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                false,
                false,
                0.0f,
                0,
                null,
                -1,
                -1
    );
        options.sourceFromGallery = false;
        options.sourceFromCamera = true;
        options.guidelines = GuidelinesMode.ON;
        CropRequest cropRequest = new CropRequest(source, options);
        cropLauncher.launch(cropRequest);
    }
    /**
     * Decodes the image in two passes so that large photos load at reduced size. The first pass
     * reads only the dimensions. For a 2400x1800 image, min(2400/600, 1800/600) = min(4, 3) = 3,
     * and the decoder rounds this down to the power of two 2, giving 1200x900. Images under 600
     * pixels on a side give 0, which the decoder treats as 1.
     */
    public static Bitmap decodeSampledBitmap(Main_Screen context, Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();

        // A bounds-only decode fills outWidth and outHeight without allocating pixel memory.
        options.inJustDecodeBounds = true;
        try (InputStream stream = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(stream, null, options);
        }

        int imageHeight = options.outHeight;
        int imageWidth = options.outWidth;
        int requiredSize = 600;

        int scaleFactor = Math.min(imageWidth/requiredSize, imageHeight/requiredSize);
        options.inJustDecodeBounds = false;
        options.inSampleSize = scaleFactor;

        // The stream is opened again because the first decode has already consumed it.
        try (InputStream stream = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(stream, null , options);
        }
    }

    @Override
    public final void onDestroy() {
        // The banner is destroyed before the superclass tears the activity down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        if (adView != null) {
            // The banner is paused before the superclass pause and resumed only after the
            // superclass resume.
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
