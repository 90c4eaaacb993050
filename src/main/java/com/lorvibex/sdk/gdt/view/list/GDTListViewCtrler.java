/*
 * Routes list and RecyclerView adapter calls between game items and ad items, and game items take
 * priority at every step. getItemViewType picks a type for each position, onCreateViewHolder wraps
 * the matching view in a GameFrameLayout or QTFrameLayout container, and onBindViewHolder later
 * refills that container according to its class. Each call gets the activity by casting the
 * context of the parent or the item, so these views must belong to an Activity context.
 */
package com.lorvibex.sdk.gdt.view.list;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.teldavel.game.common.GameListViewCtrl;
import com.teldavel.game.view.GameFrameLayout;
import com.lorvibex.sdk.common.view.QTFrameLayout;

public class GDTListViewCtrler {
    /**
     * Type codes that getItemViewType returns and onCreateViewHolder expects back; 0 marks an
     * ordinary row.
     */
    private static final int GAME_VIEW_TYPE = 10010;
    private static final int ADS_VIEW_TYPE = 10086;

    private static GDTListViewCtrler instance = null;
    private static final String TAG = GDTListViewCtrler.class.getSimpleName();

    // 双重校验锁单例模式
    public static GDTListViewCtrler getInstance() {
        if (instance == null) {
            synchronized (GDTListViewCtrler.class) {
                if (instance == null) {
                    instance = new GDTListViewCtrler();
                }
            }
        }
        return instance;
    }

    /**
     * 获取列表项view，优先游戏view，其次广告view
     */
    public View getListItemView(String adapterName, int position, ViewGroup parent) {
        // Null from both controllers means the row shows neither a game item nor an ad item.
        View view = GameListViewCtrl.getInstance().getListItemView(adapterName, position, (Activity) parent.getContext());
        if (view != null) return view;

        return AdListViewCtrl.getInstance().getListItemView(adapterName, position, (Activity) parent.getContext());
    }

    /**
     * 按viewType创建装有游戏view或广告view的容器
     */
    public View onCreateViewHolder(String adapterName, int viewType, ViewGroup parent) {
        if (viewType == GAME_VIEW_TYPE) {
            View view = GameListViewCtrl.getInstance().getRecyclerItemView(adapterName, (Activity) parent.getContext());
            if (view != null) {
                GameFrameLayout container = GameFrameLayout.getContainer((Activity) parent.getContext());
                viewGroupAddView(container, view);
                return container;
            }
        }

        if (viewType == ADS_VIEW_TYPE) {
            View view = AdListViewCtrl.getInstance().getRecyclerItemView(adapterName, (Activity) parent.getContext());
            if (view != null) {
                QTFrameLayout container = QTFrameLayout.getContainer((Activity) parent.getContext());
                viewGroupAddView(container, view);
                return container;
            }
        }

        // Null comes back for type 0, for an unknown type, or when the chosen controller has no
        // view to give.
        return null;
    }

    /**
     * 向已有容器中重新填充游戏view或广告view
     */
    public boolean onBindViewHolder(String adapterName, View itemView, int position) {
        // The container's class decides which controller fills it, and the position is not
        // consulted. When no view is available, false is returned and the container keeps its
        // previous child.
        if (itemView instanceof GameFrameLayout) {
            View view = GameListViewCtrl.getInstance().getRecyclerItemView(adapterName, (Activity) itemView.getContext());
            if (view != null) {
                return viewGroupAddView((GameFrameLayout) itemView, view);
            }
        } else if (itemView instanceof QTFrameLayout) {
            View view = AdListViewCtrl.getInstance().getRecyclerItemView(adapterName, (Activity) itemView.getContext());
            if (view != null) {
                return viewGroupAddView((QTFrameLayout) itemView, view);
            }
        }
        return false;
    }

    /**
     * 返回该位置的view类型，0表示普通项
     */
    public int getItemViewType(String name, int position) {
        // Game items are checked first, so a position that both rules accept becomes a game row.
        if (GameListViewCtrl.getInstance().shouldShowGameItem(name, position)) {
            return GAME_VIEW_TYPE;
        }
        if (AdListViewCtrl.getInstance().shouldShowAdsItem(name, position)) {
            return ADS_VIEW_TYPE;
        }
        return 0;
    }

    private boolean viewGroupAddView(ViewGroup parent, View child) {
        // A child that still has a parent is detached first, because addView throws
        // IllegalStateException for it.
        parent.removeAllViews();
        ViewGroup oldParent = (ViewGroup) child.getParent();
        if (oldParent != null) {
            oldParent.removeView(child);
        }
        parent.addView(child);
        // Always true, so onBindViewHolder reports true exactly when a view was found.
        return true;
    }
}
