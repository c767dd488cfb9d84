/*
 * Lists horoscope choices as cards, each with a name and a Glide-loaded image, inside a dialog. A
 * click dismisses that dialog, saves the chosen entry's url and passes it to
 * HomeOneFragment.horoscope. Both are reached through the registered listener, which must be a
 * DialogItemListener even though it is typed as the empty OnItemClickListener.
 */
package com.zenrotro.apps.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.card.MaterialCardView;
import com.zenrotro.apps.com.R;
import com.zenrotro.apps.fragment.HomeOneFragment;

import java.util.ArrayList;
import java.util.HashMap;

import listeners.DialogItemListener;


public class HoroscopeAdapter extends RecyclerView.Adapter<HoroscopeAdapter.ViewHolder> {
	Context context;
	ArrayList<HashMap<String, Object>> items;

	private OnItemClickListener mOnItemClickListener;
	public static interface OnItemClickListener {
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		public ViewHolder(View v) {
			super(v);
		}
	}

	public HoroscopeAdapter(Context context, ArrayList<HashMap<String, Object>> arr) {
		items = arr;
		this.context = context;
	}

	
	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public HoroscopeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = (LayoutInflater)parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflating with no parent drops the layout's root params, so the next line sets the width
		// to match the parent and the height to wrap content.
		View view = inflater.inflate(R.layout.item_horoscope, null);
		view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		return new HoroscopeAdapter.ViewHolder(view);
	}
	
	 public void setOnItemClickListener(OnItemClickListener listener){
     this.mOnItemClickListener=listener;
}

	@Override
	public void onBindViewHolder(HoroscopeAdapter.ViewHolder holder, final int position) {
		View view = holder.itemView;
		
		MaterialCardView cardview = view.findViewById(R.id.cardview);
		AppCompatTextView name = view.findViewById(R.id.name);
		AppCompatImageView img = view.findViewById(R.id.img);
		
		// The name value must already be a CharSequence; any other type fails this cast.
		name.setText((CharSequence)items.get(position).get("name"));
		RequestManager requestManager = Glide.with(context);
		// img is passed to Glide as an untyped model, so the map may hold anything Glide can load,
		// such as a URL string or a resource id.
		Object image = items.get(position).get("img");
		requestManager.asDrawable().load(image).dontAnimate().centerCrop().priority(Priority.IMMEDIATE).into(img);
		

		cardview.setOnClickListener((v) -> {
			// Clicks do nothing unless a listener was registered through setOnItemClickListener.
			// The cast below throws ClassCastException for any listener that isn't a
			// DialogItemListener.
			if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
				DialogItemListener listener = (DialogItemListener) mOnItemClickListener;
				ArrayList<HashMap<String, Object>> list = listener.list;
				listener.dialog.dismiss();
				HomeOneFragment home = listener.fragment;
				// The URL is read from the listener's list at this position, not from items, so
				// both lists must share order. It is stored under "horoscope" in prefs "sp".
				home.context.getSharedPreferences("sp", Context.MODE_PRIVATE).edit().putString("horoscope",String.valueOf(list.get(position).get("url"))).apply();
				home.horoscope(String.valueOf(list.get(position).get("url")));
			}
		});
	}
	}
