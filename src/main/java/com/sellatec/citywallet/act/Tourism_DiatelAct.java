/*
 * Shows a list of offers chosen by the button pressed on the previous screen. onCreate reads the
 * "selectButton" extra first, then attaches a ListView adapter that maps that button to a slice of
 * parallel arrays. getCount sets how many rows to show and where the slice starts, and getView
 * reads each row's picture, title, date, price and detail text at that start index plus the row
 * position. The row label comes from mLeft, indexed by the button number minus one.
 */
package com.sellatec.citywallet.act;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.citywallet.R;

/** 
* @ClassName: Tourism_DiatelAct 
*/
public class Tourism_DiatelAct extends AT_AppFrameAct {
	private ListView mListView;
	/**
	 * Button number 1–4 from the launching intent, read before the adapter is attached.
	 */
	private int selectButton;
	/**
	 * Row count chosen by getCount; it stays 0 until one of getCount's cases sets it.
	 */
	private int mPosition;
	/**
	 * Start index of the chosen slice in the parallel arrays, written by getCount and read by
	 * getView.
	 */
	private int showPosition = 0;

	/**
	 * Parallel arrays: the same index in imgs, mTop, mData, mMoney and mRight describes one offer.
	 * Indices 0–4, 5–8, 9–13 and 14–18 belong to buttons 1 to 4.
	 */
	private int[] imgs = { R.drawable.tourism_main_pic03,R.drawable.tourism_main_pic12,R.drawable.tourism_main_pic13,R.drawable.tourism_main_pic14,R.drawable.tourism_main_pic15,R.drawable.tourism_main_pic21,R.drawable.tourism_main_pic01,R.drawable.tourism_main_pic23,R.drawable.tourism_main_pic24,
			R.drawable.tourism_main_pic31,R.drawable.tourism_main_pic32,R.drawable.tourism_main_pic33,R.drawable.tourism_main_pic04,R.drawable.tourism_main_pic35,R.drawable.tourism_main_pic41,R.drawable.tourism_main_pic02,R.drawable.tourism_main_pic43,R.drawable.tourism_main_pic44,R.drawable.tourism_main_pic45 };
	
	private String[] mTop = {"乐享长白山滑雪三日游","长白山全景观光滑雪游","大美长白度假滑雪套餐","长白山温泉滑雪五日游","乐享长白山滑雪三日游","别漾物语—巴厘岛8日悠享之旅","奢我其谁--迪拜8日飨宴之旅",
							"极点征途—北极点巅峰破冰之旅","感受普罗旺斯的一帘幽梦","美国西海岸夏威夷9日欢途乐享之旅","港澳三天两晚购物游","打折季法国巴黎大牌购物游","伦敦奢华购物游","韩国美丽购物游 尽扫名牌货","美国高端体检",
							"英国尊享体检服务","儿童贴心体检服务","孕妇产检服务","特级专家私人体检"};
	//日期
	private String[] mData = {"09-01","09-30","10-05","09-01","09-30","10-05","09-01","09-30","10-05","09-01","09-30","10-05","09-30","10-05","09-01","09-30","10-05","09-01","09-30"};
	//金额
	private String[] mMoney = {"5,938","15,938","3,938","1,938","2,938","5,928","5,738","5,930","5,908","15,938","5,967","5,958","5,438","11,938","5,568","5,838","5,038","15,938","5,538","5,900","5,008","5,989","5,978"};
	/**
	 * One label per button, indexed by selectButton minus one rather than by row.
	 */
	private String[] mLeft = {"费用包含:","途径城市:","途径城市:","体检项目:"};
	private String[] mRight = {"往返机票 特色住宿 滑雪门票","往返机票 豪华住宿  滑雪门票 三坡门票",
			"往返机票 特色住宿 滑雪门票","往返机票 豪华住宿 滑雪门票 北坡门票 特色温泉","往返机票 特色住宿 滑雪门票 北坡门票 特色美食",
			"海神庙 望夫崖 圣瑞吉斯 阿勇河 乌布皇宫","迪拜 阿布扎比 沙迦","莫斯科 摩尔曼斯克 北冰洋 法兰士约瑟夫地群岛 圣彼得堡",
			"迪拜 阿布扎比 沙迦","夏威夷 洛杉矶 拉斯维加斯","香港 澳门","巴黎","伦敦","首尔","心脏  脾胃  肝  肺",
			"肝脏、胆囊、胰腺、脾脏、肾脏","血液，骨密度，智力发育，视力听力","女性B超","血尿常规，胸透，心肺，内科，外科"};

	public Tourism_DiatelAct() {
		super(0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tourism_main_diatel_act);

		// initData must run first so that selectButton is set before initView attaches the adapter
		// that reads it.
		initData();
		initView();
	}

	private void initData() {
		// 获取点击的是哪个button
		selectButton = getIntent().getIntExtra("selectButton", 0);
	}

	private void initView() {
		//新建点击事件
		ClickListener l = new ClickListener();

		mListView = (ListView) findViewById(R.id.tourism_list_view);
		mListView.setOnItemClickListener(l);
		
		mListView.setAdapter(new ListAdapter(getApplicationContext()));
	}

	//listView的点击事件
	private final class ClickListener implements AdapterView.OnItemClickListener {
		public void onItemClick(AdapterView<?> parent, View view,int position, long id) {

		}
	};

	//adapter类
	private final class ListAdapter extends BaseAdapter {
		private LayoutInflater inflater;

		public ListAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		/**
		 * Also sets showPosition as a side effect. getView depends on that value, and the ListView
		 * asks for the count before it asks for any rows.
		 */
		public int getCount() {
			// 点击哪个button，显示出几条数据，显示哪些数据
			switch (selectButton) {
			case 1:
				mPosition = 5;
				showPosition = 0;
				break;
			case 2:
				mPosition = 4;
				showPosition = 5;
				break;
			// Worked example: button 3 gives 5 rows starting at 9, so rows 0–4 read indices 9–13.
			case 3:
				mPosition = 5;
				showPosition = 9;
				break;
			case 4:
				mPosition = 5;
				showPosition = 14;
				break;
			// Any other value leaves mPosition and showPosition unchanged, so an unknown button on
			// first use gives 0 rows.
			default:
				break;

			}
			return mPosition;
		}

		public Object getItem(int position) {

			return null;
		}

		public long getItemId(int position) {

			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// Recycles row views. A new row inflates the layout and caches its six child views in
			// a ViewHolder stored as the tag, and a reused row takes them back from that tag.
			ViewHolder vHolder = null;
			if (convertView == null) {
				convertView = inflater.inflate( R.layout.tourism_main_diatel_item_act, null);
				vHolder = new ViewHolder();
				vHolder.img = (ImageView) convertView.findViewById(R.id.tourism_main_diatel_item_imageView);
				vHolder.mTop = (TextView) convertView.findViewById(R.id.tourism_main_diatel_item_top_tv);
				vHolder.mData = (TextView) convertView.findViewById(R.id.tourism_main_diatel_item_data_tv);
				vHolder.mMoney = (TextView) convertView.findViewById(R.id.tourism_main_diatel_item_money_tv);
				vHolder.mLeft = (TextView) convertView.findViewById(R.id.tourism_main_diatel_item_left_tv);
				vHolder.mRight = (TextView) convertView.findViewById(R.id.tourism_main_diatel_item_right_tv);
				convertView.setTag(vHolder);
			} else {
				vHolder = (ViewHolder) convertView.getTag();
			}
			
			//加载数据
			vHolder.img.setBackgroundResource(imgs[position+showPosition]);
			vHolder.mTop.setText(mTop[position+showPosition]);
			vHolder.mData.setText(mData[position+showPosition]);
			vHolder.mMoney.setText(mMoney[position+showPosition]);
			// The label is the same for every row of the list because it is picked by button, not
			// by position.
			vHolder.mLeft.setText(mLeft[selectButton-1]);
			vHolder.mRight.setText(mRight[position+showPosition]);

			return convertView;
		}

		//item中控件的容器
		private final class ViewHolder {
			ImageView img;
			TextView mTop;
			TextView mData;
			TextView mMoney;
			TextView mLeft;
			TextView mRight;
		}
	}
}
