package files;

/**
 * The content of a form's "file" part (app.net.form.FormPart's value). Nothing reads a member of
 * it.
 */
public interface FileContent {
}
