/*
 * Builds the promoted-game rows by inflating one item layout per entry, filling its icon and text
 * views from an IItem, and wiring its download button. Layouts, ids and drawables are looked up by
 * name and type through getIdentifier rather than through R constants. Button and toast changes
 * from the download callback are posted with runOnUiThread, so they run on the UI thread whichever
 * thread calls onFinished. The one shared instance is reached through getInstance.
 */
package com.teldavel.game;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.teldavel.game.api.GameView;
import com.teldavel.game.download.ErrorCode;
import com.teldavel.game.download.IDispatcherCb;
import com.teldavel.game.entity.CharmMerge;
import com.teldavel.game.entity.FangKuai;
import com.teldavel.game.entity.IItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class XjmnqViews extends GameView {
	
	/**
	 * Stays null until the first getInstance call creates it.
	 */
	private static XjmnqViews instance = null;
	
	public static final String GAME_NAME = "xjmnq";
	public static final String GAME_NATIVE_ID = "7080786591416783";
	
	/**
	 * The second null check inside the class lock stops a thread that waited on the lock from
	 * building a second object.
	 */
	public static XjmnqViews getInstance() {
		if (instance == null) {
			synchronized (XjmnqViews.class) {
				if (instance == null) {
					instance = new XjmnqViews();
				}
			}
		}
		return instance;
	}
	
	@Override
	public List<View> initItemViews(final Activity activity) {
		// The order of adds sets the row order: CharmMerge is index 0 and FangKuai is index 1, the
		// same two positions shouldShowPosition accepts.
		ArrayList<View> mViewList = new ArrayList<>();
		setView(activity, mViewList, new CharmMerge());
		setView(activity, mViewList, new FangKuai());
		return mViewList;
	}
	@Override
	public boolean shouldShowPosition(int position) {
    	// Only indexes 0 and 1, the two rows initItemViews builds, return true; any other index
    	// returns false.
    	return position == 0 || position == 1;
	}
	
	private void setView(final Activity activity, ArrayList<View> mViewList, final IItem item) {
		// Inflated with a null parent, so the view is unattached until the caller takes it from
		// mViewList.
		View itemView = LayoutInflater.from(activity).inflate(getIdentifier(activity, "xjmnq_game_item", "layout"), null, false);
		ImageView game_icon = itemView.findViewById(getIdentifier(activity, "xjmnq_game_icon", "id"));
		game_icon.setImageResource(getIdentifier(activity, item.getGameIcon(), "drawable"));
		TextView game_name = itemView.findViewById(getIdentifier(activity, "xjmnq_item_game_name", "id"));
		game_name.setText(item.getGameName());
		TextView game_size = itemView.findViewById(getIdentifier(activity, "xjmnq_game_size", "id"));
		game_size.setText(item.getGameSize());
		TextView game_category = itemView.findViewById(getIdentifier(activity, "xjmnq_game_category", "id"));
		game_category.setText(item.getGameCategory());
		TextView game_emulator = itemView.findViewById(getIdentifier(activity, "xjmnq_game_emulator", "id"));
		game_emulator.setText(item.getGameEmulator());
		TextView game_language = itemView.findViewById(getIdentifier(activity, "xjmnq_game_language", "id"));
		game_language.setText(item.getGameLanguage());
		final Button game_download = itemView.findViewById(getIdentifier(activity, "xjmnq_game_download", "id"));

		// A package whose apk is already downloaded starts with the "安装" (install) label on the
		// orange background; otherwise the layout's own label and background stay.
		if(apkHasDownloaded(activity, item.getGamePkgname())) {
			game_download.setText("安装");
			// setBackground needs API 16 (JELLY_BEAN), so older devices get only the label change.
			if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN) {
				game_download.setBackground(ContextCompat.getDrawable(activity, getIdentifier(activity, "xjmnq_btn_bg_orange", "drawable")));
			}
		}
		
		game_download.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each click calls downloadApk again; nothing here blocks repeated clicks.
				downloadApk(activity, item.getGameUrl(), item.getGameName(), item.getGamePkgname(), new IDispatcherCb() {
					@Override
					public void onFinished(final int retCode, JSONObject o) {
						activity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// Only UPDATE_START and UPDATE_CONTINUE change anything; every other code
								// is ignored and the button keeps its current state.
								switch (retCode) {
									case ErrorCode.UPDATE_START:
										Toast.makeText(activity, item.getGameName()+"下载中...", Toast.LENGTH_SHORT).show();
										// Once a download starts, the button reads "启动" (launch)
										// and turns orange, matching the already-downloaded state.
										game_download.setText("启动");
										if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN) {
											game_download.setBackground(ContextCompat.getDrawable(activity, getIdentifier(activity, "xjmnq_btn_bg_orange", "drawable")));
										}
										game_download.invalidate();
										break;
									case ErrorCode.UPDATE_CONTINUE:
										Toast.makeText(activity, item.getGameName()+"正拼命下载中, 请稍等下哈...", Toast.LENGTH_SHORT).show();
										break;
								}
							}
						});
					}
				});
			}
		});
		mViewList.add(itemView);
	}
	
	public static String getUnNeedGameItemAdapterList() {
        return "";
    }

    public static String getUnNeedAdsItemAdapterList() {
        return "";
    }

    public static String getUnNeedBannerActivityList() {
        return "com.xiaoji.emulator.ui.activity.AppStoreActivity_";
    }
}
