/*
 * Finds where an exact color appears in a bitmap and returns that area as fractions of the
 * bitmap's size. Its pixels are read into an array on the first findBounds and reused until
 * loadBitmap sets a different bitmap, which clears the array. Decoded resources go through a
 * shared one-entry cache.
 */
package app.imagepicker;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.LruCache;

public class BitmapBoundsFinder
{
    /**
     * Holds one decoded bitmap for all instances, so alternating between two resource ids decodes
     * each time.
     */
    public static LruCache<Integer, Bitmap> bitmapCache;
    public Bitmap bitmap;
    /**
     * Row-major copy of the bitmap; null means it has not been read yet.
     */
    public int[] pixels;
    
    static {
        BitmapBoundsFinder.bitmapCache = new LruCache<>(1);
    }
    
    /** Returns the bounds of all pixels of the given color, relative to the bitmap size. */
    public RectF findBounds(int color) {
        if (this.bitmap == null) {
            return null;
        }
        final Rect rect = new Rect();
        // Top and left start at the maximum so the first match lowers them; bottom and right start
        // at 0 and are exclusive.
        rect.top = Integer.MAX_VALUE;
        rect.left = Integer.MAX_VALUE;
        final int width = this.bitmap.getWidth();
        final int height = this.bitmap.getHeight();
        if (this.pixels == null) {
            this.pixels = new int[width * height];
            this.bitmap.getPixels(this.pixels, 0, width, 0, 0, width, height);
        }
        int index = 0;
        for (int i = 0; i < height; ++i) {
            for (int j = 0; j < width; ++j) {
                // Compares the whole int, alpha included, so only exact color matches count.
                if (this.pixels[index++] == color) {
                    if (rect.top > i) {
                        rect.top = i;
                    }
                    if (rect.bottom < i + 1) {
                        rect.bottom = i + 1;
                    }
                    if (rect.left > j) {
                        rect.left = j;
                    }
                    if (rect.right < j + 1) {
                        rect.right = j + 1;
                    }
                }
            }
        }
        // With no match, left stays above right, which isEmpty reports, so the caller gets null.
        if (rect.isEmpty()) {
            return null;
        }
        final float widthF = (float)width;
        final float heightF = (float)height;
        // Example: in a 100 x 50 bitmap, matches in columns 10 to 19 and rows 5 to 9 give Rect(10,
        // 5, 20, 10) and RectF(0.1, 0.1, 0.2, 0.2).
        return new RectF(rect.left / widthF, rect.top / heightF, rect.right / widthF, rect.bottom / heightF);
    }
    
    public void loadBitmap(final Resources resources, final int resId) {
        Bitmap bitmap;
        if (resId == 0) {
            bitmap = null;
        }
        else {
            final Bitmap cached = BitmapBoundsFinder.bitmapCache.get(resId);
            if ((bitmap = cached) == null) {
                final BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPurgeable = true;
                // Decodes at the stored pixel size, without density scaling.
                options.inScaled = false;
                bitmap = BitmapFactory.decodeResource(resources, resId, options);
                BitmapBoundsFinder.bitmapCache.put(resId, bitmap);
            }
        }
        if (this.bitmap != bitmap) {
            this.bitmap = bitmap;
            this.pixels = null;
        }
    }
}
