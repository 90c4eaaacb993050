/*
 * FrameLayout subclass whose factory builds an instance spanning the full width at its content's
 * height, anchored to the bottom; the factory does not attach the view, so the caller must add it
 * to a parent.
 */
package com.teldavel.game.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

public class GameFrameLayout extends FrameLayout {


    public GameFrameLayout(Context context) {
        super(context);
    }

    public GameFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GameFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static GameFrameLayout getContainer(Activity activity){
        GameFrameLayout gameFrameLayout = new GameFrameLayout(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        // The bottom gravity takes effect only if the eventual parent is a FrameLayout, which
        // reads these params.
        params.gravity = Gravity.BOTTOM;
        gameFrameLayout.setLayoutParams(params);
        return gameFrameLayout;
    }

}
