/*
 * Draws a crosshair aimer at the centre of the view and an optional line of text near its bottom
 * edge, and can play a short sound. onSizeChanged and onDraw both pass the view size to
 * updateLayout, which sets the centre point, the arm length and the text sizes that onDraw then
 * reads. The constructor sets none of the paints or the text, so until they are assigned, layout
 * and drawing throw inside their try blocks and draw nothing.
 */
package app.overlay;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.google.common.util.concurrent.c_2;

import audio.SoundPlayer;
import scan.ScanSettings;

public abstract class AimerView extends OverlayBaseView implements GestureDetector.OnGestureListener {
    /**
     * The aimer is drawn only while showAimer is true and hideAimer is false.
     */
    public boolean hideAimer;
    public boolean showAimer;
    public ScanSettings settings;

    public Paint aimerPaint;
    /**
     * Half-length of each crosshair arm in pixels, so each line spans twice this value.
     */
    public int aimerLength;
    /**
     * playBeep does nothing unless this is true.
     */
    public boolean soundEnabled;

    public Context context;

    public int centerX;
    public int centerY;
    public String text;
    public Paint labelPaint;
    public Paint textPaint;

    public AimerView(Context context) {
        super(context);
    }

    public void setAccentColor(int color) {
    }

    /**
     * All instances share one static MediaPlayer, created on first use and set not to loop.
     */
    public final void playBeep() {
        if (soundEnabled) {
            Context context = this.context;
            try {
                if (SoundPlayer.player == null) {
                    SoundPlayer.player = MediaPlayer.create(context,
                            context.getResources().getIdentifier("", "raw", context.getPackageName()));
                    SoundPlayer.player.setLooping(false);
                }
                // Restart the sound from the beginning if it is still playing
                if (SoundPlayer.player.isPlaying()) {
                    SoundPlayer.player.pause();
                    SoundPlayer.player.seekTo(0);
                }
                SoundPlayer.player.start();
            } catch (Exception e) {
                c_2.l(e);
            }
        }
    }

    /**
     * For example, a 1080-pixel-wide portrait view gives arms of 72, text size 43 and label size
     * 25, while a 1920-pixel-wide landscape view gives 101, 43 and 45; all divisions are integer
     * divisions.
     */
    public final void updateLayout(int width, int height) {
        try {
            boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

            aimerLength = isPortrait ? width / 15 : width / 19;
            // Text grows with width only up to 43 pixels.
            textPaint.setTextSize(Math.min(width / 25, 43));
            labelPaint.setTextSize(width / 42);

            centerX = width / 2;
            centerY = height / 2;
        } catch (Exception e) {
            c_2.l(e);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            // Layout is recomputed on every frame, so an orientation change is picked up on the
            // next draw.
            updateLayout(getWidth(), getHeight());

            if (showAimer && !hideAimer) {
                canvas.drawLine(centerX - aimerLength, centerY, centerX + aimerLength, centerY, aimerPaint);
                canvas.drawLine(centerX, centerY - aimerLength, centerX, centerY + aimerLength, aimerPaint);
            }

            if (text.length() > 0) {
                int textWidth = (int) textPaint.measureText(text);
                // The text is centred by shifting left half its measured width, and its baseline
                // sits one text size above the bottom; an empty string skips drawing.
                canvas.drawText(text, centerX - textWidth / 2, getHeight() - textPaint.getTextSize(), textPaint);
            }

        } catch (Exception e) {
            c_2.l(e);
        }
        // This is outside the try, so another frame is scheduled even after a failed draw and the
        // view redraws continuously.
        invalidate();
    }

    @Override
    public final void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        // Only the new width and height are used; the old size is passed on to super only.
        updateLayout(i, i2);
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        // None of these gesture callbacks consume an event; every boolean one returns false.
        return false;
    }

    @Override
    public final void onShowPress(MotionEvent e) {

    }

    @Override
    public final boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent e) {

    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        try {
            e1.getRawX();
            e2.getRawX();
        } catch (Exception e) {
            c_2.l(e);
        }
        return false;
    }

    public void setAimerColor(int color) {
        aimerPaint.setColor(color);
    }

    /**
     * Takes effect on the next frame, which onDraw always schedules.
     */
    public void setText(String text) {
        this.text = text;
    }

    public void setHideAimer(boolean hideAimer) {
        this.hideAimer = hideAimer;
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
    }
}
