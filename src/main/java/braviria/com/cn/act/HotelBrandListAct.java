/*
 * Shows a fixed list of hotel brand names, each row a checkbox with a label, inside the star-level
 * list layout. The back button finishes the screen, and the home button is hidden.
 */
package braviria.com.cn.act;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 酒店品牌列表
 */
public class HotelBrandListAct extends  Activity{
    /**
     * Row order follows this array, and getCount returns its length.
     */
    private  String[] brand_data = {"品牌不限","如家","7天","汉庭","速8","锦江之星","首旅集团","格林豪泰","洲际","欣燕都","雅高"};
    
    private MyAdapter myAdapter;
    private ListView mListView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.hotel_star_level_list);
        initView();
    }
    private void initView(){
        ClickLister l=new ClickLister();
        findViewById(R.id.app_back_imagebtn).setOnClickListener(l);
        findViewById(R.id.app_back_home_imagebtn).setVisibility(View.GONE);
        mListView=(ListView) findViewById(R.id.selector_star_leve_list);
        myAdapter = new MyAdapter(this);
        mListView.setAdapter(myAdapter);
    }
    private class ClickLister implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
            case R.id.app_back_imagebtn:
                HotelBrandListAct.this.finish();
                break;
            }
        }
        
    }
    private class MyAdapter extends BaseAdapter{

        final LayoutInflater inflater;
        public MyAdapter(Context context) {
            inflater= LayoutInflater.from(context);
        }
        @Override
        public int getCount() {
            return brand_data.length;
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the brand string.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
              // Rows are inflated once and their views cached in the tag; a recycled row only gets
              // its label text updated.
              if (convertView == null) {
                  convertView =inflater.inflate(R.layout.selector_checkbox, null);
                  ViewHolder vh = new ViewHolder();
                  vh.cb =(CheckBox) convertView.findViewById(R.id.selector_cb);
                  vh.name = (TextView) convertView.findViewById(R.id.selector_tv);
                  convertView.setTag(vh);
              }
              ViewHolder vh = (ViewHolder) convertView.getTag();
              // Only the label is set here; the checkbox state is never touched by the adapter.
              vh.name.setText(brand_data[position]);
            return convertView;
        }
        class ViewHolder{
            CheckBox cb;
            TextView name;
        }
    }
}
