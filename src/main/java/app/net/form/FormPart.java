/*
 * Value holder for a multipart form part made of file content and headers, compared by both
 * fields.
 */
package app.net.form;

import files.FileContent;
import io.ktor.http.Headers;

// A form part whose key is always "file".
public final class FormPart<T> {
    public final FileContent value;
    public final Headers headers;

    public FormPart(FileContent value, Headers headers) {
        this.value = value;
        this.headers = headers;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FormPart) {
                FormPart formPart = (FormPart) obj;
                // The constant key is not compared because it is always the same; value and
                // headers must be non-null.
                return this.value.equals(formPart.value) && this.headers.equals(formPart.headers);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The constant key's hash is mixed in first, giving ((key hash * 31 + value hash) * 31 +
        // headers hash).
        int hashCode = "file".hashCode();
        int hashCode2 = this.value.hashCode();
        int hashCode3 = this.headers.hashCode();
        return (((hashCode * 31) + hashCode2) * 31) + hashCode3;
    }

    @Override
    public final String toString() {
        return "FormPart(key=file, value=" + this.value + ", headers=" + this.headers + ")";
    }
}
