// Stand-in for GlideSlider's com.glide.slider.library.slidertypes.BaseSliderView (not served): one
// slide of a SliderLayout; it keeps the image URL, and a subclass builds the slide's view.
package com.glide.slider.library.slidertypes;

import android.content.Context;
import android.view.View;

public abstract class BaseSliderView {

    private final Context mContext;
    private String mUrl;

    protected BaseSliderView(Context context) {
        mContext = context;
    }

    public BaseSliderView image(String url) {
        mUrl = url;
        return this;
    }

    public String getUrl() {
        return mUrl;
    }

    public Context getContext() {
        return mContext;
    }

    /** The view of this slide; SliderLayout asks for it each time the page is shown. */
    public abstract View getView();
}
