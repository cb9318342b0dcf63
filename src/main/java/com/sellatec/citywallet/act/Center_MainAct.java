/*
 * Builds a personal-center menu from three pairs of label and icon arrays. Each pair becomes an
 * inflated row whose view id is set to the icon's drawable resource id, so one Listener can route
 * every tap by switching on that id. Taps that need a session go through isLogin, which opens the
 * login screen when the stored session id is the no-data sentinel. Two request handlers created in
 * onCreate finish the asynchronous flows: the wallet handler opens the profile screen with the
 * returned JSON, and the base handler shows a toast once logout completes. Logout is confirmed
 * through a prompt dialog whose buttons report back to the same Listener.
 */
package com.sellatec.citywallet.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.mallstore.act.SGoods_CartSAct;
import com.ih.paywallet.act.Center_ModifyPsw;
import com.ih.paywallet.act.Center_findPayPsw;
import com.ih.paywallet.act.MyWallet_RegisterOnlineAct;
import com.ih.paywallet.handler.WalletHandler;
import com.sellatec.citywallet.R;
import com.sellatec.citywallet.bean.ModuleDisplayBean;
import com.sellatec.citywallet.http.HttpCallback;
import com.sellatec.citywallet.login.AppLoginAct;
import com.sellatec.citywallet.login.BaseHandler;
import com.sellatec.citywallet.login.Center_ModifyPasswordAct;
import com.sellatec.citywallet.plane.act.AT_CenterAct;
import com.sellatec.citywallet.ticket.Center_TicketAct;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.PromptUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.view.AT_PromptDialog;
import com.sellatec.citywallet.zhang_yin_act.AppFrameAct;
import com.sellatec.groupon.act.Groupon_OrderMenuAct;
import com.sellatec.mtickets.act.MTicket_CenterAct;

import braviria.com.cn.act.HotelCenterAct;

public class Center_MainAct extends AppFrameAct {

   private LinearLayout moduleLl_a;
   private LinearLayout moduleLl_b;
   private LinearLayout moduleLl_d;
   //主业务区板块1
   private String[] module_a = new String[] { "个人信息维护","修改登录密码"};
   
   //主业务区板块2
   private String[]  module_b = new String[]{"我的商城", "我的团购","我的酒店"  };
   
   //主业务区板块4
   private String[] module_d = new String[] { "安全退出" };

   /**
    * Parallel to module_a: entry i is both the icon drawn beside module_a[i] and the id given to
    * that row. Each drawable array must therefore be at least as long as its label array, and all
    * values across the three arrays must be distinct so the Listener switch can tell rows apart.
    */
   private int[] module_drawable_a = new int[]{R.drawable.center_icon_personal_info,R.drawable.icon_m3};
   
   /**
    * Same pairing for module_b: cart, groupon and hotel icons line up with the three labels by
    * index.
    */
   private int[] module_drawable_b = new int[]{R.drawable.center_icon_cart,R.drawable.icon_groupon,R.drawable.hotel_sicon};
   
   /**
    * Same pairing for module_d, whose single icon id is what the logout case in Listener matches.
    */
   private int[] module_drawable_d = new int[]{R.drawable.center_icon_logout};
   
   /**
    * Created only when a logged-in user taps the logout row; both dialog-button cases call dismiss
    * on it, so they depend on that tap having happened first.
    */
   private AT_PromptDialog mPromptDialog;

   private BaseHandler bHandler;
   
   private WalletHandler mHandler;

   public static final String TITLE_NAME = "个人中心";
   
   public Center_MainAct() {
      super(1);
   }
   
   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The callback runs only after the logout request issued from the dialog's OK case returns,
      // and it shows the success toast.
      bHandler = new BaseHandler(this, new HttpCallback() {
         @Override
         public void httpCallback(String reqUrl, String result) {
            PromptUtil.showToast(Center_MainAct.this,"您已成功退出登录！",90);
         }
      });      
      // Runs when the profile request from the personal-info row returns; the raw response string
      // is passed unchanged to Center_Profile under the "jsonData" extra.
      mHandler = new WalletHandler(this, new com.ih.impl.base.HttpCallback() {
         @Override
         public void httpCallback(String reqUrl, String result) {
            Intent intent = new Intent(Center_MainAct.this, Center_Profile.class);
            intent.putExtra("jsonData", result);
            startActivity(intent);
         }
      });
      // Both handlers are assigned before the layout and rows exist, so no row can be tapped while
      // a handler is still null.
      setContentView(R.layout.center_main_act);
      initView();
   }

   private void initView() {
      Listener listener = new Listener();
      
      _setHeaderTitle("爱长春");
      
      moduleLl_a = (LinearLayout) findViewById(R.id.center_main_ll_module_a);
      moduleLl_b = (LinearLayout) findViewById(R.id.center_main_ll_module_b);
      moduleLl_d = (LinearLayout) findViewById(R.id.center_main_ll_module_d);

      // Each of the three loops below repeats the same row-building steps against its own label
      // array, icon array and container.
      LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      for (int i = 0; i < module_a.length; i++) {
         // 模块一
         View view = mInflater.inflate(R.layout.center_main_item, null);
         RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.center_main_item_rl_layout);
         rl.setOnClickListener(listener);
         // Replacing the layout's own id with the drawable id is what makes the Listener switch
         // work; the inflated row no longer carries center_main_item_rl_layout as its id.
         rl.setId(module_drawable_a[i]);
         TextView tv = (TextView) view.findViewById(R.id.center_main_item_tv_name);
         tv.setText(module_a[i]);
         Drawable img = getResources().getDrawable(module_drawable_a[i]);
         // setCompoundDrawables draws using the bounds already set on the drawable, so without
         // this 40x40 pixel box the icon would not appear at a usable size.
         img.setBounds(0, 0, 40, 40);
         tv.setCompoundDrawables(img, null, null, null);
         // Hides the divider under the final row only. With two entries in module_a, the condition
         // is true at i = 1, because 1 + 1 == 2.
         if (i + 1 == module_a.length) {
            view.findViewById(R.id.center_main_item_iv_divider).setVisibility(View.GONE);
         }
         moduleLl_a.addView(view);
      }

      // With three entries, only the hotel row at i = 2 loses its divider.
      for (int i = 0; i < module_b.length; i++) {
         // 模块二
         View view = mInflater.inflate(R.layout.center_main_item, null);
         RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.center_main_item_rl_layout);
         rl.setOnClickListener(listener);
         rl.setId(module_drawable_b[i]);
         TextView tv = (TextView) view.findViewById(R.id.center_main_item_tv_name);
         tv.setText(module_b[i]);
         Drawable img = getResources().getDrawable(module_drawable_b[i]);
         img.setBounds(0, 0, 40, 40);
         tv.setCompoundDrawables(img, null, null, null);
         if (i + 1 == module_b.length) {
            view.findViewById(R.id.center_main_item_iv_divider).setVisibility(View.GONE);
         }
         moduleLl_b.addView(view);
      }

      // module_d has one entry, so its single logout row is also the last row and shows no
      // divider.
      for (int i = 0; i < module_d.length; i++) {
         // 模块四
         View view = mInflater.inflate(R.layout.center_main_item, null);
         RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.center_main_item_rl_layout);
         rl.setOnClickListener(listener);
         rl.setId(module_drawable_d[i]);
         TextView tv = (TextView) view.findViewById(R.id.center_main_item_tv_name);
         tv.setText(module_d[i]);
         Drawable img = getResources().getDrawable(module_drawable_d[i]);
         img.setBounds(0, 0, 40, 40);
         tv.setCompoundDrawables(img, null, null, null);
         if (i + 1 == module_d.length) {
            view.findViewById(R.id.center_main_item_iv_divider).setVisibility(View.GONE);
         }
         moduleLl_d.addView(view);
      }

      // display flags are read but not applied to any module yet
      for (ModuleDisplayBean mBean : ActUtil.getModuleDisplayList(getApplicationContext())) {
         if ("1020".equals(mBean.getProduct_code())) {
            mBean.getDisplay();
         }
         if ("1002".equals(mBean.getProduct_code())) {
            mBean.getDisplay();
         }
         if ("1041".equals(mBean.getProduct_code())) {
            mBean.getDisplay();
         }
         if ("1043".equals(mBean.getProduct_code())) {
            mBean.getDisplay();
         }
         if ("1044".equals(mBean.getProduct_code())) {
            mBean.getDisplay();
         }
         if ("1008".equals(mBean.getProduct_code())) {
            mBean.getDisplay();
         }
         if ("1006".equals(mBean.getProduct_code())) {
            mBean.getDisplay();
         }
         
         if ("1010".equals(mBean.getProduct_code())) {
            mBean.getDisplay();
         }
      }
   }

   /**
    * Any stored session id other than the "___no_data___" sentinel counts as logged in. On the
    * sentinel it starts AppLoginAct and returns false, so the caller skips its action and the user
    * must tap the row again after logging in.
    */
   private boolean isLogin() {
      boolean flag = true;
      String msessionid = SharedPreferencesUtil.getSessionid(Center_MainAct.this);
      if (msessionid.equals("___no_data___")) {
         Intent intent = new Intent(this, AppLoginAct.class);
         startActivity(intent);
         flag = false;
      }
      return flag;
   }

   
   class Listener implements View.OnClickListener {
      @Override
      public void onClick(View v) {
         // Row ids are drawable resource ids and the prompt dialog's buttons keep their R.id
         // values, because this Listener was handed to AT_PromptDialog. One switch therefore
         // serves both kinds of view.
         int id = v.getId();
         switch (id) {
         case R.id.dialog_button_cancel:
            mPromptDialog.dismiss();
            break;
         // The session is reset to the sentinel right after the logout request is sent, without
         // waiting for bHandler's callback. Later taps are treated as logged out even before the
         // response arrives.
         case R.id.dialog_button_ok:
            mPromptDialog.dismiss();
            bHandler.logut();
            SharedPreferencesUtil.setSessionid(Center_MainAct.this, "___no_data___");
            break;
         // Shows a toast if no session is stored. Otherwise it builds a fresh confirmation dialog
         // each time and passes this Listener, so the OK and cancel buttons land in the cases
         // above.
         case R.drawable.center_icon_logout:
            if (SharedPreferencesUtil.getSessionid(Center_MainAct.this).equals("___no_data___")) {
               PromptUtil.showToast(Center_MainAct.this,"您尚未登录！",0);
            }else{
            mPromptDialog = new AT_PromptDialog(Center_MainAct.this, R.style.dialog,0, "提示", "您确定要退出登录吗？", this);
            mPromptDialog.show();
            }
            break;
         case R.drawable.center_icon_personal_info:
            if (isLogin()) {
               // The profile screen opens only from mHandler's callback once this request returns,
               // not from here.
               mHandler.getProfile();
            }
            break;
         case R.drawable.center_icon_movie:
            if (isLogin()) {

            }
            break;
         case R.drawable.center_icon_my_ticket:
            if (isLogin()) {
               ActUtil.forwardAct(Center_MainAct.this, Center_TicketAct.class);
            }
            break;
         case R.drawable.center_icon_my_pay:
            if (isLogin()) {
               ActUtil.forwardAct(Center_MainAct.this, P_Notes_PayNotesAct.class);;
            }
            break;
         // The cart opens without a login check and receives the fixed "appKey" value in its
         // extras.
         case R.drawable.center_icon_cart:
            Intent i = new Intent();
            i.setClass(Center_MainAct.this, SGoods_CartSAct.class);
            Bundle bundle = new Bundle();
            bundle.putString("appKey", "610101");
            i.putExtras(bundle);
            startActivity(i);
            break;
            
         case R.drawable.icon_m1:
            if (isLogin()) {  
               // Pay-password changes are allowed only when the stored "is_first_set" flag equals
               // "0"; any other stored value only shows a toast.
               if (!"0".equals(SharedPreferencesUtil.getString(Center_MainAct.this, "is_first_set"))) {
                  PromptUtil.showToast(Center_MainAct.this,"请开通在线支付或使用已开通的账号登录",90);
               }else{
               Intent intent = new Intent(Center_MainAct.this, Center_ModifyPsw.class);
               intent.putExtra("paypassword",true);
               startActivity(intent);
               }
            }         
            break;
         case R.drawable.icon_m2:
            if (isLogin()) {
               if (!"0".equals(SharedPreferencesUtil.getString(Center_MainAct.this, "is_first_set"))) {
               PromptUtil.showToast(Center_MainAct.this,"请开通在线支付或使用已开通的账号登录",90);
            }else{
            Intent intent2 = new Intent(Center_MainAct.this, Center_findPayPsw.class); 
            startActivity(intent2);
            }
            }
            break;
         case R.drawable.icon_m3:
            if (isLogin()) {
               ActUtil.forwardAct(Center_MainAct.this, Center_ModifyPasswordAct.class);
            }
            break;
         case R.drawable.icon_m4:
            if (isLogin()) {
               // Requires a stored "offline_password" of at least 8 characters. A 6-character
               // value, for example, fails the check and shows the prompt instead of opening
               // MyWallet_RegisterOnlineAct.
               if (!(SharedPreferencesUtil.getString(Center_MainAct.this, "offline_password").length()>=8)) {
                  PromptUtil.showToast(Center_MainAct.this,"请开通支付或使用已开通的账号登录",90);
               }else{
               Intent intent3 = new Intent(Center_MainAct.this, MyWallet_RegisterOnlineAct.class);
               intent3.putExtra("resetPayPssword",true);
               startActivity(intent3);
               }
            }
            break;
           
         case R.drawable.icon_groupon:
            if (isLogin()) {
               ActUtil.forwardAct(Center_MainAct.this, Groupon_OrderMenuAct.class);
            }
            break;
            case R.drawable.center_icon_plane:
               if (isLogin()) {               
               ActUtil.forwardAct(Center_MainAct.this,  AT_CenterAct.class);
               }
                  break;
            case R.drawable.center_icon_train:
               if (isLogin()) {               
               ActUtil.forwardAct(Center_MainAct.this, Train_CenterAct.class);
               }
                  break;
            // Like the cart row, the hotel center opens without a session check.
            case R.drawable.hotel_sicon:
               ActUtil.forwardAct(Center_MainAct.this, HotelCenterAct.class);
                  break;
            case R.drawable.mticket:
               ActUtil.forwardAct(Center_MainAct.this,MTicket_CenterAct.class);
               break;
         default:
            break;
         }
      }

   }
   
}
