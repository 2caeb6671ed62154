/*
 * Models recognized text as a tree. The result holds blocks, and each lower level keeps its own
 * child list. The constructors that take raw objects build the tree top-down by passing each
 * level's raw list and a converter to zzbu.zza: BlockConverter for the result's blocks,
 * SymbolConverter for a TextBlock's lines, ElementConverter for a TextElement's elements, and
 * ViewSnapshotter for a TextSymbol's symbols. The other constructors take lists that are already
 * built and store them unchanged.
 */
package text.recognition;

import android.graphics.Point;
import android.graphics.Rect;

import com.google.android.gms.internal.mlkit_vision_text_common.zzbk;
import com.google.android.gms.internal.mlkit_vision_text_common.zzbu;
import com.google.android.gms.internal.mlkit_vision_text_common.zzuz;
import com.google.android.gms.internal.mlkit_vision_text_common.zzvb;
import com.google.android.gms.internal.mlkit_vision_text_common.zzvd;
import com.google.android.gms.internal.mlkit_vision_text_common.zzvf;

import java.util.ArrayList;
import java.util.List;

import viewtree.ViewSnapshotter;

/**
 * Text recognized in an image, held as a list of {@link TextRecognitionResult.TextBlock}s.
 */

public final class TextRecognitionResult {
    /**
     * A raw ArrayList that starts empty, so an empty input gives a result with no blocks.
     */
    public final ArrayList blocks = new ArrayList<>();

    /**
     * The argument goes straight into addAll, so its elements are kept as they are with no
     * conversion.
     */
    public TextRecognitionResult(zzbk blocks) {
        this.blocks.addAll(blocks);
    }

    public TextRecognitionResult(zzvf visionParcel) {
        visionParcel.zza();
        this.blocks.addAll(zzbu.zza(visionParcel.zzb(), new BlockConverter()));
    }

    public static class TextComponent {
        /**
         * Only the text and the language tag are kept. The text may be null. cornerPoints must not
         * be null because its size is read.
         */
        public TextComponent(String text, Rect boundingBox, List cornerPoints, String recognizedLanguage) {
            getText = text;
            // The box and corner points are copied but the copies are not kept.
            new Rect(boundingBox);
            Point[] array = new Point[cornerPoints.size()];
            for (int i = 0; i < cornerPoints.size(); i++) {
                array[i] = new Point((Point) cornerPoints.get(i));
            }
            languageTag = recognizedLanguage;
        }

        /**
         * Returns an empty string instead of null, so callers need no null check. The public field
         * getText still holds the raw value, which may be null.
         */
        public final String getText() {
            String text = getText;
            if (text == null)
                return "";
            return text;
        }

        public final String getText;
        public final String languageTag;
    }

    public static final class TextElement extends TextComponent {
        public TextElement(zzvb element) {
            super(element.zze(), element.zzc(), element.zzf(), element.zzd());
            element.zzb();
            element.zza();
            List symbols = element.zzg();
            // A null child list is replaced by an empty one before conversion, so elements is
            // built from an empty list rather than from null.
            if (symbols == null) {
                symbols = new ArrayList();
            }
            this.elements = zzbu.zza(symbols, new ElementConverter());
        }

        /**
         * Keeps the given list as the child list as it is, without conversion.
         */
        public TextElement(String text, Rect boundingBox, List cornerPoints, String name, zzbk languages) {
            super(text, boundingBox, cornerPoints, name);
            this.elements = languages;
        }

        public final List elements;
    }

    public static final class TextSymbol extends TextComponent {
        public TextSymbol(zzvd symbol) {
            super(symbol.zze(), symbol.zzc(), symbol.zzf(), symbol.zzd());
            this.symbols = zzbu.zza(symbol.zzg(), new ViewSnapshotter());
        }

        /**
         * Keeps the given list as the child list as it is, without conversion.
         */
        public TextSymbol(String text, Rect boundingBox, List cornerPoints, String name, List languages) {
            super(text, boundingBox, cornerPoints, name);
            this.symbols = languages;
        }

        public final List symbols;
    }

    /**
     * The leaf level: it holds only the TextComponent fields and has no child list.
     */
    public static final class TextLine extends TextComponent {
        public TextLine(String text, Rect boundingBox, List cornerPoints, String name) {
            super(text, boundingBox, cornerPoints, name);
        }
    }

    public static final class TextBlock extends TextComponent {
        public TextBlock(zzuz block) {
            super(block.zzc(), block.zza(), block.zzd(), block.zzb());
            this.lines = zzbu.zza(block.zze(), new SymbolConverter());
        }

        /**
         * Keeps the given list as lines as it is, without conversion.
         */
        public TextBlock(String text, Rect boundingBox, List cornerPoints, String name, List languages) {
            super(text, boundingBox, cornerPoints, name);
            this.lines = languages;
        }

        public final List lines;
    }
}
