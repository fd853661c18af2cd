/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter, which no registry here serves.
 * Not the real library: only the members this app calls, written from its callers.
 */
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;

import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

	public interface OnItemClickListener {
		void onItemClick(BaseQuickAdapter adapter, View view, int position);
	}

	public interface RequestLoadMoreListener {
		void onLoadMoreRequested();
	}

	private final int layoutResId;
	private final List<T> data;
	private OnItemClickListener onItemClickListener;
	private RequestLoadMoreListener requestLoadMoreListener;
	private boolean loadMoreEnabled;
	private boolean loading;
	private int animationType;
	private int lastAnimatedPosition = -1;

	public BaseQuickAdapter(int layoutResId, List<T> data) {
		this.layoutResId = layoutResId;
		this.data = data;
	}

	protected abstract void convert(K helper, T item);

	public List<T> getData() {
		return data;
	}

	public void addData(List<T> newData) {
		int start = data.size();
		data.addAll(newData);
		notifyItemRangeInserted(start, newData.size());
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		onItemClickListener = listener;
	}

	/** Any type above 0 scales rows in as they first come into view. */
	public void openLoadAnimation(int animationType) {
		this.animationType = animationType;
	}

	public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
		requestLoadMoreListener = listener;
	}

	public void setEnableLoadMore(boolean enable) {
		loadMoreEnabled = enable;
	}

	/** Lets the list ask again; rebinding the last row asks at once if it is still shown. */
	public void loadMoreComplete() {
		loading = false;
		notifyItemChanged(data.size() - 1);
	}

	/** Lets the list ask again the next time the last row is bound, as a tap on a retry footer would. */
	public void loadMoreFail() {
		loading = false;
	}

	public void loadMoreEnd() {
		loading = false;
		loadMoreEnabled = false;
	}

	@Override
	public int getItemCount() {
		// This count covers data rows only, while the library's adapter also counts its header,
		// footer, empty and load-more views.
		return data.size();
	}

	@Override
	@SuppressWarnings("unchecked")
	public K onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
		// The stub always builds a plain BaseViewHolder and casts it to K, whereas the library
		// creates an instance of K itself.
		return (K) new BaseViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final K holder, int position) {
		convert(holder, data.get(position));
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onItemClickListener != null) {
					onItemClickListener.onItemClick(BaseQuickAdapter.this, v, holder.getAdapterPosition());
				}
			}
		});
		// Here every type above 0 scales rows in, whereas the library picks an alpha, scale or
		// slide animation according to the type given.
		if (animationType > 0 && position > lastAnimatedPosition) {
			lastAnimatedPosition = position;
			ScaleAnimation animation = new ScaleAnimation(0.5f, 1f, 0.5f, 1f);
			animation.setDuration(300);
			holder.itemView.startAnimation(animation);
		}
		if (loadMoreEnabled && !loading && requestLoadMoreListener != null && position == data.size() - 1) {
			loading = true;
			requestLoadMoreListener.onLoadMoreRequested();
		}
	}
}
