/*
 * Shows a vehicle's details and its traffic violation records, built from a JSON result that
 * Carquery passes in the launching Intent. onCreate runs initData(), which reads the "type",
 * "HallBean" and "fkId" extras and parses the cars and their violations, then init(), which
 * renders them. init() turns the car fields into InfoItem rows in one card, adds a divider that
 * says whether records exist, and then calls showIllegaView() to add one card per violation.
 * showDetailInfo2() is the shared renderer that turns an InfoItem list into rows inside a
 * LinearLayout.
 */
package com.sellatec.citywallet.car;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ih.mallstore.act.SMallAppFrameAct;
import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.bean.CarIllegalInfoBean;
import com.sellatec.citywallet.bean.CarInfoBean;
import com.sellatec.citywallet.http.HallHandler;
import com.sellatec.citywallet.http.HttpCallback;
import com.sellatec.citywallet.util.CityJsonUtil;

import java.util.ArrayList;

/**
 * 车辆信息及违法记录显示界面
 */
public class Cardetail extends SMallAppFrameAct implements HttpCallback {
	
	/**
	 * Created in initData() and used by init(), showIllegaView() and showDetailInfo2(), so
	 * initData() must run before init().
	 */
	private LayoutInflater mInflater;
	
	LinearLayout infoLayout;
    private Button commitPayBtn;
    private HallHandler hallHandler;
    /**
     * Starts as an empty list, so init() and showIllegaView() still run when "type" is false or
     * parsing fails; they then show an empty card and the no-records divider.
     */
    private ArrayList<CarInfoBean> cardInfosList =new ArrayList<CarInfoBean>();
    private  ArrayList<CarIllegalInfoBean> carIllegaInfoList=new ArrayList<CarIllegalInfoBean>();
    /**
     * init() overwrites this with each non-null car in turn, so it ends up holding the last one.
     */
    private CarInfoBean myCar=new CarInfoBean();
    /**
     * Read from the "type" extra; when it is false, nothing is parsed and both lists stay empty.
     */
    private boolean infoType;
    private String myfkId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.car_detail_act);
	hallHandler = new HallHandler(this,this);
	initData();
	init();
	
    }

    
    private void initData(){
    	mInflater=LayoutInflater.from(this);
    	Intent intent=getIntent();
    	infoType=intent.getBooleanExtra("type", false);
    	try {
			String result=intent.getStringExtra("HallBean");
			if(infoType){
				cardInfosList=CityJsonUtil.parseCarInfos(result);
				myfkId=intent.getStringExtra("fkId");
				// Violations are taken only from the first parsed car, even when several cars are
				// returned.
				carIllegaInfoList=cardInfosList.get(0).getillegalInfos();
				
			}
			
			
		}catch (GlbsHttpRequestFailureException e) {
			showQueryError();
			
		} catch (GlbsServerReturnCodeFaitureError e) {
			showQueryError();
			
		} catch (GlbsServerReturnJsonError e) {
			showQueryError();
			
		}
    }
    
    /**
     * finish() does not stop onCreate, so init() still runs after this on whatever the lists held
     * when parsing failed.
     */
    private void showQueryError(){
    	Toast.makeText(this, "查询失败", Toast.LENGTH_SHORT).show();
    	finish();
    }
    
    private void init(){
    	infoLayout=(LinearLayout)findViewById(R.id.infoframe);
    	commitPayBtn = (Button)findViewById(R.id.commitPayBtn);
    	_setHeaderTitle("车辆信息");

    	ArrayList<InfoItem> data = new ArrayList<InfoItem>();

    	if(infoType){
    	if(cardInfosList.size()>0){
    		for (CarInfoBean bean:cardInfosList) {
    			if(bean!=null){
    				myCar=bean;
    				if(bean.gethphm().length()>0)
    					data.add(new InfoItem("车牌号码",bean.gethphm()));
    				if(bean.getfdjh().length()>0)
    					data.add(new InfoItem("发动机号",bean.getfdjh()));
    				if(bean.getyxqz().length()>0)
    					data.add(new InfoItem("有效期止",bean.getyxqz()));
    				if(bean.getqzbfqz().length()>0)
    					data.add(new InfoItem("强制报废日止",bean.getqzbfqz()));
    				// A status of "正常" is shown plainly. Any other status turns red (color 10),
    				// but only when violations exist; the violation count is always added in red.
    				// For example, a status of "违法未处理" with 3 records gives red rows for that
    				// status and for "3次".
    				if(bean.getzt().length()>0){
    					if("正常".equals(bean.getzt())){
    						data.add(new InfoItem("状态",bean.getzt()));
    					}else{
    						
    						if(carIllegaInfoList.size()>0)
    	    					data.add(new InfoItem("状态",bean.getzt(),10));
    						data.add(new InfoItem("违法记录",carIllegaInfoList.size()+"次",10));
    					}	
    				}
    					
    				if(bean.gethpzl2().length()>0)
    					data.add(new InfoItem("车牌种类",bean.gethpzl2()));	
    				
    			}
    		}
    	}

		}
		// The car's rows share one inflated card; the violation cards are added below it in list
		// order.
		View v = mInflater.inflate(R.layout.car_trade_bill_list_item, null);		
        View itemView = showDetailInfo2((LinearLayout)v, data);
		infoLayout.addView(itemView);
		View dilver = mInflater.inflate(R.layout.car_list_item_dilver, null);
		TextView text=(TextView) dilver.findViewById(R.id.car_dilver_view);
		// The divider's text depends only on the violation list, not on the car's status field.
		if(carIllegaInfoList.size()<1){
			text.setText("没有违法记录");
		}else{
			text.setText("以下是违法记录");
		}
		infoLayout.addView(dilver);
		
		showIllegaView();
			
			// The button only closes the screen; no payment request is made from here.
			commitPayBtn.setOnClickListener(new View.OnClickListener() {
			    @Override
			    public void onClick(View arg0) {
			    	finish();
			    }
			});
    	
    }
    
    
    
    /**
     * 显示违法记录
     */
    
    private void showIllegaView(){
    	// Each violation adds a card of its non-empty fields, then a divider with blank text to
    	// separate it from the next card.
    	if(carIllegaInfoList.size()>0){
    		for (int i = 0; i < carIllegaInfoList.size(); i++) {  
            // 取数组中对应的值  
			ArrayList<InfoItem> data1 = new ArrayList<InfoItem>();
			CarIllegalInfoBean bean =null;
			bean=carIllegaInfoList.get(i);
			if(bean!=null){
				if(bean.getwfbh().length()>0)data1.add(new InfoItem("违法编号",bean.getwfbh()));
				if(bean.gethphm().length()>0)data1.add(new InfoItem("车牌号码",bean.gethphm()));
				if(bean.getwfsj().length()>0)data1.add(new InfoItem("违法时间",bean.getwfsj()));
				if(bean.getwfdz().length()>0)data1.add(new InfoItem("违法地址",bean.getwfdz()));
				if(bean.getfkje().length()>0)data1.add(new InfoItem("罚款金额",bean.getfkje()));
				if(bean.getwfnr().length()>0)data1.add(new InfoItem("违法内容",bean.getwfnr()));
				// The payment flag maps "0" to unpaid and "1" to paid; any other non-empty value
				// adds no row.
				if(bean.getjkbj().length()>0)
				{
					if("0".equals(bean.getjkbj())){
						data1.add(new InfoItem("交款标记","未交"));
					}else if("1".equals(bean.getjkbj())){
						data1.add(new InfoItem("交款标记","已交"));
					}
					
				}
				if(bean.getwfjfs().length()>0)data1.add(new InfoItem("违法计分数",bean.getwfjfs()));
							
			}
    		View v1 = mInflater.inflate(R.layout.car_trade_bill_list_item, null);		
            View itemView2 = showDetailInfo2((LinearLayout)v1, data1);
    		View dilver1 = mInflater.inflate(R.layout.car_list_item_dilver, null);
    		TextView text=(TextView) dilver1.findViewById(R.id.car_dilver_view);
    		text.setText("");
    		
    		
		infoLayout.addView(itemView2);
		infoLayout.addView(dilver1);

    		}  
    	}
    }
    
    /**
     * Clears the given layout and adds one inflated car_info_item row for each item, in list
     * order, then returns the same layout.
     */
    private LinearLayout showDetailInfo2(LinearLayout lay, ArrayList<InfoItem> data){
	lay.removeAllViews();
	
	for(int i = 0; i < data.size(); i++){
	    View subView = mInflater.inflate(R.layout.car_info_item, null);
	    TextView pHone = (TextView)subView.findViewById(R.id.infoName);
	    pHone.setText(data.get(i).getName());
	    TextView trade_sn = (TextView)subView.findViewById(R.id.infoContent);
	    trade_sn.setText(data.get(i).getInfo());
	    // Items made with the two-argument constructor keep the default color of -1 and use the
	    // layout's text color; any positive value turns the text red.
	    if (data.get(i).getColor() > 0){
	    	trade_sn.setTextColor(this.getResources().getColor(R.color.red));
	    }
	    // The last row hides its divider, so a card does not end with a separator line.
	    if (i == data.size() -1){
	    	subView.findViewById(R.id.water_detail_divilier).setVisibility(View.GONE);
	    }
	    lay.addView(subView);
	}
	
	return lay;
    }
    
    
    /**
     * Holds one label/value row; color is only tested for being positive.
     */
    public class InfoItem{
    	String name;
    	String info;
    	int color = -1;
    	
    	InfoItem(String name, String info){
    		this.name = name;
    		this.info = info;
    	}
    	
		InfoItem(String name, String info, int color) {
			this.name = name;
			this.info = info;
			this.color = color;
		}
    	
    	public String getName() {
		return name;
	}



	public void setName(String name) {
		this.name = name;
	}



	public String getInfo() {
		return info;
	}



	public void setInfo(String info) {
		this.info = info;
	}



	public int getColor() {
		return color;
	}



	public void setColor(int color) {
		this.color = color;
	}
    	
    }
    
	/**
	 * No request is sent from this screen, so nothing calls this callback.
	 */
	@Override
	public void httpCallback(String reqUrl, String result) {
		
	}
}
