/*
 * Shows a paged grid of goods in one of three modes chosen by the intent's "type" extra: a
 * category with its subcategories, a brand with optional categories, or new arrivals. onCreate
 * wires the views, the filter panel and the StoreGoodsHandler, then requests page 1. Every
 * response ends in the MallCallBack's doSuccess. The fields cate_id, orderby, sorttype, min and
 * max hold the current filter. The refresh flag tells doSuccess whether a page replaces the grid
 * or is appended. The three top buttons fill one shared ListView panel, and clicketype records
 * which list it shows.
 */
package com.ih.mallstore.yoox;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ih.mallstore.R;
import com.ih.mallstore.act.SMallAppFrameAct;
import com.ih.mallstore.bean.CategoryBean;
import com.ih.mallstore.bean.GoodInfo;
import com.ih.mallstore.handler.MallCallBack;
import com.ih.mallstore.handler.StoreGoodsHandler;
import com.ih.mallstore.pullgrid.PullToRefreshBase;
import com.ih.mallstore.pullgrid.PullToRefreshGridView;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.ImageUtil;
import com.ih.mallstore.util.MallStoreJsonUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class GridList_GoodAct extends SMallAppFrameAct {
    private PullToRefreshGridView gridlist;
    private GoodsListAdapter adapter;
    /**
     * Backs the grid adapter, and item clicks index into it. On a refresh doSuccess swaps in a new
     * list, so it also builds a new adapter around it.
     */
    private ArrayList<GoodInfo> datalist = new ArrayList<GoodInfo>();
    private StoreGoodsHandler goodshandler;
    private GridView mGridView;
    /**
     * Sent with every request as the page size, so each page holds up to 20 goods.
     */
    private String pageSize = "20";
    /**
     * The last page loaded. Pull-up asks for currentpage + 1, and doSuccess advances it once that
     * page arrives.
     */
    private int currentpage = 0;
    private int totalpage = 1;


    private Button topBtn1, topBtn2, topBtn3;
    private int clicketype = 0;// 0分类，1排序，2价格区间
    /**
     * The defaults orderby 1 and sorttype 2 are the same pair that the first sort option
     * ("销量由高到低") sets.
     */
    private int orderby = 1;
    private int sorttype = 2;

    private int action = -1;// 刷新动作
    private int scrollstatus = 0;
    private TextView typeTxt;
    private ListView sortList;// 筛选条件列表
    private View outView, popView;
    private PopupWindow pop;
    /**
     * In TypeCate this starts as the parent id from the intent. In TypeBrand it starts as the
     * first category's id. In TypeNew it is the intent id.
     */
    private String cate_id = ""; // 分类（品牌）ID
    private String brand_id = "";
    /**
     * Keeps the parent category id so that picking the "全部" entry at position 0 can restore it.
     */
    private String all = "";
    private int first = 0;
    private ImageLoader imageDownloader = ImageLoader.getInstance();
    private DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory()
            .cacheOnDisc().bitmapConfig(Bitmap.Config.RGB_565).build();
    private int type = 0; // 1分类、2品牌、3新品推荐

    public static final int TypeCate = 1;
    public static final int TypeBrand = 2;
    public static final int TypeNew = 3;

    private ArrayList<CategoryBean> catelist = new ArrayList<CategoryBean>();
    /**
     * Labels for the category panel. This stays null in TypeNew and in TypeBrand without
     * "cateJson", and then topbtn1 does not open the panel.
     */
    private String[] cateNames = null;
    /**
     * Starts true so that the first response replaces the grid instead of appending to it.
     */
    private boolean refresh = true;// 排序方式等发生变化
    /**
     * An empty string sends no bound. The price options leave max empty for "10000元以上" and leave
     * both empty for "不限".
     */
    private String min = "";// 价格区间
    private String max = "";// 价格区间
    /**
     * Index into cateNames whose label doSuccess writes back into typeTxt after each load.
     */
    private int namepos = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_gridlist_yoox);
        initView();
        initPopView();
        initHandler();
        // A missing extra falls back to TypeNew.
        type = getIntent().getIntExtra("type", 3);
        if (type == TypeCate) {
            all = getIntent().getStringExtra("id");
            cate_id = all;
            CategoryBean cbean = (CategoryBean) getIntent().getSerializableExtra("cateData");
            catelist = cbean.getSublist();
            // One extra slot puts "全部" at index 0, so every name sits one past its catelist index.
            // For example, 3 subcategories give 4 labels.
            cateNames = new String[catelist.size() + 1];
            cateNames[0] = "全部";
            for (int i = 0; i < catelist.size(); i++) {
                cateNames[i + 1] = catelist.get(i).getName();
            }
            typeTxt.setText(cateNames[0]);
            goodshandler.getGoodsListByCategory(cate_id, "1", orderby, sorttype, pageSize, 1, max, min);
        } else if (type == TypeBrand) {
            brand_id = getIntent().getStringExtra("id");
            if (getIntent().hasExtra("cateJson")) {
                String catejson = getIntent().getStringExtra("cateJson");
                catelist = MallStoreJsonUtil.getMainCategory(catejson, this);
                // There is no "全部" entry here, so panel positions match catelist indices directly.
                cateNames = new String[catelist.size()];
                for (int i = 0; i < catelist.size(); i++) {
                    cateNames[i] = catelist.get(i).getName();
                }
                // With an empty category list no request is sent, and the grid stays empty.
                if (catelist.size() > 0) {
                    cate_id = catelist.get(0).getId();
                    typeTxt.setText(catelist.get(0).getName());
                    goodshandler.getGoodsListByCategoryBySort(cate_id, brand_id, pageSize, orderby, sorttype, 1, type,
                            max, min);
                }
            } else {
                // Without "cateJson" the brand is listed with no category filter.
                goodshandler.getGoodsListByCategoryBySort(null, brand_id, pageSize, orderby, sorttype, 1, type, max,
                        min);
            }


        } else if (type == TypeNew) {
            typeTxt.setText("新品推荐");
            cate_id = getIntent().getStringExtra("id");
            goodshandler.getGoodsListNew(cate_id, "0", pageSize, orderby, sorttype, 1, max, min);
        }
    }

    /**
     * One handler serves the three top buttons and outView, the area outside the list that closes
     * the panel. Each button sets clicketype before it swaps the adapter, so onItemClick reads the
     * tapped position against the list that is showing.
     */
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.topbtn1) {
                // The category button opens nothing in modes that have no category labels.
                if (cateNames != null && cateNames.length > 0) {
                    popView.setVisibility(View.VISIBLE);
                    clicketype = 0;
                    sortList.setAdapter(new SortAdapter(GridList_GoodAct.this, cateNames));
                }
            } else if (id == R.id.topbtn2) {
                popView.setVisibility(View.VISIBLE);
                clicketype = 1;
                // The order of these labels must match the position switch in onItemClick case 1.
                sortList.setAdapter(new SortAdapter(GridList_GoodAct.this, new String[]{
                        "销量由高到低", "销量由低到高", "价格由低到高", "价格由高到低", "人气由高到低", "人气由低到高", "上架时间"}));
            } else if (id == R.id.topbtn3) {
                popView.setVisibility(View.VISIBLE);
                clicketype = 2;
                // The order of these labels must match the position switch in onItemClick case 2.
                sortList.setAdapter(new SortAdapter(GridList_GoodAct.this, new String[]{"不限", "0~500元",
                        "500~3000元", "3000~10000元", "10000元以上"}));
            } else if (id == R.id.outView) {
                popView.setVisibility(View.GONE);
            }
        }
    };

    private void initHandler() {
        goodshandler = new StoreGoodsHandler(this, new MallCallBack(this) {
            @Override
            public void doSuccess(String methodName, String json) {
                // Only responses from the three goods-list methods update the grid. Any other
                // method name is ignored.
                if (methodName.equals(ActUtil.getAPICMALL(GridList_GoodAct.this)
                        + Constantparams.method_getGoodsByIdList_Store)//获取商品列表_无分页
                        || methodName.equals(ActUtil.getAPICMALL(GridList_GoodAct.this)
                        + Constantparams.method_getGoodsList_Store)//获取商品列表_分页
                        || methodName.equals(ActUtil.getAPICMALL(GridList_GoodAct.this)
                        + Constantparams.method_getNewGoodList_Store)) {//获取新品推荐列表
                    // For an appended page this moves currentpage to the page just received. For
                    // example, with page 1 loaded, pull-up asks for page 2 and this sets 2. A
                    // refresh then overrides it with 1.
                    currentpage++;
                    totalpage = MallStoreJsonUtil.getTotalPage(json);
                    if (refresh) {
                        datalist = MallStoreJsonUtil.getSublistGoods(json);
                        adapter = new GoodsListAdapter(GridList_GoodAct.this, datalist);
                        mGridView.setAdapter(adapter);
                        currentpage = 1;
                        // Pull-up stays enabled only while the server total exceeds the loaded
                        // count. For example, with a total of 45, pages bring 20 and then 40
                        // (still enabled), then 45 (disabled).
                        gridlist.setPullToRefreshEnabled(MallStoreJsonUtil.getTotalNum(json) > datalist.size());
                    } else {
                        datalist.addAll(MallStoreJsonUtil.getSublistGoods(json));
                        int totalnum = MallStoreJsonUtil.getTotalNum(json);
                        if (totalnum <= datalist.size()) {
                            gridlist.setPullToRefreshEnabled(false);
                        } else {
                            gridlist.setPullToRefreshEnabled(true);
                        }
                    }
                    // Restores the label of the selected category, because a new category request
                    // is in flight until this point.
                    if (cateNames != null && cateNames.length > 0) {
                        typeTxt.setText(cateNames[namepos]);
                    }
                    if (datalist != null && datalist.size() > 0) {
                        adapter.notifyDataSetChanged();
                    } else {
                        // An empty result turns off loading more pages.
                        gridlist.setPullToRefreshEnabled(false);
                    }
                    gridlist.onRefreshComplete();
                    // Later responses append until a panel choice sets refresh again.
                    refresh = false;
                }
            }
        });
    }

    private void initPopView() {
        sortList = (ListView) findViewById(R.id.sortList);
        popView = findViewById(R.id.popView);
        outView = findViewById(R.id.outView);
        outView.setOnClickListener(listener);
        sortList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each case updates only its own filter fields. The request below then sends all
                // current filter fields together.
                switch (clicketype) {
                    case 0:
                        // Choosing a category clears the price range but keeps the sort order.
                        min = "";
                        max = "";
                        namepos = position;
                        if (type == TypeCate) {
                            if (position == 0) {
                                cate_id = all;
                            } else {
                                // Shifts by one past the "全部" slot. For example, position 3
                                // selects catelist index 2.
                                cate_id = catelist.get(position - 1).getId();
                            }
                        } else {
                            cate_id = catelist.get(position).getId();
                        }
                        break;
                    case 1:
                        // Going by the labels, orderby 1 pairs with sales, 2 with price, 3 with
                        // popularity and 4 with listing time. sorttype 2 pairs with high-to-low
                        // and sorttype 1 with low-to-high.
                        switch (position) {
                            case 0:
                                orderby = 1;
                                sorttype = 2;
                                break;
                            case 1:
                                orderby = 1;
                                sorttype = 1;
                                break;
                            case 2:
                                orderby = 2;
                                sorttype = 1;
                                break;
                            case 3:
                                orderby = 2;
                                sorttype = 2;
                                break;
                            case 4:
                                orderby = 3;
                                sorttype = 2;
                                break;
                            case 5:
                                orderby = 3;
                                sorttype = 1;
                                break;
                            case 6:
                                orderby = 4;
                                sorttype = 2;
                                break;
                        }
                        break;
                    case 2:
                        switch (position) {
                            case 0:
                                min = "";
                                max = "";
                                break;
                            case 1:
                                min = "0";
                                max = "500";
                                break;
                            case 2:
                                min = "500";
                                max = "3000";
                                break;
                            case 3:
                                min = "3000";
                                max = "10000";
                                break;
                            case 4:
                                min = "10000";
                                max = "";
                                break;
                        }
                        break;
                }
                // Any choice restarts at page 1 and replaces the grid, whatever was loaded before.
                refresh = true;
                if (type == TypeCate) {
                    goodshandler.getGoodsListByCategory(cate_id, "1", orderby, sorttype, pageSize, 1, max, min);
                } else if (type == TypeBrand) {
                    goodshandler.getGoodsListByCategoryBySort(cate_id, brand_id, pageSize, orderby, sorttype, 1, type,
                            max, min);
                } else if (type == TypeNew) {
                    goodshandler.getGoodsListNew(cate_id, "0", pageSize, orderby, sorttype, 1, max, min);
                }
                popView.setVisibility(View.GONE);
            }
        });
    }

    public void initView() {
        Intent intent = getIntent();
        if (intent.hasExtra("title")) {
            _setHeaderTitle(intent.getStringExtra("title"));
        }
        gridlist = (PullToRefreshGridView) findViewById(R.id.goodGridlist);
        gridlist.setHeaderDisable();
        mGridView = gridlist.getRefreshableView();
        typeTxt = (TextView) findViewById(R.id.typeTxt);
        adapter = new GoodsListAdapter(this, datalist);
        mGridView.setAdapter(adapter);
        // A transparent selector hides the default highlight on tapped cells.
        mGridView.setSelector(new ColorDrawable(0));
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent goodsDetailIt = new Intent(GridList_GoodAct.this, Goods_DetailAct.class);
                // The position maps straight to datalist, which holds the goods the adapter shows.
                goodsDetailIt.putExtra("id", datalist.get(position).getId());
                goodsDetailIt.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(goodsDetailIt, 0);
            }
        });
        // Action carries the pull direction, and only pull-up fetches data.
        gridlist.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
            @Override
            public void onRefresh(int Action) {
                action = Action;
                switch (Action) {
                    case PullToRefreshBase.ACTION_PULL_UP:
                        // 加载下一页
                        refresh = false;
                        if (type == TypeCate) {
                            goodshandler.getGoodsListByCategory(cate_id, "1", orderby, sorttype, pageSize,
                                    currentpage + 1, max, min);
                        } else if (type == TypeBrand) {
                            goodshandler.getGoodsListByCategoryBySort(cate_id, brand_id, pageSize, orderby, sorttype,
                                    currentpage + 1, type, max, min);
                        } else if (type == TypeNew) {
                            goodshandler.getGoodsListNew(cate_id, "0", pageSize, orderby, sorttype, currentpage + 1,
                                    max, min);
                        }
                        break;
                    case PullToRefreshBase.ACTION_PULL_DOWN:
                        // Pull-down does not reload anything. It only ends the refresh state.
                        gridlist.onRefreshComplete();
                        break;
                }
            }
        });
        topBtn1 = (Button) findViewById(R.id.topbtn1);
        topBtn1.setOnClickListener(listener);
        topBtn2 = (Button) findViewById(R.id.topbtn2);
        topBtn2.setOnClickListener(listener);
        topBtn3 = (Button) findViewById(R.id.topbtn3);
        topBtn3.setOnClickListener(listener);
    }

    /**
     * Backs the filter panel with a plain string array. Click handling uses only the position, so
     * getItem and getItemId return placeholders.
     */
    public class SortAdapter extends BaseAdapter {
        private String[] sortdatalist = null;
        private LayoutInflater mInflater;
        private int lowheight = 0;

        public SortAdapter(Context con, String[] data) {
            mInflater = LayoutInflater.from(con);
            lowheight = ImageUtil.dip2px(con, 25);
            sortdatalist = data;
        }

        @Override
        public int getCount() {
            return sortdatalist.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            // Inflates a new row on every call instead of reusing convertView. The holder
            // therefore lives only for this call.
            convertView = mInflater.inflate(R.layout.listitem_brandname_yoox, null);
            ViewHolder viewhold = new ViewHolder();
            viewhold.name = (TextView) convertView.findViewById(R.id.gridTxtName);
            viewhold.line = convertView.findViewById(R.id.line);
            viewhold.name.setText(sortdatalist[position]);
            return convertView;
        }

        class ViewHolder {
            TextView name;
            View line;
        }
    }
}
