package com.norlatra.ToolsAndConstants;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

public class TypefaceHelper {

    /**
     * Sets the font at assetPath on the TextViews with these ids under root.
     */
    public static void applyTypefaceForViews(View root, String assetPath, int[] ids) {
        Typeface typeface = Typeface.createFromAsset(root.getContext().getAssets(), assetPath);
        for (int id : ids) {
            ((TextView) root.findViewById(id)).setTypeface(typeface);
        }
    }
}
