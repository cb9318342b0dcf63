/*
 * Simpler city picker: flattens H_CityListAct.citysNameId into suggestion names for an
 * auto-complete box. When a suggestion is picked, it returns the name and its looked-up ID as
 * separate "cityName" and "cityID" extras with result code 0xFF.
 */
package braviria.com.cn.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import com.sellatec.citywallet.plane.PinYin4j.SearchAdapter;

import java.util.ArrayList;
import java.util.List;

public class HotelSearchTest extends Activity
{
    public SearchAdapter<String> adapter = null;
    private List<String> citys;
    private AutoCompleteTextView actv_key; //输入相关框
    private Button okBtn;//确定按钮
    private String sel_City,sel_CityID;//获取的城市和城市ID
 
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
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
        actv_key.setThreshold(1);
        actv_key.setAdapter(adapter);
        
        actv_key.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                    long id)
            {
                sel_City = actv_key.getText().toString();
                // The ID is returned as is; a name not in the table yields "9999".
                sel_CityID = getCityID(sel_City);
                back();
            }
        });
    }
    
    @Override
    protected void onStop() 
    {
        super.onStop();
        // Sets result code 0 with no data whenever the activity stops.
        setResult(0,null);//将此Act的resultCode设为0,便于返回 判断（bug）
    };
    
    private void back()
    {
        Intent intent = new Intent();
        // The caller reads the choice from these two string extras.
        intent.putExtra("cityName", sel_City);
        intent.putExtra("cityID", sel_CityID);
        setResult(0XFF, intent);//将此result设为255，便于返回 判断。
        finish();
    }
    
    /**
     * 城市名数据
     * @return
     */
    private List<String> getCitys()
    {
        List<String> temps = new ArrayList<String>();
        // Row 0 of the table is skipped; each entry holds the ID at index 0 and the name at index
        // 1.
        for (int i=1;i<H_CityListAct.citysNameId.length;i++)
        {
            for (int j = 0; j<H_CityListAct.citysNameId[i].length;j++)
            {
                temps.add(H_CityListAct.citysNameId[i][j][1]);
            }
        }
        return temps;
    }
    
    /**
     * 根据对应的城市名获得对应的城市ID
     * @param str 需要得到ID的城市名
     * @return 对应的城市名ID
     */
    private String getCityID(String str)
    {
    	// A name not in the table, or an empty table, leaves this "9999" value.
    	String id = "9999";
    	for (int i=1;i<H_CityListAct.citysNameId.length;i++)
        {
            for (int j = 0; j<H_CityListAct.citysNameId[i].length;j++)
            {
                // Without a break, a name listed more than once resolves to the ID of its last
                // occurrence.
                if (str.equals(H_CityListAct.citysNameId[i][j][1]))
                {
                   id = H_CityListAct.citysNameId[i][j][0];
                }
            }
        }
    	return id;
    }
}
