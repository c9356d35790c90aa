/*
 * Keeps a context and a Uri in public fields and returns that Uri from getUri. The parent argument
 * is not kept, because super always receives null.
 */
package com.galdarix.freedownload.newwp.l.a;

import android.content.Context;
import android.net.Uri;

public class UriDocumentSource extends DocumentSource {
    public Uri uri;

    public Context context;

    public UriDocumentSource(DocumentSource parent, Context context, Uri uri) {
        super(null);
        this.context = context;
        this.uri = uri;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

}
