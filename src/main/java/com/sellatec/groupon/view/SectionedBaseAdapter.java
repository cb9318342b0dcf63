/*
 * Flattens sections into one list for a ListView: each section takes one header position followed
 * by its rows, so section i occupies getCountForSection(i)+1 positions. The flat-position methods
 * map a position to a section and a row by walking the sections from the start, with row -1
 * marking a header. getView, getItem, getItemId and getItemViewType all use that mapping to choose
 * between the header and row callbacks. Headers and rows report different view types, so a
 * convertView is only reused for the same kind.
 */
package com.sellatec.groupon.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 分段列表的适配器：每段先是一行段头，再是该段的各行。子类按（段, 行）给出数据和视图，
 * 本类把它们排成一个普通列表。
 */
public abstract class SectionedBaseAdapter extends BaseAdapter {

	private static final int HEADER_VIEW_TYPE = 0;
	private static final int ITEM_VIEW_TYPE = 1;

	public abstract Object getItem(int section, int position);

	public abstract long getItemId(int section, int position);

	public abstract int getSectionCount();

	public abstract int getCountForSection(int section);

	public abstract View getItemView(int section, int position, View convertView, ViewGroup parent);

	public abstract View getSectionHeaderView(int section, View convertView, ViewGroup parent);

	@Override
	public final int getCount() {
		int count = 0;
		// Example: sections of 2 and 3 rows give 3 + 4 = 7 positions.
		for (int i = 0; i < getSectionCount(); i++) {
			count += getCountForSection(i) + 1;
		}
		return count;
	}

	@Override
	public final Object getItem(int position) {
		int section = getSectionForPosition(position);
		int inSection = getPositionInSectionForPosition(position);
		// Headers carry no data: getItem gives null and getItemId gives -1.
		return inSection < 0 ? null : getItem(section, inSection);
	}

	@Override
	public final long getItemId(int position) {
		int section = getSectionForPosition(position);
		int inSection = getPositionInSectionForPosition(position);
		return inSection < 0 ? -1 : getItemId(section, inSection);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		int section = getSectionForPosition(position);
		int inSection = getPositionInSectionForPosition(position);
		if (inSection < 0) {
			return getSectionHeaderView(section, convertView, parent);
		}
		return getItemView(section, inSection, convertView, parent);
	}

	@Override
	public final int getItemViewType(int position) {
		return isSectionHeader(position) ? HEADER_VIEW_TYPE : ITEM_VIEW_TYPE;
	}

	@Override
	public final int getViewTypeCount() {
		return 2;
	}

	/** position 处是段头 */
	public final boolean isSectionHeader(int position) {
		return getPositionInSectionForPosition(position) < 0;
	}

	/** position 所在的段 */
	public final int getSectionForPosition(int position) {
		// With sections of 2 and 3 rows, positions 0–2 map to section 0 and 3–6 to section 1; a
		// position past the end returns 0.
		int start = 0;
		for (int i = 0; i < getSectionCount(); i++) {
			int end = start + getCountForSection(i) + 1;
			if (position >= start && position < end) {
				return i;
			}
			start = end;
		}
		return 0;
	}

	/** position 在段内的行号；段头为 -1 */
	public int getPositionInSectionForPosition(int position) {
		int start = 0;
		for (int i = 0; i < getSectionCount(); i++) {
			int end = start + getCountForSection(i) + 1;
			if (position >= start && position < end) {
				// Position 3 gives 3-3-1 = -1, the header; position 4 gives 0, the first row of
				// section 1. A position past the end falls through and returns 0.
				return position - start - 1;
			}
			start = end;
		}
		return 0;
	}
}
