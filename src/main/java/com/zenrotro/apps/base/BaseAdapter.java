package com.zenrotro.apps.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;

/**
 * List adapter over an ArrayList: each subclass names the binding class of a view type, and binds
 * an item into it; a click on a row reaches the item listener with its position and item.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position, Object item);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position, Object item);
    }

    public interface ButtonClickListener {
        void onButtonClick(View view, int position, Object item);
    }

    /**
     * Keeps the binding so onBindView can cast it to the class onCreateView named.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final ViewBinding binding;

        public Holder(ViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Set from the parent in onCreateViewHolder, so it is null until the first row is created.
     */
    public Context context;
    private final ArrayList<T> list;
    private OnItemClickListener onItemClickListener;

    public BaseAdapter(ArrayList<T> list) {
        this.list = list;
    }

    public abstract int getItemViewType(int position, T item);

    public abstract Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType);

    public abstract void onBindView(ViewBinding binding, T item, int position, int viewType, ArrayList<T> list);

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public int getDataSize() {
        return list.size();
    }

    public void addData(T item) {
        list.add(item);
        // The new item is always last, so only that position is reported.
        notifyItemInserted(list.size() - 1);
    }

    public void removeDataAll() {
        list.clear();
        notifyDataSetChanged();
    }

    public void refreshData(ArrayList<T> items) {
        // Passing the adapter's own list empties it, since it is cleared before the copy.
        list.clear();
        list.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Hands over the item too, so subclasses can pick a view type by content.
        return getItemViewType(position, list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        try {
            // The binding class must have a static inflate(LayoutInflater, ViewGroup, boolean).
            // attach is false because RecyclerView adds the row itself.
            return new Holder((ViewBinding) onCreateView(parent, viewType)
                    .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, LayoutInflater.from(context), parent, false));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        T item = list.get(position);
        // The listener is read at click time, so one set after binding still fires. The position
        // is current at the click and is NO_POSITION (-1) for a row being removed. The item is the
        // one bound here.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view, holder.getBindingAdapterPosition(), item);
            }
        });
        onBindView(holder.binding, item, position, holder.getItemViewType(), list);
    }
}
