/*
 * Turns one raw line object into a TextRecognitionResult.TextLine. Its values fill the text,
 * bounding box and corner-point slots, and the language is left empty. TextElement uses this
 * adapter for its child list.
 */
package text.recognition;

import com.google.android.gms.internal.mlkit_vision_text_common.zzu;
import com.google.android.gms.internal.mlkit_vision_text_common.zzvj;

public final class ElementConverter implements zzu {
    @Override
    public final Object zza(Object obj) {
        zzvj line = (zzvj) obj;
        // The fourth argument is a literal empty string, so each TextLine made here has an empty
        // languageTag.
        TextRecognitionResult.TextLine textLine = new TextRecognitionResult.TextLine(line.zzd(), line.zzc(), line.zze(), "");
        line.zzb();
        line.zza();
        return textLine;
    }
}
