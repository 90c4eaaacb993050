/*
 * Lazily created singleton that passes list, recycler and visibility queries unchanged to
 * ViewChoseCtrl. Callers get one fixed entry point whichever game is current.
 */
package com.teldavel.game.common;

import android.app.Activity;
import android.view.View;

public class GameListViewCtrl {
    private static GameListViewCtrl instance = null;
    private static final String TAG = GameListViewCtrl.class.getSimpleName();

    /**
     * Creates the instance on the first call, checking again inside the class lock before
     * constructing.
     */
    public static GameListViewCtrl getInstance() {
        if (instance == null) {
            synchronized (GameListViewCtrl.class) {
                if (instance == null) {
                    instance = new GameListViewCtrl();
                }
            }
        }

        return instance;
    }

    public View getListItemView(String adapterName, int position, Activity activity) {
        return ViewChoseCtrl.getInstance().getListItemView(adapterName, position, activity);
    }

    public View getRecyclerItemView(String adapterName, Activity activity) {
        return ViewChoseCtrl.getInstance().getRecyclerItemView(adapterName, activity);
    }

    public boolean shouldShowGameItem(String adapterName, int position) {
        return ViewChoseCtrl.getInstance().shouldShowGameItem(adapterName, position);
    }
}
