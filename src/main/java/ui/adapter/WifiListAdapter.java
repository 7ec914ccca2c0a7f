/*
 * Shows saved networks in a RecyclerView, framed by a header row and a footer row. Position 0 is
 * the header and the last position is the footer. Each position in between shows the network at
 * index position - 1 of a private copy of the list. Header and item rows each have an ImageButton
 * whose icon and colors come from a mode value through updateButtonStyle. Clicks go back through
 * ItemSelectionListener: the header passes null, and an item passes the WifiData stored in its
 * button's tag. The header's mode is read from CountProvider each time the header is bound.
 */
package ui.adapter;

import a.s.ea;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gartatro.wifisilencer.model.WifiData;
import com.wifisilencer.R;

import java.util.ArrayList;
import java.util.List;

public class WifiListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Gives the mode value drawn on the header's button. It is queried at every header bind.
     */
    public interface CountProvider {
        int getCount();
    }

    /**
     * Called with null from the header button and with the row's WifiData from an item button.
     */
    public interface ItemSelectionListener {
        void onItemSelected(WifiData data);
    }

    /**
     * View type codes from getItemViewType. onCreateViewHolder compares against the literals 1 and
     * 2, so these values must stay matched with it.
     */
    private static final int CLICK_TYPE_WIFI_ITEM = 0;
    private static final int CLICK_TYPE_SELECTION_BUTTON = 1;
    private static final int CLICK_TYPE_ADD_BUTTON = 2;

    public final LayoutInflater inflater;
    public final List<WifiData> wifiList;
    public final ItemSelectionListener headerListener;
    public final ItemSelectionListener itemListener;
    public final CountProvider countProvider;

    public final int vibrationColor;
    public final int vibrationPressedColor;
    public final int ringColor;
    public final int ringPressedColor;
    public final int silentColor;
    public final int silentPressedColor;

    public WifiListAdapter(Context context, List<WifiData> wifiList, ItemSelectionListener headerListener,
                    ItemSelectionListener itemListener, CountProvider countProvider) {
        inflater = LayoutInflater.from(context);
        this.headerListener = headerListener;
        this.itemListener = itemListener;
        this.countProvider = countProvider;
        // The caller's list is copied, so changes made to it after construction do not show here.
        this.wifiList = new ArrayList<>();
        this.wifiList.addAll(wifiList);

        /* Fetch colors used to change color of selection button appropriately */
        vibrationColor = ContextCompat.getColor(context, R.color.vibration);
        vibrationPressedColor = ContextCompat.getColor(context, R.color.vibration_pressed);
        ringColor = ContextCompat.getColor(context, R.color.ring);
        ringPressedColor = ContextCompat.getColor(context, R.color.ring_pressed);
        silentColor = ContextCompat.getColor(context, R.color.silent);
        silentPressedColor = ContextCompat.getColor(context, R.color.silent_pressed);
    }

    @Override
    public int getItemCount() {
        // Two extra rows for the header and footer. An empty list still counts 2: header at 0,
        // footer at 1.
        return wifiList.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return CLICK_TYPE_SELECTION_BUTTON;
        }
        // The header check comes first. With 3 networks the count is 5, so position 4 is the
        // footer and positions 1 to 3 are items.
        if (position == wifiList.size() + 2 - 1) {
            return CLICK_TYPE_ADD_BUTTON;
        }
        return CLICK_TYPE_WIFI_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        RecyclerView.ViewHolder result;
        // 1 and 2 match CLICK_TYPE_SELECTION_BUTTON and CLICK_TYPE_ADD_BUTTON. Any other type gets
        // an item holder. The null ListItemTag is not used by any holder constructor.
        if (type == 1) {
            result = new HeaderViewHolder(inflater.inflate(R.layout.list_item_wifi_header, parent, false), headerListener, null);

        } else if (type == 2) {
            result = new FooterViewHolder(inflater.inflate(R.layout.list_item_wifi_footer, parent, false), null);

        } else {
            result = new ItemViewHolder(inflater.inflate(R.layout.list_item_wifi, parent, false), itemListener, null);
        }
        return result;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WifiData itemData;
        switch (getItemViewType(position)) {
            case CLICK_TYPE_WIFI_ITEM:
                // Subtracting one skips the header: position 1 shows wifiList index 0.
                itemData = wifiList.get(position -1);
                ItemViewHolder itemViewHolder = (ItemViewHolder)holder;
                itemViewHolder.titleView.setText(itemData.getSsid());
                itemViewHolder.subtitleView.setText(itemData.getDateAdded().toString());
                updateButtonStyle(itemViewHolder.selectionButton, itemData.getMode());
                // Holders are recycled, but their click listener is set only once. The tag carries
                // the currently bound network to that listener.
                itemViewHolder.selectionButton.setTag(itemData);
                break;
            case CLICK_TYPE_SELECTION_BUTTON:
                HeaderViewHolder headerViewHolder = (HeaderViewHolder)holder;
                // The header button is styled from the provider's value rather than from any list
                // entry.
                updateButtonStyle(headerViewHolder.selectionButton, countProvider.getCount());
                break;
            case CLICK_TYPE_ADD_BUTTON:
                // The footer has no data to bind.
                break;
        }
    }

    /**
     * Mode 0 picks the ring icon and colors, 1 picks silent, and 2 picks vibration.
     */
    public final void updateButtonStyle(ImageButton button, int type) {
        int backgroundColor;
        int backgroundPressedColor;
        switch (type) {
            case 0:
                button.setImageResource(2131165321);
                backgroundColor = ringColor;
                backgroundPressedColor = ringPressedColor;
                break;
            case 1:
                button.setImageResource(2131165320);
                backgroundColor = silentColor;
                backgroundPressedColor = silentPressedColor;
                break;
            case 2:
                button.setImageResource(2131165322);
                backgroundColor = vibrationColor;
                backgroundPressedColor = vibrationPressedColor;
                break;
            // Any other mode returns before any change, so the button keeps whatever icon and
            // background it had from an earlier bind.
            default:
                return;
        }
        // The background comes from ea.a, given the normal and pressed colors of the chosen mode.
        button.setBackground(ea.a(backgroundColor, backgroundPressedColor));
    }

    /* ViewHolder for WiFi items in the list */
    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView subtitleView;
        public ImageButton selectionButton;

        public ItemViewHolder(View itemView, final ItemSelectionListener listener, ListItemTag tag) {
            super(itemView);

            titleView = itemView.findViewById(R.id.textViewTitle);
            subtitleView = itemView.findViewById(R.id.textViewSubTitle);
            selectionButton = itemView.findViewById(R.id.imageButtonSelection);

            selectionButton.setOnClickListener(v -> {
                // The instanceof test already rejects null, so nothing is reported until a
                // WifiData tag has been bound.
                if ((v.getTag() != null) && (v.getTag() instanceof WifiData)) {
                    listener.onItemSelected((WifiData)v.getTag());
                }
            });
        }
    }

    /* ViewHolder for header item in the list */
    private static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public ImageButton selectionButton;

        public HeaderViewHolder(View headerView, final ItemSelectionListener listener, ListItemTag tag) {
            super(headerView);

            selectionButton = headerView.findViewById(R.id.imageButtonSelection);
            // The header click carries no network, only null.
            selectionButton.setOnClickListener(v -> listener.onItemSelected(null));
        }
    }

    /**
     * The footer holder keeps no views and sets no listener.
     */
    private static class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View footerView, ListItemTag tag) {
            super(footerView);
        }
    }
}
