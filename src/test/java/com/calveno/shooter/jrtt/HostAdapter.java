/*
 * Backs a fixed 40-row list by first asking the shared list controller, keyed by NAME, for each
 * position's row. Positions the controller leaves unfilled become a plain text row.
 */
package com.calveno.shooter.jrtt;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvibex.sdk.gdt.view.list.GDTListViewCtrler;

/** A host app's list adapter that lets GDTListViewCtrler put game and ad rows into its list. */
public class HostAdapter extends BaseAdapter {
    public static final String NAME = "HostAdapter";

    @Override
    public int getCount() {
        return 40;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null here marks a position the controller does not fill; position 3, for example,
        // falls through and shows "item 3".
        View row = GDTListViewCtrler.getInstance().getListItemView(NAME, position, parent);
        if (row != null) {
            return row;
        }
        TextView own = new TextView(parent.getContext());
        own.setText("item " + position);
        return own;
    }
}
