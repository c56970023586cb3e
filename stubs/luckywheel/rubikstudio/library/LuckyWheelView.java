/*
 * Stand-in for the lucky wheel library's view (no registry here serves that library), written from
 * lucky_spin's calls: it draws the items as slices in their colours with their texts, the first at
 * the top; a start turns it `round` whole times with an animation, stops with the target at the top
 * and then calls the listener with the target's index.
 */
package rubikstudio.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.ArrayList;
import java.util.List;

import rubikstudio.library.model.LuckyItem;

public class LuckyWheelView extends View {

    public interface LuckyRoundItemSelectedListener {
        void LuckyRoundItemSelected(int index);
    }

    private List<LuckyItem> items = new ArrayList<>();
    private int round = 1;
    private boolean touchEnabled = true;
    private LuckyRoundItemSelectedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<LuckyItem> items) {
        this.items = items;
        invalidate();
    }

    public void setRound(int round) {
        this.round = round;
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    public void setLuckyRoundItemSelectedListener(LuckyRoundItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return touchEnabled && super.onTouchEvent(event);
    }

    public void startLuckyWheelWithTargetIndex(final int index) {
        float sweep = 360f / items.size();
        float start = getRotation();
        // whole turns past the current one, then back by the target's angle so that it stops at the top
        float end = ((float) Math.floor(start / 360f) + round + 1) * 360f - index * sweep;
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, View.ROTATION, start, end);
        animator.setDuration(1000L * round);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.LuckyRoundItemSelected(index);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) {
            return;
        }
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        paint.setTextSize(size / 14f);
        float sweep = 360f / items.size();
        for (int i = 0; i < items.size(); i++) {
            float startAngle = -90f - sweep / 2 + i * sweep;
            paint.setColor(items.get(i).color);
            canvas.drawArc(oval, startAngle, sweep, true, paint);
            double middle = Math.toRadians(startAngle + sweep / 2);
            paint.setColor(Color.WHITE);
            canvas.drawText(items.get(i).topText, cx + (float) Math.cos(middle) * size * 0.35f,
                    cy + (float) Math.sin(middle) * size * 0.35f, paint);
        }
    }
}
