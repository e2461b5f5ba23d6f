/*
 * Checks the camera and gallery routes into text recognition on Main_Screen: a permission result
 * starts the capture or pick request, the test writes a PNG with known words and hands the result
 * back, the app's crop screen returns the cropped image, and on success the recognized text opens
 * MainActivity under the extra data. The helpers run in that order, each consuming the started
 * activity the step before left. Native graphics and the decoding MediaStore shadow let real
 * pixels reach the recognizer; toasts and dialogs report failures.
 */
package com.torrelia.cameratranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import com.google.android.gms.internal.vision.NativeRecognizer;
import com.google.android.gms.internal.vision.ApiClient;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = CameraGalleryTest.DecodingMediaImages.class)
public class CameraGalleryTest {
    // The host's part: Robolectric's MediaStore gives a blank 100x100 bitmap; this one decodes the image.
    @Implements(MediaStore.Images.Media.class)
    public static class DecodingMediaImages {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            // Opening the Uri through the resolver reads the file the test wrote, so the bitmap
            // carries the drawn words.
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /**
     * JUnit makes a new instance per test, so each test gets its own home screen and started
     * activities do not carry over.
     */
    private final Main_Screen home = Robolectric.buildActivity(Main_Screen.class).setup().get();

    // A white picture, with the words printed large in black when there are any (a second line apart, to the bottom right).
    private static void picture(File file, String words) throws IOException {
        BufferedImage image = new BufferedImage(900, 300, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.WHITE);
        graphics.fillRect(0, 0, 900, 300);
        graphics.setColor(Color.BLACK);
        graphics.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 80));
        String[] parts = words.split("\n");
        // Line i is drawn at x 40 + 360i, y 100 + 180i, so a second line starts at (400, 280)
        // inside the 300 pixel height; for empty words split gives one empty string and nothing is
        // drawn.
        for (int i = 0; i < parts.length; i++) graphics.drawString(parts[i], 40 + 360 * i, 100 + 180 * i);
        file.getParentFile().mkdirs();
        ImageIO.write(image, "png", file);
    }

    // The next activity started for a result (it is also the next started activity).
    private Intent forResult() {
        // Dropping that plain started entry first keeps later getNextStartedActivity calls from
        // seeing the request again.
        shadowOf(home).getNextStartedActivity();
        return shadowOf(home).getNextStartedActivityForResult().intent;
    }

    // Crops in the app's crop screen, as the crop launcher started it, and hands the result back.
    private Intent crop(boolean cancel) {
        Intent request = forResult();
        assertEquals(ImageCropActivity.class.getName(),
                home.getPackageManager().resolveActivity(request, 0).activityInfo.name);
        // Unless cancel is set, the crop menu item is clicked before finish; the screen's result
        // code and intent are then delivered to the home screen as its activity result.
        ImageCropActivity screen = Robolectric.buildActivity(ImageCropActivity.class, new Intent(request)).setup().get();
        if (!cancel) {
            screen.findViewById(com.canhub.cropper.R.id.crop_image_menu_crop).performClick();
        }
        screen.finish();
        shadowOf(home).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the activity started after the crop, or null when nothing followed.
        return shadowOf(home).getNextStartedActivity();
    }

    private Intent takePicture(String words, int resultCode) throws IOException {
        // Request code 21 with the camera permission granted (0) starts the capture; the picture
        // is then written into the app's external Pictures folder as picture.jpg before the result
        // is delivered.
        home.onRequestPermissionsResult(21, new String[]{"android.permission.CAMERA"}, new int[]{0});
        Intent capture = forResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        assertEquals(home.photoUri, capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        picture(new File(home.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "picture.jpg"), words);
        shadowOf(home).receiveResult(capture, resultCode, null);
        return capture;
    }

    private void pick(String words, int resultCode, boolean withData) throws IOException {
        File picked = new File(home.getCacheDir(), "picked.png");
        picture(picked, words);
        // Request code 20 with read-media permission granted starts the GET_CONTENT pick; withData
        // false delivers no Intent at all.
        home.onRequestPermissionsResult(20, new String[]{"android.permission.READ_MEDIA_IMAGES"}, new int[]{0});
        Intent pick = forResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        shadowOf(home).receiveResult(pick, resultCode, withData ? new Intent().setData(Uri.fromFile(picked)) : null);
    }

    // One test takes pictures: the FileProvider keeps the first test's folders for the process.
    @Test
    public void cameraPictureIsCroppedRecognizedAndOpensTheTextScreen() throws IOException {
        // A cancelled capture toasts and starts nothing; the OK capture then goes through crop and
        // recognition.
        takePicture("", Activity.RESULT_CANCELED);
        assertEquals("Image cannot be loaded", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
        takePicture("HELLO WORLD", Activity.RESULT_OK);
        Intent text = crop(false);
        assertEquals(MainActivity.class.getName(), text.getComponent().getClassName());
        // Only the trimmed text is compared.
        assertEquals("HELLO WORLD", text.getCharSequenceExtra("data").toString().trim());
    }

    @Test
    public void galleryPickIsCroppedAndRecognized() throws IOException {
        pick("EXIT\nOpen daily", Activity.RESULT_OK, true);
        // The two drawn lines come back as two lines joined by a newline.
        assertEquals("EXIT\nOpen daily", crop(false).getCharSequenceExtra("data").toString().trim());
    }

    @Test
    public void cancelledPickOrCropDoNothingAndPickWithoutDataToasts() throws IOException {
        pick("", Activity.RESULT_CANCELED, true);
        assertNull(shadowOf(home).getNextStartedActivity());
        pick("", Activity.RESULT_OK, false);
        assertEquals("Image cannot be loaded", ShadowToast.getTextOfLatestToast());
        pick("HELLO", Activity.RESULT_OK, true);
        assertNull("a cancelled crop is dropped", crop(true));
        // One toast in all: the no-data pick toasts, while the cancelled pick and the cancelled
        // crop stay silent.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void pictureWithoutTextOrWithoutRecognizerOnlyTells() throws IOException {
        pick("", Activity.RESULT_OK, true);
        assertNull(crop(false));
        assertEquals("Scan Failed: Found nothing to scan", ShadowToast.getTextOfLatestToast());
        // With a recognizer that returns null and a sticky low-storage broadcast, the scan shows
        // the could-not-set-up alert and the low-storage toast, and opens no text screen.
        home.visionClient = new ApiClient((NativeRecognizer) () -> null);
        home.sendStickyBroadcast(new Intent(Intent.ACTION_DEVICE_STORAGE_LOW));
        pick("HELLO", Activity.RESULT_OK, true);
        assertNull(crop(false));
        assertEquals("Text recognizer could not be set up on your device :(",
                shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
        assertEquals(home.getString(R.string.low_storage_error), ShadowToast.getTextOfLatestToast());
    }
}
