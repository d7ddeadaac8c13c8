// Stand-in for android-gif-drawable's GifDrawable: the library decodes GIFs in native code, which
// can't load here. This one shows the GIF's first frame.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

public class GifDrawable extends BitmapDrawable {

    private GifDrawable(Resources res, Bitmap bitmap) {
        super(res, bitmap);
    }

    /** The drawable of a GIF resource, or null when the resource can't be decoded. */
    public static GifDrawable createFromResource(Resources res, int id) {
        Bitmap bitmap = BitmapFactory.decodeResource(res, id);
        return bitmap == null ? null : new GifDrawable(res, bitmap);
    }
}
