package com.sellatec.citywallet.plane.PinYin4j;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of the city lists grouped by letter. letterCharList holds, for each row, the index into
 * title of the section that row starts, or -1 for the other rows of a section; a row that starts
 * a section shows the section title above the city name. A city is shown by its text
 * (String.valueOf).
 */
public class CityListAdapter extends BaseAdapter {

	private final Context mContext;
	private final List<?> mData;
	private final List<Integer> mLetterCharList;
	private final String[] mTitle;

	public CityListAdapter(Context context, List<?> data, List<Integer> letterCharList, String[] title) {
		mContext = context;
		mData = data;
		mLetterCharList = letterCharList;
		mTitle = title;
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		// The row is built in code, and its holder is stored as the tag so a reused row skips
		// building and lookup.
		if (convertView == null) {
			LinearLayout row = new LinearLayout(mContext);
			row.setOrientation(LinearLayout.VERTICAL);
			holder = new Holder();
			holder.title = new TextView(mContext);
			holder.title.setBackgroundColor(Color.rgb(0xE8, 0xE8, 0xE8));
			holder.title.setTextColor(Color.rgb(0, 94, 167));
			holder.title.setPadding(dp(10), dp(2), dp(10), dp(2));
			holder.name = new TextView(mContext);
			holder.name.setTextColor(Color.BLACK);
			holder.name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
			holder.name.setPadding(dp(14), dp(10), dp(10), dp(10));
			row.addView(holder.title);
			row.addView(holder.name);
			row.setTag(holder);
			convertView = row;
		} else {
			holder = (Holder) convertView.getTag();
		}
		// letterCharList may be shorter than the data; a row past its end shows no title instead
		// of failing.
		int section = position < mLetterCharList.size() ? mLetterCharList.get(position) : -1;
		// An index outside title also hides the title instead of throwing.
		if (section >= 0 && section < mTitle.length) {
			holder.title.setVisibility(View.VISIBLE);
			holder.title.setText(mTitle[section]);
		} else {
			// Visibility is set on both branches because rows are reused; otherwise a reused row
			// would keep the title of its last section.
			holder.title.setVisibility(View.GONE);
		}
		holder.name.setText(String.valueOf(mData.get(position)).trim());
		return convertView;
	}

	/**
	 * Converts dp to whole pixels, truncating: 10 dp at density 1.5 gives 15 px.
	 */
	private int dp(int v) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, mContext.getResources().getDisplayMetrics());
	}

	private static class Holder {
		TextView title;
		TextView name;
	}
}
