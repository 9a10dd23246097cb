/*
 * Checks how a_2's e and f act on the g drawables they find through its r field. The layers helper
 * builds r in the shape both methods read. Each test sets r, and for f also h, k and n, before
 * calling the method. Then it reads each g's state in d.
 */
package b.c.a.a.h;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;

import b.c.a.a.v.g;
import b.c.a.a.v.j;

import com.google.android.material.button.MaterialButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

@RunWith(RobolectricTestRunner.class)
public class a_2Test {
    /**
     * The helper is built from a MaterialButton in a resumed activity and an empty j.
     */
    private final a_2 helper = new a_2(new MaterialButton(Robolectric.buildActivity(Activity.class).setup().get()), new j());
    private final g foreground = new g();
    private final g background = new g();

    // Layer 0 is an inset around [foreground, background]; the layers after it follow.
    private LayerDrawable layers(Drawable... after) {
        // The array is one longer than the given layers so that index 0 can hold the inset.
        Drawable[] all = new Drawable[after.length + 1];
        all[0] = new InsetDrawable(new LayerDrawable(new Drawable[] {foreground, background}), 0);
        System.arraycopy(after, 0, all, 1, after.length);
        return new LayerDrawable(all);
    }

    @Test
    public void eGivesTheShapeToEachLayerThatExists() {
        j stored = new j();
        // With r still unset, e only stores the shape in b_4.
        helper.e(stored);
        assertSame(stored, helper.b_4);

        g mask = new g();
        // With a g at index 1, e passes the shape to the inner foreground and background and to
        // that g, each held in its d.a.
        helper.r = layers(mask);
        j shape = new j();
        helper.e(shape);
        assertSame(shape, helper.b_4);
        assertSame(shape, foreground.d.a);
        assertSame(shape, background.d.a);
        assertSame(shape, mask.d.a);

        g thirdLayerMask = new g();
        // A ColorDrawable now sits at index 1, yet the g at index 2 still receives the shape.
        helper.r = layers(new ColorDrawable(Color.BLUE), thirdLayerMask);
        helper.e(shape);
        assertSame(shape, thirdLayerMask.d.a);
    }

    @Test
    public void fStrokesBackgroundWithKAndForegroundWithSurfaceOnlyWhenNIsSet() {
        helper.r = layers();
        helper.h = 3;
        helper.k = ColorStateList.valueOf(Color.RED);

        // With n false, both drawables get stroke width h (3), the background gets k as its colour
        // and the foreground gets 0, which is fully transparent.
        helper.f();
        assertEquals(3f, background.d.b, 0f);
        assertSame(helper.k, background.d.c);
        assertEquals(3f, foreground.d.b, 0f);
        assertEquals(0, foreground.d.c.getDefaultColor());

        helper.n = true;
        // Setting n switches only the foreground stroke colour, here to opaque 0xFFFAFAFA.
        helper.f();
        assertEquals(0xFFFAFAFA, foreground.d.c.getDefaultColor());
    }
}
