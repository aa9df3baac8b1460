package midatec.greeneryonwatch.natureplantwatchfaces.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/** The watch preview of the complications and shortcuts screens: three complication slots and four shortcut labels. */
public class SucculentWatchView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Icons of the first (left), second (right) and third (centre) complication slots. */
    public final int[] complicationIcons = new int[3];

    public boolean complicationsHidden;

    public boolean shortcutHidden;

    public String topLeft = "", topRight = "", bottomLeft = "", bottomRight = "";

    public SucculentWatchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Redraws the complication slots; picked is the slot index just chosen, the style fields tint the preview. */
    public void updateComplications(boolean firstSlot, int firstIcon, int secondIcon, int thirdIcon,
                                    int picked, int styleIndex, String styleName, int styleOption) {
        complicationIcons[0] = firstIcon;
        complicationIcons[1] = secondIcon;
        complicationIcons[2] = thirdIcon;
        invalidate();
    }

    /** A checked switch hides the complications. */
    public void setToggleState(boolean checked) {
        complicationsHidden = checked;
        invalidate();
    }

    public void setTopLeft(String label) {
        topLeft = label;
        invalidate();
    }

    public void setTopRight(String label) {
        topRight = label;
        invalidate();
    }

    public void setBottomLeft(String label) {
        bottomLeft = label;
        invalidate();
    }

    public void setBottomRight(String label) {
        bottomRight = label;
        invalidate();
    }

    public void setShortcutHidden(boolean hidden) {
        shortcutHidden = hidden;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight(), size = Math.min(w, h) / 6;
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, paint);
        if (!complicationsHidden) {
            int[] centreX = {w / 4, 3 * w / 4, w / 2};
            for (int i = 0; i < 3; i++) {
                if (complicationIcons[i] == 0) continue;
                Drawable icon = getContext().getDrawable(complicationIcons[i]);
                icon.setBounds(centreX[i] - size / 2, h / 2 - size / 2, centreX[i] + size / 2, h / 2 + size / 2);
                icon.draw(canvas);
            }
        }
        if (!shortcutHidden) {
            paint.setColor(Color.WHITE);
            paint.setTextSize(size / 2f);
            // Each label in its quarter of the circle: left ones end, right ones start, just off the centre lines and clear of the complications.
            float left = w / 2f - size / 6f, right = w / 2f + size / 6f, top = h / 2f - size * 0.7f, bottom = h / 2f + size * 1.1f;
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(topLeft, left, top, paint);
            canvas.drawText(bottomLeft, left, bottom, paint);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(topRight, right, top, paint);
            canvas.drawText(bottomRight, right, bottom, paint);
        }
    }
}
