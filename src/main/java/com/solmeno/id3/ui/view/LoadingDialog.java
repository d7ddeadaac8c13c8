/*
 * Shows a modal loading box with a message and a spinner, building its views in code, and can
 * dismiss itself after a countdown. The chainable setters for size and spinner drawable affect the
 * layout only if called before the first show, because onCreate builds it once; setMessage also
 * updates a live TextView. show(int) starts a one-second Handler tick that counts up to the
 * timeout, then dismisses and notifies TimeOutListener, while the dismiss listener installed in
 * onCreate cancels pending ticks and resets the count.
 */
package com.solmeno.id3.ui.view;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.smarthome.app.connector.R;

public class LoadingDialog extends ProgressDialog {

    private String message;
    private Drawable progressDrawable;
    /**
     * Content width and height in pixels; both left at 0 means onCreate picks defaults.
     */
    private int w;
    private int h;
    private TextView textView;
    private static final int HANDLE_TIMER_OUT = 2;

    public LoadingDialog(Context context) {
        super(context, R.style.CommonDialog);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }

    private TimeOutListener timeOutListener;
    /**
     * Timeout in one-second ticks; stays 70 until show(int) replaces it.
     */
    private int timeOut = 70;
    /**
     * Ticks counted since the last show; reset by both show methods and by dismissal.
     */
    private int timer = 0;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == HANDLE_TIMER_OUT) {
                if (timer >= timeOut) {
                    if (isShowing()){
                        dismiss();
                    }
                    if (null != timeOutListener) {
                        timeOutListener.timeOutConnectError();
                    }
                } else {
                    timer++;
                    sendEmptyMessageDelayed(HANDLE_TIMER_OUT, 1000);
                }
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout contentFrame = new FrameLayout(getContext());
        contentFrame.setBackgroundResource(R.drawable.bg_loadingdialog);
        LinearLayout rootLayout = new LinearLayout(getContext());
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        contentFrame.addView(rootLayout, new FrameLayout.LayoutParams(FrameLayout
                .LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Sizes are given in dp and converted for the current density, e.g. 16 dp is 32 px at
        // density 2.0.
        int dp16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getContext().getResources().getDisplayMetrics());
        textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(dp16, 0, dp16, 0);
        textView.setMinHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64,
                getContext().getResources().getDisplayMetrics()));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        textView.setTextColor(Color.parseColor("#29456F"));
        // message is still null if setMessage was never called, and the TextView then shows no
        // text.
        textView.setText(message);
        rootLayout.addView(textView, new LinearLayout.LayoutParams(LinearLayout
                .LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        int dp40 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                getContext().getResources().getDisplayMetrics());

        LinearLayout.LayoutParams lpProgress = new LinearLayout.LayoutParams(dp40, dp40);
        // Spacing between the text and the spinner is half of 16 dp.
        lpProgress.topMargin = dp16 / 2;
        if (null != progressDrawable) {
            ImageView progress = new ImageView(getContext());
            progress.setImageDrawable(progressDrawable);
            rootLayout.addView(progress, lpProgress);
            // Two full turns every 1700 ms around the view's centre, repeated forever with a
            // linear interpolator for a steady speed.
            final android.view.animation.RotateAnimation mRotateAnimation = new android.view
                    .animation.RotateAnimation(0, 720, android.view.animation.RotateAnimation
                    .RELATIVE_TO_SELF, 0.5f, android.view.animation.RotateAnimation
                    .RELATIVE_TO_SELF, 0.5f);
            mRotateAnimation.setFillAfter(true);
            mRotateAnimation.setInterpolator(new LinearInterpolator());
            mRotateAnimation.setDuration(1700);
            mRotateAnimation.setRepeatCount(Animation.INFINITE);
            mRotateAnimation.setRepeatMode(Animation.RESTART);
            progress.startAnimation(mRotateAnimation);
            // Dismissal stops any pending countdown and zeroes the count; this replaces any
            // dismiss listener set before the first show.
            setOnDismissListener(dialog -> {
                handler.removeMessages(HANDLE_TIMER_OUT);
                timer = 0;
            });
            // Restarts the rotation on each show, since onCreate, which first starts it, runs only
            // once.
            setOnShowListener(dialog -> {
                progress.startAnimation(mRotateAnimation);
            });
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ImageView progress = new ImageView(getContext());
            CircularProgressDrawable drawable = new CircularProgressDrawable(getContext());
            drawable.setStyle(CircularProgressDrawable.LARGE);
            drawable.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color
                    .transparent));
            drawable.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.colorAccent));
            progress.setImageDrawable(drawable);
            drawable.setAlpha(255);
            drawable.start();
            rootLayout.addView(progress, lpProgress);
            setOnDismissListener(dialog -> {
                handler.removeMessages(HANDLE_TIMER_OUT);
                timer = 0;
            });
            setOnShowListener(dialog -> {
                drawable.start();
            });
        } else {
            ProgressBar progress = new ProgressBar(getContext());
            progress.setInterpolator(new LinearInterpolator());
            rootLayout.addView(progress, lpProgress);
            // The indeterminate ProgressBar animates itself, so this branch needs no show
            // listener.
            setOnDismissListener(dialog -> {
                handler.removeMessages(HANDLE_TIMER_OUT);
                timer = 0;
            });
        }
        // Defaults apply only when neither size was set; setting just one leaves the other at 0.
        // Example: a 1080 px wide screen gives w = 833 (1080 × 0.772 = 833.76, truncated), and h
        // is 152 dp, 304 px at density 2.0.
        if (w == 0 && h == 0) {
            w = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.772);
            h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 152,
                    getContext().getResources().getDisplayMetrics());
        }
        setContentView(contentFrame, new FrameLayout.LayoutParams(w, h, Gravity.CENTER));
    }

    @Override
    public void show() {
        // Plain show resets the count but sends no tick, so it never times out on its own.
        timer = 0;
        super.show();
    }

    public void show(int timeOut) {
        timer = 0;
        this.timeOut = timeOut;
        // Clearing a pending tick first keeps two countdowns from running at once when show(int)
        // is called again.
        handler.removeMessages(HANDLE_TIMER_OUT);
        // The first tick runs at once, so the dialog closes about timeOut seconds later; a timeOut
        // of 0 or less closes it on that first tick.
        handler.sendEmptyMessage(HANDLE_TIMER_OUT);
        super.show();
    }

    public LoadingDialog setWidth(int w) {
        this.w = w;
        return this;
    }

    public LoadingDialog setHeight(int h) {
        this.h = h;
        return this;
    }

    public LoadingDialog setLoadingDrawable(Drawable progressDrawable) {
        this.progressDrawable = progressDrawable;
        return this;
    }

    public LoadingDialog setMessage(String message) {
        // Null or empty text falls back to "Loading".
        if (TextUtils.isEmpty(message)) {
            message = "Loading";
        }
        this.message = message;
        // Before onCreate there is no TextView yet, and the stored message is applied when it is
        // built.
        if (null != textView) {
            textView.setText(message);
        }
        return this;
    }

    public LoadingDialog setTimeOutListener(TimeOutListener timeOutListener) {
        this.timeOutListener = timeOutListener;
        return this;
    }

    public interface TimeOutListener {
        void timeOutConnectError();
    }
}
