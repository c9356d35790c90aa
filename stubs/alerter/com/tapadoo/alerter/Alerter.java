/* Stand-in for the Alerter library (not served here): a small banner over the activity's content. */
package com.tapadoo.alerter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public final class Alerter {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static LinearLayout showing;

    private final Activity activity;
    private final LinearLayout banner;
    private final ImageView icon;
    private final TextView title;
    private final TextView text;
    private long duration = 3000;
    private boolean swipeToDismiss;

    private Alerter(Activity activity) {
        this.activity = activity;
        banner = new LinearLayout(activity);
        banner.setOrientation(LinearLayout.HORIZONTAL);
        banner.setGravity(Gravity.CENTER_VERTICAL);
        banner.setPadding(32, 48, 32, 32);
        icon = new ImageView(activity);
        banner.addView(icon, new LinearLayout.LayoutParams(96, 96));
        LinearLayout texts = new LinearLayout(activity);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(32, 0, 0, 0);
        title = new TextView(activity);
        title.setTextColor(0xFFFFFFFF);
        text = new TextView(activity);
        text.setTextColor(0xFFFFFFFF);
        text.setVisibility(View.GONE);
        texts.addView(title);
        texts.addView(text);
        banner.addView(texts);
    }

    public static Alerter create(Activity activity) {
        return new Alerter(activity);
    }

    public Alerter setTitle(CharSequence value) {
        title.setText(value);
        return this;
    }

    public Alerter setText(CharSequence value) {
        text.setText(value);
        text.setVisibility(View.VISIBLE);
        return this;
    }

    public Alerter setIcon(int drawableRes) {
        icon.setImageResource(drawableRes);
        return this;
    }

    public Alerter setDuration(long millis) {
        duration = millis;
        return this;
    }

    public Alerter enableSwipeToDismiss() {
        swipeToDismiss = true;
        return this;
    }

    public Alerter setBackgroundColorRes(int colorRes) {
        banner.setBackgroundColor(ContextCompat.getColor(activity, colorRes));
        return this;
    }

    /**
     * Unlike the library, which animates the alert sliding in from the top and out again, this
     * stub adds the banner and later removes it at once.
     */
    public Alerter show() {
        hide();
        if (swipeToDismiss) {
            // Swiping here does not move the banner with the finger as it does in the library; the
            // banner is only removed when a touch is released more than a third of its width from
            // where it went down.
            banner.setOnTouchListener(new View.OnTouchListener() {
                private float downX;

                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        downX = event.getRawX();
                    } else if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(event.getRawX() - downX) > view.getWidth() / 3f) {
                        hide();
                    }
                    return true;
                }
            });
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        showing = banner;
        HANDLER.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (showing == banner) {
                    hide();
                }
            }
        }, duration);
        return this;
    }

    public static boolean isShowing() {
        return showing != null;
    }

    public static void hide() {
        if (showing != null && showing.getParent() != null) {
            ((ViewGroup) showing.getParent()).removeView(showing);
        }
        showing = null;
    }
}
