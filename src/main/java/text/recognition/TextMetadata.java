package text.recognition;

/**
 * Read-only accessors describing one recognized text item. Nothing here sets values.
 */
public interface TextMetadata {

    String getLabel();

    int getConfidence();

    boolean isValid();

    String getLanguage();

    String getText();
}
