/*
 * Shows either an electricity bill owed or one past payment record as label/value rows, chosen by
 * the boolean "type" extra. initData must run before init: it fills the bill list from the
 * "HallBean" JSON and keeps "fkId", or it fills the record list with one serialized
 * ElectricTradeBean. init turns whichever list is filled into InfoItem rows for showDetailInfo. In
 * bill mode the pay button sends a bill order request through HallHandler. httpCallback then
 * parses the reply into bills, keeps the last one and opens Pay_SelectionAct with its order code,
 * amount and description.
 */
package com.sellatec.citywallet.water;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ih.mallstore.act.SMallAppFrameAct;
import com.ih.mallstore.util.PromptUtil;
import com.ih.paywallet.act.Pay_SelectionAct;
import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.bean.ElectricTradeBean;
import com.sellatec.citywallet.bean.ElectricbillBean;
import com.sellatec.citywallet.http.HallHandler;
import com.sellatec.citywallet.http.HttpCallback;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.ZYActUtil;

import java.util.ArrayList;

/**
 * 电费缴账详情
 */
public class Electricdetail extends SMallAppFrameAct implements HttpCallback {

    private LayoutInflater mInflater;
    /**
     * Filled only in bill mode, first from the intent and later from the order reply in
     * httpCallback.
     */
    private ArrayList<ElectricbillBean> electricBillsList = new ArrayList<ElectricbillBean>();
    /**
     * Filled only in record mode, with the single record passed from the list screen.
     */
    private ArrayList<ElectricTradeBean> electricTradeList = new ArrayList<ElectricTradeBean>();

    /**
     * The bill whose order code, amount and description go to the payment screen; it starts as an
     * empty bean until a bill is parsed.
     */
    private ElectricbillBean myBill = new ElectricbillBean();
    LinearLayout infoLayout;

    /**
     * Read once in initData; it decides the title, the visible controls, which rows are built and
     * what the button does.
     */
    private boolean infoType; // true 欠费信息, false 缴费记录
    private Button commitPayBtn;

    private HallHandler hallHandler;
    private EditText input_amount;
    /**
     * Card number sent with the order request; set only in bill mode.
     */
    private String myfkId; //卡号


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.electric_detail_act);
        hallHandler = new HallHandler(this,this);
        initData();
        init();
    }

    //数据初始化：缴费记录 or 欠费
    private void initData(){
        mInflater = LayoutInflater.from(Electricdetail.this);
        Intent intent = getIntent();
        // Defaults to false, so an intent without "type" opens in record mode.
        infoType = intent.getBooleanExtra("type",false);
        try {
            String result = intent.getStringExtra("HallBean");
            // Bill mode parses the JSON reply from the query screen and keeps the card number for
            // the later order request.
            if(infoType){
                electricBillsList = CityJsonUtil.parseElectricBills(result);
                myfkId = intent.getStringExtra("fkId");
            }else{ //电费缴费记录
                // Record mode expects the Serializable ElectricTradeBean that
                // ElectricTradeBillListAct puts on the intent.
                ElectricTradeBean mtc = (ElectricTradeBean) intent.getSerializableExtra("ElectricTradeBean");
                electricTradeList.add(mtc);
            }
        } catch (GlbsHttpRequestFailureException | GlbsServerReturnCodeFaitureError | GlbsServerReturnJsonError e) {

        }
    }

    //取得控件引用
    private void init(){
        infoLayout = (LinearLayout) findViewById(R.id.infoframe);
        commitPayBtn = (Button) findViewById(R.id.commitPayBtn);
        input_amount = (EditText) findViewById(R.id.input_amount);

        if(infoType){ //欠费
            this._setHeaderTitle("欠费信息");
            commitPayBtn.setText("支  付");
        }else{ //缴费记录
            this._setHeaderTitle("历史缴费");
            // Record mode hides both the amount input and the pay button, leaving a read-only
            // view.
            input_amount.setVisibility(View.GONE);
            commitPayBtn.setVisibility(View.GONE);
        }


        ArrayList<InfoItem> data = new ArrayList<InfoItem>();
        if(infoType){ //欠费信息展示
            if(electricBillsList.size()>0){
                for(ElectricbillBean mt: electricBillsList){
                    if(mt!=null){
                        // With several bills, myBill ends as the last non-null one, and the rows
                        // of every bill are listed one after another.
                        myBill = mt;
                        // The bill number row is added only when the number is non-empty; the
                        // other four bill rows are always added.
                        if(mt.getbillNo().length()>0){
                            data.add(new InfoItem("账单号",mt.getbillNo()));
                        }
                        data.add(new InfoItem("电卡号",mt.getfkId()));
                        data.add(new InfoItem("用户名称",mt.getcustomerName()));
                        // The third argument 1 marks this value for the blue text color in
                        // showDetailInfo.
                        data.add(new InfoItem("欠费金额","￥" + ZYActUtil.format(mt.getamt()), 1));
                        data.add(new InfoItem("账户余额",mt.getbalance()));
                    }
                }
            }
        }else{ //缴费记录展示
            if(electricTradeList.size()>0){
                for(ElectricTradeBean mt: electricTradeList){
                    if (mt!=null){
                        // Each record field gets a row only when its text is non-empty, so records
                        // with fewer fields show fewer rows.
                        if(mt.getbillTime().length()>0){
                            data.add(new InfoItem("交易时间",mt.getbillTime()));
                        }
                        if(mt.getamt().length()>0){
                            data.add(new InfoItem("账单金额","￥" + ZYActUtil.format(mt.getamt()), 1));
                        }
                        if(mt.getbillDesc().length()>0){
                            data.add(new InfoItem("账单信息",mt.getbillDesc()));
                        }
                        if(mt.getstatus().length()>0){
                            data.add(new InfoItem("账单状态",mt.getstatus()));
                        }
                        if(mt.getpayeeName().length()>0){
                            data.add(new InfoItem("收款方名称",mt.getpayeeName()));
                        }
                        if(mt.getbillNo().length()>0){
                            data.add(new InfoItem("账单号",mt.getbillNo()));
                        }
                        if(mt.getbillType().length()>0){
                            data.add(new InfoItem("账单类型",mt.getbillType()));
                        }
                    }
                }
            }
        }

        // Rows are drawn before the click listener is attached, so the panel is complete once init
        // returns.
        showDetailInfo(data);

        commitPayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The button is hidden in record mode, so the order request below is the path the
                // screen offers.
                if(infoType) {
                    // Sends the card number and the typed amount; the reply reaches httpCallback
                    // because this activity was passed as the handler's callback.
                    hallHandler.confirmElectricBillOrder(myfkId,input_amount.getText().toString());
                }else{
                    ActUtil.assignAct(Electricdetail.this,PayMainAct.class);
                }
            }
        });
    }


    //显示详细信息
    private void showDetailInfo(ArrayList<InfoItem> data){
        // Clears earlier rows so another call does not stack a second copy.
        infoLayout.removeAllViews();

        for (int i = 0; i < data.size(); i++) {
            View subView = mInflater.inflate(R.layout.electric_info_item, null);
            TextView person = (TextView) subView.findViewById(R.id.infoName);
            person.setText(data.get(i).getName());
            TextView trade_sn = (TextView) subView.findViewById(R.id.infoContent);
            trade_sn.setText(data.get(i).getInfo());
            // Only items built with a positive color value, such as the amount rows, get the blue
            // text.
            if(data.get(i).getColor()>0){
                trade_sn.setTextColor(getResources().getColor(R.color.normal_blue));
            }
            // The last row hides its divider so the panel does not end with a line.
            if (i == data.size()-1) {
                subView.findViewById(R.id.water_detail_divilier).setVisibility(
                        View.GONE);
            }
            infoLayout.addView(subView);
        }
    }

    public class InfoItem {
        String name;
        String info;
        /**
         * -1 keeps the layout's default text color; see showDetailInfo.
         */
        int color = -1;

        InfoItem(String name, String info) {
            this.name = name;
            this.info = info;
        }
        InfoItem(String name, String info,int color) {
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
     * Treats every reply as a bill order: it parses bills, keeps the last non-null one as myBill
     * and opens Pay_SelectionAct for it.
     */
    @Override
    public void httpCallback(String reqUrl, String result) {

        try {
            // A failed parse stops here, so no order from an earlier query is used below.
            electricBillsList = CityJsonUtil.parseElectricBills(result);
        }catch (Exception e){
            PromptUtil.showToast(getApplicationContext(),"订单获取失败");
            return;
        }

        // If the reply has no non-null bill, myBill keeps the bill chosen in init, or the empty
        // initial bean.
        for(ElectricbillBean mt: electricBillsList){
            if(mt!=null){
                myBill = mt;
            }
        }

        // An amount of zero or more opens the payment screen and a negative one shows a toast,
        // e.g. "12.50" passes and "-3" does not.
        if(Double.parseDouble(myBill.getamt())>=0){
            Intent intent = new Intent(this,
                    Pay_SelectionAct.class);
            intent.putExtra("Order", myBill.getorder_code());

            // A typed amount takes priority over the bill amount, e.g. typing "30" sends the
            // two-decimal form of "30" rather than the owed sum.
            if(input_amount.getText().toString().length()>0){
                intent.putExtra("Amount",ActUtil.twoDecimal(input_amount.getText().toString()));
            }else{
                intent.putExtra("Amount", ActUtil.twoDecimal(myBill.getamt()));
            }

            intent.putExtra("order_description", myBill.getdesc());
            // A fixed product code passed with every electricity payment.
            intent.putExtra("Produce_code", "3058");
            startActivity(intent);
        }else{
            PromptUtil.showToast(getApplicationContext(),"金额为空");
        }
    }
}
