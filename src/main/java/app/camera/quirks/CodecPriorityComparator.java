package app.camera.quirks;

import D.h0_2;

import M.d_2;

import android.media.MediaCodec;

import androidx.camera.core.impl.w_2;

import java.util.Comparator;

public final class CodecPriorityComparator implements Comparator {
    public final d_2 helper;

    public CodecPriorityComparator(d_2 helper) {
        this.helper = helper;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        w_2.f_2 codecInfo1 = (w_2.f_2) o1;
        w_2.f_2 codecInfo2 = (w_2.f_2) o2;
        // Any other class gets the middle rank of 1.
        int result1 = 1;
        int result2 = 1;

        d_2 comparatorOwner = this.helper;
        // Throws NullPointerException here if helper is null.
        comparatorOwner.getClass();
        Class clazz = codecInfo1.f().j;
        if (clazz == MediaCodec.class) {
            // MediaCodec ranks 2 and h0_2 ranks 0, so an ascending sort puts h0_2 first and
            // MediaCodec last.
            result1 = 2;
        } else if (clazz == h0_2.class) {
            result1 = 0;
        }


        Class clazz2 = codecInfo2.f().j;
        if (clazz2 == MediaCodec.class) {
            result2 = 2;
        } else if (clazz2 == h0_2.class) {
            result2 = 0;
        }
        // Ranks fall between 0 and 2, so the difference cannot overflow.
        return result1 - result2;
    }
}
