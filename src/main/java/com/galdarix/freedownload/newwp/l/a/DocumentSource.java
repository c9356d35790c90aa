/*
 * Abstract source for a document reached through a Uri. fromUri returns the Uri-backed subclass
 * with no parent, and the constructor ignores its parent argument.
 */
package com.galdarix.freedownload.newwp.l.a;

import android.content.Context;
import android.net.Uri;

public abstract class DocumentSource {
    public DocumentSource(DocumentSource parent) {
    }

    public static DocumentSource fromUri(Context context, Uri uri) {
        return new UriDocumentSource(null, context, uri);
    }

    public abstract Uri getUri();
}
