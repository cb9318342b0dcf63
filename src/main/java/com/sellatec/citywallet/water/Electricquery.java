/*
 * Lets the user query electricity bills by card number and city, or fetch payment records, and
 * then opens the matching result screen. A type spinner sets selected, which controls the visible
 * fields, the HallHandler request that the query button sends, and the activity that httpCallback
 * starts with the raw reply in the "HallBean" extra. The card number can be remembered in shared
 * preferences, and a sentinel string stored there means remembering is off.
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
 * 电费
 *欠费查询
 */
public class Electricquery extends SMallAppFrameAct implements HttpCallback{

    private ImageView remember_img;
    private RelativeLayout seled_layout;

    private Spinner mSpinner;
    private Spinner citysSpinner;
    private RelativeLayout citys_lay;

    /**
     * Index 0 is the bill query and index 1 the payment record query; the spinner position is
     * stored in selected.
     */
    private String[] mTypes = {"欠费信息","缴费记录"};
    ArrayAdapter adapter;
    ArrayAdapter cityAdapter;
    TextView queryBtn;
    private HallHandler hallHandler;
    private EditText orderid;
    private int selected = 0;
    private int citySelected = 0;
    /**
     * 1 means remembering is on and 0 means off; init overwrites it from the stored value.
     */
    private int remember = 1; //默认要记住订单号
    private String[] cityNames = {"长春市","吉林市","延边州","四平市","通化市","白城市","辽源市","松原市","白山市"};
    /**
     * Kept parallel to cityNames: the city spinner position picks the code at the same index.
     */
    private String[] cityCodes = {"0431","0432","0433","0434","0435","0436","0437","0438","0439"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.electricquery_act);
        hallHandler = new HallHandler(this,this);

        init();

        this._setHeaderTitle("爱长春");

    }

    private void init() {

        String billNum = SharedPreferencesUtil.getsaveElectricBillNum(this);
        // The sentinel means the user turned remembering off; any other stored value pre-fills the
        // card number field below.
        if(billNum.equals("___no_data___")){
            remember = 0;
        }else{
            remember = 1;
        }

        queryBtn = (TextView) findViewById(R.id.queryBtn);
        remember_img = (ImageView) findViewById(R.id.is_remember_num_img);
        orderid = (EditText) findViewById(R.id.reg3_orderid);

        mSpinner = (Spinner) findViewById(R.id.reg3_acount_spinner);
        citysSpinner = (Spinner) findViewById(R.id.citys_spinner);
        seled_layout = (RelativeLayout) findViewById(R.id.isremember_num);
        citys_lay = (RelativeLayout) findViewById(R.id.citys_lay);

        if(remember == 0){
            remember_img.setImageResource(R.drawable.h_selectperson_iv_frame);
        }else if(remember == 1){
            remember_img.setImageResource(R.drawable.h_selectperson_iv_arrow);
            orderid.setText(billNum);
        }

        seled_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // Toggles remembering and writes the stored value at once: the current text when
                // turned on, the sentinel when turned off.
                if(remember == 0){
                    remember = 1;
                    remember_img.setImageResource(R.drawable.h_selectperson_iv_arrow);
                    // Saves the text typed at the moment of ticking; later edits are saved again
                    // when a query is sent with remembering on.
                    SharedPreferencesUtil.saveElectricBillNum(Electricquery.this,orderid.getText().toString());
                }else if(remember == 1){
                    remember = 0;
                    remember_img.setImageResource(R.drawable.h_selectperson_iv_frame);
                    SharedPreferencesUtil.saveElectricBillNum(Electricquery.this, "___no_data___");
                }

            }
        });


        adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, mTypes);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        cityAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, cityNames);
        cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                Log.e("--------", "select :" + arg2);
                // Position 0 shows the card number, remember and city controls; position 1 hides
                // them, since the record query needs none of them.
                selected = arg2;
                if(arg2 == 0){
                    orderid.setVisibility(View.VISIBLE);
                    seled_layout.setVisibility(View.VISIBLE);
                    citys_lay.setVisibility(View.VISIBLE);
                }else if(arg2 == 1){
                    orderid.setVisibility(View.GONE);
                    seled_layout.setVisibility(View.GONE);
                    citys_lay.setVisibility(View.GONE);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        // The adapter is set after the listener, so the spinner's initial selection also reaches
        // it and sets the starting visibility.
        mSpinner.setAdapter(adapter);


        citysSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                // Only records the position; it is clamped when the query is sent.
                citySelected = arg2;
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        citysSpinner.setAdapter(cityAdapter);



        queryBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                String idCardNo = orderid.getText().toString();
                // An empty card number in bill mode sends nothing and asks for the number instead.
                if (selected == 0) {
                    if (idCardNo.length() != 0) {
                        // Clamps the city index into the code array, e.g. 12 becomes 8 and -1
                        // becomes 0.
                        if(citySelected<0) citySelected = 0;
                        if(citySelected>cityCodes.length-1) citySelected = cityCodes.length-1;
                        hallHandler.queryElectricBills(idCardNo, cityCodes[citySelected]);
                        // With remembering on, each query stores the card number it used.
                        if (remember == 1)
                            SharedPreferencesUtil.saveElectricBillNum(Electricquery.this,orderid.getText().toString());
                    } else {
                        PromptUtil.showToast(getApplicationContext(), "请输入电卡号");
                    }
                } else if (selected == 1) {
                    // The record query takes no card number or city.
                    hallHandler.queryElectricTradeRecord();
                }


            }
        });



    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Ignores reqUrl and routes on the current selected value, so switching the type spinner
     * before the reply arrives changes which screen opens.
     */
    @Override
    public void httpCallback(String reqUrl, String result) {
        // Reuses the launching intent, so its extras go along too; the card number is read from
        // the field when the reply arrives.
        Intent intent = getIntent();
        if (selected == 0) {
            // true makes Electricdetail parse the reply as bills and show the pay controls.
            intent.putExtra("type",true);
            intent.putExtra("fkId", orderid.getText().toString());
            intent.setClass(this, Electricdetail.class);
            intent.putExtra("HallBean", result);
            startActivity(intent);
        } else {
            // The record list screen parses the same "HallBean" string into its trade records.
            intent.putExtra("type",false);
            intent.setClass(this, ElectricTradeBillListAct.class);
            intent.putExtra("HallBean", result);
            startActivity(intent);
        }
    }
}
