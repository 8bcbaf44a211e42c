/*
 * Reads one layout-state XML element into a layout id and four size bounds. The bounds start at
 * NaN and the id at -1, each attribute present overwrites its field, and unknown indices are only
 * logged. When the id names a layout resource, that layout is inflated at once and passed to a new
 * f_2's b method. The inflated root must therefore be a ConstraintLayout, or the cast throws.
 */
package constraint.state;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Log;
import android.util.Xml;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LayoutStateConfig {
    public int layoutId;
    public float maxHeight;
    public float maxWidth;
    public float minHeight;
    public float minWidth;

    public LayoutStateConfig(Context context, XmlResourceParser parser) {
        this.maxHeight = Float.NaN;
        this.maxWidth = Float.NaN;
        this.minHeight = Float.NaN;
        this.minWidth = Float.NaN;
        // NaN marks a bound as unset, and -1 marks the absence of a layout.
        this.layoutId = -1;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(parser), ConstraintStyleable.LAYOUT_STATE);
        int indexCount = obtainStyledAttributes.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = obtainStyledAttributes.getIndex(i);
            if (index == 0) {
                int resourceId = obtainStyledAttributes.getResourceId(index, this.layoutId);
                this.layoutId = resourceId;
                // getResourceTypeName throws Resources.NotFoundException for an id that is not a
                // resource, such as the -1 fallback.
                String resourceTypeName = context.getResources().getResourceTypeName(resourceId);
                context.getResources().getResourceName(this.layoutId);
                if ("layout".equals(resourceTypeName)) {
                    // Inflated with a null parent, so the view is not attached to any hierarchy.
                    new androidx.constraintlayout.widget.f_2().b((ConstraintLayout) LayoutInflater.from(context).inflate(this.layoutId, null));
                }
            } else if (index == 1) {
                this.minWidth = obtainStyledAttributes.getDimension(index, this.minWidth);
            } else if (index == 2) {
                this.maxWidth = obtainStyledAttributes.getDimension(index, this.maxWidth);
            } else if (index == 3) {
                this.minHeight = obtainStyledAttributes.getDimension(index, this.minHeight);
            } else if (index == 4) {
                this.maxHeight = obtainStyledAttributes.getDimension(index, this.maxHeight);
            } else {
                // Any index outside 0 to 4 is logged at verbose level and otherwise ignored.
                Log.v("ConstraintLayoutStates", "Unknown tag");
            }
        }
        obtainStyledAttributes.recycle();
    }
}
