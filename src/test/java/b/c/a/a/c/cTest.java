/*
 * Checks that c.a works on a FrameLayout with two children: get reads 1 before any set, and after
 * set(group, 0.25f) both get and each child's alpha read 0.25.
 */
package b.c.a.a.c;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class cTest {
    @Test
    public void setGivesEveryChildTheAlphaThatGetReturns() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout group = new FrameLayout(context);
        group.addView(new View(context));
        group.addView(new View(context));
        // New views start with alpha 1, so get starts at 1 here.
        assertEquals(1f, c.a.get(group), 0f);

        c.a.set(group, 0.25f);

        assertEquals(0.25f, c.a.get(group), 0f);
        assertEquals(0.25f, group.getChildAt(0).getAlpha(), 0f);
        assertEquals(0.25f, group.getChildAt(1).getAlpha(), 0f);
    }
}
