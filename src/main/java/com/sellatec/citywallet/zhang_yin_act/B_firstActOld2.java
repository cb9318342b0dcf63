/*
 * Builds a five-row account list from parallel label, icon and activity arrays, and dispatches
 * taps based on session and account state stored in preferences. A tap without a usable session
 * opens login for a result, except the last row. onActivityResult then examines level_no, is_first
 * and bind_status to open a password-setup or authorization screen.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.login.AppLoginAct;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;

/**账户
 *
 * */
public final class B_firstActOld2 extends AppFrameAct {
    
    /**
     * Five row labels. Their order must match mImageArr_b and mActivityArr, and the hard-coded
     * positions 1, 2 and 4 in the click listener depend on it.
     */
    private static final String[] BANK_NAME = new String[] {
            "账户管理",
            "转账汇款",
            "定活互转",
            "收款人管理",
            "网点商户"
            
    };
    /**
     * One icon per label, used as a background resource on each row's image view.
     */
    private static final int[] mImageArr_b = new int[] {
            R.drawable.jilin_icon11_b,
            R.drawable.jilin_icon13_b,
            R.drawable.jilin_icon12_b,
            R.drawable.jilin_icon42_b,
            R.drawable.jilin_icon_shop_b 
           
    };
    /**
     * Activity opened for each position. Index 4, F2_bankQueryAct, opens even when no session
     * exists.
     */
    private static final Class[] mActivityArr = new Class[] {
            B1_listAccountAct.class, //账户管理
            B2_firstAct.class, //转账汇款
            B3_firstAct.class, //定活互转
            B25_firstAct.class, //收款人管理
            F2_bankQueryAct.class, //网点商户
            
    };
    /**
     * Created in onCreate before the adapter is set, so getView can inflate rows.
     */
    private LayoutInflater mInflater;

    public B_firstActOld2() {
        super(0);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.b_first_act);
        mInflater = LayoutInflater.from(this);
        
        ListView lv = (ListView) this.findViewById(R.id.b1_first_act);
        // The frame header is hidden for this screen.
        this.findViewById(R.id.app_frame_header_layout).setVisibility(View.GONE);
        lv.setOnItemClickListener(new ClickListener());
        lv.setAdapter(new ListAdapter());
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 leads anywhere, and request codes are not distinguished.
        switch (resultCode) {
        case 1:
        	String level_no = SharedPreferencesUtil.getString(B_firstActOld2.this, "level_no");
        	if("1".equals(level_no))
        	{
        		
             }
        	else if("2".equals(level_no))
        	{
        	String is_first = SharedPreferencesUtil.getString(B_firstActOld2.this, "is_first");
        	String bind_status = SharedPreferencesUtil.getString(B_firstActOld2.this, "bind_status");
        	// is_first wins over bind_status, so only one follow-up screen opens. For example,
        	// is_first "1" with bind_status "0" opens Contract_SetPasswordAct and not
        	// Contract_AuthorizeAct.
        	if("1".equals(is_first))
        	{
        		Intent Intent = new Intent();
    			Intent.setClass(getApplicationContext(),
    					Contract_SetPasswordAct.class);
    			startActivity(Intent);
        	}
        	else if("0".equals(bind_status) || "2".equals(bind_status))
        	{
        		Intent Intent = new Intent();
    			Intent.setClass(getApplicationContext(),
    					Contract_AuthorizeAct.class);
    			startActivity(Intent);
        	}
        	}
        	
        }

    }
    
    /**
     * Rows are addressed by position only: getItem returns null and getItemId returns 0.
     */
    private final class ListAdapter extends BaseAdapter {
        
        @Override
        public int getCount() {
            return BANK_NAME.length;
        }
        
        @Override
        public Object getItem(final int position) {
            return null;
        }
        
        @Override
        public long getItemId(final int position) {
            return 0l;
        }
        
        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            ViewHolder vHolder;
            // New rows are inflated and their views cached in a ViewHolder tag; recycled rows
            // fetch the cached holder. Label and icon are rebound on every call, so a reused row
            // never keeps stale content.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.b_first_act_item, null);
                vHolder = new ViewHolder();
                vHolder.mTopTextView = (TextView) convertView.findViewById(R.id.b_first_act_item_ceter_text);
                vHolder.mImageView = (ImageView) convertView.findViewById(R.id.b_first_act_item_right_image);
                convertView.setTag(vHolder);
            } else {
                vHolder = (ViewHolder) convertView.getTag();
            }
            vHolder.mTopTextView.setText(BANK_NAME[position]);
            vHolder.mImageView.setBackgroundResource(mImageArr_b[position]);
            return convertView;
        }
        
        private final class ViewHolder {
            TextView mTopTextView;
            ImageView mImageView;
        }
        
    }
    
    private final class ClickListener implements AdapterView.OnItemClickListener {
        
        @Override
        public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
            final Intent intent = new Intent();
            final boolean pwdOutOfDateOrLoginOutOfdate = SharedPreferencesUtil
                    .getBooleanSharedPreference(B_firstActOld2.this, "bank_time_out", false);
            // Logged out means the session id equals "___no_data___", or bank_time_out is stored
            // as true (false when absent).
            if (SharedPreferencesUtil.getSessionid(getApplicationContext()).equals("___no_data___")
                            || pwdOutOfDateOrLoginOutOfdate) {
                if(position == 4) {
                    intent.setClass(getApplicationContext(), mActivityArr[position]);
                    startActivity(intent);
                } else {
                    
                    // Login runs for a result with "from" set to 2, letting onActivityResult
                    // continue the flow on result code 1.
                    intent.setClass(getApplicationContext(), AppLoginAct.class);
                    intent.putExtra("from", 2);
                    startActivityForResult(intent, 0);
                    
                }

            } else {
            	String level_no = SharedPreferencesUtil.getString(B_firstActOld2.this, "level_no");
            	// Only positions 1 and 2 are gated. At level "1" they open
            	// Other_RegisterFinishAct; positions 0, 3 and 4 go straight to their targets.
            	if("1".equals(level_no) && (position == 1 ||position ==2 ))
            	{
            		intent.setClass(getApplicationContext(), Other_RegisterFinishAct.class);
             		startActivity(intent); 
            	}else if("2".equals(level_no))
            	{
            		String bind_status = SharedPreferencesUtil.getString(B_firstActOld2.this, "bind_status");
            		
                	// At level "2", positions 1 and 2 open Contract_AuthorizeAct whenever
                	// bind_status is not "1".
                	if(!"1".equals(bind_status) && (position == 1 ||position ==2)) //未绑卡跳转到关联支持卡
                	{
                		ActUtil.forwardAct(GLOBAL_CONTEXT,
            					Contract_AuthorizeAct.class);
                	}else{
                		intent.setClass(getApplicationContext(), mActivityArr[position]);
                		startActivity(intent); 
                	}
            	}else{
            		// Used for ungated rows at level "1" and for all rows at any other level
            		// except "2".
            		intent.setClass(getApplicationContext(), mActivityArr[position]);
            		startActivity(intent); 
            	}
            }
        }
    }
    
}
