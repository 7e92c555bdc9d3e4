/*
 * Turns an image file into JPEG bytes that fit a given box. It first decodes at a power-of-two
 * sample size to save memory, then scales the rest of the way.
 */
package jerry.framework.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * 图片处理
 */
public class BitmapUtil {

    /**
     * 读取本地图片，按比例缩小到 maxWidth x maxHeight 以内，压缩成 JPEG 字节
     */
    public static byte[] getBitmapBytes(String path, int maxWidth, int maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubles while halving once more would still reach the limit: a 4000x3000 file in a
        // 1000x1000 box stops at 4 and decodes near 1000x750.
        while (options.outWidth / (sampleSize * 2) >= maxWidth || options.outHeight / (sampleSize * 2) >= maxHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // An unreadable or missing file yields null.
        if (bitmap == null) {
            return null;
        }
        // Capped at 1, so small images are never enlarged; 1500x900 in a 1000x1000 box gives 0.667
        // and 1000x600.
        float scale = Math.min(1f, Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }
}
