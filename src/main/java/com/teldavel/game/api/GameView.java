/*
 * Supplies item views to list and recycler adapters, filtered by adapter name and position, and
 * starts APK downloads after asking for storage permission. getListItemView and
 * getRecyclerItemView first check an exclusion string for the current game. They then take views
 * from a cached batch built by the subclass's initItemViews, handing them out one after another
 * and rebuilding the batch when all are used or the activity changes. Subclasses decide which
 * positions get an item through shouldShowPosition. The static lookups switch on
 * Const.getCurrentGame(), and only the "xjmnq" case returns non-empty text.
 */
package com.teldavel.game.api;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.teldavel.game.XjmnqViews;
import com.teldavel.game.download.IDispatcherCb;
import com.teldavel.game.download.UpdateManager;
import com.teldavel.game.entity.Const;
import com.teldavel.game.permission.PermissionUtil;
import com.teldavel.game.permission.api.Action;
import com.teldavel.game.permission.entity.PermissionParam;

import java.util.ArrayList;
import java.util.List;

public abstract class GameView {
    private static String TAG = GameView.class.getSimpleName();

    /**
     * Returns null when shouldShowItem rejects the adapter or position; otherwise hands out the
     * next cached view for this activity.
     */
    public View getListItemView(String adapterName, int position, Activity activity) {
        if (!shouldShowItem(adapterName,position)) {
            return null;
        }
        Log.d(TAG, "position : " + position + " current game name: " + Const.getCurrentGame());
        return getView(activity);
    }

    public boolean shouldShowItem(String adapterName,int position) {
        // getUnNeedGameItemAdapterList returns one String, so contains is a substring test on that
        // text rather than a list lookup; e.g. the text "AAdapter,BAdapter" excludes "BAdapter"
        // and also "Adapter".
        if (getUnNeedGameItemAdapterList().contains(adapterName)) {
            return false;
        }
        if (!shouldShowPosition(position)) {
            return false;
        }
        return true;
    }

    /**
     * Skips the position check and applies only the ads exclusion string, with the same substring
     * matching as shouldShowItem.
     */
    public View getRecyclerItemView(String adapterName, Activity activity) {
        if (getUnNeedAdsItemAdapterList().contains(adapterName)) {
            return null;
        }
        return getView(activity);
    }

    /**
     * Current batch of item views, all built for one activity; getView replaces the whole list and
     * never trims it.
     */
    private List<View> views;
    /**
     * Index of the next view to hand out; the wrap in getView keeps it below views.size().
     */
    private int currentShowingPosition = 0;

    /**
     * Hands views out in turn: with three views, calls return views 0, 1 and 2, and the third call
     * also rebuilds the batch, so the fourth call returns the new batch's view 0. Any exception,
     * including one from initItemViews, is logged and turned into null.
     */
    private View getView(Activity activity) {
        try {
            // Views built for another activity are not handed to this one
            if (null == views || views.size() <= 0 || views.get(0).getContext() != activity) {
                // Reset before rebuilding so the index starts at the new batch's first view.
                currentShowingPosition = 0;
                views = initItemViews(activity);
            }

            // A null or empty batch means no item is shown, and because the rebuild condition
            // above still holds, the next call tries to build again.
            if (views == null) {
                return null;
            }

            if (views.size() <= 0) {
                return null;
            }

            View itemView = views.get(currentShowingPosition);
            currentShowingPosition++;

            // All views handed out once: start over with a fresh set
            if (currentShowingPosition == views.size()) {
                currentShowingPosition = 0;
                views = initItemViews(activity);
            }
            return itemView;
        } catch (Exception e) {
            Log.e(TAG,"Exception -> " + e.getMessage());
            return null;
        }
    }

    /**
     * Subclass rule deciding which list positions get an item; shouldShowItem consults it after
     * the adapter check.
     */
    public abstract boolean shouldShowPosition(int position);

    /**
     * getView calls this on first use, whenever the activity changes and each time the batch is
     * used up, and drops the previous list every time.
     */
    public abstract List<View> initItemViews(final Activity activity);

    /**
     * Looks up a resource id by name in the host app's package; Resources.getIdentifier returns 0
     * when nothing matches.
     */
    protected int getIdentifier(Context context, String name, String defType) {
        return context.getResources().getIdentifier(name, defType, context.getPackageName());
    }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE, with texts for the rationale and the denial, and hands the
     * download to UpdateManager only when the callback lists that permission as granted; on denial
     * nothing more happens and iDispatcherCb is not called here.
     */
    protected void downloadApk(final Activity activity, final String apkUrl,final String apkName,final String pkgName,final IDispatcherCb iDispatcherCb) {
        List<PermissionParam> permissionList = new ArrayList<>();
        PermissionParam permissionParam = new PermissionParam();
        permissionParam.setPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        permissionParam.setDeniedText("下载游戏需要存储权限,是否设置?");
        permissionParam.setRational(true);
        permissionParam.setShouldShowText("是否允许下载游戏所需的存储权限?");

        permissionList.add(permissionParam);

        PermissionUtil.requestPermissions(activity, permissionList, new Action() {
            @Override
            public void onAction(int requestCode, List<PermissionParam> grantedPermissions, List<PermissionParam> deniedPermissions) {
                // Only the granted list is scanned, so the download starts on an explicit grant
                // alone; return stops after the first match.
                for(PermissionParam permission:grantedPermissions){
                    if(permission.getPermission().equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                        UpdateManager.getInstance().downloadApk(activity,apkUrl,apkName,pkgName,iDispatcherCb);
                        return;
                    }
                }

            }
        });
    }

    public boolean apkHasDownloaded( final Context context, final String pkgName) {
        return UpdateManager.getInstance().apkHasDownloaded(context,pkgName);
    }

    /**
     * Only "xjmnq" has a native id; every other game gets an empty string.
     */
    public static String getGameNativeDefaultId() {
        switch(Const.getCurrentGame()) {
            case "xjmnq":
                return XjmnqViews.GAME_NATIVE_ID;
            default:
                return "";
        }
    }

    /**
     * Adapter names, held in one string, whose list items are suppressed; shouldShowItem reads it.
     */
    public static String getUnNeedGameItemAdapterList(){
        switch(Const.getCurrentGame()) {
            case "xjmnq":
                return XjmnqViews.getUnNeedGameItemAdapterList();
            default:
                return "";
        }
    }
    /**
     * Adapter names whose recycler items are suppressed; getRecyclerItemView reads it.
     */
    public static String getUnNeedAdsItemAdapterList(){
        switch(Const.getCurrentGame()) {
            case "xjmnq":
                return XjmnqViews.getUnNeedAdsItemAdapterList();
            default:
                return "";
        }
    }

    /**
     * Activity names listed for banner exclusion; nothing in this class reads it.
     */
    public static String getUnNeedBannerActivityList() {
        switch(Const.getCurrentGame()) {
            case "xjmnq":
                return XjmnqViews.getUnNeedBannerActivityList();
            default:
                return "";
        }
    }

}
