/*
 * Shows a paged hotel list with a filter, price, sort and map bar above it, starting from the
 * search bean and first result page that arrive as Intent extras. Search, sort, filter, price and
 * load-more each rebuild a GetHotelList URL from reqBean and send it through FinalHttp with
 * getAjaxCallBack, which passes non-error replies to httpCallback. httpCallback dispatches on the
 * method name. The sortChange flag decides whether a list reply replaces the list or appends a
 * page. Each loaded list also starts a Baidu coordinate conversion whose reply is written back
 * into the hotel beans by index.
 */
package braviria.com.cn.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.cbswallet.act.core.SignatureUtil;

import braviria.com.cn.bean.GetFavoriteHotelListBean;
import braviria.com.cn.bean.GetHotelDetailBean;
import braviria.com.cn.bean.GetHotelListBean;
import braviria.com.cn.bean.HotelListBean;
import braviria.com.cn.bean.JsonHotelMessage;
import braviria.com.cn.bean.LocationListBean;
import braviria.com.cn.bean.ReqHotelListBean;
import braviria.com.cn.bean.VouchSetBean;
import braviria.com.cn.core.Base64;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import braviria.com.cn.http.Constantparams;
import braviria.com.cn.http.HttpCallback;
import braviria.com.cn.http.JsonReq;
import braviria.com.cn.httpadd.http.AjaxCallBack;
import braviria.com.cn.httpadd.http.AjaxParams;
import braviria.com.cn.httpadd.http.FinalHttp;
import braviria.com.cn.httpadd.http.HotelHttpAsyncTask;
import braviria.com.cn.httpadd.http.HttpCancal;
import com.sellatec.citywallet.view.XListView;
import braviria.com.cn.util.ActUtil;
import braviria.com.cn.util.ConstantUtil;
import com.sellatec.citywallet.util.CustomProgressDialog;
import braviria.com.cn.util.DrawableCache;
import braviria.com.cn.util.JsonHotelUtil;
import braviria.com.cn.util.JsonUtil;
import com.sellatec.citywallet.util.LogUtil;
import braviria.com.cn.util.Pay_DialogAct;
import braviria.com.cn.util.loadImg.ImageLoader;
import braviria.com.cn.view.HotelScreenDialogAct;
import braviria.com.cn.view.HotelSortDialogAct;
import braviria.com.cn.view.SelectorDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 酒店列表界面
 */
public class HotelListAct extends HotelAppFrameAct implements HttpCallback{
	public static int SCREEN_CONDITION = 11;
	public static int mScreenCode1 = -1;
	public static String CONDITION = "screen";

	/**
	 * Each of the four bar entries is a Button plus an ImageView. Both share the listener l, and
	 * showSelChange and onClick treat either id as the same entry.
	 */
	private Button filterBtn,sortBtn, priceBtn,mapBtn;// 筛选
	private ImageView filterImg,sortImg,priceImg,mapImg;

	//初始化传的参数
	private ReqHotelListBean reqBean;
	
	/**
	 * The three dialogs report their choice in different forms: the price dialog sends a label
	 * string, the screen dialog sends a JSONObject and the sort dialog sends an int.
	 */
	private SelectorDialog priceSelectord;
	private HotelScreenDialogAct selectord;
	private HotelSortDialogAct sortSelectord;
	
	private ViewGroup mViewVroip;
	/**
	 * Last bar view that was clicked. It is kept so its highlight can be cleared when a dialog
	 * finishes or the activity comes back to the front.
	 */
	private View mCurrSelected;
	/**
	 * Pull-to-refresh list used for the normal result set. Its item clicks are mapped to hotelList
	 * with position minus one.
	 */
	private XListView mInfoLv;
	private RelativeLayout layout1;
	private LinearLayout layout2;
	/**
	 * Plain list that is shown instead of mInfoLv only when reqBean marks a book-again request.
	 */
	private ListView lv_hotelList;

	private ImageLoader imageLoader;

	private LayoutInflater inflater;
	
	/**
	 * httpCallback stops the refresh indicator only while this is true. onRefresh and the handler
	 * both reset it to false.
	 */
	private boolean isRefresh = false;
	/**
	 * Set by onLoadMore and by the handler when more rows remain. The handler refreshes the
	 * adapter only while it is true, then clears it.
	 */
	private boolean isClickMore = false; // 判断是否是点击更多
	/**
	 * One-based page number sent with every list request. onLoadMore increments it, and reInit
	 * puts it back to 1 for each new query.
	 */
	private int pageIndex = 1;
	private int pageSize = 20;
	/**
	 * Hotel count reported by the server. The handler compares it with hotelList.size() to decide
	 * whether pull-to-load stays enabled.
	 */
	private int total = 0;// 总条数
	private int checkone = 0;
	boolean isLongPress = true;
	private View footView;

	private int defultSort;
	/**
	 * Raw choice from the sort dialog. SelectordListener maps it to the sortType string.
	 */
	private int sort;
	/**
	 * Sort name sent to the server through reqBean. Only SelectordListener rewrites it.
	 */
	private String sortType="default";
	/**
	 * True while a new query (search, sort, filter or price) is in flight. The next list reply
	 * then replaces the list instead of being appended, and the flag is cleared afterwards.
	 */
	private Boolean sortChange =false;
	private GeoPoint target;
	//List存放数据
	private ArrayList<GetHotelListBean> hotelList = new ArrayList<GetHotelListBean>();
	private List<GetHotelDetailBean> bookAgainList = new ArrayList<GetHotelDetailBean>();
	/**
	 * Latest parsed list reply. It starts as the bean passed in by the Intent, and its hotel count
	 * drives the title.
	 */
	private HotelListBean hotelListBean;
	private GetHotelDetailBean getHotelDetailBean = new GetHotelDetailBean();
	/**
	 * One listener instance serves both the bar clicks and the list item clicks.
	 */
	private ClickLister l = new ClickLister();
	private InfoLvAdapter infoLvAdapter;
	/**
	 * Guarantee settings of the hotel last tapped in the list, taken from its bean in onItemClick.
	 */
	private VouchSetBean selectVouch;
	/**
	 * The launch Intent itself. It is reused, with extras added and target class changed, to open
	 * the detail and map screens, so extras put on it earlier travel along too.
	 */
	private Intent intent;
	/**
	 * Error dialog owned by getAjaxCallBack. dialogZone plays the same role for
	 * getAjaxCallBackZone.
	 */
	private Pay_DialogAct dialog;
	private Pay_DialogAct dialogZone;
	/**
	 * Dismissed after each reply whenever they are non-null.
	 */
	private CustomProgressDialog mPrgDlg,mPrgDlgZone;
	/**
	 * Pressing Enter in this field runs serchHotels with its text.
	 */
	private EditText search;
	/**
	 * Set to 0 by getGeoZoneList and to 1 by getGeoBussinessList.
	 */
	private int GeoType=0;
	/**
	 * Cached zone list from the getGeoZone reply. The filter dialog opens from the cache only when
	 * both this and businessLists are non-empty.
	 */
	ArrayList<LocationListBean> zoneLists=new ArrayList<LocationListBean>();
	 ArrayList<LocationListBean> businessLists=new ArrayList<LocationListBean>();
	/**
	 * Filled by the favorite-hotel reply and handed to the detail screen along with the hotel
	 * bean.
	 */
	ArrayList<GetFavoriteHotelListBean> favoriteList=new ArrayList<GetFavoriteHotelListBean>();
	
	 public HotelListAct() {
	        super(1);
	    }

	    /**
	     * reqUrl is the method name that was handed to the sender, not a real URL, so each branch
	     * below matches one request type.
	     */
	    @Override
	    public void httpCallback(String reqUrl, String result) {
	        if(Constantparams.method_GetHotelList.equals(reqUrl)){
	            // New-query branch: the reply becomes the whole list, and a fresh adapter is built
	            // and set on mInfoLv.
	            if (sortChange) {
	                // If parsing throws, hotelListBean keeps its previous value, so the earlier
	                // result is shown again.
	                try {
	                    hotelListBean = JsonHotelUtil.jsonHotelListBean(result);
	                } catch (Exception e) {
	                }
	                hotelList = hotelListBean.getGetHotelListBean();
	                if (infoLvAdapter != null) {
	                    infoLvAdapter = null;
	                }
	                // The adapter constructor also assigns hotelList, which already points at the
	                // same list here.
	                infoLvAdapter = new InfoLvAdapter(hotelList);
	                if (hotelList != null && hotelList.size() > 0) {
	                    // The title uses the server total when it exceeds what was loaded. For
	                    // example, a count of "57" with 20 rows loaded shows 共57家, while a count
	                    // of "12" with 12 rows shows the list size.
	                    if (Integer.parseInt(hotelListBean.getHotelCount()) > hotelList
	                            .size()) {
	                        _setTitle("共" + hotelListBean.getHotelCount() + "家");
	                    } else {
	                        _setTitle("共" + hotelList.size() + "家");
	                    }

	                } else {
	                    _setTitle("共0家,请更改搜索条件！");
	                }
	                // Baidu coordinates are requested for the whole new list. Because the list sent
	                // is not newList, the reply is applied to hotelList.
	                initBaiDuPosition(hotelList);
	                mInfoLv.setAdapter(infoLvAdapter);
	                sortChange=false;
	            } else {
	            	// Load-more branch: the footer is removed first, then the new page is appended
	            	// or taken as the first page.
	            	mInfoLv.removeFooterView(footView);
	                try {
	                    if (isRefresh) {
	                        mInfoLv.stopRefresh();
	                    }                 
	                    hotelListBean = JsonHotelUtil.jsonHotelListBean(result);
	                    // With rows already present, the page is appended. For example, 20 rows
	                    // plus a reply of 20 gives 40. With an empty list, the reply list is
	                    // adopted as is.
	                    if (hotelList != null && hotelList.size() > 0) {
	                        newList = hotelListBean.getGetHotelListBean();
	                        if (newList != null) {
	                        	// Coordinates are requested for newList only. Its beans are the
	                        	// same objects that are appended to hotelList next, so the later
	                        	// write-back also updates the rows shown on screen.
	                        	initBaiDuPosition(newList);
	                            for (int i = 0; i < newList.size(); i++) {
	                                hotelList.add(newList.get(i));
	                            }
	                        }
	                        mInfoLv.stopLoadMore();

	                    } else {
	                        hotelList = hotelListBean.getGetHotelListBean();
	                    }
	                    // The total is parsed only while the list holds at most 10 rows. Otherwise
	                    // total keeps the value it had before.
	                    if (hotelList.size() <= 10) {
	                        try {
	                            total = Integer.parseInt(hotelListBean
	                                    .getHotelCount()); // 总共多少条
	                        } catch (Exception e) {
	                        }
	                        Log.i("Json", "total==>" + total);
	                    }
	                    // 更新列表数据
	                    mHandler.sendEmptyMessage(0);

	                } catch (GlbsServerReturnCodeFaitureError e) {
	                    e.printStackTrace();
	                } catch (GlbsHttpRequestFailureException e) {
	                    e.printStackTrace();
	                } catch (GlbsServerReturnJsonError e) {
	                    e.printStackTrace();
	                }
	            }
	        }else if(Constantparams.GetHotelDetail.equals(reqUrl)){
	            if (result != null) {
	                try {
	                    getHotelDetailBean = JsonHotelUtil
	                            .jsonGetHotelDetailBean(result);
	                    getHotelDetailBean.setCheckInDate(reqBean.getCheckInDate());
	                    getHotelDetailBean.setCheckOutDate(reqBean.getCheckOutDate());
	                    intent.putExtra("社区参数bean", getHotelDetailBean);
	                    intent.putExtra("favoriteList", favoriteList);
	                    intent.setClass(this, H_ListDetailAct.class);
	                    startActivity(intent);
	                } catch (GlbsServerReturnCodeFaitureError e) {
	                    e.printStackTrace();
	                } catch (GlbsHttpRequestFailureException e) {
	                    e.printStackTrace();
	                } catch (GlbsServerReturnJsonError e) {
	                    e.printStackTrace();
	                }
	            }
	        }else if(Constantparams.method_getGeoZone.equals(reqUrl)){
	            ArrayList<LocationListBean> locationList=new ArrayList<LocationListBean>();
	            try {
	                locationList = JsonUtil.GetLocationHotelListBeanJson(result);
	            } catch (Exception e) {
	            	
	            }
	            zoneLists=locationList;
	            if(businessLists.size()>0){
	            	selectord.initZoneOriData(zoneLists, businessLists);
	                selectord.show();
	                selectord.popup();
	            }
	        }else if(Constantparams.method_getGeoBusiness.equals(reqUrl)){
	            ArrayList<LocationListBean> locationList=new ArrayList<LocationListBean>();
	            try {
	                locationList = JsonUtil.GetLocationHotelListBeanJson(result);
	            } catch (Exception e) {
	            	
	            }
	            businessLists=locationList;
	            if(zoneLists.size()>0){
	                selectord.initZoneOriData(zoneLists, businessLists);
	                selectord.show();
	                selectord.popup();
	            }
	        }else if(Constantparams.method_getFavoriteHotelList.equals(reqUrl)){
	            try {
                    favoriteList=JsonUtil.GetFavoriteHotelListBeanJson(result);
                } catch (GlbsHttpRequestFailureException e) {
                    e.printStackTrace();
                } catch (GlbsServerReturnCodeFaitureError e) {
                    e.printStackTrace();
                } catch (GlbsServerReturnJsonError e) {
                    e.printStackTrace();
                }            
	        }
	    }
	    
	/**
	 * The image loader and inflater are created before initView, because the adapter built in
	 * initData inflates rows with this inflater.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		LogUtil.e("hotellist", "onCreate");
		super.onCreate(savedInstanceState);
		imageLoader = new ImageLoader(HotelListAct.this);
		inflater = LayoutInflater.from(HotelListAct.this);
		initView();
	}
	
	
	/**
	 * Binds the bar and list views, attaches listeners and creates the three dialogs. initData
	 * runs last because it registers listeners on those dialogs.
	 */
	private void initView() {
		setContentView(R.layout.hotel_list);
		search=(EditText) findViewById(R.id.hotel_list_search);
		filterBtn = (Button) findViewById(R.id.hotel_list_filter_btn);
		filterBtn.setOnClickListener(l);
		filterBtn.setSelected(false);
		priceBtn = (Button) findViewById(R.id.hotel_list_price_btn);
		priceBtn.setOnClickListener(l);
		priceBtn.setSelected(false);
		sortBtn = (Button) findViewById(R.id.hotel_list_sort_btn);
		sortBtn.setOnClickListener(l);
		sortBtn.setSelected(false);
		mapBtn = (Button) findViewById(R.id.hotel_list_map_btn);
		mapBtn.setOnClickListener(l);
		mapBtn.setSelected(false);
		
		filterImg=(ImageView)findViewById(R.id.hotel_list_filter_img);
		filterImg.setOnClickListener(l);
		filterImg.setSelected(false);
		priceImg=(ImageView)findViewById(R.id.hotel_list_price_img);
		priceImg.setOnClickListener(l);
		priceImg.setSelected(false);
		sortImg=(ImageView)findViewById(R.id.hotel_list_sort_img);
		sortImg.setOnClickListener(l);
		sortImg.setSelected(false);
		mapImg=(ImageView)findViewById(R.id.hotel_list_map_img);
		mapImg.setOnClickListener(l);
		mapImg.setSelected(false);
		
		mInfoLv = (XListView) findViewById(R.id.hotel_list_xlistview);
		mInfoLv.setOnItemClickListener(l);
		mInfoLv.setSelector(new ColorDrawable(Color.TRANSPARENT));
		// Pull-to-load starts enabled. mHandler later turns it on or off by comparing hotelList
		// with total.
		mInfoLv.setPullLoadEnable(true);
		mInfoLv.setDivider(null);
		mInfoLv.setXListViewListener(new XListView.IXListViewListener() {

			@Override
			public void onRefresh() {
				// A pull-down refresh only clears the flag and sends no request.
				isRefresh = false;

			}

			@Override
			public void onLoadMore() {
				// Load-more repeats the current reqBean query with the next page number.
				// sortChange stays false, so httpCallback appends the reply.
				isClickMore = true;
				pageIndex++;
				String url = ActUtil
						.getURL(
								Constantparams.method_GetHotelList,
								JsonReq
										.getHotelListJson(
												reqBean.getQueryText(), null,
												reqBean.getZoneID(),
												reqBean.getHighestPrice(),
												reqBean.getLowestPrice(),
												reqBean.getAreaName(),
												reqBean.getRadius(),
												reqBean.getLatitude(),
												reqBean.getLongitude(),
												reqBean.getCheckInDate(),
												reqBean.getCheckOutDate(),
												pageSize, pageIndex, 
									            reqBean.getProductProperties(),reqBean.getCityID(),
									            reqBean.getSortType(),
									            0,reqBean.getBrandId(),reqBean.getStarRate()));	
				try {
					FinalHttp fh=new FinalHttp();
					AjaxParams params=new AjaxParams();
                    LogUtil.e("url:", url);
                    // The cancel flag on the shared callback is cleared before every send, since
                    // httpCancalListener may have set it earlier.
                    getAjaxCallBack.setCancalHttp(false);
                    fh.get(HotelListAct.this, Constantparams.method_GetHotelList, url, getAjaxCallBack);
				} catch (Exception e) {
					e.printStackTrace();
				}
                
				// Both indicators are stopped right after sending, before the reply arrives.
				onLoad();

			}
		});
		selectord = new HotelScreenDialogAct(this);
		sortSelectord = new HotelSortDialogAct(this);
		priceSelectord = new SelectorDialog(this,0);
		initData();

		// Only Enter on key-up starts a search, so a single key press is not handled twice.
		// Returning false lets the event continue to the view's default handling.
		search.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode,
                    KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_ENTER)
                        && (event.getAction() == KeyEvent.ACTION_UP)) {
                	InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);  
                	imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS); 
                	String name=search.getText().toString();
                	LogUtil.e("输入：", "--"+name);
                	serchHotels(name);
                }
                return false;
            }
        });
	}
	
	private void onLoad() {
		mInfoLv.stopRefresh();
		mInfoLv.stopLoadMore();
	}
	
	/**
	 * Non-empty text is stored as the area name rather than the query text, the paging is reset,
	 * and latitude and longitude are sent as 0 so results are not tied to the caller's position.
	 * Null or empty text only shows a toast.
	 */
	private void serchHotels(String queryText){
    	if(queryText != null && !queryText.equals("")){
    		sortChange =true;
    		reqBean.setAreaName(queryText);
    		reInit();
    		String url = ActUtil
                    .getURL(
                            Constantparams.method_GetHotelList,
                            JsonReq
                                    .getHotelListJson(
                                            null, null,
                                            reqBean.getZoneID(),
                                            reqBean.getHighestPrice(),
                                            reqBean.getLowestPrice(),
                                            reqBean.getAreaName(),
                                            reqBean.getRadius(),
                                            0, 0,
                                            reqBean.getCheckInDate(),
                                            reqBean.getCheckOutDate(),
                                            pageSize, pageIndex, 
                                            reqBean.getProductProperties(),reqBean.getCityID(),
                                            reqBean.getSortType(),
                                            0,reqBean.getBrandId(),reqBean.getStarRate()));
            try {
                FinalHttp fh=new FinalHttp();
                getAjaxCallBack.setCancalHttp(false);
                fh.get(this, Constantparams.method_GetHotelList, url, getAjaxCallBack);
            } catch (Exception e) {
                e.printStackTrace();
            }
    	}else{
    		Toast.makeText(this, "请输入查询内容", Toast.LENGTH_SHORT).show();
    		
    	}
    	
    }

	//初始化数据体
	private void initData() {

		intent = getIntent();
		reqBean = (ReqHotelListBean) intent.getSerializableExtra("社区参数beano1");
		hotelListBean=(HotelListBean) intent.getSerializableExtra("社区参数bean");
		// 初始化title
		_setTitle("共" + hotelListBean.getHotelCount() + "家");
		// When the count is zero or less, only the title changes, and the dialog listeners below
		// are not registered.
		if (Integer.parseInt(hotelListBean.getHotelCount()) <= 0) {
			_setTitle("共" + hotelListBean.getHotelCount() + "家,请更改搜索条件！");
		} else {
		    // Book-again results already hold full detail beans, so they are shown in the plain
		    // list and a tap opens the detail screen without a server request.
		    if(reqBean.isBookAgain()){
		        bookAgainList=hotelListBean.getGetHotelDetailBeans();
		        mInfoLv.setVisibility(View.GONE);
		        lv_hotelList = (ListView) findViewById(R.id.hotel_list_lv);
		        lv_hotelList.setVisibility(View.VISIBLE);
		        lv_hotelList.setAdapter(new BookAgainAdapter(bookAgainList));
		        lv_hotelList.setOnItemClickListener(new AdapterView.OnItemClickListener(){

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
                        getHotelDetailBean=bookAgainList.get(position);
                        getHotelDetailBean.setCheckInDate(reqBean.getCheckInDate());
                        getHotelDetailBean.setCheckOutDate(reqBean.getCheckOutDate());
                        intent.putExtra("社区参数bean", getHotelDetailBean);
                        intent.setClass(HotelListAct.this, H_ListDetailAct.class);
                        startActivity(intent);
                    }
		            
		        });
		    }else{
		        hotelList = hotelListBean.getGetHotelListBean();
		        infoLvAdapter = new InfoLvAdapter(hotelList);
		        initBaiDuPosition(hotelList);
		        mInfoLv.setAdapter(infoLvAdapter);
		    }
       
        // A sort value of 9999 means the dialog closed without a choice, so only the bar highlight
        // is reset. Any other value is stored in sort and triggers a new first-page request.
        sortSelectord.setListener(new HotelSortDialogAct.SortSelectorListener() {
            @Override
            public void finishwork(int sortType) {
                if(sortType == 9999){
                    if (mCurrSelected != null) {
                        mCurrSelected.setSelected(false);
                        showSelChange(0, mCurrSelected.getId());
                    }
                }else{
                    sort=sortType;
                    SelectordListener();
                    if (mCurrSelected != null) {
                        mCurrSelected.setSelected(false);
                        showSelChange(0, mCurrSelected.getId());
                    }
                }
            }
        });

        // A null JSON object means the filter dialog was cancelled. Otherwise filterListener
        // applies the selection and sends a new query.
        selectord.setListener(new HotelScreenDialogAct.FilterSelectorListener() {
            
            @Override
            public void finishwork(JSONObject json) {
                if(json==null){
                    if (mCurrSelected != null) {
                        mCurrSelected.setSelected(false);
                        showSelChange(0, mCurrSelected.getId());
                    }
                }else{
                    filterListener(json);
                    if (mCurrSelected != null) {
                        mCurrSelected.setSelected(false);
                        showSelChange(0, mCurrSelected.getId());
                    }
                }
            }
        });
        
        // The label "9999" means the price dialog closed without a choice. Any other label goes to
        // priceListener.
        priceSelectord.setListener(new SelectorDialog.PriceSelectorListener(){

			@Override
			public void finishwork(String priceType) {
				if(priceType.equals("9999")){
                    if (mCurrSelected != null) {
                        mCurrSelected.setSelected(false);
                        showSelChange(0, mCurrSelected.getId());
                    }
                }else{
                	priceListener(priceType);
                    if (mCurrSelected != null) {
                        mCurrSelected.setSelected(false);
                        showSelChange(0, mCurrSelected.getId());
                    }
                }
			}
        });
		}
        
    }
	/**
	 * Signs a parameter map holding the session id against the stored API base URL, builds the
	 * request URL from it, and sends it with the favorite method name so httpCallback's favorite
	 * branch receives the reply.
	 */
	public void getFavoriteHotelList(){
	    HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(this));
        String url = SharedPreferencesUtil.getString(this, "url_api");
        String method = Constantparams.method_getFavoriteHotelList;
        SignatureUtil.sign(this, url, method, paramMap);
        String newUrl = ActUtil.getNewUrl(url, paramMap, method);
        // the url carries the session id, so only the method is logged
        LogUtil.e("getFavoriteHotelList", "method" + method);
        FinalHttp fh=new FinalHttp();
        getAjaxCallBack.setCancalHttp(false);
        fh.get(this, method, newUrl, getAjaxCallBack);
	}
	//排序
	private void SelectordListener(){
        // Codes 0 to 4 map to sort names. Any other code leaves sortType at its previous value.
        // The request that follows restarts at page 1 and replaces the list.
        switch (sort) {
        case 0:
            sortType="Default";
            break;
        case 1:
            sortType="RateAsc";
            break;
        case 2:
            sortType="RateDesc";
            break;
        case 3:
            sortType="DistanceAsc";
            break;
        case 4:
            sortType="StarRankDesc";
            break;
        default:
            break;
        }
        reqBean.setSortType(sortType);
        sortChange =true;
        reInit();
        String url = ActUtil
                .getURL(
                        Constantparams.method_GetHotelList,
                        JsonReq
                                .getHotelListJson(
                                        reqBean.getQueryText(), null,
                                        reqBean.getZoneID(),
                                        reqBean.getHighestPrice(),
                                        reqBean.getLowestPrice(),
                                        reqBean.getAreaName(),
                                        reqBean.getRadius(),
                                        reqBean.getLatitude(),
                                        reqBean.getLongitude(),
                                        reqBean.getCheckInDate(),
                                        reqBean.getCheckOutDate(),
                                        pageSize, pageIndex, 
                                        reqBean.getProductProperties(),reqBean.getCityID(),
                                        reqBean.getSortType(),
                                        0,reqBean.getBrandId(),reqBean.getStarRate()));
        try {
            FinalHttp fh=new FinalHttp();
            getAjaxCallBack.setCancalHttp(false);
            fh.get(this, Constantparams.method_GetHotelList, url, getAjaxCallBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
	//筛选
	private void filterListener(JSONObject json){
		// Missing keys leave the matching value empty, which clears that filter in reqBean. If
		// anything throws before the three setters, zone, star and brand keep their old values,
		// but the request is still sent.
		String zoneID="",starID="",businessName="",brandID="";
		try {
			if(json.has("sel_brand")&&json.getString("sel_brand")!=null){
				brandID = json.getString("sel_brand");
			}
			if(json.has("sel_star")&&json.getString("sel_star")!=null){
				starID = json.getString("sel_star");
			}
			if(json.has("sel_zone")&&json.getString("sel_zone")!=null){
				zoneID = json.getString("sel_zone");
				if(json.has("sel_name")&&json.getString("sel_name")!=null){
					businessName = json.getString("sel_name");
					// Zone "0" marks a business-area pick: its name becomes the area name and the
					// zone id is cleared. Any other zone clears the area name, so the two never
					// apply at once.
					if(zoneID.equals("0")){
						reqBean.setAreaName(businessName);
						zoneID="";
					}else{
						reqBean.setAreaName("");
					}
				}
			}
			reqBean.setZoneID(zoneID);
			reqBean.setStarRate(starID);
			reqBean.setBrandId(brandID);
		} catch (Exception e) {
		}
		sortChange =true;
		reInit();
		String url="";
		// With no zone and no business name, the query keeps reqBean's radius and coordinates.
		// Otherwise radius, latitude and longitude go out as 0. For example, zone "0" with name
		// set ends with zoneID empty but businessName non-empty, so the second form is used.
		if(zoneID.equals("")&&businessName.equals("")){
			url = ActUtil
	                .getURL(
	                        Constantparams.method_GetHotelList,
	                        JsonReq
	                                .getHotelListJson(
	                                        null, null,
	                                        reqBean.getZoneID(),
	                                        reqBean.getHighestPrice(),
	                                        reqBean.getLowestPrice(),
	                                        reqBean.getAreaName(),
	                                        reqBean.getRadius(),
	                                        reqBean.getLatitude(),
	                                        reqBean.getLongitude(),
	                                        reqBean.getCheckInDate(),
	                                        reqBean.getCheckOutDate(),
	                                        pageSize, pageIndex, 
	                                        reqBean.getProductProperties(),reqBean.getCityID(),
	                                        reqBean.getSortType(),
	                                        0,reqBean.getBrandId(),reqBean.getStarRate()));
		}else{
			url = ActUtil
	                .getURL(
	                        Constantparams.method_GetHotelList,
	                        JsonReq
	                                .getHotelListJson(
	                                        null, null,
	                                        reqBean.getZoneID(),
	                                        reqBean.getHighestPrice(),
	                                        reqBean.getLowestPrice(),
	                                        reqBean.getAreaName(),
	                                        0,
	                                        0,
	                                        0,
	                                        reqBean.getCheckInDate(),
	                                        reqBean.getCheckOutDate(),
	                                        pageSize, pageIndex, 
	                                        reqBean.getProductProperties(),reqBean.getCityID(),
	                                        reqBean.getSortType(),
	                                        0,reqBean.getBrandId(),reqBean.getStarRate()));
		}
        
        try {
            FinalHttp fh=new FinalHttp();
            getAjaxCallBack.setCancalHttp(false);
            fh.get(this, Constantparams.method_GetHotelList, url, getAjaxCallBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
	
	//价格
	private void priceListener(String price) {
		LogUtil.e("priceListener", "price:"+price);
		if (price.equals("价格不限")) {
			reqBean.setHighestPrice(0);
			reqBean.setLowestPrice(0);
		}else if(price.equals("150元以下")){
			reqBean.setHighestPrice(150);
			reqBean.setLowestPrice(0);
		} else if (price.equals("150-300")) {
			reqBean.setHighestPrice(300);
			reqBean.setLowestPrice(150);
		} else if (price.equals("300-600")) {
			reqBean.setHighestPrice(600);
			reqBean.setLowestPrice(300);
		} else if (price.equals("600以上")) {
			reqBean.setHighestPrice(10000);
			reqBean.setLowestPrice(600);
		} else if (price.equals("")) {
			reqBean.setHighestPrice(0);
			reqBean.setLowestPrice(0);
		}
		sortChange =true;
		reInit();
		String url = ActUtil
                .getURL(
                        Constantparams.method_GetHotelList,
                        JsonReq
                                .getHotelListJson(
                                        reqBean.getQueryText(), null,
                                        reqBean.getZoneID(),
                                        reqBean.getHighestPrice(),
                                        reqBean.getLowestPrice(),
                                        reqBean.getAreaName(),
                                        reqBean.getRadius(),
                                        reqBean.getLatitude(),
                                        reqBean.getLongitude(),
                                        reqBean.getCheckInDate(),
                                        reqBean.getCheckOutDate(),
                                        pageSize, pageIndex, 
                                        reqBean.getProductProperties(),reqBean.getCityID(),
                                        reqBean.getSortType(),
                                        0,reqBean.getBrandId(),reqBean.getStarRate()));
        try {
            FinalHttp fh=new FinalHttp();
            getAjaxCallBack.setCancalHttp(false);
            fh.get(this, Constantparams.method_GetHotelList, url, getAjaxCallBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
	
	/**
	 * Called before every new-query request so results restart at page 1 with 20 rows.
	 */
	private void reInit() {
		pageIndex = 1;
		pageSize = 20;
	}

	// 取消旧选中项的高亮，高亮新选中项
	public void showSelChange(int type, int old) {
		if (old == R.id.hotel_list_filter_btn || old == R.id.hotel_list_filter_img) {
			filterBtn.setTextColor(Color.parseColor("#ffffff"));
			filterImg.setSelected(false);
		} else if (old == R.id.hotel_list_price_btn || old == R.id.hotel_list_price_img) {
			priceBtn.setTextColor(Color.parseColor("#ffffff"));
			priceImg.setSelected(false);
		} else if (old == R.id.hotel_list_sort_btn || old == R.id.hotel_list_sort_img) {
			sortBtn.setTextColor(Color.parseColor("#ffffff"));
			sortImg.setSelected(false);
		} else if (old == R.id.hotel_list_map_btn || old == R.id.hotel_list_map_img) {
			mapBtn.setTextColor(Color.parseColor("#ffffff"));
			mapImg.setSelected(false);
		}
		if (type == R.id.hotel_list_filter_btn || type == R.id.hotel_list_filter_img) {
			filterBtn.setTextColor(Color.parseColor("#1b93e5"));
			filterImg.setSelected(true);
		} else if (type == R.id.hotel_list_price_btn || type == R.id.hotel_list_price_img) {
			priceBtn.setTextColor(Color.parseColor("#1b93e5"));
			priceImg.setSelected(true);
		} else if (type == R.id.hotel_list_sort_btn || type == R.id.hotel_list_sort_img) {
			sortBtn.setTextColor(Color.parseColor("#1b93e5"));
			sortImg.setSelected(true);
		} else if (type == R.id.hotel_list_map_btn || type == R.id.hotel_list_map_img) {
			mapBtn.setTextColor(Color.parseColor("#1b93e5"));
			mapImg.setSelected(true);
		}
	}

	/**
	 * Coming back from the detail or map screen clears the bar highlight. onResume repeats the
	 * same clearing, since it follows onRestart.
	 */
	@Override
	public void onRestart() {
		super.onRestart();
		LogUtil.e("onRestar", "onRestar");
		if (mCurrSelected != null) {
			mCurrSelected.setSelected(false);
			showSelChange(0, mCurrSelected.getId());
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		LogUtil.e("onResume", "onResume");
		if (mCurrSelected != null) {
			mCurrSelected.setSelected(false);
			showSelChange(0, mCurrSelected.getId());
		}
	}

	/**
	 * Handles both bar clicks and list row taps through the same instance l.
	 */
	private class ClickLister implements View.OnClickListener, AdapterView.OnItemClickListener {

		public void onClick(View v) {
            // The highlight moves from the previous view to this one before mCurrSelected is
            // replaced.
            if (mCurrSelected != null) {
                mCurrSelected.setSelected(false);
                showSelChange(v.getId(), mCurrSelected.getId());
            } else {
                showSelChange(v.getId(), 0);
            }
            v.setSelected(true);
            mCurrSelected = v;

            // 设置点击的效果
            int id = v.getId();
            if (id == R.id.hotel_list_filter_btn || id == R.id.hotel_list_filter_img) {
                // Uses the cached zone and business lists when both are filled. Otherwise both are
                // requested, and httpCallback opens the dialog once the second reply arrives.
                if (businessLists.size() > 0 && zoneLists.size() > 0) {
                    LogUtil.e("不需联网", "selectord.popup()");
                    selectord.initZoneOriData(zoneLists, businessLists);
                    selectord.show();
                    selectord.popup();
                } else {
                    LogUtil.e("http", "selectord.popup()");
                    getGeoZoneList();
                    getGeoBussinessList();
                }
            } else if (id == R.id.hotel_list_price_btn || id == R.id.hotel_list_price_img) {
            	LogUtil.e("", "priceSelectord popup()");
                priceSelectord.show();
                priceSelectord.popup();
            } else if (id == R.id.hotel_list_sort_btn || id == R.id.hotel_list_sort_img) {
            	LogUtil.e("", "sortSelectord popup()");
                sortSelectord.show();
                sortSelectord.popup();
            } else if (id == R.id.hotel_list_map_btn || id == R.id.hotel_list_map_img) {
                // The map screen gets the current reqBean and the list with all appended pages,
                // written back into hotelListBean first.
                intent.setClass(HotelListAct.this, HotelListMapAct.class);
                intent.putExtra("社区参数beano1", reqBean);
                hotelListBean.setGetHotelListBean(hotelList);
                intent.putExtra("社区参数bean", hotelListBean);
                startActivity(intent);
            }
	    }

		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position,
				long id) {
			// Row positions are shifted by one against hotelList, so position 1 is the first
			// hotel.
			String HotelId = hotelList.get(position-1).getHotelId();
			String HotelName = hotelList.get(position-1).getHotelName();
			selectVouch = hotelList.get(position-1).getVouchSetBean();
	        // Requests the tapped hotel's detail for the current stay dates. The reply is handled
	        // by httpCallback's GetHotelDetail branch, which opens the detail screen.
	        String url = ActUtil
                    .getURL(
                            Constantparams.GetHotelDetail,
                            JsonReq
                                    .getHotelDetailJson(
                                            HotelId, HotelName,
                                            false,
                                            reqBean.getCheckInDate(),
                                            reqBean.getCheckOutDate(),0));
            try {
                FinalHttp fh=new FinalHttp();
                AjaxParams params=new AjaxParams();
                LogUtil.e("url:", url);
                /*
                 * 详情
                 */
                getAjaxCallBack.setCancalHttp(false);
                fh.get(HotelListAct.this, Constantparams.GetHotelDetail, url, getAjaxCallBack);
            } catch (Exception e) {
                e.printStackTrace();
            }
		}

	}
	
	/**
     * 获取社区商圈名称列表
     */
    public void getGeoZoneList(){
    	GeoType=0;
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("city_code", reqBean.getCityID());
        paramMap.put("geo_type", "0");
        String url = SharedPreferencesUtil.getString(this, "url_api");
        String method = Constantparams.method_getGeoHotelList;
        SignatureUtil.sign(this, url, method, paramMap);
        String newUrl = ActUtil.getNewUrl(url, paramMap, method);
        LogUtil.e("getGeoZoneList", "newUrl" + newUrl);
        HotelHttpAsyncTask httpAsyTask = new HotelHttpAsyncTask(this, this);   
        httpAsyTask.execute(url,method,paramMap,"",false,Constantparams.method_getGeoZone);
    }
	/**
     * 获取地址商圈列表
     */
    public void getGeoBussinessList(){
    	GeoType=1;
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("city_code", reqBean.getCityID());
        paramMap.put("geo_type", "1");
        String url = SharedPreferencesUtil.getString(this, "url_api");
        String method = Constantparams.method_getGeoHotelList;
        SignatureUtil.sign(this, url, method, paramMap);
        ActUtil.getNewUrl(url, paramMap, method);
        HotelHttpAsyncTask httpAsyTask = new HotelHttpAsyncTask(this, this);
        httpAsyTask.execute(url,method,paramMap,"",false,Constantparams.method_getGeoBusiness);
        
    }
	/**
	 * Row adapter for mInfoLv. Its constructor points the activity's hotelList at the given list,
	 * so pages appended to that list appear after notifyDataSetChanged.
	 */
	class InfoLvAdapter extends BaseAdapter {
		final DrawableCache asyncImageLoader = DrawableCache.getInstance();
		public InfoLvAdapter(ArrayList<GetHotelListBean> cardList) {
			hotelList = cardList;
		}

		@Override
		public int getCount() {
			// A null or empty list yields zero rows.
			return hotelList != null && hotelList.size() > 0 ? hotelList.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return hotelList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		
		@Override
		public View getView(final int position, View v, ViewGroup parent) {
			final ViewHolder holder;
			// Rows are inflated once and then reused, with their child views cached in a
			// ViewHolder stored as the tag.
			if(v==null){
				v = inflater.inflate(R.layout.hotel_list_item_layout, null);
				holder = new ViewHolder();
				holder.hotel_name = (TextView) v.findViewById(R.id.hotel_list_item_layout_name_tv);
				holder.hotel_starCode = (TextView) v.findViewById(R.id.conmment_star);
				holder.hotel_price = (TextView) v.findViewById(R.id.hotel_list_item_layout_price_tv);
				holder.hotel_rate = (TextView) v.findViewById(R.id.conmment_rate);
				holder.hotel_address = (TextView) v.findViewById(R.id.hotel_list_item_address);
				holder.hotel_picture = (ImageView) v.findViewById(R.id.hotel_list_item_layout_picture_imageView);
				holder.hotel_wifi = (ImageView) v.findViewById(R.id.fac_wifi);
				holder.hotel_park = (ImageView) v.findViewById(R.id.fac_park);
				v.setTag(holder);
			}else{
				holder = (ViewHolder) v.getTag();
			}
			String star = hotelList.get(position).getStarCode();
			// An empty star code or "0" is shown as 经济. Otherwise the code is shown with 星, for
			// example "4" becomes 4星.
			if(star.equals("")||star.equals("0")){
				holder.hotel_starCode.setText("经济");
			}else{
				holder.hotel_starCode.setText(star + "星");
			}
			String faci = hotelList.get(position).getFacilities();
			// The wifi icon is hidden only when the facilities string contains both "3," and "1,".
			// For example, "1,3," hides it and "1,4," shows it. The park icon follows the same
			// rule with "5," and "6,".
			if((faci.indexOf("3,")!=-1)&&(faci.indexOf("1,")!=-1)){
				holder.hotel_wifi.setVisibility(View.GONE);
			}else{
				holder.hotel_wifi.setVisibility(View.VISIBLE);
			}
			if(faci.indexOf("5,")!=-1&&faci.indexOf("6,")!=-1){
				holder.hotel_park.setVisibility(View.GONE);
			}else{
				holder.hotel_park.setVisibility(View.VISIBLE);
			}
			holder.hotel_name.setText(hotelList.get(position).getHotelName());
			holder.hotel_price.setText(String.valueOf(hotelList.get(position).getLowestPrice()));
			holder.hotel_address.setText(hotelList.get(position).getAddress());
			holder.hotel_rate.setText(hotelList.get(position).getGoodCommentRate()+"好评");
			String urlimg = hotelList.get(position).getPicUrl();
			// The picture is loaded by ImageLoader into the recycled ImageView.
			imageLoader.DisplayImage(urlimg, holder.hotel_picture);
			return v;
		}
		
		class ViewHolder {
			TextView hotel_name;
			TextView hotel_starCode;
			TextView hotel_price;
			TextView hotel_rate;
			TextView hotel_address;
			ImageView hotel_picture;
			ImageView hotel_wifi;
			ImageView hotel_park;
		}

	}
	/**
	 * Row adapter for book-again detail beans. It fills only the name and picture, so the other
	 * row views keep their layout defaults.
	 */
	class BookAgainAdapter extends BaseAdapter {
        final DrawableCache asyncImageLoader = DrawableCache.getInstance();

        public BookAgainAdapter(List<GetHotelDetailBean> cardList) {
            bookAgainList = cardList;
        }

        @Override
        public int getCount() {
            return bookAgainList.size() > 0 ? bookAgainList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return bookAgainList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View v, ViewGroup parent) {
            final ViewHolder holder;
            if (v == null) {
                v = inflater.inflate(R.layout.hotel_list_item_layout, null);
                holder = new ViewHolder();
                holder.hotel_name = (TextView) v
                        .findViewById(R.id.hotel_list_item_layout_name_tv);
                holder.hotel_star = (TextView) v
                        .findViewById(R.id.conmment_star);
                holder.hotel_price = (TextView) v
                        .findViewById(R.id.hotel_list_item_layout_price_tv);
                holder.hotel_rate = (TextView) v
                        .findViewById(R.id.conmment_rate);
                holder.hotel_address = (TextView) v
                        .findViewById(R.id.hotel_list_item_address);
                holder.hotel_picture = (ImageView) v
                        .findViewById(R.id.hotel_list_item_layout_picture_imageView);
                v.setTag(holder);
            } else {
                holder = (ViewHolder) v.getTag();
            }

            // 设置列表内容
            // 酒店名称
            holder.hotel_name.setText(bookAgainList.get(position).getHotelName());
            String urlimg = bookAgainList.get(position).getPicUrl();
            // The row position is stored on the ImageView so a late image callback can check the
            // view still shows the same row before drawing.
            holder.hotel_picture.setTag(Integer.valueOf(position));
            Bitmap cachedImage = asyncImageLoader.loadDrawable(
                    HotelListAct.this, urlimg, new DrawableCache.ImageCallback() {

                        public void imageLoaded(Bitmap imageDrawable,
                                String imageUrl) {

                            Log.i("test", "pic loaded");
                            // The bitmap is applied only if the view's tag still equals this
                            // position, so an image for an earlier row is not drawn into a reused
                            // view.
                            if (imageDrawable != null
                                    && bookAgainList.get(position).getPicUrl() != ""
                                    && Integer.valueOf(position).equals(holder.hotel_picture.getTag())) {
                                holder.hotel_picture
                                        .setImageBitmap(imageDrawable);
                            }
                        }
                    });

            // A bitmap returned at once from the cache is shown directly. Otherwise the view is
            // blanked with the default background until the callback delivers an image.
            if (cachedImage != null
                    && bookAgainList.get(position).getPicUrl() != "") {
                holder.hotel_picture.setImageBitmap(cachedImage);

            } else {
                holder.hotel_picture.setImageBitmap(null);
                holder.hotel_picture.setBackgroundResource(R.drawable.list_defaultimg);// 酒店默认背景图片
            }
            return v;
        }

        class ViewHolder {
            TextView hotel_name;
            TextView hotel_star;
            TextView hotel_price;
            TextView hotel_rate;
            TextView hotel_address;
            TextView hotel_;
            ImageView hotel_picture;

        }

    }
	/**
	 * Runs after each appended or first page. For example, total 57 with 40 rows keeps
	 * pull-to-load on and refreshes the adapter. Whenever isClickMore is true, including when
	 * onLoadMore set it, the second block refreshes the adapter and turns pull-to-load back on.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			if (hotelList.size() < total) {
				mInfoLv.setPullLoadEnable(true);
				isClickMore = true;
			} else {
				mInfoLv.setPullLoadEnable(false);
			}
			if (isClickMore == true) {
				infoLvAdapter.notifyDataSetChanged();
				isClickMore = false;
				mInfoLv.setPullLoadEnable(true);
			} else {
				isRefresh = false;
			}
		}
	};

	/**
	 * Most recent page appended by load-more. initBaiDuPosition compares it by reference to decide
	 * where coordinates are written.
	 */
	ArrayList<GetHotelListBean> newList = new ArrayList<GetHotelListBean>();

	/**
	 * Sets the cancel flag on getAjaxCallBack. Every sender clears it again before its next
	 * request.
	 */
	private HttpCancal httpCancalListener = new HttpCancal() {

        @Override
        public void cancal() {
            getAjaxCallBack.setCancalHttp(true);
        }
	};
	
	/**
	 * Server-side errors reported in the JSON are shown in one dialog, which replaces any earlier one.
	 * Only non-error replies reach httpCallback.
	 */
	private AjaxCallBack getAjaxCallBack = new AjaxCallBack<Object>() {
        // methord is the name given to fh.get, and it is passed on as reqUrl. The progress dialog
        // is dismissed whether or not the reply was an error.
        @Override
        public void onSuccess(Object t,String methord) {
            super.onSuccess(t,methord);
            String json = (String)t;
            JsonHotelMessage jsonMessage = JsonHotelUtil.logJson(json,methord);
            if(!jsonMessage.isError()){
                httpCallback(methord,json);
            }else{
				if(dialog!=null){
					dialog.dismiss();
				}
				// Closing the dialog also nulls the field, so the next error builds a fresh one.
				dialog=new Pay_DialogAct(HotelListAct.this, 0,0, null, jsonMessage.getMessage(), new View.OnClickListener() {
					public void onClick(View v) {
						dialog.dismiss();
						dialog=null;
					}
				});
				dialog.show();
            }
            if(mPrgDlg!=null){
				mPrgDlg.dismiss();
			}
            LogUtil.e("HotelListAct", "onSuccess:"+json);  
        }
        // Transport failures show the library's message in the same single dialog slot.
        @Override
        public void onFailure(Throwable t, int errorNo, String strMsg) {
            super.onFailure(t, errorNo, strMsg);
            
            if( dialog != null ){
				dialog.dismiss();
				dialog = null;
			}
            dialog=new Pay_DialogAct(HotelListAct.this,0, 0,null, strMsg, new View.OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			dialog.show();
            if(mPrgDlg!=null){
				mPrgDlg.dismiss();
			}
        }
     };
     /**
      * Same pattern as getAjaxCallBack, with its own dialog and progress fields, and it prints the
      * raw reply.
      */
     private AjaxCallBack getAjaxCallBackZone = new AjaxCallBack<Object>() {
         @Override
         public void onSuccess(Object t,String methord) {
             super.onSuccess(t,methord);
             String json = (String)t;
             JsonHotelMessage jsonMessage = JsonHotelUtil.logJson(json,methord);
             if(!jsonMessage.isError()){
                 httpCallback(methord,json);
             }else{
 				if(dialogZone!=null){
 					dialogZone.dismiss();
 				}
 				dialogZone=new Pay_DialogAct(HotelListAct.this, 0,0, null, jsonMessage.getMessage(), new View.OnClickListener() {
 					public void onClick(View v) {
 						dialogZone.dismiss();
 					}
 				});
 				dialogZone.show();
             }
             if(mPrgDlgZone!=null){
            	 mPrgDlgZone.dismiss();
 			}
             System.out.println(t);
         }
     };
     /**
      * Converted points in reply order, rebuilt on every conversion reply.
      */
     private ArrayList<JSONObject> baiduPoints=new ArrayList<JSONObject>();
     /**
      * Set by initBaiDuPosition and read when the reply arrives, to choose between newList and
      * hotelList.
      */
     private boolean baiduForNewList = false;
     private AjaxCallBack getAjaxCallBackBaiDu=new AjaxCallBack<Object>(){
    	@Override
         public void onSuccess(Object t,String url) {
             super.onSuccess(t,url);
             String json = (String)t;
             if(baiduPoints!=null){
            	 baiduPoints=null;
            	 baiduPoints=new ArrayList<JSONObject>();
             }
             try{
             	JSONArray points=new JSONArray(json);
             	for(int i=0;i<points.length();i++){
                    if(points.getJSONObject(i).has("x")){
                    	JSONObject baiduPoint=points.getJSONObject(i);
                    	baiduPoints.add(baiduPoint);
                    }
                }
             	if(baiduForNewList){
             		setBaiDuPosition(baiduPoints, newList);
             	}else{
             		setBaiDuPosition(baiduPoints, hotelList);
             	}
             	 
             	LogUtil.e("getTranceBaiDu", json);
             }catch(Exception e){
            	 LogUtil.e("Exception", e.getMessage().toString());
             }
         }
     	
     };
     
   //请求百度坐标
    private void initBaiDuPosition(ArrayList<GetHotelListBean> hotels){
    	String url = "http://api.map.baidu.com/ag/coord/convert?from=2&to=4";
    	// Reference equality: only the newList object itself counts as new, even if another list
    	// holds the same beans.
    	baiduForNewList = (hotels == newList);
    	String bai_x = "";
    	String bai_y = "";
    	if(hotels!=null){
    		for(int j = 0;j<hotels.size();j++){
        		GetHotelListBean bean = hotels.get(j);
        		if(j==0){
        			bai_x = bai_x+bean.getLongitude();
        			bai_y = bai_y+bean.getLatitude();
        		}else{
        			bai_x = bai_x + ","+bean.getLongitude();
        			bai_y = bai_y + ","+bean.getLatitude();
        		}
        	}
        	url = url+"&x="+bai_x+"&y="+bai_y+"&mode=1";
        	getBaiDuCoor(url);
    	}
    }
    /**
     * Sends the conversion URL with ConstantUtil.CONVERT_BAIDU as the name, and the reply goes to
     * getAjaxCallBackBaiDu.
     */
    public void getBaiDuCoor(String url){
    	 try {
             FinalHttp fh=new FinalHttp();
             getAjaxCallBackBaiDu.setCancalHttp(false);
             fh.get(HotelListAct.this, ConstantUtil.CONVERT_BAIDU, url, getAjaxCallBackBaiDu);
         } catch (Exception e) {
             e.printStackTrace();
         }
    }
    
    /**
     * Point i is decoded with Base64.decode2 and stored as the Baidu longitude and latitude of
     * hotel i, so matching is purely by position. Each point has its own try, so a failure on one
     * point does not stop the rest.
     */
    public void setBaiDuPosition(ArrayList<JSONObject> points,ArrayList<GetHotelListBean> hotels){
    	for(int i=0;i<points.size();i++){
    		try {
    			String x1 = points.get(i).getString("x");
    			String y1 = points.get(i).getString("y");
    			// 解码
    			String x =  Base64.decode2(x1).toString();
                String y=Base64.decode2(y1).toString();
                if(i<=hotels.size()){
                	hotels.get(i).setLonBaiDu(x);
                    hotels.get(i).setLatBaiDu(y);
                }
                  
			} catch (Exception e) {
			}
    	}
    }
}
