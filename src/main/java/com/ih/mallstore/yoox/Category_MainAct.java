/*
 * Shows a two-tab category browser. On start it asks StoreGoodsHandler for the full category tree
 * and covers the screen with a LoadView, which offers a retry on failure. A successful reply is
 * stored through MallData and read back into dirData. Its first two top-level entries label the
 * bottom tabs, and the first entry fills the list. Tab clicks swap in a new ListAdapter for entry
 * 0 or 1 and move the MoveLineView indicator. ListAdapter draws a header banner plus one square
 * image-and-text row per sub-category, with a grid of that row's children below it, and every tap
 * opens GridList_GoodAct with type, id and title extras.
 */
package com.ih.mallstore.yoox;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.mallstore.R;
import com.ih.mallstore.act.SMallAppFrameAct;
import com.ih.mallstore.bean.CategoryBean;
import com.ih.mallstore.bean.MallData;
import com.ih.mallstore.handler.MallCallBack;
import com.ih.mallstore.handler.StoreGoodsHandler;
import com.sellatec.citywallet.util.ActUtil;
import com.ih.impl.util.ConstantUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.ImageUtil;
import com.ih.mallstore.util.MallStoreJsonUtil;
import com.ih.mallstore.view.LoadView;
import com.nineoldandroids.animation.ValueAnimator;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class Category_MainAct extends SMallAppFrameAct {
    ListView categoryList;
	ListAdapter adapterCategory;
	StoreGoodsHandler goodsHandler;
	RelativeLayout bottomBtns;
	TextView manBtn,womanBtn;
	MoveLineView moveline;
	private LoadView loadview;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_categorymain_yoox);
		_setHeaderTitle("品类");
		// inflater must be set before any ListAdapter row is built, because getView inflates the
		// header through this field; the field is declared further down but assigned here.
		inflater = LayoutInflater.from(this);
		// 初始化界面
		initView();
		// 初始化请求处理
		initHandler();
		RelativeLayout totalFrame = (RelativeLayout) findViewById(R.id.totalFrame);
		// The retry click repeats the same request and shows loading again, so a failed load can
		// be retried any number of times.
		loadview = new LoadView(Category_MainAct.this,totalFrame,new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				goodsHandler.getAllCategory();
				loadview.setLoading();
			}
		});
		// The first request must come after initHandler, which creates goodsHandler, and after the
		// LoadView exists, since every callback touches loadview.
		goodsHandler.getAllCategory();
		loadview.setLoading();
	}
	/**
	 * 初始化控件
	 */
	private void initView () {
		this.categoryList = (ListView)this.findViewById(R.id.categoryList);
		this.bottomBtns=(RelativeLayout)this.findViewById(R.id.bottomBtns);
		
		ConstantUtil.logScreenSize(this);
		// Two slots across the full screen width: slot 1 is the first tab (womanBtn, dirData entry
		// 0) and slot 2 is the second (manBtn, entry 1), matching the tab listener.
		moveline=new MoveLineView(Category_MainAct.this,bottomBtns,2,ConstantUtil.SCREEN_WIDTH);
		moveline.setPos(1);
		
		// Labels go on the TextViews txt1/txt2, while clicks are registered on the separate
		// containers womanBtn/manBtn.
		this.womanBtn=(TextView)this.findViewById(R.id.txt1);
		findViewById(R.id.womanBtn).setOnClickListener(listener);
		this.manBtn=(TextView)this.findViewById(R.id.txt2);
		findViewById(R.id.manBtn).setOnClickListener(listener);
	}
	
	/**
	 * 初始化类
	 */
	private void initHandler () {
		goodsHandler = new StoreGoodsHandler(this,new MallCallBack(Category_MainAct.this){
			@Override
			public void doSuccess(String method,String jsonMessage) {
				loadview.removeView();
				// Only the category-tree endpoint fills the list; a success for any other method
				// just dismisses the loader.
				if(method.equals(ActUtil.getAPICMALL(Category_MainAct.this)+ Constantparams.method_getAllTopList_Store)){
					// The reply is stored first and then read back as a list of CategoryBean, so
					// dirData holds what MallData parsed rather than the raw JSON.
					MallData.setDirData(Category_MainAct.this,jsonMessage);
					dirData = MallData.getDirData(Category_MainAct.this);
					// Two top-level entries are needed to label both tabs; with zero or one, the
					// loader is removed but the list stays empty.
					if(dirData.size()>1){
						manBtn.setText(dirData.get(1).getName());
						womanBtn.setText(dirData.get(0).getName());
						adapterCategory = new ListAdapter(Category_MainAct.this,dirData.get(0).getSublist(),dirData.get(0).getPic(),dirData.get(0).getId());
						categoryList.setAdapter(adapterCategory);
					}
				}
			}
			@Override
			public void doFailure(String method,String jsonMessage) {
				super.doFailure(method,jsonMessage);
				loadview.setRetry(MallStoreJsonUtil.getJSONMessage(jsonMessage));
			}
			@Override
			public void doHTTPException(String method,String jsonMessage) {
				// An empty exception message is replaced with a server-maintenance notice, so the
				// retry view never shows blank text.
				if(jsonMessage.equals("")){
					jsonMessage="抱歉，服务器正在维护，请您稍后重试。";
				}
				loadview.setRetry(jsonMessage);
			}
		});
	}
	
	/**
	 * Top-level categories from the last successful load; it stays empty until then, which the tab
	 * listener checks before indexing into it.
	 */
	private ArrayList<CategoryBean> dirData = new ArrayList<CategoryBean>();
	private LayoutInflater inflater;
	/**
	 * 品类列表Adapter
	 */
	public class ListAdapter extends BaseAdapter{
		ArrayList<CategoryBean>items = new ArrayList<CategoryBean>();
		private Context mContext;
		int width = 0;
		int screenWidth;
		int screenHeight;
		/**
		 * Row position allowed to keep its natural height; -1 matches no row, so every item row is
		 * clipped to the square height width.
		 */
		int shownPos = -1;
		String uri;
		/**
		 * Image URL prefix derived from the top category's picture path; it is prepended to both
		 * the banner and the item pictures.
		 */
		String fImgUrl="";
		String pic="";
		String newId="";
		public ListAdapter(Context con , ArrayList<CategoryBean>items,String pic,String iid){
			this.mContext = con;
			this.items = items;
			this.newId = iid;
			this.shownPos = -1; 
			this.uri = SharedPreferencesUtil.getString(mContext, "CMALL_PIC_PATH");
			// Each item row is two squares plus a 2px divider: on a 1080px screen (1080-6)/2 =
			// 537, so a row is 537+2+537 = 1076px wide.
			this.width = (ConstantUtil.SCREEN_WIDTH-6)/2;
			this.screenWidth=ConstantUtil.SCREEN_WIDTH;
			this.screenHeight=ConstantUtil.SCREEN_HEIGHT;
			this.pic=pic;
			fImgUrl=ActUtil.getImageUrl(con, pic);
		}
		@Override
		public int getCount() {
			// One extra row for the header banner at position 0, so item i sits at list position
			// i+1.
			return items.size()+1;
		}
		@Override
		public Object getItem(int position) {
			return position;
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public View getView(final int pos, View v, ViewGroup parent) {
			final View view;
			final int position = pos;
			// The header is inflated fresh on every call and its ImageView kept in topImg; tapping
			// it opens the new-arrivals list (type 3) for this top category's id.
			if (position ==0){
				view = inflater.inflate(R.layout.headimage_item_yoox, null);
				topImg = (ImageView) view.findViewById(R.id.topImg);
				imageDownloader.displayImage(fImgUrl + pic, topImg);
				topImg.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View clicked) {
						Intent intent = new Intent(Category_MainAct.this,GridList_GoodAct.class);
						intent.putExtra("type",3);//新品
						intent.putExtra("title", "新品");
						intent.putExtra("id", newId);
						startActivity(intent);
					}
				});
				// Banner height is a quarter of the screen height.
				AbsListView.LayoutParams alp = new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, screenHeight/4);
				view.setLayoutParams(alp);
				return view;
			}else{
				int actulpos=position-1;
				LinearLayout item = new LinearLayout(mContext);
				item.setOrientation(LinearLayout.VERTICAL);
				LinearLayout layout1 = new LinearLayout(mContext);
				layout1.setOrientation(LinearLayout.HORIZONTAL);
				// Rows alternate sides: position 1 (item 0) is text|line|image, and position 2
				// (item 1) is image|line|text.
				if(position%2==0){
					addImage(items.get(actulpos).getPic(), layout1);
					addLine(layout1);
					addText(actulpos, layout1);
				}else {
					addText(actulpos, layout1);
					addLine(layout1);
					addImage(items.get(actulpos).getPic(), layout1);
				}
				layout1.setBackgroundResource(R.color.light_gray);
				item.addView(layout1);
				
				// layouthide holds the sub-category grid under the square row; because the row
				// height is fixed to width further down, this grid is cut off and only shows once
				// showSubView enlarges the row.
				LinearLayout layouthide = new LinearLayout(mContext);
				layouthide.setOrientation(LinearLayout.VERTICAL);
				layouthide.setBackgroundResource(R.color.whitesmoke);
				addSubView(layouthide, actulpos);
				
				layout1.setOnClickListener(new View.OnClickListener(){
					@Override
					public void onClick(View clicked) {
						Intent intent = new Intent(Category_MainAct.this,GridList_GoodAct.class);
						intent.putExtra("type",1);//品类
						// position-1 equals actulpos, the index into items.
						intent.putExtra("id", items.get(position-1).getId());
						intent.putExtra("cateData", items.get(position-1));
						intent.putExtra("title", items.get(position-1).getName());
						startActivity(intent);
					}
				});
				item.addView(layouthide);
				view=item;
				if(shownPos!=position){
					AbsListView.LayoutParams alp = new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, width);
					view.setLayoutParams(alp);
				}
			}
			return view;
		}

		/**
		 * Lays children out three per row, each row preceded by a 1px full-width divider, with 1px
		 * vertical dividers after every cell except the third; 5 children give rows [0,1,2] and
		 * [3,4], with dividers after cells 0, 1, 3 and 4. Here position is the item index, not the
		 * list position.
		 */
		private void addSubView(LinearLayout item,int position){
			
			int height = ImageUtil.dip2px(mContext, 40);
			int width = (screenWidth-3)/3;
			LinearLayout.LayoutParams llptxt = new LinearLayout.LayoutParams(width,height);
			LinearLayout.LayoutParams llpline=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 1);
			LinearLayout.LayoutParams llpline2=new LinearLayout.LayoutParams(1, height);
			final ArrayList<CategoryBean>subitems = items.get(position).getSublist();
			LinearLayout subLayou=null;
			for(int i =0;i<subitems.size();i++){
				// j is a final copy of i, so each click listener opens its own child.
				final int j=i;
				if(i % 3 ==0){
					View line = new View(mContext);
					line.setBackgroundResource(R.color.light_gray);
					item.addView(line,llpline);
					subLayou = new LinearLayout(mContext);
					item.addView(subLayou);
				}
				TextView txt = new TextView(mContext);
				txt.setText(subitems.get(i).getName());
				txt.setGravity(Gravity.CENTER);
				txt.setBackgroundResource(R.drawable.press_bg_graytogray);
				txt.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View clicked) {
						Intent intent = new Intent(Category_MainAct.this,GridList_GoodAct.class);
						intent.putExtra("type",1);//品类
						intent.putExtra("id", subitems.get(j).getId());
						intent.putExtra("cateData", subitems.get(j));
						intent.putExtra("title", subitems.get(j).getName());
						startActivity(intent);
					}
				});
				subLayou.addView(txt,llptxt);
				if(i % 3 !=2){
					View line2 = new View(mContext);
					line2.setBackgroundResource(R.color.light_gray);
					subLayou.addView(line2,llpline2);
				}
			}
		}
		/**
		 * Row count is numo/3, plus add when numo is not a multiple of 3, and each row costs 40dp
		 * plus its 1px divider; for numo=5 and add=1, 5/3=1 plus 1 gives 2 rows, so the item grows
		 * by 2*(40dp+1) over 150ms.
		 */
		private void showSubView(final LinearLayout item,int numo,int position ,int add){
			int i=0;//是否加1
			if(numo%3==0){
				i= 0;
			}else{
				i=add;
			}
			int num=numo/3+i;
			int height = (ImageUtil.dip2px(mContext, 40)+1)*num;
			final AbsListView.LayoutParams alp= (AbsListView.LayoutParams) item.getLayoutParams();
			ValueAnimator animator = ValueAnimator.ofInt(item.getHeight(), item.getHeight()+height).setDuration(150);
			animator.start();
			// When the growing row is the last one, the list is scrolled to it on each frame so
			// the expanding grid stays in view.
			final boolean isbottom=position==getCount()-1;
			animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator valueAnimator) {
					alp.height = (Integer) valueAnimator.getAnimatedValue();
					item.setLayoutParams(alp);
					if (isbottom) {
						categoryList.setSelection(getCount()-1);
					}
				}
			});
		}
		/**
		 * Vertical divider 2px wide and width tall, matching the square cells on either side.
		 */
		private void addLine(LinearLayout frame){
			View view = new View(mContext);
			LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(2,width);
			view.setBackgroundResource(R.color.light_gray);
			frame.addView(view,llp);
		}
		private void addText(final int pos,LinearLayout frame){
			LinearLayout layout = new LinearLayout(mContext);
			layout.setOrientation(LinearLayout.VERTICAL);
			layout.setGravity(Gravity.CENTER_VERTICAL);
			layout.setBackgroundColor(Color.WHITE);
			LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			TextView txt = new TextView(mContext);
			txt.setTextSize(16);//设置字体大小
			txt.setGravity(Gravity.CENTER_HORIZONTAL);
			txt.setTextColor(Color.BLACK);
			txt.setText(items.get(pos).getName());
			layout.addView(txt,llp);
			LinearLayout.LayoutParams llp2 = new LinearLayout.LayoutParams(width,width);//长宽一致
			frame.addView(layout,llp2);
		}
		private void addImage(String imgUrl,LinearLayout frame){
			ImageView img = new ImageView(mContext);
			img.setBackgroundColor(Color.WHITE);
			imageDownloader.displayImage(fImgUrl+imgUrl, img);
			LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(width,width);//长宽一致
			frame.addView(img,llp);
		}
	}
	
	private ImageView topImg ;
	
	/**
	 * Shared ImageLoader singleton used for both the banner and the item pictures.
	 */
	ImageLoader imageDownloader = ImageLoader.getInstance();
	
	/**
	 * Clicks are ignored until at least two top-level categories are loaded; each click builds a
	 * fresh adapter for the chosen entry, so every row is rebuilt from scratch.
	 */
	View.OnClickListener listener=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if(dirData.size()>1){
				int id = v.getId();
				if (id == R.id.womanBtn) {
					moveline.setPos(1);
					adapterCategory = new ListAdapter(Category_MainAct.this,dirData.get(0).getSublist(),dirData.get(0).getPic(),dirData.get(0).getId());
					categoryList.setAdapter(adapterCategory);
				} else if (id == R.id.manBtn) {
					moveline.setPos(2);
					adapterCategory = new ListAdapter(Category_MainAct.this,dirData.get(1).getSublist(),dirData.get(1).getPic(),dirData.get(1).getId());
					categoryList.setAdapter(adapterCategory);
				}
			}
		}
	};
}
