/*
 * Shows the details of either outstanding water bills or one past payment, chosen by the boolean
 * "type" extra, and starts payment for the bills. initData reads the extras into waterBillsList or
 * waterTradeList, init turns the chosen list into label/value InfoItem rows, and showDetailInfo
 * inflates one layout row per item into infoLayout. In bill mode the pay button sends
 * confirmWaterBillOrder with the fkId from the query screen; the response arrives in httpCallback,
 * which opens Pay_SelectionAct for the last bill it contains. In history mode the button opens
 * PayMainAct instead.
 */
package com.sellatec.citywallet.water;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ih.mallstore.act.SMallAppFrameAct;
import com.ih.mallstore.util.PromptUtil;
import com.ih.paywallet.act.Pay_SelectionAct;
import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.bean.WaterTradeBean;
import com.sellatec.citywallet.bean.WaterbillBean;
import com.sellatec.citywallet.http.HallHandler;
import com.sellatec.citywallet.http.HttpCallback;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.ZYActUtil;

import java.util.ArrayList;

public class Waterdetail extends SMallAppFrameAct implements HttpCallback{

    private HallHandler hallHandler;
    private LayoutInflater mInflater;
    LinearLayout infoLayout;
    /**
     * True for outstanding bills coming from Waterquery, false for a single record coming from
     * WaterTradeBillListAct. It decides which list initData fills, the screen title, and what the
     * button does.
     */
    private boolean infoType;
    
    private ArrayList<WaterbillBean> waterBillsList = new ArrayList<WaterbillBean>();
    private ArrayList<WaterTradeBean> waterTradeList = new ArrayList<WaterTradeBean>();
    private Button commitPayBtn;
    /**
     * Holds the last non-null bill seen, first while init builds rows and again after the confirm
     * response; httpCallback reads its amount, order code and description for payment.
     */
    private WaterbillBean myBill = new WaterbillBean(); 
    /**
     * The bill number typed in Waterquery, sent back when the order is confirmed.
     */
    private String myfkId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.water_detail_act);
        // This activity is passed in as the callback, so the confirm response comes back to
        // httpCallback.
        hallHandler = new HallHandler(this, this);
        initData();
        init();
    }
    
    private void initData() {
        mInflater = LayoutInflater.from(this);
        
        Intent intent = this.getIntent();
        // Defaults to false when the extra is absent, so a missing flag shows the history layout.
        infoType = intent.getBooleanExtra("type", false);
        
        // If parsing fails, the lists stay empty and init builds no rows.
        try {
            String result = intent.getStringExtra("HallBean");
            if (infoType) {//欠费列表
                waterBillsList = CityJsonUtil.parseWaterBills(result);
                myfkId = intent.getStringExtra("fkId");
            } else {
                // The record arrives as a Serializable extra from the list screen and is wrapped
                // in a one-item list. If the extra is absent, null is added and init skips it.
                WaterTradeBean WaterTradeBean = (WaterTradeBean) intent.getSerializableExtra("WaterTradeBean");
                waterTradeList.add(WaterTradeBean);
            }
        } catch (GlbsHttpRequestFailureException | GlbsServerReturnCodeFaitureError | GlbsServerReturnJsonError e) {
        } 
        
    }

    private void init() {
        infoLayout = (LinearLayout) findViewById(R.id.infoframe);
        commitPayBtn = (Button) findViewById(R.id.commitPayBtn);
        if (infoType) { //欠费信息
            _setHeaderTitle("欠费信息");
            // In history mode the button keeps the text from its layout.
            commitPayBtn.setText("支  付");
        } else {
            _setHeaderTitle("历史缴费");
        }
        
        ArrayList<InfoItem> data = new ArrayList<InfoItem>();
        
        if (infoType) {
            // Each non-null bill adds up to seven rows. The bill number row is added only when it
            // is non-empty, while the other fields are added even when blank. With two bills, the
            // second bill's rows follow the first's in the same list.
            if (waterBillsList.size()>0) {
                for(WaterbillBean substr : waterBillsList) {
                    if(substr==null) continue;
                    myBill = substr;
                    if(substr.getbillNo().length()>0)
                        data.add(new InfoItem("账单号",substr.getbillNo()));
                    data.add(new InfoItem("长水号",substr.getpayerId()));
                    data.add(new InfoItem("用户名称",substr.getpayerName()));
                    data.add(new InfoItem("地址",substr.getaddr()));
                    // The third argument, 1, marks the amount row; showDetailInfo colors any row
                    // whose color is above 0 in blue.
                    data.add(new InfoItem("欠费金额", "￥"+ZYActUtil.format(substr.getamt()), 1));
                    data.add(new InfoItem("营业区域名称",substr.getareaName()));
                    data.add(new InfoItem("欠费描述",substr.getdesc()));
                }
            }
        } else {
            if (waterTradeList.size()>0) {
                for(WaterTradeBean substr : waterTradeList) {
                    if (substr==null) continue;
                    // Each history field becomes a row only when it is non-empty, so a record with
                    // only a time and an amount shows two rows.
                    if (substr.getbillTime().length()>0)
                        data.add(new InfoItem("交易时间",substr.getbillTime()));
                    if (substr.getamt().length()>0)
                        data.add(new InfoItem("账单金额", "￥"+ZYActUtil.format(substr.getamt()),1));
                    if (substr.getbillDesc().length()>0)
                        data.add(new InfoItem("账单信息",substr.getbillDesc()));
                    if (substr.getstatus().length()>0)
                        data.add(new InfoItem("账单状态",substr.getstatus()));
                    if (substr.getpayeeName().length()>0)
                        data.add(new InfoItem("收款方名称",substr.getpayeeName()));
                    if (substr.getbillNo().length()>0)
                        data.add(new InfoItem("账单号",substr.getbillNo()));  
                    if (substr.getbillType().length()>0)
                        data.add(new InfoItem("账单类型",substr.getbillType()));
                }
            }
        }
        
        showDetailInfo(data);
        commitPayBtn.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View arg0) {
                
             if (infoType) {
                 // Sends the remembered bill number to confirm the order; payment continues in
                 // httpCallback once the response arrives.
                 hallHandler.confirmWaterBillOrder(myfkId);
                             
             } else {
                 ActUtil.assignAct(Waterdetail.this, PayMainAct.class);
             }
            }
            
        });
    }

    private void showDetailInfo(ArrayList<InfoItem> data) {

        // Clears the old rows first, so calling this again does not duplicate them.
        infoLayout.removeAllViews();
        for (int i=0; i<data.size(); i++) {
            View subView = mInflater.inflate(R.layout.water_info_item, null);
               
            TextView personInfo = (TextView) subView.findViewById(R.id.infoName);
            personInfo.setText(data.get(i).getName());
            
            TextView trade_sn = (TextView) subView.findViewById(R.id.infoContent);
            trade_sn.setText(data.get(i).getInfo());
            // InfoItem defaults color to -1, so only rows built with a positive color, here 1, get
            // blue text.
            if (data.get(i).getColor() > 0) {
               trade_sn.setTextColor(getResources().getColor(R.color.normal_blue));
            }
            
            // The last row hides its divider, so no line trails the list; with an empty list the
            // loop adds nothing.
            if (i == data.size()-1) {
                subView.findViewById(R.id.water_detail_divilier).setVisibility(View.GONE);
            }
            infoLayout.addView(subView);
            
        }
    }

    @Override
    public void httpCallback(String reqUrl, String result) {
                    try {
                        // On a parse failure the method returns with no prompt and the screen
                        // stays as it is.
                        waterBillsList = CityJsonUtil.parseWaterBills(result);
                    } catch (Exception e) {
                        return;
                    }
                    // Like init, this keeps the last non-null bill. If the response has none,
                    // myBill stays the bill chosen in init, or the empty bean.
                    if (waterBillsList.size()>0) { 
                        for(WaterbillBean substr : waterBillsList) {
                            if(substr==null) continue; 
                            myBill = substr; 
                        }
                    }
                    // amt2 must be a numeric string. A value of zero or more goes to payment with
                    // the amount rounded to two decimals by ActUtil; a negative value shows a
                    // toast instead.
                    if (Double.parseDouble(myBill.getamt2()) >= 0) {
                        Intent intent = new Intent(this, Pay_SelectionAct.class);
                        intent.putExtra("Amount", ActUtil.twoDecimal(myBill.getamt2()));
                        intent.putExtra("Order", myBill.getorder_code());
                        intent.putExtra("order_description", myBill.getdesc());
                        intent.putExtra("Produce_code", "1101");
                        startActivity(intent);
                    } else {
                        PromptUtil.showToast(this.getApplicationContext(), "金额为空");
                    }
    }
    
    /**
     * A label/value pair for one detail row, with color used as a flag for highlighting.
     */
    public class InfoItem {
        String name;
        String info;
        int color = -1;
     
        InfoItem(String name, String info) {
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
}
