/*
 * City picker for the hotel search. It flattens H_CityListAct.citysNameId into a list of names for
 * an auto-complete box. When the user picks a suggestion or presses Enter, it looks up the city's
 * ID and writes the name and ID into the ReqHotelListBean received under "社区参数beano1". That bean
 * is returned with result code 0x99. Pressing Enter on a name not found in the table shows a toast
 * instead of returning.
 */
package braviria.com.cn.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Toast;

import com.sellatec.citywallet.plane.PinYin4j.SearchAdapter;
import braviria.com.cn.bean.ReqHotelListBean;

import java.util.ArrayList;
import java.util.List;

public class HotelSearchAct extends Activity
{
    public SearchAdapter<String> adapter = null;
    private List<String> citys;
    private AutoCompleteTextView actv_key;// 输入相关框
    private Button okBtn;// 确定按钮
    private String sel_City, sel_CityID;// 获取的城市和城市ID
    private Intent intent;
    private ReqHotelListBean reqBean;
    /**
     * Returned by getCityID when no table entry matches the given name.
     */
    private String CheckCityFailure = "9999";//城市名验证失败的返回值

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        // back() writes into this bean, so the caller must supply it under "社区参数beano1".
        reqBean = (ReqHotelListBean) intent.getSerializableExtra("社区参数beano1");
        setContentView(R.layout.hotel_app_serch);
        initData();
        initView();
    }

    private void initData()
    {
        citys = getCitys();
    }

    private void initView()
    {
        actv_key = (AutoCompleteTextView) findViewById(R.id.search_select_auto);
        adapter = new SearchAdapter<String>(this,
                android.R.layout.simple_dropdown_item_1line, citys, -1);
        actv_key.setPadding(8, 8, 8, 8);
        // Suggestions appear after the first typed character.
        actv_key.setThreshold(1);
        actv_key.setAdapter(adapter);

        actv_key.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id)
            {
                sel_City = actv_key.getText().toString();
                // Picking a suggestion returns at once, without checking for the failure sentinel.
                sel_CityID = getCityID(sel_City);
                back();
            }
        });
        // 按键监听，修改搜索框键盘按键“回车”的动作
        actv_key.setOnKeyListener(new View.OnKeyListener()
        {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                if (keyCode == KeyEvent.KEYCODE_ENTER)
                {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus()
                            .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    String temp = actv_key.getText().toString();
                    sel_City = actv_key.getText().toString();
                    sel_CityID = getCityID(sel_City);
                    // Compares against the sentinel, so only names found in the table close the
                    // screen.
                    if (sel_CityID.equals(CheckCityFailure))
                    {
                        Toast.makeText(HotelSearchAct.this,
                                "您输入的城市名无效，请重新输入！", Toast.LENGTH_SHORT).show();
                    } else
                    {
                        back();
                    }
                }
                // Returning false leaves the key event unconsumed, so the view's default key
                // handling still runs.
                return false;
            }
        });
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        // Sets result code 0 with no data whenever the activity stops.
        setResult(0, null);// 将此Act的resultCode设为0,便于返回 判断（bug）
    };

    private void back()
    {
        Intent intent = new Intent();
        // Marks the choice as a city rather than an area, and sets the book-again flag false,
        // before handing the bean back.
        reqBean.setCityName(sel_City);
        reqBean.setCityID(sel_CityID);
        reqBean.setCity(true);
        reqBean.setArea(false);
        reqBean.setBookAgain(false);
        intent.putExtra("社区参数beano1", reqBean);
        setResult(0X99, intent);// 将此result设为0x99（153），便于返回 判断。
        finish();
    }


    /**
     * 城市名数据
     * 
     * @return
     */
    private List<String> getCitys()
    {
        List<String> temps = new ArrayList<String>();
        // Starts at index 1, so row 0 of the table is never offered. Within each row, an entry
        // holds the ID at index 0 and the name at index 1.
        for (int i = 1; i < H_CityListAct.citysNameId.length; i++)
        {
            for (int j = 0; j < H_CityListAct.citysNameId[i].length; j++)
            {
                temps.add(H_CityListAct.citysNameId[i][j][1]);
            }
        }
        return temps;
    }

    /**
     * 根据对应的城市名获得对应的城市ID
     * 
     * @param str
     *            需要得到ID的城市名
     * @return 对应的城市名ID
     */
    private String getCityID(String str)
    {
        // Starts as the failure sentinel, so an empty table or an unknown name returns "9999".
        String id =CheckCityFailure;
        for (int i = 1; i < H_CityListAct.citysNameId.length; i++)
        {
            for (int j = 0; j < H_CityListAct.citysNameId[i].length; j++)
            {
                // There is no break, so if a name appears more than once, the ID of the last match
                // wins.
                if (str.equals(H_CityListAct.citysNameId[i][j][1]))
                {
                    id = H_CityListAct.citysNameId[i][j][0];
                }
            }
        }
        return id;
    }
}
