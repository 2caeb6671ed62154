// Stands for Flutter's io.flutter.embedding.android.FlutterSurfaceView (Flutter embedding, not
// served): the SurfaceView a Flutter UI renders into. Plain stand-in; no Flutter UI runs here.
package io.flutter.embedding.android;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class FlutterSurfaceView extends SurfaceView {
    public FlutterSurfaceView(Context context) {
        super(context);
    }

    public FlutterSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
