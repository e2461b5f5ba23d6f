// Stand-in for the activity library's typed contracts: 1 takes a picture into a Uri, 3 starts the crop screen.
package contracts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;

import com.canhub.cropper.CropImageActivity;

import crop.CropResult;
import cropping.CropRequest;

public final class TypedContract extends ResultContract {
    public final int kind;

    public TypedContract(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        if (kind == 1) {
            return new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, (android.net.Uri) input);
        }
        // Only the source Uri is sent; the options are dropped, whereas the cropping library's
        // contract passes them as extras.
        return new Intent(CropImageActivity.ACTION_CROP, ((CropRequest) input).uri).setPackage(context.getPackageName());
    }

    @Override
    public Object parseResult(int resultCode, Intent data) {
        if (kind == 1) {
            return resultCode == Activity.RESULT_OK;
        }
        CropResult result = new CropResult();
        if (resultCode == Activity.RESULT_OK && data != null) {
            result.uri = data.getData();
        } else {
            result.error = new Exception("Crop cancelled");
        }
        return result;
    }
}
