/*
 * Backs a menu list with items kept in the order they were added, and draws each row as a padded
 * TextView showing the item's string form. A ContextMenuItem row also gets its own colour, or the
 * default colours when its colour is 0, plus a start icon.
 */
package us.zoom.proguard;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import us.zoom.zimmsg.module.MessengerModuleHolder;

/** List adapter of a context menu: one text row per item, in the order added. */
public class MenuAdapter<T> extends BaseAdapter {
    private final Context context;
    private final MessengerModuleHolder messengerInst;
    private final List<T> items = new ArrayList<>();
    private ColorStateList defaultTextColors;

    public MenuAdapter(Context context, MessengerModuleHolder messengerInst) {
        this.context = context;
        this.messengerInst = messengerInst;
    }

    public void add(T item) {
        items.add(item);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        // An out-of-range position gives null instead of throwing, and getView then shows the text
        // "null" through String.valueOf.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** A ContextMenuItem row shows its label in its colour with its icon (if any: -1 is none) at the start. */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row only when it is a TextView.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // Converts 16dp to pixels: at density 2.0 this is 32 px, truncated toward zero by the int
        // cast.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        T item = getItem(position);
        view.setText(String.valueOf(item));
        if (item instanceof ContextMenuItem) {
            ContextMenuItem menuItem = (ContextMenuItem) item;
            if (menuItem.textColor != 0) {
                view.setTextColor(menuItem.textColor);
            } else {
                // Read once from a fresh TextView and then cached, so a reused row that had a
                // custom colour is reset to the default instead of keeping that colour.
                if (defaultTextColors == null) {
                    defaultTextColors = new TextView(context).getTextColors();
                }
                view.setTextColor(defaultTextColors);
            }
            // Math.max turns -1 into 0, which sets no start drawable.
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(Math.max(menuItem.iconRes, 0), 0, 0, 0);
            view.setCompoundDrawablePadding(pad);
        }
        return view;
    }
}
