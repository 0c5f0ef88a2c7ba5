/*
 * A fixed-size circular view that lives in its own window. A touch either drags that window, by
 * rewriting the shared PelriTecGameSDK.windowParams, or counts as a click if the finger never
 * moved far. The view listens to the unread-message topic and redraws a red dot based on the
 * count. The constructor registers the listener, so release must be called when the view is
 * discarded, otherwise it stays registered.
 */
package com.pelritec.sdk.weight;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.pelritec.sdk.PelriTecGameSDK;
import com.pelritec.sdk.interfaces.IPelriTecTopic;
import com.pelritec.sdk.utils.PelriTecUtils;
import com.pelritec.sdk.utils.event.CXEventCenter;
import com.pelritec.sdk.utils.event.ICXEventListener;

/** The floating user-centre button: drag to move, tap to open; a red dot while messages are unread. */
@SuppressLint("ViewConstructor")
public class FloatView extends View implements ICXEventListener {
    private final Activity activity;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 48 dp across. At density 2 that is 96 px, which gives a 24 px drag threshold.
     */
    private final int size;
    private boolean showDot;
    private float downX, downY;
    private int startX, startY;
    private boolean moved;

    public FloatView(Activity activity) {
        super(activity);
        this.activity = activity;
        size = PelriTecUtils.dip2px(activity, 48);
        CXEventCenter.registerEventListener(this, IPelriTecTopic.MESSAGE_UNREAD_COUNT_CHANGE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure specs are ignored, and the view is always size by size.
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(0xFFFE7F4C);
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        if (showDot) {
            paint.setColor(Color.RED);
            // The dot is centred at 85% across and 15% down, with a radius of 12% of the size. For
            // a 96 px view that is (81.6, 14.4) with an 11.52 px radius.
            canvas.drawCircle(size * 0.85f, size * 0.15f, size * 0.12f, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        WindowManager.LayoutParams params = PelriTecGameSDK.windowParams;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view moves with its window, so
                // positions relative to the view would shift under the finger.
                downX = event.getRawX();
                downY = event.getRawY();
                startX = params.x;
                startY = params.y;
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) (event.getRawX() - downX), dy = (int) (event.getRawY() - downY);
                // Within a gesture the flag can only turn on, so moving back near the start still
                // ends as a drag, not a click.
                moved |= Math.abs(dx) > size / 4 || Math.abs(dy) > size / 4;
                // The attached check avoids updating a window the view no longer belongs to.
                if (moved && isAttachedToWindow()) {
                    params.x = startX + dx;
                    params.y = startY + dy;
                    activity.getWindowManager().updateViewLayout(this, params);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public void onCXEvent(String topic, int msgCode, int resultCode, Object obj) {
        if (msgCode == 1) {
            showDot = resultCode > 0;
            // Posting moves the redraw onto the view's thread, since the event may arrive on a
            // different thread.
            post(this::invalidate);
        }
    }

    public void release() {
        CXEventCenter.unregisterEventListener(this, IPelriTecTopic.MESSAGE_UNREAD_COUNT_CHANGE);
    }
}
