/*
 * Supplies LabelItem rows to an AdapterView, showing each item's label in a text view from the
 * wheel item layout; addItem appends items, and positions serve as ids.
 */
package app.lantara;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rsdeveloper.johntv.R;

import java.util.ArrayList;

public final class LabelAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList items = new ArrayList();

    public LabelAdapter(Context context) {
        this.context = context;
    }

    public void addItem(LabelItem item) {
        items.add(item);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        // A recycled row is reused and only rebound; a new one is inflated only when none is
        // passed in.
        if(view == null) {
            LayoutInflater inflater = LayoutInflater.from(this.context);
            view = inflater.inflate(R.layout.wheel_item_layout, parent, false);
        }
        TextView label = view.findViewById(R.id.wheel_text_view_item);
        LabelItem item = (LabelItem) items.get(i);
        // A null item yields a null view instead of a row.
        if (item == null) return null;
        label.setText(item.label);
        return view;
    }
}
