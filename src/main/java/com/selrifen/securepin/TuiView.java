package com.selrifen.securepin;

import android.content.Context;
import android.view.View;

/**
 * The view on which the secure PIN screen is drawn.
 */
public class TuiView extends View {
    public TuiView(Context context) {
        super(context);
    }
}
