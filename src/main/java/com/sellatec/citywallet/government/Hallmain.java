/*
 * Shows a four-row menu and opens the matching screen for the row the user taps. Each row is a
 * ListItem holding a label and a drawable id, and ListAdapter turns each one into a fixed-height
 * TextView with that icon on its left. The click handler maps the row position to an Intent. The
 * first two rows both open Hallquery: the first adds a "type" extra and the second leaves it out,
 * and that presence alone picks the query mode. The last two rows open WebViewAct with a "url" and
 * a "type" string.
 */
package com.sellatec.citywallet.government;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ih.mallstore.act.SMallAppFrameAct;
import com.sellatec.citywallet.util.ImageUtil;
import com.sellatec.citywallet.R;

import java.util.ArrayList;

public class Hallmain extends SMallAppFrameAct {
	ListView mainlist;
	/**
	 * The order of the adds in init defines row positions, and the click switch depends on that
	 * order.
	 */
	ArrayList<ListItem> items = new ArrayList<ListItem>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hallmain_act);
		_setHeaderTitle("政务服务");
		// This must run after setContentView, because init looks up the list view in that layout.
		init();
	}

	private void init() {
		mainlist = (ListView) findViewById(R.id.mainlist);
		items.add(new ListItem("社会保障查询", R.drawable.icon_si));
		items.add(new ListItem("公积金查询", R.drawable.citywallet_homepage_icon_news_gjj));
		items.add(new ListItem("政务公开", R.drawable.icon_persiong));
		items.add(new ListItem("电话职能", R.drawable.icon_telphone));
		ListAdapter adapter = new ListAdapter(Hallmain.this, items);
		mainlist.setAdapter(adapter);
		mainlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions 0 to 3 follow the order of the adds above, so reordering those adds
				// changes which screen each row opens.
				switch (position) {
				case 0:
					//社会保障查询
					Intent intent0 = new Intent(Hallmain.this, Hallquery.class);
					// Hallquery only checks whether "type" is present, never its value, so leaving
					// it out (as case 1 does) is what selects the other mode.
					intent0.putExtra("type", true);
					startActivity(intent0);
					break;
				case 1:
					//公积金查询
					Intent intent = new Intent();
					intent.setClass(Hallmain.this, Hallquery.class);
					startActivity(intent);
					break;
				case 2:
					//政务公开
					Intent intent2 = new Intent();
					intent2.setClass(Hallmain.this, WebViewAct.class);
					intent2.putExtra("url", "http://files.example/booktree/adminguide/index.html");
					// WebViewAct calls equals on this value, so it must always be supplied; "gov"
					// and "phone" are the only values that set a header title there.
					intent2.putExtra("type", "gov");
					startActivity(intent2);
					break;
				case 3:
					//电话职能
					Intent intent3 = new Intent();
					intent3.setClass(Hallmain.this, WebViewAct.class);
					intent3.putExtra("url", "http://files.example/booktree/yellowpages/index.html");
					intent3.putExtra("type", "phone");
					startActivity(intent3);
					break;
				default:
					break;
				}
			}
		});
	}

	public class ListAdapter extends BaseAdapter {

		private Context mContext;
		ArrayList<ListItem> items = new ArrayList<ListItem>();
		/**
		 * Row height in pixels, shared by every row and used to derive the paddings in getView.
		 */
		int height = 0;

		public ListAdapter(Context con, ArrayList<ListItem> items) {
			mContext = con;
			this.items = items;
			// Converts 70dp once. For example, if dip2px returns 210, the icon gap is 210/5 = 42px
			// and the left padding is 210/3 = 70px.
			height = ImageUtil.dip2px(mContext, 70f);
		}

		public int getCount() {
			return items.size();
		}

		/**
		 * This returns the position index, not the ListItem, so callers cannot reach the item
		 * through getItem.
		 */
		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// Each call builds a new row view from scratch, and convertView is not consulted.
			TextView txt = new TextView(mContext);
			txt.setGravity(Gravity.CENTER_VERTICAL);
			txt.setTextSize(17);
			txt.setTextColor(Color.BLACK);
			// getResources() resolves to the enclosing activity, which works because ListAdapter
			// is a non-static inner class.
			txt.setCompoundDrawablesWithIntrinsicBounds(getResources()
					.getDrawable(items.get(position).getRes()), null, null,
					null);
			txt.setCompoundDrawablePadding(height / 5);
			txt.setPadding(height / 3, 0, 0, 0);
			txt.setText(items.get(position).getName());
			txt.setHeight(height);
			txt.setBackgroundResource(R.drawable.gov_layout_selector);
			return txt;
		}
	}

	/**
	 * Holds one menu row's label and icon drawable id. As an inner class, each instance is tied to
	 * a Hallmain instance.
	 */
	public class ListItem {
		String name;
		int res;

		ListItem(String name, int res) {
			this.name = name;
			this.res = res;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public int getRes() {
			return res;
		}

		public void setRes(int res) {
			this.res = res;
		}

	}
}
