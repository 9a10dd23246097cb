/*
 * Keeps the button's shape model and pushes it, along with stroke settings, into drawables found
 * inside the layered drawable r. The lookups a, b, c and d index into r's layers and return null
 * while r is null or has too few layers. Until r has been set, e therefore only stores the model,
 * and f changes nothing.
 */
package b.c.a.a.h;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;

import b.c.a.a.v.g;
import b.c.a.a.v.j;
import b.c.a.a.v.n;

import com.bz.yltjs.sw.R;
import com.google.android.material.button.MaterialButton;

public class a_2 {
    public int c;
    public int d;
    public int e;
    public int f;
    public int g;
    public int h;
    public PorterDuff.Mode i;
    public ColorStateList j;
    public ColorStateList k;
    public ColorStateList l;
    public Drawable m;
    public boolean q;
    public LayerDrawable r;
    public boolean n = false;
    public boolean o = false;
    public boolean p = false;
    public final MaterialButton a;
    public j b_4;

    /**
     * Always stores the model, then applies it to each of the three drawables that exist; the
     * first two receive it through their d.a field and are redrawn with invalidateSelf.
     */
    public void e(j shapeAppearance) {
        this.b_4 = shapeAppearance;
        if (b() != null) {
            g backgroundShape = b();
            backgroundShape.d.a = shapeAppearance;
            backgroundShape.invalidateSelf();
        }
        if (d() != null) {
            g foregroundShape = d();
            foregroundShape.d.a = shapeAppearance;
            foregroundShape.invalidateSelf();
        }
        if (a() != null) {
            a().setShapeAppearanceModel(shapeAppearance);
        }
    }

    public a_2(MaterialButton materialButton, j shapeAppearance) {
        this.a = materialButton;
        this.b_4 = shapeAppearance;
    }

    /**
     * With three or more layers this returns layer 2, and with exactly two it returns layer 1; one
     * layer or none gives null.
     */
    public n a() {
        LayerDrawable layerDrawable = this.r;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1) {
            return this.r.getNumberOfLayers() > 2 ? (n) this.r.getDrawable(2) : (n) this.r.getDrawable(1);
        }
        return null;
    }

    public g b() {
        return c(false);
    }

    // The first layer is an inset wrapping a layer list: index 0 is the foreground shape, index 1 the background shape
    public final g c(boolean foreground) {
        LayerDrawable layerDrawable = this.r;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 0) {
            // Requires layer 0 to be an InsetDrawable that holds a LayerDrawable with at least two
            // layers.
            return (g) ((LayerDrawable) ((InsetDrawable)this.r.getDrawable(0)).getDrawable()).getDrawable(foreground ? 0 : 1);
        }
        return null;
    }

    public final g d() {
        return c(true);
    }

    /**
     * Passes h and k to s on the background drawable. It passes h to r on the foreground drawable,
     * together with the colorSurface value from b.c.a.a.a_2.e when n is true, or 0 otherwise. The
     * foreground is skipped whenever the background is missing.
     */
    public final void f() {
        g backgroundShape = b();
        g foregroundShape = d();
        if (backgroundShape != null) {
            backgroundShape.s(this.h, this.k);
            if (foregroundShape != null) {
                foregroundShape.r(this.h, this.n ? b.c.a.a.a_2.e(this.a, R.attr.colorSurface) : 0);
            }
        }
    }
}
