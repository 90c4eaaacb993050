package com.lorvibex.sdk.common.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * Container of an ad row; a class of its own so list controllers tell ad rows from game rows.
 */
public class QTFrameLayout extends FrameLayout {

    public QTFrameLayout(Context context) {
        super(context);
    }

    /**
     * Full-width container pinned to the bottom, its height wrapping its content.
     */
    public static QTFrameLayout getContainer(Activity activity) {
        QTFrameLayout qtFrameLayout = new QTFrameLayout(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        params.gravity = Gravity.BOTTOM;
        qtFrameLayout.setLayoutParams(params);
        return qtFrameLayout;
    }
}
