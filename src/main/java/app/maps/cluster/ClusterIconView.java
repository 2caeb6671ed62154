/*
 * Builds the view used as a map cluster icon. It inflates a layout whose root becomes container,
 * takes the root's first child as the RotationLayout and finds the label inside that child. A
 * LayeredIconDrawable becomes the container background, and applyBackground copies that drawable's
 * padding onto the container.
 */
package app.maps.cluster;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.maps.android.ui.RotationLayout;

public final class ClusterIconView {
    public final Context context;
    public TextView label;
    public final ViewGroup container;
    public final RotationLayout rotationLayout;

    public ClusterIconView(Context context) {
        super();
        this.context = context;
        LayeredIconDrawable backgroundDrawable = new LayeredIconDrawable(this.context);
        // Inflated with a null parent, so the root's XML layout parameters are not applied and the
        // view stands alone.
        View inflatedView = LayoutInflater.from(this.context).inflate(R.layout.maps_cluster_view, null);
        ViewGroup inflatedGroup = (ViewGroup) inflatedView;
        this.container = inflatedGroup;
        View childAt = this.container.getChildAt(0);
        // Child 0 must be a RotationLayout; any other type throws ClassCastException here.
        rotationLayout = (RotationLayout) childAt;
        this.label = rotationLayout.findViewById(R.id.similar_location_label);
        backgroundDrawable.tintColor = -1;
        this.applyBackground(backgroundDrawable);
        // findViewById returns null when the id is absent, so the text style is applied only when
        // a label was found.
        if (label != null) {
            label.setTextAppearance(context, R.style.MapIconStyle);
        }
    }

    public final void applyBackground(Drawable drawable) {
        ViewGroup viewContainer = this.container;
        viewContainer.setBackgroundDrawable(drawable);
        Rect rect = new Rect();
        drawable.getPadding(rect);
        // The container takes the drawable's padding rect so content sits inside the drawable's
        // padded area; for example, drawable padding 8,4,8,4 gives the container the same padding.
        viewContainer.setPadding(rect.left, rect.top, rect.right, rect.bottom);
    }
}
