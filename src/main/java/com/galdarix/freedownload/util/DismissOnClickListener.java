/*
 * Stateless dialog button listener that dismisses the dialog for any button pressed. The private
 * constructor means the single INSTANCE is shared by every caller.
 */
package com.galdarix.freedownload.util;

import android.content.DialogInterface;

public final class DismissOnClickListener implements DialogInterface.OnClickListener {
    public static final DismissOnClickListener INSTANCE = new DismissOnClickListener();

    private DismissOnClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
