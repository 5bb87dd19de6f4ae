/*
 * Feeds shop items to a list view, building one row per item with its icon, price button, owned
 * count and help icon. A tap on the price button passes the row's item to the ShopOnBuyListener
 * given at construction. Taps on the icon or the help image show the item's help text in a long
 * toast. The adapter reads the same array it hands to ArrayAdapter, so positions in both match.
 */
package com.cyvolin.bb.firstgame.shop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cyvolin.bb.firstgame.R;
import com.cyvolin.bb.firstgame.bitmap.BitmapResource;
import com.cyvolin.bb.firstgame.player.InventoryItemType;

public class ShopAdapter extends ArrayAdapter<ShopItem>
{
    private final Context m_ctxContext;

    private final ShopItem[] m_arShopItems;

    private final ShopOnBuyListener m_sobListener;

    public ShopAdapter(Context context, ShopItem[] values,ShopOnBuyListener sobListener)
    {
        super(context, R.layout.linearlayout_shopitem, values);
        m_ctxContext = context;
        m_arShopItems = values;
        m_sobListener = sobListener;
    }

    @Override
    public View getView(int intPosition, View vieConvertView, ViewGroup viewGrpParent)
    {
        // A new row is inflated for each call and its listeners capture this position's item, so a
        // click always reports the item shown in that row.
        final ShopItem sitShopItem = m_arShopItems[intPosition];
        LayoutInflater inflater = LayoutInflater.from(m_ctxContext);
        View rowView = inflater.inflate(R.layout.linearlayout_shopitem, viewGrpParent, false);
        Button button  = rowView.findViewById(R.id.button_price);
        TextView txtNumber = rowView.findViewById(R.id.textview_number);
        ImageView imvInventory  = rowView.findViewById(R.id.imageview_inventory);
        ImageView imvHelp  = rowView.findViewById(R.id.imageview_help);

        // A gas mask can be bought only once: when at least one is already owned, the buy button
        // is disabled.
        if (sitShopItem.getInventoryItemType() == InventoryItemType.GASMASK && sitShopItem.getNumber() > 0 )
        {
            button.setEnabled(false);
        }

        imvInventory.setImageResource(BitmapResource.convertItemTypeToResourceId(sitShopItem.getInventoryItemType()));
        imvHelp.setOnClickListener(new View.OnClickListener()
        {
                @Override
                public void onClick(View view)
                {
                    ShowTooltip(sitShopItem, view);
                }
            });

        imvInventory.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                ShowTooltip(sitShopItem, view);
            }
        });


        // The price is shown as a cost; a price of 50 reads "-50".
        button.setText("-" + Integer.toString(sitShopItem.getPrice()));

        // A count of zero leaves the text view as the layout defines it.
        if (sitShopItem.getNumber() != 0)
        {
            txtNumber.setText(Integer.toString(sitShopItem.getNumber()));
        }

        button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                m_sobListener.onBuy(sitShopItem);
            }
        });

        return rowView;
    }


    private void ShowTooltip(ShopItem sitShopItem, View view)
    {

        LayoutInflater inflater = LayoutInflater.from(m_ctxContext);
        // The container found under the tapped view only supplies layout parameters, since the
        // inflated tooltip is not attached to it.
        View layout = inflater.inflate(R.layout.tooltip_layout,
                view.findViewById(R.id.custom_toast_container), false);

        TextView text = layout.findViewById(R.id.text);
        text.setText(this.getContext().getString(sitShopItem.getHelpTextID()));

        Toast toast = new Toast(this.getContext());
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }
}
