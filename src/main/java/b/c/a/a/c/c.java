/*
 * Animators can drive the shared instance a to fade all children of a ViewGroup at once; set
 * writes the value and get reads it back from the same tag.
 */
package b.c.a.a.c;

import android.util.Property;
import android.view.ViewGroup;

import com.bz.yltjs.sw.R;

// Alpha applied to every child of a ViewGroup; the current value is kept in a view tag.
public class c extends Property<ViewGroup, Float> {
    public static final Property<ViewGroup, Float> a = new c("childrenAlpha");

    public c(String str) {
        super(Float.class, str);
    }

    @Override
    public Float get(ViewGroup viewGroup) {
        Float alpha = (Float) viewGroup.getTag(R.id.mtrl_internal_children_alpha_tag);
        // Returns 1.0, fully opaque, when the tag has never been set.
        return alpha != null ? alpha : 1.0f;
    }

    @Override
    public void set(ViewGroup viewGroup, Float alpha) {
        float floatValue = alpha;
        viewGroup.setTag(R.id.mtrl_internal_children_alpha_tag, alpha);
        int childCount = viewGroup.getChildCount();
        // Only children present now are changed; a child added later keeps its own alpha until the
        // next set.
        for (int i = 0; i < childCount; i++) {
            viewGroup.getChildAt(i).setAlpha(floatValue);
        }
    }

}
