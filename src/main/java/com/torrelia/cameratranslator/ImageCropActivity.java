/*
 * Decodes the image at the launching intent's data URI into a bitmap and places it in the crop
 * view once the parent activity has finished its own setup.
 */
package com.torrelia.cameratranslator;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.canhub.cropper.CropImageActivity;
import com.canhub.cropper.CropImageView;

public class ImageCropActivity extends CropImageActivity {
    public Bitmap bitmap;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CropImageView cropImageView = findViewById(R.id.cropImageView);
        this.cropImageView = cropImageView;

        // Any exception while opening or decoding the URI is swallowed, so bitmap keeps its
        // previous value, which is null on first creation, and that value is passed to the crop
        // view.
        try {
            Uri uri = getIntent().getData();
            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
        }
        catch (Exception e)
        {  }
        cropImageView.setImageBitmap(bitmap);
    }
}
