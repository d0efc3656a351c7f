package a6;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * 주어진 width, height 값에 맞게 Bitmap 크기를 조정함. (원본 이미지의 종횡비는 유지함 : Scale Type)
 */
public class FitCenterTransformation extends BitmapTransformation {

    /**
     * Feeds the disk cache key through updateDiskCacheKey(). Changing ID or its encoding changes every key, so
     * entries cached under the old key are no longer found.
     */
    public static final String ID = "com.bumptech.glide.load.resource.bitmap.FitCenter";
    public static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);

    public FitCenterTransformation() {
        super();
    }

    /**
     * updateDiskCacheKey.
     * @param messageDigest messageDigest
     */
    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    /**
     * transform.
     * @param pool pool
     * @param toTransform toTransform
     * @param outWidth outWidth
     * @param outHeight outHeight
     * @return Bitmap
     */
    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth,
            int outHeight) {
        return TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight);
    }

    /**
     * equals.
     * @param o target Object
     * @return boolean
     */
    @Override
    public boolean equals(Object o) {
        // This class has no state, so every instance is equal to every other and yields the same
        // cached result.
        return o instanceof FitCenterTransformation;
    }

    @Override
    public int hashCode() {
        // Constant hash, so that equal instances always hash alike.
        return 1572326941;
    }

    /**
     * The argument is ignored. This builds the same instance as the no-argument constructor.
     */
    public FitCenterTransformation(int i) {
        super();
    }
}
