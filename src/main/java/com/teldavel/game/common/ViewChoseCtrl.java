/*
 * Singleton that routes item-view requests to the view provider of the game named by
 * Const.getCurrentGame(). Only "xjmnq" is routed, to XjmnqViews; any other value yields null views
 * and false for visibility.
 */
package com.teldavel.game.common;

import android.app.Activity;
import android.view.View;

import com.teldavel.game.XjmnqViews;
import com.teldavel.game.entity.Const;

public class ViewChoseCtrl {
    private static final String TAG = ViewChoseCtrl.class.getSimpleName();

    private static ViewChoseCtrl instance = null;

    /**
     * Same lazy creation with a second check under the class lock as in GameListViewCtrl.
     */
    public static ViewChoseCtrl getInstance() {
        if (instance == null) {
            synchronized (ViewChoseCtrl.class) {
                if (instance == null) {
                    instance = new ViewChoseCtrl();
                }
            }
        }

        return instance;
    }
    /**
     * Null here means no item, both for an unhandled game and for a position or adapter the
     * provider rejects.
     */
    public View getListItemView(String adapterName, int position, Activity activity) {
        switch(Const.getCurrentGame()) {
            case "xjmnq":
                return XjmnqViews.getInstance().getListItemView(adapterName, position, activity);
            default:
                return null;
        }
    }

    public View getRecyclerItemView(String adapterName, Activity activity) {
        switch(Const.getCurrentGame()) {
            case "xjmnq":
                return XjmnqViews.getInstance().getRecyclerItemView(adapterName, activity);
            default:
                return null;
        }
    }

    /**
     * Any game without a case falls through to false, so unknown games show no items.
     */
    public boolean shouldShowGameItem(String adapterName, int position) {
        switch(Const.getCurrentGame()) {
            case "xjmnq":
                return XjmnqViews.getInstance().shouldShowItem(adapterName, position);
            default:
                break;
        }
        return false;
    }

}
