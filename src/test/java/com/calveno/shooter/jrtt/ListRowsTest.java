/*
 * Checks how the list controller and the banner helper feed game rows, native ad rows and banners
 * into a host app's list, using Robolectric. Most tests launch the app's manifest activity and
 * build rows under it with the controller, keyed by the adapter's name. They check those rows by
 * resolving view ids and drawables by name at run time. Ad load answers are posted to the main
 * looper, so tests idle that looper where a reply must arrive before the next check.
 */
package com.calveno.shooter.jrtt;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvibex.sdk.common.entity.Const;
import com.lorvibex.sdk.common.view.QTFrameLayout;
import com.lorvibex.sdk.gdt.view.list.GDTListBannerView;
import com.lorvibex.sdk.gdt.view.list.GDTListViewCtrler;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.teldavel.game.XjmnqViews;
import com.teldavel.game.download.DownLoadUtil;
import com.teldavel.game.download.FileUtil;
import com.teldavel.game.entity.CharmMerge;
import com.teldavel.game.entity.FangKuai;
import com.teldavel.game.view.GameFrameLayout;

import org.junit.Test;

import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ListRowsTest extends AppTestSupport {
    /**
     * This is the same key HostAdapter passes to the controller, so the types and holders asked
     * for here match the rows the adapter gets.
     */
    private static final String NAME = HostAdapter.NAME;
    private final GDTListViewCtrler ctrler = GDTListViewCtrler.getInstance();

    /** The rows are shown in an activity of the app started from its manifest. */
    private Activity host() throws Exception {
        return launch().get();
    }

    private ViewGroup parent(Activity activity) {
        FrameLayout list = new FrameLayout(activity);
        // Setting the frame as content ties the parent to this activity, which is what lets the
        // last list test check the context of rows built under a second host.
        activity.setContentView(list);
        return list;
    }

    private int id(String name, String type) {
        // This resolves a resource by name and type in the app's package. An unknown name yields
        // 0, so later lookups fail rather than silently matching.
        return app.getResources().getIdentifier(name, type, app.getPackageName());
    }

    private String text(View row, String name) {
        return ((TextView) row.findViewById(id(name, "id"))).getText().toString();
    }

    private int backgroundRes(View row) {
        // This reads, through the Robolectric shadow, which drawable resource the download
        // button's background was created from, so the blue and orange button styles can be told
        // apart.
        return shadowOf(row.findViewById(id("xjmnq_game_download", "id")).getBackground()).getCreatedFromResId();
    }

    @Test
    public void gameRowsShowBothGamesAndKnownDownloadsAsInstall() throws Exception {
        Activity activity = host();
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Enqueuing a download for the second game's URL and saving its id under that game's
        // package name makes that game a known download before any rows are built.
        long id = dm.enqueue(new DownloadManager.Request(Uri.parse(new FangKuai().getGameUrl())));
        FileUtil.saveToSharedPreferences(app, new FangKuai().getGamePkgname(), id, DownLoadUtil.SP_DOWNLOAD_FILE);

        List<View> rows = XjmnqViews.getInstance().initItemViews(activity);
        // There is one row per game, in a fixed order: the first game, then the second.
        assertEquals(2, rows.size());
        CharmMerge charm = new CharmMerge();
        View first = rows.get(0);
        assertEquals(charm.getGameName(), text(first, "xjmnq_item_game_name"));
        assertEquals(charm.getGameSize(), text(first, "xjmnq_game_size"));
        assertEquals(charm.getGameCategory(), text(first, "xjmnq_game_category"));
        assertEquals(charm.getGameEmulator(), text(first, "xjmnq_game_emulator"));
        assertEquals(charm.getGameLanguage(), text(first, "xjmnq_game_language"));
        ImageView icon = first.findViewById(id("xjmnq_game_icon", "id"));
        assertEquals(id("charm_merge_icon", "drawable"), shadowOf(icon.getDrawable()).getCreatedFromResId());
        // The first game has no saved download id, so its button keeps the default label and blue
        // background. The second, with the id saved above, shows the install label on orange.
        assertEquals("下载", text(first, "xjmnq_game_download"));
        assertEquals(id("xjmnq_btn_bg_blue", "drawable"), backgroundRes(first));

        View second = rows.get(1);
        assertEquals(new FangKuai().getGameName(), text(second, "xjmnq_item_game_name"));
        ImageView icon2 = second.findViewById(id("xjmnq_game_icon", "id"));
        assertEquals(id("fang_kuai_icon", "drawable"), shadowOf(icon2.getDrawable()).getCreatedFromResId());
        assertEquals("安装", text(second, "xjmnq_game_download"));
        assertEquals(id("xjmnq_btn_bg_orange", "drawable"), backgroundRes(second));
    }

    @Test
    public void itemViewTypesMarkGameAndAdPositions() throws Exception {
        for (int position : new int[]{0, 1}) {
            // Positions 0 and 1 get the game-row type and 8, 15 and 30 get the ad type. Any other
            // position, such as 2, 7, 9 or 16, gets 0, which the host renders itself.
            assertEquals(10010, ctrler.getItemViewType(NAME, position));
        }
        for (int position : new int[]{8, 15, 30}) {
            assertEquals(10086, ctrler.getItemViewType(NAME, position));
        }
        for (int position : new int[]{2, 7, 9, 16}) {
            assertEquals(0, ctrler.getItemViewType(NAME, position));
        }
    }

    @Test
    public void listViewGetsGameRowsInTurnAndNativeAdsAtAdPositions() throws Exception {
        Activity activity = host();
        ViewGroup parent = parent(activity);
        HostAdapter adapter = new HostAdapter();

        View first = adapter.getView(0, null, parent);
        View second = adapter.getView(1, null, parent);
        assertEquals(new CharmMerge().getGameName(), text(first, "xjmnq_item_game_name"));
        assertEquals(new FangKuai().getGameName(), text(second, "xjmnq_item_game_name"));
        // Asking for position 0 again builds a new view for the same game, so rows are not cached
        // per position.
        View again = adapter.getView(0, null, parent);
        assertNotSame(first, again);
        assertEquals(new CharmMerge().getGameName(), text(again, "xjmnq_item_game_name"));

        // Ad positions return native ad views directly. Position 3 is unfilled, so the adapter
        // falls back to its own text row.
        assertTrue(adapter.getView(8, null, parent) instanceof NativeExpressADView);
        assertTrue(adapter.getView(15, null, parent) instanceof NativeExpressADView);
        assertEquals("item 3", ((TextView) adapter.getView(3, null, parent)).getText().toString());

        Activity next = host();
        // A row built under a second launched activity carries that activity as its context, not
        // the first host.
        assertSame(next, adapter.getView(1, null, parent(next)).getContext());
    }

    @Test
    public void recyclerHoldersAreFilledAndRefilledByType() throws Exception {
        Activity activity = host();
        ViewGroup parent = parent(activity);

        // The game type yields a GameFrameLayout holding one row. Binding position 1 swaps that
        // row for a new one instead of adding a second child.
        View gameHolder = ctrler.onCreateViewHolder(NAME, 10010, parent);
        assertTrue(gameHolder instanceof GameFrameLayout);
        View gameRow = ((ViewGroup) gameHolder).getChildAt(0);
        assertTrue(ctrler.onBindViewHolder(NAME, gameHolder, 1));
        assertEquals(1, ((ViewGroup) gameHolder).getChildCount());
        assertNotSame(gameRow, ((ViewGroup) gameHolder).getChildAt(0));

        // Each ad holder wraps one native ad view taken from the loaded batch.
        QTFrameLayout adHolder = (QTFrameLayout) ctrler.onCreateViewHolder(NAME, 10086, parent);
        View firstAd = adHolder.getChildAt(0);
        assertTrue(firstAd instanceof NativeExpressADView);
        QTFrameLayout other = (QTFrameLayout) ctrler.onCreateViewHolder(NAME, 10086, parent);
        // Counting the first holder's ad, this holder's creation and these five binds, seven views
        // have now been taken from the batch.
        for (int i = 0; i < 5; i++) {
            assertTrue(ctrler.onBindViewHolder(NAME, other, 15));
        }
        // the batch's seventh view asked for a new batch; until it arrives no row's ad moves to another
        View seventh = other.getChildAt(0);
        // While the new batch is pending, the bind reports failure and every holder keeps its
        // current view.
        assertFalse(ctrler.onBindViewHolder(NAME, other, 15));
        assertSame(firstAd, adHolder.getChildAt(0));
        assertSame(seventh, other.getChildAt(0));
        // Idling the main looper delivers the posted load answer, after which binding succeeds
        // with a fresh view.
        shadowOf(getMainLooper()).idle();
        assertTrue(ctrler.onBindViewHolder(NAME, other, 15));
        assertNotSame(seventh, other.getChildAt(0));

        // Type 0 is not one of the controller's types, so no holder is made for it.
        assertNull(ctrler.onCreateViewHolder(NAME, 0, parent));
    }

    @Test
    public void noAdHolderWithoutLoadedNativeAds() throws Exception {
        // With an empty app id, ad loads answer with no ad, so there are no native views to fill a
        // new holder or a bind.
        Const.GDT_APP_ID = "";
        Activity activity = host();
        ViewGroup parent = parent(activity);
        assertNull(ctrler.onCreateViewHolder(NAME, 10086, parent));
        assertFalse(ctrler.onBindViewHolder(NAME, QTFrameLayout.getContainer(activity), 8));
    }

    @Test
    public void listBannerReplacesItselfInTheHostContainerAndIsDestroyed() throws Exception {
        Activity activity = host();
        QTFrameLayout container = QTFrameLayout.getContainer(activity);
        GDTListBannerView banners = GDTListBannerView.getInstance();

        banners.insertBanner(activity, container);
        assertEquals(1, container.getChildCount());
        View first = container.getChildAt(0);
        assertTrue(first instanceof UnifiedBannerView);
        assertBannerSize(activity, first);

        // Refreshing replaces the banner rather than stacking a second one beside it.
        banners.refreshBanner(activity, container);
        assertEquals(1, container.getChildCount());
        assertNotSame(first, container.getChildAt(0));

        // Destroying removes the banner view from the host container.
        banners.onDestroy(container);
        assertEquals(0, container.getChildCount());

        // A null container still starts a load. Once the looper is idled, the log holds exactly
        // one receive line from the banner helper.
        banners.insertBanner(activity, null);
        shadowOf(getMainLooper()).idle();
        assertEquals(1, logCount("GDTListBannerView", "onADReceive"));
    }
}
