// Stand-in for Material Components' colour helper, which no registry here serves: resolves a colour
// attribute from a view's theme.
package b.c.a.a;

import android.util.TypedValue;
import android.view.View;

public class a_2 {
    public static int e(View view, int attr) {
        TypedValue value = new TypedValue();
        if (!view.getContext().getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException("The theme of " + view + " gives no colour attribute " + attr);
        }
        return value.data;
    }
}
