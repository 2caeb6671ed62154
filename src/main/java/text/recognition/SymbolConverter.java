/*
 * Turns a raw element object into a TextRecognitionResult.TextSymbol, which builds its own child
 * list in turn. TextBlock uses this adapter to fill its lines.
 */
package text.recognition;

import com.google.android.gms.internal.mlkit_vision_text_common.zzu;
import com.google.android.gms.internal.mlkit_vision_text_common.zzvd;

public final class SymbolConverter implements zzu {
    @Override
    public final Object zza(Object obj) {
        zzvd element = (zzvd) obj;
        element.zzb();
        element.zza();
        return new TextRecognitionResult.TextSymbol(element);
    }
}
