/*
 * Lists the card numbers stored in shared preferences and forwards the chosen one. The incoming
 * PalmAccountBalance's transfar text picks the next activity. The tapped card number is set on
 * that same object, which is sent on with this activity's reused intent.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.bean.PalmAccountBalance;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.ZYActUtil;

import java.util.List;

//定期存款,增利业务的选择账户
public final class B3_selectOutAccountAct extends AppFrameAct {
	/** 界面控件 */
	private LayoutInflater mInflater;
	private ListView listView;

	private List<String> cardList;
	private ListAdapter mListAdapter;
	
	private PalmAccountBalance balance;

	public B3_selectOutAccountAct() {
		super(0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mInflater = LayoutInflater.from(this);
		this.setContentView(R.layout.app_listview);

		initData();
		initView();
	}

	private void initData() {
		TextView title=(TextView)findViewById(R.id.app_list_view_tv);
		title.setText("请选择您要交易的账号");
		title.setVisibility(View.VISIBLE);
		// 获取交易信息
		balance = (PalmAccountBalance) getIntent().getSerializableExtra(
				"PalmAccountBalance");
		
		// 获取账户列表
		cardList = SharedPreferencesUtil.getCardList(GLOBAL_CONTEXT);
		mListAdapter = new ListAdapter(cardList);
		//设置界面标题
		this._setContentTitle(balance.getTransfar());
	}

	private void initView() {
		ClickListener listener = new ClickListener();

		this.listView = (ListView) this.findViewById(R.id.app_listview);
		listView.setOnItemClickListener(listener);
		listView.setAdapter(mListAdapter);
	}

	/** 每行列表的视图 */
	private final class ViewHolder {

		TextView mTopTextView;
		TextView mBottomTextView;
	}

	/** 账户列表适配器 */
	private final class ListAdapter extends BaseAdapter {
		/**
		 * getCount can report 0 while the list still holds one sentinel entry.
		 */
		final List<String> dataList;

		public ListAdapter(List<String> dataList) {
			this.dataList = dataList;
		}

		@Override
		public int getCount() {
			// A list whose first entry is "___no_data___" counts as empty, so no rows are drawn.
			return (dataList.size() > 0
					&& !dataList.get(0).equals("___no_data___") ? dataList
					.size() : 0);
		}

		@Override
		public Object getItem(int position) {
			return dataList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;

			// Inflated views keep their ViewHolder in the tag, so recycled rows skip findViewById.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.app_listitem01, null);

				viewHolder = new ViewHolder();

				viewHolder.mTopTextView = (TextView) convertView
						.findViewById(R.id.app_listitem_top_tv);
				viewHolder.mBottomTextView = (TextView) convertView
						.findViewById(R.id.app_listitem_bottom_tv);
				viewHolder.mTopTextView.setVisibility(View.VISIBLE);
				viewHolder.mBottomTextView.setVisibility(View.VISIBLE);

				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			//卡账号
			String account=ZYActUtil.getSplitCard(dataList.get(position));
			viewHolder.mTopTextView.setText(account);

			// 将第一行设为默认卡
			if (position == 0) {
				viewHolder.mBottomTextView.setText("默认卡");
				viewHolder.mBottomTextView.setVisibility(View.VISIBLE);
			} else {
				viewHolder.mBottomTextView.setVisibility(View.GONE);
			}

			return convertView;
		}
	}

	/** 列表响应监听器 */
	private final class ClickListener implements AdapterView.OnItemClickListener{

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Reusing this intent keeps its extras; if no branch matches below, the target class
			// is not changed.
			Intent intent=B3_selectOutAccountAct.this.getIntent();
			
			String card_no=cardList.get(position);
			if (balance.getTransfar().equals("活期转定期")) {
				
				intent.setClass(GLOBAL_CONTEXT, B3_firstAct.class);
				
			}else if(balance.getTransfar().equals("定期转活期"))
			{
				intent.setClass(GLOBAL_CONTEXT, B3_ding2huoOutAccountDetailAct.class);
			}else if(balance.getTransfar().equals("活期转增利账户"))
			{
				intent.setClass(GLOBAL_CONTEXT, B3_huo2ZLZFDetailAct.class);
				
			}else if(balance.getTransfar().equals("增利账户部分支取"))
			{
				intent.setClass(GLOBAL_CONTEXT, B3_ZLZF2huoDetailAct.class);
				
			}else if(balance.getTransfar().equals("增利账户续存"))
			{
				intent.setClass(GLOBAL_CONTEXT, B3_ZLZF2huoDetailAct.class);
			}
			//传值
			balance.setAccount_number(card_no);
			intent.putExtra("PalmAccountBalance", balance);
			startActivity(intent);
		}
	}
}
