/*
 * Entry screen for water queries. A spinner picks between outstanding bills, which need a bill
 * number, and payment records, which need none. The query button sends the matching HallHandler
 * request, and httpCallback forwards the raw response to Waterdetail or WaterTradeBillListAct,
 * based on the spinner choice at the moment the response arrives. A remember toggle keeps the
 * typed bill number in shared preferences and uses a sentinel string to mean that nothing is
 * stored.
 */
package com.sellatec.citywallet.water;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.ih.mallstore.act.SMallAppFrameAct;
import com.ih.mallstore.util.PromptUtil;
import com.sellatec.citywallet.R;
import com.sellatec.citywallet.http.HallHandler;
import com.sellatec.citywallet.http.HttpCallback;
import com.sellatec.citywallet.util.SharedPreferencesUtil;

/**
 * 长水查询
 *
 */
public class Waterquery extends SMallAppFrameAct implements HttpCallback{

    
    TextView queryBtn;  // 查询按钮
    private HallHandler hallHandler;
    private EditText orderid;
    private ImageView remember_img;
    ArrayAdapter adapter;
    private Spinner mSpinner;
    /**
     * Index 0 is bills and index 1 is records; selected holds that index, and both the query
     * button and httpCallback branch on it.
     */
    private String[] mTypes = {"欠费信息", "缴费记录"};
    private RelativeLayout seled_layout;
    private int selected = 0;
    /**
     * 1 means the bill number is kept in preferences and refilled when the screen opens, and 0
     * means it is not; init sets it from whether the stored value is the sentinel.
     */
    private int remember = 1;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.waterquery_act);
        hallHandler = new HallHandler(this, this);
        init();
        _setHeaderTitle("爱长春");
    }

    private void init() {
        String billNum = SharedPreferencesUtil.getsaveWaterBillNum(this);
        // The stored value is the sentinel when remembering is off, so any real saved number turns
        // remembering on and refills the field.
        if (billNum.equals("___no_data___")) {
             remember = 0;
        } else
             remember = 1;
         
         queryBtn = (TextView) findViewById(R.id.queryBtn);
         remember_img= (ImageView)findViewById(R.id.is_remember_num_img);
         orderid = (EditText) findViewById(R.id.reg3_orderid);
         mSpinner = (Spinner) findViewById(R.id.reg3_acount_spinner);
         seled_layout =(RelativeLayout) findViewById(R.id.isremember_num);
         if (remember == 0)
             remember_img.setImageResource(R.drawable.h_selectperson_iv_frame);
          else if (remember == 1) {
             remember_img.setImageResource(R.drawable.h_selectperson_iv_arrow);
             orderid.setText(billNum);
          }
         
         seled_layout.setOnClickListener(new View.OnClickListener(){

                @Override
                public void onClick(View v) {
                    // Turning the toggle on saves the current text at once. Turning it off
                    // overwrites the stored number with the sentinel, so the next launch starts
                    // with an empty field.
                    if (remember == 0) {
                        remember = 1;
                        remember_img.setImageResource(R.drawable.h_selectperson_iv_arrow);
                        SharedPreferencesUtil.saveWaterBillNum(Waterquery.this,orderid.getText().toString());
                     } else if (remember == 1)  {
                        remember = 0;
                        remember_img.setImageResource(R.drawable.h_selectperson_iv_frame);
                        SharedPreferencesUtil.saveWaterBillNum(Waterquery.this,"___no_data___");
                     }
                }
                
            });
         adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, mTypes);
         adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
         mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    Log.e("--------", "select :" +position);
                    selected = position;
                    // Records need no bill number, so the field and the toggle are hidden for
                    // index 1 and shown again for index 0.
                    if (position == 0) {
                        orderid.setVisibility(View.VISIBLE);
                        seled_layout.setVisibility(View.VISIBLE);
                    } else if (position ==1) {
                        orderid.setVisibility(View.GONE);
                        seled_layout.setVisibility(View.GONE);
                        
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    
                }
                
            });
         mSpinner.setAdapter(adapter);
         
         queryBtn.setOnClickListener(new View.OnClickListener() {
             public void onClick(View v) {
                 String idCardNo= orderid.getText().toString();
                 if (selected ==0) {
                     // An empty bill number shows a prompt and sends no request.
                     if (idCardNo.length()!=0) {
                         hallHandler.queryWaterBills(idCardNo);
                         // While remembering is on, the number is saved again at query time, so
                         // edits made after the toggle was turned on are kept.
                         if (remember == 1)
                             SharedPreferencesUtil.saveWaterBillNum(Waterquery.this,orderid.getText().toString());
                    } else {
                        PromptUtil.showToast(getApplicationContext(), "请输入账单号");
                    }
                } else if (selected ==1) {
                    // No bill number is sent for the records query, so the field's content does
                    // not matter here.
                    hallHandler.queryWaterTradeRecord();
                }
             }
         });
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void httpCallback(String reqUrl, String result) {

            // Reuses this screen's launch intent, so earlier extras travel along. With type true,
            // Waterdetail parses the bills and keeps fkId for confirmation; with type false, the
            // records list is opened. fkId is read from the field when the response arrives, not
            // when the query was sent.
            Intent intent = getIntent();
            if (selected == 0) {
                intent.putExtra("type", true);
                intent.putExtra("fkId", orderid.getText().toString());
                intent.setClass(this, Waterdetail.class);
                intent.putExtra("HallBean", result);
                startActivity(intent);
            } else {
                intent.putExtra("type", false);
                intent.setClass(this, WaterTradeBillListAct.class);
                intent.putExtra("HallBean", result);
                startActivity(intent);
            }

    }
}
