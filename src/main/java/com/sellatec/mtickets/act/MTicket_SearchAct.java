/*
 * A merchant search screen. It first lists the merchants parsed from the "tops" preference under
 * the "top_supplier" key. When the user submits a keyword that is not blank, MTicketHandler runs
 * the query. httpCallback then refills the list with the parsed result and shows promptTxt if
 * nothing came back. The inner Adapter draws each merchant row and opens the detail screen when a
 * row is tapped.
 */
package com.sellatec.mtickets.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.mtickets.R;
import com.sellatec.mtickets.bean.MerchantBean;
import com.sellatec.mtickets.http.MTicketHandler;
import com.sellatec.mtickets.http.parse.MTicketJsonUtil;
import com.sellatec.citywallet.util.ImageUtil;
import com.sellatec.mtickets.util.PromptUtil;
import com.sellatec.citywallet.view.MTXListView;

import java.util.ArrayList;

public class MTicket_SearchAct extends MTickets_AppFrameAct {

	
	MTXListView searchResultList;	
	EditText editSearch;
	MTicketHandler handler;
	Button mt_close_btn;
	private TextView promptTxt;
	/**
	 * The adapter holds the list assigned in initView. getCount reads this field while getView
	 * reads the adapter's own reference, so the two agree only while both point to the same
	 * object.
	 */
	private ArrayList<MerchantBean> merchants = new ArrayList<MerchantBean>();
    private ArrayList<MerchantBean> tops = new ArrayList<MerchantBean>();
    private Adapter adapter;
    private ImageLoader imageDownloader;
    private DisplayImageOptions option = ImageUtil.getImageOptions();
    private boolean isloading = false;
    private String last_id;
    
    
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mtickets_search);
		this.handler = new MTicketHandler(this, this);
		initView();
		_setHeaderGone();
	}
	
	private void initView() {
		
		imageDownloader = ImageLoader.getInstance();

		mt_close_btn = (Button) findViewById(R.id.mt_close_btn);
		promptTxt = (TextView) findViewById(R.id.promptTxt);
		
		mt_close_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		//实例化商户列表
		searchResultList = (MTXListView) findViewById(R.id.searchResultList);
		searchResultList.setDividerHeight(1);
        merchants = MTicketJsonUtil.getMerchants(
                SharedPreferencesUtil.getString(this, "tops"),
                "top_supplier");
        adapter = new Adapter(merchants);
        searchResultList.setAdapter(adapter);
        // Pull loading is off, so each search replaces the whole list.
        searchResultList.setPullLoadEnable(false);
		
		editSearch = (EditText) findViewById(R.id.mt_search_text);
		editSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		editSearch.setInputType(InputType.TYPE_CLASS_TEXT);
		editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {  
		         public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {  
		        	 // Done, Search and IME_NULL are all treated as a submit. The listener returns
		        	 // true for every action, so the event counts as handled even when nothing is
		        	 // sent.
		        	 if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) 
				         {
							// The blank check uses the trimmed text, but the query sends the
							// untrimmed text. For example, " cafe " passes the check and is sent
							// with its spaces.
							if (!editSearch.getText().toString().trim().equals("")) 
							{
								handler.getQueryMList(editSearch.getText().toString());								
							}
							else 
							{
								PromptUtil.showToast(MTicket_SearchAct.this, "请填写搜索关键字");
							}
				         }
						return true;		        	 
		         }  
		     });  
	}

	@Override
	public void httpCallback(String reqUrl, String result) {

		// Refilling in place keeps the adapter's reference valid. Any reply URL is treated as a
		// search result, and an empty result leaves the list empty.
		merchants.clear();
		merchants.addAll(MTicketJsonUtil.getSearchResult(result));
		adapter.notifyDataSetChanged();
		
		if (merchants.size() == 0 ) 
		{
			promptTxt.setVisibility(View.VISIBLE);
		}
		else 
		{
			promptTxt.setVisibility(View.GONE);
		}
		isloading = false;		
	}
	
	class Adapter extends BaseAdapter {
	    private ArrayList<MerchantBean> datalist;
	    private LayoutInflater inflater;

	    public Adapter(ArrayList<MerchantBean> datalist) {
	        this.datalist = datalist;
	        this.inflater = LayoutInflater.from(MTicket_SearchAct.this);
	    }

	    @Override
	    public int getCount() {
	    	return merchants.size();
	    }

	    @Override
	    public Object getItem(int position) {
	        return position;
	    }

	    @Override
	    public long getItemId(int position) {
	        return 0;
	    }

	    @Override
	    public View getView(int position, View convertView, ViewGroup parent) {

	        // A new row is inflated on every call, so visibility set below never carries over from
	        // another merchant.
	        View view = inflater.inflate(R.layout.mtickets_merchant_item, null);
	        final ViewHolder vh = new ViewHolder();
	        vh.name = (TextView) view.findViewById(R.id.merchantName);
	        vh.location = (TextView) view.findViewById(R.id.merchantLocation);
	        vh.provice = (TextView) view.findViewById(R.id.merchantProvice);
	        vh.time = (TextView) view.findViewById(R.id.availableTime);
	        vh.price = (TextView) view.findViewById(R.id.ticketPrice);
	        vh.statue = (Button) view.findViewById(R.id.ticketStatus);

	        vh.photo = (ImageView) view.findViewById(R.id.merchantPhoto);
	        vh.merchantFavor = (ImageView) view.findViewById(R.id.merchantFavor);

	        view.setTag(vh);

	        final MerchantBean item = datalist.get(position);
	        //设定是否有优惠信息
	        if (item.getDiscountinfo().length() > 0)
	        {
	        	vh.merchantFavor.setVisibility(View.VISIBLE);
	        }

	        vh.name.setText(item.getSuppliername());
	        vh.location.setText(item.getAddress());
	        vh.provice.setText(item.getCity());
	        vh.time.setText(item.getSupplierdate());
	        if (item.getSupplierprice() != null) 
	        {
	        	vh.price.setText(item.getSupplierprice());
			}

	        String picpath = "";
	        if (item.getPicpath().size() > 0) 
	        {
	            picpath = item.getPicpath().get(0);
	        }
	        // The suffix is always added. With no pictures the requested path is only
	        // "!infopic158"; otherwise only the first picture is loaded.
	        imageDownloader.displayImage(picpath+"!infopic158", vh.photo, option);

	        // Only an exact "1" gives the on-sale label, and any other value, such as "0", gets
	        // the second label.
	        if (item.getIs_enable().equals("1")) 
	        {
	            vh.statue.setText("售票中");
	        } else 
	        {
	            vh.statue.setText("已失效");
	        }

	        view.setOnClickListener(new View.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	                Intent intent = new Intent();
	                intent.setClass(MTicket_SearchAct.this, MTickets_MerchantDetailAct.class);
	                // The whole bean is sent as the "info" extra.
	                intent.putExtra("info", item);
	                startActivity(intent);
	            }
	        });
	        return view;
	    }

	    class ViewHolder{
	        TextView name;
	        TextView location;
	        TextView provice;
	        TextView time;
	        TextView price;
	        Button statue;

	        ImageView photo;
	        ImageView merchantFavor;
	    }
	}
}
