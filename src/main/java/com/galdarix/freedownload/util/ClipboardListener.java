/*
 * Abstract base for reacting to primary clip changes, so each subclass must supply the change
 * callback.
 */
package com.galdarix.freedownload.util;

import android.content.ClipboardManager;

public abstract class ClipboardListener implements ClipboardManager.OnPrimaryClipChangedListener {


}
