package b.c.a.a.c;

import android.util.Property;
import android.view.ViewGroup;

import com.bz.yltjs.sw.R;

// Alpha applied to every child of a ViewGroup; the current value is kept in a view tag.
public class c extends Property {
    /**
     * Shared instance for animators, for example ObjectAnimator.ofFloat(group, a, 0f, 1f).
     */
    public static final Property<ViewGroup, Float> a = new c("childrenAlpha");

    public c(String str) {
        super(Float.class, str);
    }

    @Override
    public Object get(Object object) {
        Float alpha = (Float) ((ViewGroup) object).getTag(R.id.mtrl_internal_children_alpha_tag);
        // Defaults to 1 (fully opaque) when nothing has been set.
        return alpha != null ? alpha : Float.valueOf(1.0f);
    }

    @Override
    public void set(Object object, Object object2) {
        ViewGroup viewGroup = (ViewGroup) object;
        float floatValue = ((Float) object2).floatValue();
        // The tag lets get return the last value set. Children added afterwards keep their own
        // alpha.
        viewGroup.setTag(R.id.mtrl_internal_children_alpha_tag, Float.valueOf(floatValue));
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            viewGroup.getChildAt(i).setAlpha(floatValue);
        }
    }

}
