/*
 * Turns a byte array and an int into a Bitmap by delegating to h7_2.c_2.a, letting any uq it
 * throws propagate to the caller.
 */
package app.adapters;

import android.graphics.Bitmap;

import com.naver.ads.internal.video.h7_2;
import com.naver.ads.internal.video.uq;

public final class BitmapDecoder implements h7_2.b_2 {
    public BitmapDecoder() {
    }

    @Override
    public final Bitmap a(byte[] bytes, int i) throws uq {
        return h7_2.c_2.a(bytes, i);
    }

    public BitmapDecoder(int i) {
    }
}
