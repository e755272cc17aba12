/*
 * RecyclerView adapter listing clean-up categories. Each row shows a title, a size split into
 * number and unit, and either a progress spinner or a status image. The adapter keeps its own item
 * list, filled by setItems, and binding reads each item's status to choose the icon and indicator.
 */
package com.ralrobex.quickclean.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrobex.quickclean.R;
import com.ralrobex.quickclean.entity.CleanItem;
import com.ralrobex.quickclean.utils.ByteUnitFormat;

import java.util.ArrayList;
import java.util.List;

public class CleanAdpater extends RecyclerView.Adapter<CleanAdpater.CleanViewHolder> {
    private final LayoutInflater inflater;
    /**
     * Owned by the adapter. setItems copies into it, while getData returns this same list, so
     * changes made through getData appear only after a notify call.
     */
    private List<CleanItem> mCleanItems = new ArrayList<>();

    public CleanAdpater(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public CleanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CleanViewHolder(inflater.inflate(R.layout.list_item_clean, parent, false));
    }

    @Override
    public void onBindViewHolder(CleanViewHolder holder, int position) {
        CleanItem cleanItem = mCleanItems.get(position);
        holder.tvTitle.setText(cleanItem.getTitle());

        // Status 2 marks a finished row, which shows the done icon and status image and hides the
        // spinner. Any other status shows the normal icon and the spinner. Both branches set both
        // views because recycled holders would otherwise keep a previous row's visibility.
        if (cleanItem.getStatus() == 2){
            holder.ivIcon.setImageResource(cleanItem.getIcon());
            holder.ivstatus.setVisibility(View.VISIBLE);
            holder.progress.setVisibility(View.GONE);
        }else {
            holder.ivIcon.setImageResource(cleanItem.getIconnormal());
            holder.progress.setVisibility(View.VISIBLE);
            holder.ivstatus.setVisibility(View.GONE);
        }

        // ByteUnitFormat.format returns the number at index 0 and its unit at index 1, which go
        // into separate views.
        String[] fileSizeString = ByteUnitFormat.format(cleanItem.getSize());
        holder.tvNum.setText(fileSizeString[0]);
        holder.tvUnit.setText(fileSizeString[1]);

    }

    @Override
    public int getItemCount() {
        return mCleanItems.size();
    }

    static class CleanViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvNum;
        TextView tvUnit;
        ImageView ivIcon,ivstatus;
        ProgressBar progress;

        public CleanViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvNum = itemView.findViewById(R.id.tvNum);
            tvUnit = itemView.findViewById(R.id.tvUnit);
            ivstatus = itemView.findViewById(R.id.ivstatus);
            progress = itemView.findViewById(R.id.progress);
        }
    }

    /**
     * Replaces all items with a copy of the given list and redraws every row, since
     * notifyDataSetChanged carries no per-item change information.
     */
    public void setItems(List<CleanItem> list ) {
        mCleanItems.clear();
        mCleanItems.addAll(list);
        notifyDataSetChanged();
    }

    public List<CleanItem> getData() {
        return mCleanItems;
    }


}
