/*
 * ArrayAdapter whose items are string lists, each shown as a tax code and a name in the layout
 * given to the constructor. getView inflates a row only when no recycled view is passed in, and it
 * keeps the row's two text views in a ViewHolder stored as the view's tag.
 */
package com.sollera.android.adapter.invoice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sollera.android.R;

import java.util.List;

public class InvoiceTaxCodeAdapter extends ArrayAdapter<List<String>> {


    /**
     * Stored in the row's tag so recycled rows skip findViewById.
     */
    public static class ViewHolder {
        TextView tax_code_tv;
        TextView title_tv;
    }

    private int layoutResId;

    public InvoiceTaxCodeAdapter(@NonNull Context context, int resource, @NonNull List<List<String>> objects) {
        super(context, resource, objects);
        // The layout must contain title_tv and tax_code_tv, because getView inflates it and looks
        // up both.
        layoutResId = resource;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        View view;
        ViewHolder holder;
        if(convertView == null){
            view = LayoutInflater.from(getContext()).inflate(layoutResId, parent, false);
            holder = new ViewHolder();
            holder.title_tv = view.findViewById(R.id.title_tv);
            holder.tax_code_tv = view.findViewById(R.id.tax_code_tv);
            view.setTag(holder);
        }else{
            view = convertView;
            // A recycled view already carries the ViewHolder set when it was first inflated.
            holder = (ViewHolder) convertView.getTag();
        }

        List<String> item = getItem(position);
        if(item!= null){
            // 卖方税号		卖方名称
            if(item.size()>1){
                holder.tax_code_tv.setText(item.get(0));
                holder.title_tv.setText(item.get(1));
            }
        }
        return view;
    }


    @NonNull
    @Override
    public Filter getFilter() {
        // Returns ArrayAdapter's default filter, which matches on each item's toString, here the
        // list's bracketed text.
        return super.getFilter();
    }
}
