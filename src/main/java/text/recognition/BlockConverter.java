/*
 * Adapter that TextRecognitionResult passes to zzbu.zza to turn each raw block object into a
 * TextRecognitionResult.TextBlock.
 */
package text.recognition;

import com.google.android.gms.internal.mlkit_vision_text_common.zzu;
import com.google.android.gms.internal.mlkit_vision_text_common.zzuz;

public final class BlockConverter implements zzu {
    @Override
    public final Object zza(Object obj) {
        // The cast throws ClassCastException if an element of any other type is passed in.
        zzuz block = (zzuz) obj;
        return new TextRecognitionResult.TextBlock(block);
    }
}
