/*
 * Orders session output configurations by the class that owns each output surface. Sorting a list
 * with it puts Preview surfaces first, MediaCodec surfaces last and every other surface in
 * between.
 */
package app.camera.quirks;

import android.media.MediaCodec;

import androidx.camera.core.Preview;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.internal.compat.workaround.SurfaceSorter;

import java.util.Comparator;

public final class CodecPriorityComparator implements Comparator {
    public final SurfaceSorter helper;

    public CodecPriorityComparator(SurfaceSorter helper) {
        this.helper = helper;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        SessionConfig.OutputConfig codecInfo1 = (SessionConfig.OutputConfig) o1;
        SessionConfig.OutputConfig codecInfo2 = (SessionConfig.OutputConfig) o2;
        // Any container class other than MediaCodec or Preview keeps the middle rank 1, so such
        // surfaces sort between the two and tie with each other.
        int result1 = 1;
        int result2 = 1;

        SurfaceSorter comparatorOwner = this.helper;
        comparatorOwner.getClass();
        Class clazz = codecInfo1.getSurface().getContainerClass();
        if (clazz == MediaCodec.class) {
            // MediaCodec ranks 2 and Preview ranks 0, so an ascending sort puts Preview first and
            // MediaCodec last.
            result1 = 2;
        } else if (clazz == Preview.class) {
            result1 = 0;
        }


        Class clazz2 = codecInfo2.getSurface().getContainerClass();
        if (clazz2 == MediaCodec.class) {
            result2 = 2;
        } else if (clazz2 == Preview.class) {
            result2 = 0;
        }
        // Ranks lie in 0 to 2, so the difference cannot overflow; a Preview output against a
        // MediaCodec output gives 0 - 2 = -2, which places the Preview first.
        return result1 - result2;
    }
}
