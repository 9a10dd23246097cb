// Stand-in for Material Components' shape drawable, which no registry here serves: it strokes its
// bounds with the stroke width and the colour for its current state.
package b.c.a.a.v;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class g extends Drawable implements n {
    public final b d = new b();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int alpha = 255;

    // The drawable's state: a is the shape it is drawn with, b the stroke width, c the stroke colours.
    public static final class b {
        public j a;
        public float b;
        public ColorStateList c;
    }

    public void s(float strokeWidth, ColorStateList strokeColors) {
        d.b = strokeWidth;
        d.c = strokeColors;
        invalidateSelf();
    }

    public void r(float strokeWidth, int strokeColor) {
        s(strokeWidth, ColorStateList.valueOf(strokeColor));
    }

    @Override
    public void setShapeAppearanceModel(j shapeAppearanceModel) {
        d.a = shapeAppearanceModel;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (d.c == null || d.b <= 0) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(d.b);
        int color = d.c.getColorForState(getState(), d.c.getDefaultColor());
        paint.setColor(color);
        paint.setAlpha(Color.alpha(color) * alpha / 255);
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
