/*
 * Binds DetailDTO rows to the item_detail layout, one list row an item, styling each row from the
 * Prefs instance fetched once in the constructor. The host sets selectedPosition and exampleMode;
 * getView reads selectedPosition on every bind, so a new selection shows only when the list
 * redraws its rows.
 */
package c4;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garmedor.learnthailand.R;
import com.learn.language.dto.DetailDTO;

import app.core.AppUtils;
import app.core.Prefs;

import java.util.ArrayList;

/**
 * Rows of words or examples: the Thai text, its romanization and the text in the user's language.
 * The selected row (the one playing) is marked with its own background.
 */
public class DetailAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<DetailDTO> items;
    private final Prefs prefs;
    /**
     * -1 matches no position, so no row starts selected.
     */
    private int selectedPosition = -1;
    private boolean exampleMode;

    public DetailAdapter(Context context, ArrayList<DetailDTO> items) {
        this.context = context;
        this.items = items;
        this.prefs = Prefs.getInstance(context);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public void setExampleMode(boolean exampleMode) {
        this.exampleMode = exampleMode;
    }

    public boolean isExampleMode() {
        return exampleMode;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public DetailDTO getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row's own id from the data is returned, not its position in the list.
        return items.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when the list offers one, which is why every text, size, colour
        // and visibility below is set again on each bind: nothing may carry over from the row's
        // previous item.
        View row = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_detail, parent, false);
        DetailDTO item = items.get(position);

        TextView thai = row.findViewById(R.id.tvThai);
        thai.setText(item.thai);
        thai.setTextSize(prefs.getTextSize());

        TextView pinyin = row.findViewById(R.id.tvPinyin);
        pinyin.setText(item.pinyin);
        // Color.parseColor needs a colour string such as "#RRGGBB" and throws
        // IllegalArgumentException on anything it cannot parse.
        pinyin.setTextColor(Color.parseColor(prefs.getRomaColor()));
        // GONE rather than INVISIBLE, so a hidden romanization line takes no space in the row.
        pinyin.setVisibility(prefs.getShowRomanization() ? View.VISIBLE : View.GONE);

        ((TextView) row.findViewById(R.id.tvEnglish)).setText(AppUtils.getLocalizedText(prefs.getLangueList(), item, true));

        // Set on every bind, so a reused row that was selected for another item is cleared here.
        row.setSelected(position == selectedPosition);
        return row;
    }
}
