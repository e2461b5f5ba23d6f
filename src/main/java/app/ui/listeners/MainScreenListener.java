/*
 * One listener type serves several main-screen callbacks, with mode picking the branch. As an
 * activity-result callback, mode 1 crops photoUri after a true result, mode 2 decodes the cropped
 * image, detects text and opens MainActivity with it, and other modes crop an image picked from a
 * returned intent. As an Action, mode 0 shows the consent form if required, mode 5 opens
 * MainActivity and other modes open VoiceActivity. As a completion listener it launches the in-app
 * review flow on success or shows a rate-app dialog on failure.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.SparseArray;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import alerts.ThemedDialogBuilder;
import async.Task;
import builders.FrameBuilder;
import com.google.android.gms.internal.ads.DialogBuilder;
import com.google.android.gms.internal.vision.InAppReviewClient;
import com.google.android.gms.internal.vision.NativeRecognizer;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.torrelia.cameratranslator.MainActivity;
import com.torrelia.cameratranslator.Main_Screen;
import com.torrelia.cameratranslator.R;
import com.torrelia.cameratranslator.VoiceActivity;
import completion.CompletionListener;
import consent.ConsentHolder;
import crop.CropResult;
import crop.RateClickListener;
import dialog.DialogParams;
import rating.ReviewFlowListener;
import review.ReviewData;
import review.ReviewResultReceiver;
import tasks.Action;
import tasks.TaskSource;
import text.TextBlock;

public final class MainScreenListener implements ActivityResultCallback, Action, CompletionListener {
    /**
     * Chooses the branch in onActivityResult and perform; onComplete ignores it.
     */
    public final int mode;
    /**
     * Used as context for toasts, dialogs and intents, and as the holder of the photo URI, vision
     * client, consent information and review manager.
     */
    public final Main_Screen activity;

    public MainScreenListener(Main_Screen activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    /** @noinspection ConstantConditions*/
    @Override
    public final void onActivityResult(Object resultObj) {
        switch (mode) {
            case 1:
                Boolean isSuccess = (Boolean) resultObj;
                if (isSuccess) {
                    activity.startCrop(activity.photoUri);
                } else {
                    Toast.makeText(activity, "Image cannot be loaded", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                CropResult result = (CropResult) resultObj;
                // A crop result carrying an error is dropped with no message.
                if (result.error == null) {
                    Uri resultUri = result.uri;
                    try {
                        Bitmap imageBitmap = Main_Screen.decodeSampledBitmap(activity, resultUri);
                        // Detection runs only when the recognizer has a handle and the bitmap
                        // decoded; otherwise a dialog appears if the handle is missing, and a
                        // storage check follows either way.
                        if (((NativeRecognizer) activity.visionClient.recognizer).getHandle() == null || imageBitmap == null) {
                            if (((NativeRecognizer) activity.visionClient.recognizer).getHandle() == null) {
                                DialogBuilder builder = new DialogBuilder(activity);
                                builder.params.message = "Text recognizer could not be set up on your device :(";
                                builder.create().show();
                            }
                            // Registering a null receiver returns the current sticky broadcast for
                            // the filter without registering anything, so a non-null intent means
                            // low storage was reported.
                            Intent lowStorageIntent = activity.registerReceiver(null, new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW));
                            if (lowStorageIntent != null) {
                                Toast.makeText(activity, R.string.low_storage_error, Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // The frame carries the bitmap and its pixel size; detect returns the
                            // blocks in a SparseArray, read here by position through valueAt.
                            FrameBuilder builder = new FrameBuilder(11);
                            builder.bitmap = imageBitmap;
                            builder.metadata.width = imageBitmap.getWidth();
                            builder.metadata.height = imageBitmap.getHeight();
                            SparseArray textBlocks = activity.visionClient.detect(builder);

                            // Lines inside a block and the blocks themselves are joined with
                            // newlines. Blocks "a\nb" and "c" give "a\nb\nc".
                            StringBuilder blocks = new StringBuilder();
                            for (int index = 0; index < textBlocks.size(); index++) {
                                TextBlock textBlock = (TextBlock) textBlocks.valueAt(index);
                                String lines;
                                // A block with no lines adds no text.
                                if(textBlock.lines.length == 0){
                                    lines = "";
                                } else {
                                    StringBuilder builderLines = new StringBuilder(textBlock.lines[0].text);
                                    for (int i = 1; i < textBlock.lines.length; i++) {
                                        builderLines.append("\n");
                                        builderLines.append(textBlock.lines[i].text);
                                    }
                                    lines = builderLines.toString();
                                }
                                if (index > 0) blocks.append("\n");
                                blocks.append(lines);
                            }
                            // Only zero blocks counts as failure; two blocks with no lines still
                            // open MainActivity, with the text "\n".
                            if (textBlocks.size() == 0) {
                                Toast.makeText(activity, "Scan Failed: Found nothing to scan", Toast.LENGTH_SHORT).show();
                            } else {
                                Intent intent = new Intent(activity, MainActivity.class);
                                // The StringBuilder itself is passed as the CharSequence extra
                                // under "data".
                                intent.putExtra("data", (CharSequence) blocks);
                                activity.startActivity(intent);
                            }
                        }
                    } catch (Exception e) {
                        Toast.makeText(activity, "Image cannot be loaded", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                // Only RESULT_OK is handled; a cancelled pick does nothing.
                ActivityResult galleryResult = (ActivityResult) resultObj;
                if (galleryResult.getResultCode() == Activity.RESULT_OK) {
                    Intent resultData = galleryResult.getData();
                    if (resultData != null) {
                        Uri selectedImage = resultData.getData();
                        activity.startCrop(selectedImage);
                    } else {
                        Toast.makeText(activity, "Image cannot be loaded", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    @Override
    public final void perform() {
        switch (mode) {
            case 0:
                // ConsentFormCallback's onConsentResult is passed as the form's completion
                // callback.
                ConsentHolder.showFormIfRequired(this.activity, new ConsentFormCallback(this.activity)::onConsentResult);
                break;
            case 5:
                activity.startActivity(new Intent(activity, MainActivity.class));
                break;
            default:
                activity.startActivity(new Intent(activity, VoiceActivity.class));
                break;
        }
    }

    @Override
    public final void onComplete(Task task) {
        // A successful task's result is the ReviewInfo, read as ReviewData for its flags and
        // intent.
        if (task.isSuccessful()) {
            // We got the ReviewInfo object
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            InAppReviewClient reviewManager = activity.reviewManager;

            Task flow;

            // When the dialog is skipped, a fresh task is marked complete with a null result under
            // its lock, throwing if already complete, and its listeners are flushed afterwards,
            // outside the lock.
            if (((ReviewData) reviewInfo).skipsDialog) {
                flow = new Task(5);
                synchronized (flow.lock) {
                    if (flow.complete) {
                        throw new IllegalStateException("Task is already complete");
                    }
                    flow.complete = true;
                    flow.result = null;
                }
                flow.listeners.flush(flow);
            } else {
                // Otherwise a wrapper activity gets the confirmation intent, the current system UI
                // visibility flags, and a receiver bound to the review manager's handler and a new
                // TaskSource, whose task becomes the flow.
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                intent.putExtra("confirmation_intent", ((ReviewData) reviewInfo).confirmationIntent);

                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());

                TaskSource taskCompletionSource = new TaskSource();
                intent.putExtra("result_receiver", new ReviewResultReceiver(reviewManager.handler, taskCompletionSource));
                activity.startActivity(intent);

                flow = taskCompletionSource.task;
            }

            // Both branches end by attaching a ReviewFlowListener to the flow.
            flow.addOnCompleteListener(new ReviewFlowListener());

        } else {
            // On failure a rate dialog is built: the positive button uses RateClickListener in
            // mode 1, while the negative, neutral and dismiss listeners take no action.
            ThemedDialogBuilder rateDialog = new ThemedDialogBuilder(activity);
            rateDialog.applyDefaults();
            DialogParams params = rateDialog.params;
            params.message = params.context.getText(R.string.rate_app_message);
            RateClickListener positiveListener = new RateClickListener(1, activity);
            params.positiveText = params.context.getText(R.string.rate_btn_pos);
            params.positiveListener = positiveListener;
            DialogClickListener negativeListener = new DialogClickListener(0);
            params.negativeText = params.context.getText(R.string.rate_btn_neg);
            params.negativeListener = negativeListener;
            DialogClickListener neutralListener = new DialogClickListener(1);
            params.neutralText = params.context.getText(R.string.rate_btn_nut);
            params.neutralListener = neutralListener;
            params.dismissListener = new DialogDismissListener();
            rateDialog.create().show();
        }
    }
}
