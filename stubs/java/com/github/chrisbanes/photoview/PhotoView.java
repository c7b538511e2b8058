// Stand-in for PhotoView's com.github.chrisbanes.photoview.PhotoView (not served): an ImageView
// that shows its image fitted to the view; pinch zoom is left out, no caller needs it.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
