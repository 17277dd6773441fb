package com.norlatra.ToolsAndConstants;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.norlatra.utils.Log;

import java.io.InputStream;

public class ImageUtils {

    /**
     * @return the image behind the URI, or null when there is none or it cannot be read
     */
    public static Bitmap getContactBitmapByURI(Context context, Uri uri) {
        try (InputStream stream = context.getContentResolver().openInputStream(uri)) {
            return stream == null ? null : BitmapFactory.decodeStream(stream);
        } catch (Exception e) {
            Log.e("ImageUtils", "getContactBitmapByURI " + uri + ": " + e);
            return null;
        }
    }
}
