package com.solbedor.yadav.med;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Sets a font from the app's assets on every TextView under a root view. Buttons and edit fields
 * are TextViews too, so they get it as well.
 */
public class FontHelper {

    public static void applyFont(Context context, View root, String assetPath) {
        applyFont(root, Typeface.createFromAsset(context.getAssets(), assetPath));
    }

    private static void applyFont(View view, Typeface typeface) {
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(typeface);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyFont(group.getChildAt(i), typeface);
            }
        }
    }
}
