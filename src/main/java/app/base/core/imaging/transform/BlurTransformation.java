/*
 * Cheap blur for Glide: the bitmap is shrunk, then stretched to the target size, and filtering
 * smooths the lost detail. The radius also keys the disk cache and equality, so Glide reuses a
 * result only for the same radius.
 */
package app.base.core.imaging.transform;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Blurs by scaling the image down by the radius and back up (bilinear). */
public class BlurTransformation extends BitmapTransformation {
    private final int radius;

    public BlurTransformation(int radius) {
        // The radius is at least 1, so the division below never divides by zero.
        this.radius = Math.max(1, radius);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // A 1000-pixel-wide image at radius 10 shrinks to 100 pixels; the floor of 1 keeps tiny
        // images drawable.
        int width = Math.max(1, toTransform.getWidth() / radius);
        int height = Math.max(1, toTransform.getHeight() / radius);
        Bitmap small = Bitmap.createScaledBitmap(toTransform, width, height, true);
        return Bitmap.createScaledBitmap(small, outWidth, outHeight, true);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(("blur" + radius).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return 31 * radius + 7;
    }
}
