// Stand-in for com.steelkiwi.cropiwa.CropIwaView (the CropIwa image-crop library, which no
// registry serves): only what PictureCropActivity calls, written from that caller. It shows the
// picked picture whole and crops the largest centred square of it for real.
package com.steelkiwi.cropiwa;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropIwaView extends ImageView {
    /** Longest side a picture is decoded at, so a camera photo does not exhaust memory. */
    private static final int MAX_SIDE = 1024;

    private Bitmap bitmap;

    public CropIwaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setImageUri(Uri uri) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        if (bitmap == null) {
            throw new IOException("not a picture: " + uri);
        }
        setImageBitmap(bitmap);
    }

    /** Writes the centred square of the shown picture to the file as PNG. */
    public void crop(File file) throws IOException {
        if (bitmap == null) {
            throw new IOException("no picture");
        }
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2,
                (bitmap.getHeight() - side) / 2, side, side);
        File dir = file.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            square.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
