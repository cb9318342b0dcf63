/*
 * Works out the pinyin keys of every item once, in the constructor, and keeps them in two lists
 * that share indexes with the items. Android's Filter calls performFiltering, which scans the
 * items in order and collects matches. publishResults then replaces the shown list, which
 * getCount, getItem and getView read.
 */
package com.sellatec.citywallet.plane.PinYin4j;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Suggestion adapter of the city and area search fields (AutoCompleteTextView): what is typed is
 * matched against the start of each name, of its full pinyin ("beijing") and of the first letters
 * of its pinyin ("bj"), without regard to case. maxMatch caps the number of suggestions; -1 shows
 * them all.
 */
public class SearchAdapter<T> extends BaseAdapter implements Filterable {

	/**
	 * This is the caller's list itself, not a copy. Its size and order must stay as they were at
	 * construction, because index i of mPinyin and mInitials belongs to item i.
	 */
	private final List<T> mObjects;
	private final List<String> mPinyin = new ArrayList<String>();
	private final List<String> mInitials = new ArrayList<String>();
	/**
	 * Holds a copy of all items at first, then each list the filter publishes.
	 */
	private List<T> mShown;
	private final int mResource;
	private final int mMaxMatch;
	private final LayoutInflater mInflater;
	/**
	 * Created on the first getFilter call and reused afterwards.
	 */
	private Filter mFilter;

	public SearchAdapter(Context context, int textViewResourceId, T[] objects, int maxMatch) {
		// Arrays.asList wraps the array without copying, so a later write to the array changes an
		// item but not its precomputed pinyin.
		this(context, textViewResourceId, Arrays.asList(objects), maxMatch);
	}

	public SearchAdapter(Context context, int textViewResourceId, List<T> objects, int maxMatch) {
		mInflater = LayoutInflater.from(context);
		mResource = textViewResourceId;
		mObjects = objects;
		mShown = new ArrayList<T>(objects);
		mMaxMatch = maxMatch;
		// For "上海 A" the parts are shang, hai and a, since the space is dropped. The full pinyin
		// is "shanghaia" and the initials are "sha", because each non-Chinese character counts as
		// its own part.
		for (T t : objects) {
			String name = String.valueOf(t).trim();
			StringBuilder full = new StringBuilder();
			StringBuilder first = new StringBuilder();
			for (String p : toPinyin(name)) {
				full.append(p);
				first.append(p.charAt(0));
			}
			mPinyin.add(full.toString());
			mInitials.add(first.toString());
		}
	}

	/** The pinyin of each character of name (the first reading; other characters as they are). */
	private static List<String> toPinyin(String name) {
		HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
		format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		List<String> result = new ArrayList<String>();
		for (char c : name.toCharArray()) {
			String[] readings = null;
			try {
				// The call returns null for a character that is not Chinese, which then falls to
				// the else branch. A format error is handled the same way.
				readings = PinyinHelper.toHanyuPinyinStringArray(c, format);
			} catch (BadHanyuPinyinOutputFormatCombination e) {
				readings = null;
			}
			if (readings != null && readings.length > 0) {
				result.add(readings[0]);
			} else if (!Character.isWhitespace(c)) {
				result.add(String.valueOf(c).toLowerCase());
			}
		}
		return result;
	}

	@Override
	public int getCount() {
		return mShown.size();
	}

	@Override
	public T getItem(int position) {
		return mShown.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView : mInflater.inflate(mResource, parent, false);
		TextView text = (TextView) (view instanceof TextView ? view : view.findViewById(android.R.id.text1));
		text.setText(String.valueOf(getItem(position)).trim());
		return view;
	}

	@Override
	public Filter getFilter() {
		if (mFilter == null) {
			mFilter = new PinyinFilter();
		}
		return mFilter;
	}

	private class PinyinFilter extends Filter {

		@Override
		protected FilterResults performFiltering(CharSequence prefix) {
			List<T> matched = new ArrayList<T>();
			// Empty or null input shows every item, without the maxMatch cap.
			if (prefix == null || prefix.length() == 0) {
				matched.addAll(mObjects);
			} else {
				// Only the input is lower-cased, so upper-case Latin letters in a name match only
				// through the lower-case pinyin lists. Input made only of spaces trims to "",
				// which every item starts with.
				String key = prefix.toString().trim().toLowerCase();
				for (int i = 0; i < mObjects.size(); i++) {
					String name = String.valueOf(mObjects.get(i)).trim();
					if (name.startsWith(key) || mPinyin.get(i).startsWith(key) || mInitials.get(i).startsWith(key)) {
						matched.add(mObjects.get(i));
						// The cap applies only when maxMatch is positive, so 0 also means no cap.
						// With maxMatch 5, the first five matches in item order are kept.
						if (mMaxMatch > 0 && matched.size() >= mMaxMatch) {
							break;
						}
					}
				}
			}
			FilterResults results = new FilterResults();
			results.values = matched;
			results.count = matched.size();
			return results;
		}

		@SuppressWarnings("unchecked")
		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			mShown = (List<T>) results.values;
			if (results.count > 0) {
				notifyDataSetChanged();
			} else {
				notifyDataSetInvalidated();
			}
		}
	}
}
