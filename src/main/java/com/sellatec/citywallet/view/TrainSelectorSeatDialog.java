/*
 * Shows a bottom panel with a fixed list of seat options, lets the user mark one, and reports the
 * choice to a SeatSelectorListener on confirm. onCreate loads the layout, builds the option beans,
 * wires the views in setView and sets the window width. One ClickLister handles both the list taps
 * and the two buttons. Each bean's selected flag is the shared state: the click handler sets it
 * and MyAdapter reads it to pick each row's icon. The panel slides in through popup, and slides
 * out before the dialog is cancelled.
 */
package com.sellatec.citywallet.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.bean.TrianInfoBean;
import com.sellatec.citywallet.util.ConstantUtil;

import java.util.ArrayList;

public class TrainSelectorSeatDialog extends Dialog {
    
    
    
    Context context;
    ListView list;
    
    Button btn_confirm,btn_cancel;
    TextView tv_title;
    /**
     * Row labels; testInfo makes one bean per entry, so the list order follows this array.
     */
    private String[] price={"一等座","二等座"};
    private ArrayList<TrianInfoBean> arrayList;
    private  MyAdapter myAdapter;
    LinearLayout selectorlayout;
    
    LayoutInflater factory;
    
    /**
     * Holds the name of the last tapped row; confirm passes it on even if no row was tapped, in
     * which case it keeps its initial value.
     */
    private String selectName="";
    private Window window = null;
    

    public String getSelectName() {
		return selectName;
	}

	public void setSelectName(String selectName) {
		this.selectName = selectName;
	}

	/**
	 * Stores the callback in field l, declared near the end of the class. It must be set before
	 * confirm is pressed, because onClick calls l.finishwork directly.
	 */
	public void setListener(SeatSelectorListener l) {
        this.l = l;
    }

    public TrainSelectorSeatDialog(Context context) {
        super(context, R.style.dialog_selector);
        this.context =context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.train_sort_dialog);
        // Must run before setView, which hands arrayList to the adapter.
        arrayList=testInfo();
        setView();

        // 设置window属性
        window = this.getWindow();
        // Only the width is changed, to the screen width kept in ConstantUtil.
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width=ConstantUtil.SCREEN_WIDTH;
        
    }


    public void setView(){
        // One handler instance serves both buttons and the list, so clicks and item taps share
        // selectName.
        ClickLister l=new ClickLister();
        selectorlayout=(LinearLayout)findViewById(R.id.sort_selectorlayout);
        
        btn_cancel=(Button) findViewById(R.id.sort_selector_cancel);
        btn_cancel.setOnClickListener(l);
        btn_confirm=(Button) findViewById(R.id.sort_selector_confirm);
        btn_confirm.setOnClickListener(l);
        
        tv_title=(TextView) findViewById(R.id.sort_selector_title);
        
        list=(ListView)findViewById(R.id.sort_selectorlist);
        myAdapter=new MyAdapter(context, arrayList);
        list.setAdapter(myAdapter);
        
        
        list.setOnItemClickListener(l);
    }

    /**
     * Gives each bean only a name; with two labels the list has two rows, in array order.
     */
    private ArrayList<TrianInfoBean> testInfo() {
        ArrayList<TrianInfoBean> mList = new ArrayList<TrianInfoBean>();
        for (int i = 0; i < price.length; i++) {
            TrianInfoBean bean = new TrianInfoBean();
            
            bean.setName(price[i]);
            mList.add(bean);
        }
        return mList;
    }
    

    
    
    private class ClickLister implements android.view.View.OnClickListener,AdapterView.OnItemClickListener{

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
            // Position indexes arrayList directly: tapping row 1 stores the second label.
            selectName=arrayList.get(position).getName();
            
            // Clears every other flag, so at most one row is marked; notifyDataSetChanged then
            // redraws the icons.
            for(int i=0;i<arrayList.size();i++){
                if(position==i){
                    arrayList.get(position).setSelected(true);
                }else{
                    arrayList.get(i).setSelected(false);
                }
                
            }
            myAdapter.notifyDataSetChanged();
            
        }

        @Override
        public void onClick(View v) {
            // The panel's current height is the slide distance, so the close animation moves it
            // from its place to just below its own frame.
            int viewheight=selectorlayout.getHeight();
            switch (v.getId()) {
            case R.id.sort_selector_cancel:
                startAnimation(0, viewheight, false);
                break;
            case R.id.sort_selector_confirm:
                startAnimation(0, viewheight, false);
                // Reports the selection as soon as the slide starts; the dialog is cancelled only
                // when the 300 ms animation ends.
                l.finishwork(selectName);
                break;
                
            }
            
        }
        
    }
    
    /**
     * Works only after onCreate, since tv_title and list are looked up in setView.
     */
    public void setData(String title,BaseAdapter adapter){
        tv_title.setText(title);
        list.setAdapter(adapter);
    }
    
    
    public void popup(){
        
        // Starts 600 px below the panel's place and ends at it; 600 is a fixed offset, not the
        // panel's height.
        startAnimation(600, 0,true);
    }
    
    /**
     * starth and endh are vertical offsets in pixels from the panel's layout position; isOpen
     * false makes the dialog cancel when the slide ends.
     */
    public void startAnimation(float starth,float endh,final  boolean isOpen) {
        // Stops any slide still running, so an open and a close don't overlap.
        selectorlayout.clearAnimation();
        TranslateAnimation trans = new TranslateAnimation(0,0,starth,endh);
        trans.setDuration(300);
        trans.setAnimationListener(new Animation.AnimationListener(){
            @Override
            public void onAnimationEnd(Animation animation) {
                if(!isOpen){
                    TrainSelectorSeatDialog.this.cancel();
                    
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
        selectorlayout.setAnimation(trans);
        trans.start();
    }

    private class MyAdapter extends BaseAdapter {

        private LayoutInflater lf;
        private ArrayList<TrianInfoBean> mList;
        /**
         * One holder field reused on every getView call; only the row being bound reads it.
         */
        private ListHolder mHolder;

        private MyAdapter(Context context, ArrayList<TrianInfoBean> list) {
            mList = list;
            lf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates only when no recycled row is given; recycled rows bring their holder back
            // through the tag.
            if (convertView == null) {
                convertView = lf.inflate(R.layout.app_select_item_layout, null);
                mHolder = new ListHolder();
                mHolder.mNameTv = (TextView) convertView.findViewById(R.id.app_select_item_tv_name);
                mHolder.mIsSelectIm = (ImageView) convertView.findViewById(R.id.app_select_item_iv);
                convertView.setTag(mHolder);
            } else {
                mHolder = (ListHolder) convertView.getTag();
            }
            TrianInfoBean bean = mList.get(position);

            mHolder.mNameTv.setText(bean.getName());
            // Every row gets an image set either way, so a recycled row never keeps the icon of
            // its old position.
            if (bean.isSelected()) {
                mHolder.mIsSelectIm.setImageResource(R.drawable.train_selectperson_iv_arrow);
            } else {
                mHolder.mIsSelectIm.setImageResource(R.drawable.train_selectperson_iv_frame);
            }

            return convertView;
        }

        class ListHolder {
            TextView mNameTv;
            ImageView mIsSelectIm;
        }

    }
    
    SeatSelectorListener l;
    public interface SeatSelectorListener{
        /**
         * Called on confirm with the chosen row name.
         */
        public void finishwork(String string);
    }
    
}
