/*
 * Shows a list of MenuEntity items in a RecyclerView, one CheckedTextView row each, and reports
 * taps by title. onBindViewHolder reads the list passed to the constructor and draws a check mark
 * only when isShowCheck is set and the item is checked. Clicks are routed to the listener, which
 * can be set later. The adapter itself never changes any item's checked flag, so callers update
 * the entities and refresh the adapter themselves.
 */
package com.calbevik.hfdlib.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbevik.hfdlib.R;

import java.util.List;

/**
 * 下拉菜单列表，isShowCheck 时选中项显示勾选
 */
public class SearchMenuAdapter extends RecyclerView.Adapter<SearchMenuAdapter.ViewHolder> {
    private final List<MenuEntity> data;
    private final boolean isShowCheck;
    /**
     * May be null or set after rows are bound; the click lambda reads the field at tap time, so a
     * late listener still receives clicks.
     */
    private OnItemClickCheckListener onItemClickCheckListener;

    public SearchMenuAdapter(List<MenuEntity> data, boolean isShowCheck) {
        this.data = data;
        this.isShowCheck = isShowCheck;
    }

    public void setOnItemClickCheckListener(OnItemClickCheckListener listener) {
        this.onItemClickCheckListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MenuEntity item = data.get(position);
        holder.tvTitle.setText(item.getTitle());
        holder.tvTitle.setChecked(isShowCheck && item.isChecked());
        if (!isShowCheck) {
            // When checks are off, the check-mark drawable is removed entirely rather than just
            // left unchecked.
            holder.tvTitle.setCheckMarkDrawable(null);
        }
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickCheckListener != null) {
                onItemClickCheckListener.onItemClick(item.getTitle());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CheckedTextView tvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }

    public interface OnItemClickCheckListener {
        void onItemClick(String title);
    }
}
