/*
 * Shows the ticket shopping cart grouped by merchant, and lets the user select tickets, change
 * quantities, delete tickets and submit an order. Cart replies arrive in httpCallback: enabled
 * merchants go first in the shared data list and unenabled ones after them, with size marking the
 * boundary. ConfirmListAdapter reads that same list and rebuilds each merchant row's ticket views
 * on every bind. Row clicks call MTicketHandler methods and set no local state, so the UI changes
 * only when the next cart reply is applied. The isEdit flag blocks selection, quantity changes and
 * submission, and shows the delete buttons instead.
 */
package com.sellatec.mtickets.act;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.mtickets.R;
import com.sellatec.mtickets.bean.CartMerchantBean;
import com.sellatec.mtickets.bean.MTicketBean;
import com.sellatec.mtickets.http.MTicketHandler;
import com.sellatec.mtickets.http.parse.MTicketJsonUtil;
import com.sellatec.mtickets.util.ActUtil;
import com.sellatec.mtickets.util.Constantparams;
import com.sellatec.citywallet.util.ImageUtil;
import com.sellatec.mtickets.util.PromptUtil;

import java.util.ArrayList;

public class MTickets_CartAct extends MTickets_AppFrameAct{
	 Button cartSubmit;
	 ListView mtticketsConfirmList;
	 TextView totalPrice,decPrice,oldPrice,hintTxt;
	 ConfirmListAdapter adatper;
	 boolean isEdit = false;
	 private ImageLoader imageDownloader;
     private DisplayImageOptions option = ImageUtil.getImageOptions(); 
     ArrayList<CartMerchantBean> data = new ArrayList<CartMerchantBean>();
	 MTicketHandler handler;
	 // number of merchants with enabled tickets; disabled ones follow from this index
	 private int size = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState); 
		 setContentView(R.layout.mtickets_confirmlist);
		 // The handler is created before initView, because the click listeners set up there call
		 // it.
		 handler = new MTicketHandler(this, this);
		 imageDownloader=ImageLoader.getInstance();
		 initView();
	}
	@Override
    protected void onResume() {
		super.onResume();
		// Cart data is requested here only when the inherited needRefresh flag is set; otherwise
		// the list keeps its last contents.
		if(needRefresh){
			handler.getCartInfo();			
		}
	}

	private void initView(){        
        mtticketsConfirmList = (ListView)findViewById(R.id.mtticketsOrderDetailList);
        // The adapter holds a reference to data itself, so the clear and addAll in httpCallback
        // reach the list without handing it over again.
        adatper = new ConfirmListAdapter(data);
        mtticketsConfirmList.setAdapter(adatper);
        cartSubmit = (Button)findViewById(R.id.cartSubmit);
        totalPrice = (TextView)findViewById(R.id.totalPrice);
        decPrice = (TextView)findViewById(R.id.decPrice);
        oldPrice = (TextView)findViewById(R.id.oldPrice);
        hintTxt = (TextView)findViewById(R.id.hintTxt);
        hintTxt.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v) {
				ActUtil.showHome(MTickets_CartAct.this, 9);				
			}
		});
        cartSubmit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// While editing, submission is refused before the login check and before any cart
				// checks.
				if(isEdit){
					PromptUtil.singleButtonDialog(MTickets_CartAct.this, "提示", "请先完成编辑");
					return;
				}
				if(ActUtil.isLogin(MTickets_CartAct.this)){
					boolean canSubmit = true;	
					boolean isselected = false;
					// An empty cart is refused before the per-ticket scan.
					if(data.size()==0){
						PromptUtil.singleButtonDialog(MTickets_CartAct.this, "提示", "购物车为空");	
						return;
					}
					// Every ticket of every merchant is checked. A disabled ticket (isEnable "0")
					// that is selected blocks submission. Otherwise at least one enabled ticket
					// must be selected. Example: one enabled unselected ticket plus one disabled
					// selected ticket gives canSubmit false, so the disabled-ticket prompt is
					// shown, not the nothing-selected one.
					for (int i = 0; i < data.size(); i++) {
						ArrayList<MTicketBean> ticketlist = data.get(i).getTicketlist();
						for (int j = 0; j < ticketlist.size(); j++) {
							MTicketBean item = ticketlist.get(j);
							if(item.getIsEnable().equals("0")){
								if(item.getIs_selected().equals("1")){
									canSubmit = false;
								}
							}
							else{
								if(item.getIs_selected().equals("1")){
									isselected = true;
								}
							}
						}
					}
					if(canSubmit){
						if(isselected){
							handler.orderAdd();						 
						}
						else
						PromptUtil.singleButtonDialog(MTickets_CartAct.this, "提示", "没有选中任何商品");							
						
					}
					else{
						PromptUtil.singleButtonDialog(MTickets_CartAct.this, "提示", "存在已失效的车票被勾选");						 
					}
				}
			}
		});
        // The right edit button flips isEdit and its own selected state. The list is then redrawn
        // so each row shows or hides its delete buttons for the new mode.
        _setRightEdit(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				if(isEdit){
					btnEdit.setSelected(false);
				}else
				btnEdit.setSelected(true);
				isEdit = isEdit?false:true;
				adatper.notifyDataSetChanged();
			}
		}, R.drawable.cart_edit_selector);
	}    

	@Override
	public void httpCallback(String reqUrl, String result) {
	    // Only the order-submission reply is handled apart; any other request URL is treated as a
	    // cart reply.
	    if(reqUrl.equals(Constantparams.method_OrderSubmit)){
			String jsondata =  MTicketJsonUtil.getJSONData(result);   
			String code = MTicketJsonUtil.getString(jsondata, "code"); 
			// Code "0" opens the order confirmation screen with the order id (from "result") and
			// the amount. Any other code shows the "error" and "result" strings in a dialog whose
			// button only closes it.
			if("0".equals(code)){
				Intent intent = new Intent(MTickets_CartAct.this, MTicket_OrderConfirm.class);						
				intent.putExtra("order_id", MTicketJsonUtil.getString(jsondata, "result"));
				intent.putExtra("order_price", MTicketJsonUtil.getString(jsondata, "order_amount"));
				startActivity(intent);
				
			}else
				PromptUtil.singleButtonDialog(MTickets_CartAct.this, MTicketJsonUtil.getString(jsondata, "error"), MTicketJsonUtil.getString(jsondata, "result"),new View.OnClickListener() {					
					@Override
					public void onClick(View v) {
						PromptUtil.dialogClose();

					}
				});

		}else{
			String jsonData = MTicketJsonUtil.getJSONData(result);
			String tPrice = MTicketJsonUtil.getString(jsonData, "total_price");
			// When total_price is empty, the prices and the list are left as they were. The hint
			// visibility below is still set from whatever data now holds.
			if(tPrice.length()>0){
				oldPrice.setText("￥"+ActUtil.divideDecimal(MTicketJsonUtil.getString(jsonData, "total_price")));
				totalPrice.setText(ActUtil.divideDecimal(MTicketJsonUtil.getString(jsonData, "real_total_price")));
				decPrice.setText("￥"+ActUtil.divideDecimal(MTicketJsonUtil.getString(jsonData, "total_discount"))); 
				// Enabled merchants are added before unenabled ones, and size is set to their
				// count. The adapter relies on this order: any position at or after size is a
				// merchant from unenable_ticket_list.
				ArrayList<CartMerchantBean> addItems = MTicketJsonUtil.getCartInfo(result,"ticket_list");
				size = addItems.size();
				ArrayList<CartMerchantBean> unenableItems = MTicketJsonUtil.getCartInfo(result, "unenable_ticket_list");
				data.clear();
				data.addAll(addItems);
				data.addAll(unenableItems);
				adatper.notifyDataSetChanged(); 
			}
			// The hint view is shown only when the cart is empty, and clicking it calls
			// ActUtil.showHome.
			if(data.size()>0){
				hintTxt.setVisibility(View.GONE);
			}else{
				hintTxt.setVisibility(View.VISIBLE);
				
			}
		}
	}
	 /**
	  * Each list row is one merchant: a selectable name plus one inflated child view per ticket.
	  */
	 class ConfirmListAdapter extends BaseAdapter{
	        private LayoutInflater mInflater;
	        private ArrayList<CartMerchantBean> listdata;     

	        public ConfirmListAdapter(ArrayList<CartMerchantBean> data){
	            this.mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	            this.listdata = data;
	        }
	 
	        @Override
	        public int getCount() {
	            return listdata.size();
	        }
	 
	        @Override
	        public Object getItem(int position) {
	            return position;
	        }
	 
	        @Override
	        public long getItemId(int position) {
	            return 0;
	        }
	        
			@Override
			public View getView(final int position, View v, ViewGroup p) {
            	final ViewHolder holder;
				// Recycled row views reuse their ViewHolder from the tag; new ones are inflated
				// and tagged.
				if(v==null){											
					v = mInflater.inflate(R.layout.mtickets_confirmpage_item, null);	
					holder = new ViewHolder();
					holder.checkbox = (TextView) v.findViewById(R.id.merchantCheckbox);
					holder.cartLayout = (LinearLayout)v.findViewById(R.id.cartLayout);
					v.setTag(holder);
				}
				else{
					holder = (ViewHolder) v.getTag();
					
				}
                // The una view is shown only on the first unenabled merchant row. Example: size 2
                // shows it at position 2 only. With no unenabled merchants, position never reaches
                // size, because getCount equals size.
                if(size==position){
                	v.findViewById(R.id.una).setVisibility(View.VISIBLE);
                }else
                	v.findViewById(R.id.una).setVisibility(View.GONE);
				
				holder.checkbox.setText(listdata.get(position).getSuppliername());
                
                // The merchant checkbox mirrors the bean's selected state. A click asks the server
                // to flip it for the whole supplier: "0" to deselect when it is currently
                // selected, "1" otherwise.
                holder.checkbox.setSelected(listdata.get(position).isSelected());
                holder.checkbox.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						if(!isEdit){
							String is_disable= "0";
							// is_disable is "1" for rows at or after the boundary, e.g. positions
							// 2 and up when size is 2.
							if(position>=size)
								is_disable= "1";
							if(holder.checkbox.isSelected())
								handler.cartSetSelectedForMany(listdata.get(position).getSupplyerid(), "0",is_disable);
							else
								handler.cartSetSelectedForMany(listdata.get(position).getSupplyerid(), "1",is_disable);
							
						}
						
					}
				});
				final ArrayList<MTicketBean> ticketlist = listdata.get(position).getTicketlist();
                ArrayList<ImageView> selectors = new ArrayList<ImageView>(ticketlist.size());                
                // A recycled row still holds the previous merchant's ticket views, so they are
                // cleared before the current tickets are added.
                holder.cartLayout.removeAllViews();
                for (int i = 0; i < ticketlist.size(); i++) {							
                	final int j = i;
	                View view = mInflater.inflate(R.layout.mtickets_confirmpage_item_ticket, null);
	                
	                final TextView discountDesc = (TextView)view.findViewById(R.id.discountDesc);	                		
                    // The firstline view is hidden for the first ticket in a row.
                    if(i==0)
                    	view.findViewById(R.id.firstline).setVisibility(View.GONE);
                    // A ticket with a discount description shows it with its discount amount;
                    // otherwise the description is hidden and the mtline view is made invisible.
                    if(ticketlist.get(i).getDiscount_desc().length()>0){
                        discountDesc.setVisibility(View.VISIBLE);
                        discountDesc.setText(ticketlist.get(i).getDiscount_desc()+"   已优惠：￥"+ActUtil.divideDecimal(ticketlist.get(i).getDiscount()));
                    }
                    else{
                    	discountDesc.setVisibility(View.GONE);
                    	view.findViewById(R.id.mtline).setVisibility(View.INVISIBLE);
                    }
                    final TextView ticketOldPrice = (TextView)view.findViewById(R.id.ticketOldPrice);
                    ticketOldPrice.setVisibility(View.GONE);
	                TextView ticketName = (TextView)view.findViewById(R.id.ticketName);
	                ticketName.setText(ticketlist.get(i).getName());
	                TextView ticketType = (TextView)view.findViewById(R.id.ticketType);
	                // Only the part of departure_time before the first space is shown, e.g. "d t"
	                // gives "d". An empty value shows the long-term validity text instead.
	                if(ticketlist.get(i).getDeparture_time().length()>0){
	                	String[] date = ticketlist.get(i).getDeparture_time().split(" ");
	                	ticketType.setText("预定日期："+date[0]);
	                }else
	                ticketType.setText("长期有效");
	                TextView ticketPrice = (TextView)view.findViewById(R.id.ticketPrice);
	                ticketPrice.setText("￥"+ActUtil.divideDecimal(ticketlist.get(i).getPrice()));	                
	                final ImageView ticketPhoto = (ImageView)view.findViewById(R.id.ticketPhoto);
	                // The image URL is the ticket's pic with a fixed suffix appended.
	                imageDownloader.displayImage(ticketlist.get(i).getPic()+"!infopic158", ticketPhoto, option);       
	                final ImageView selector = (ImageView)view.findViewById(R.id.itemSelector);
	                selectors.add(selector);	                
	                // Only is_selected "1" counts as selected; any other value, including an empty
	                // one, shows the selector unselected.
	                if(ticketlist.get(i).getIs_selected().equals("1"))
	                    selector.setSelected(true);
	                else
	                	selector.setSelected(false);
	                Button ticketDelete= (Button)view.findViewById(R.id.ticketDelete);
	                TextView numText = (TextView)view.findViewById(R.id.ticketNumText);	
	                numText.setText(ticketlist.get(i).getCount()); 		 
	                // One listener serves the quantity text, the selector, the delete button and
	                // the dialog's OK button, and picks its action by view id.
	                View.OnClickListener itemlistener = new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {	
							int vid = v.getId();
							// In edit mode only the delete button responds.
							if(isEdit&&vid!=R.id.ticketDelete)
								return;							
							if(vid==R.id.ticketDelete){
                                PromptUtil.customDialog(MTickets_CartAct.this,"提示", "是否删除该项", new View.OnClickListener() {
									
									@Override
									public void onClick(View v) {
										PromptUtil.dialogClose();
										handler.cartDeleteOne(ticketlist.get(j).getTicket_id());										
									}
								});																
							}
							else if(!isEdit){
								if(vid==R.id.itemSelector){									
									String is_disable= "0";
									// Same boundary rule as the merchant checkbox: tickets in
									// unenabled rows are sent with is_disable "1".
									if(position>=size)is_disable= "1";
									if(selector.isSelected())
										handler.cartSetSelected(ticketlist.get(j).getTicket_id(), "0",is_disable);
									else
										handler.cartSetSelected(ticketlist.get(j).getTicket_id(), "1",is_disable);
									
								}
								else if(vid==R.id.tickeAdd||vid==R.id.tickeReduce){
	                				// handled by the number dialog itself
	                			}
	                			else if(vid==R.id.ticketNumText){
	                				// The listener passes itself to the dialog, so the OK press
	                				// comes back here under dialog_button_ok. It then reads the
	                				// shared edt field.
	                				setNumeditDialog(MTickets_CartAct.this,this,ticketlist.get(j).getCount());
	                			}
	                			else if(vid==R.id.dialog_button_ok){
	                				if(edt.getText().toString().length()==0)
	                					PromptUtil.showToast(MTickets_CartAct.this, "请输入数量");
	                				else{
	                				String num = edt.getText().toString();
	                				dialog.dismiss();
	                				// A quantity of exactly "0" asks to delete the ticket instead
	                				// of sending cartModify. Leading-zero stripping turns "00"
	                				// into "0", so that input takes this path too.
	                				if(num.equals("0")){
	                					PromptUtil.customDialog(MTickets_CartAct.this,"提示", "是否删除该项", new View.OnClickListener() {
											
											@Override
											public void onClick(View v) {
												PromptUtil.dialogClose();
												handler.cartDeleteOne(ticketlist.get(j).getTicket_id());										
											}
										});
	                				}else
	                				handler.cartModify(ticketlist.get(j).getTicket_id(), edt.getText().toString());
		                				
	                			}
	                			}
							}												
						}
					};	
					numText.setOnClickListener(itemlistener);
	                selector.setOnClickListener(itemlistener);                
                    ticketDelete.setOnClickListener(itemlistener);
                    // Delete buttons are visible only in edit mode. Rows are redrawn when the mode
                    // changes, so this is re-evaluated each time.
                    if(isEdit){
                    	ticketDelete.setVisibility(View.VISIBLE);
                    }else
                    	ticketDelete.setVisibility(View.GONE);
	                holder.cartLayout.addView(view);	  	              
                }
				return v;
			}
	 class ViewHolder{
         TextView checkbox;
         LinearLayout cartLayout;    
     }
	}
	/**
	 * Shared between setNumeditDialog and the item listener that handles the OK button.
	 */
	Dialog dialog;
	EditText edt;
	public void setNumeditDialog(Context context,View.OnClickListener listener,String num){
		// A new dialog is built only when none is showing, so a second tap cannot open a second
		// dialog over the first.
		if(dialog==null||!dialog.isShowing()){
			dialog = new Dialog(context, R.style.dialognum);
			LayoutInflater inflater=LayoutInflater.from(context);
			View view=inflater.inflate(R.layout.num_edite_dialog, null);
			final ImageButton addBtn = (ImageButton)view.findViewById(R.id.tickeAdd);
			final ImageButton reduceBtn = (ImageButton)view.findViewById(R.id.tickeReduce);
			edt = (EditText)view.findViewById(R.id.ticketNum);
			edt.addTextChangedListener(new TextWatcher() {
				
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					
				}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					
				}
				
				@Override
				public void afterTextChanged(Editable s) {
					// strip a leading zero from multi-digit input
					String txt= s.toString();
					if(txt.length()>1)
						if(txt.startsWith("0")){
							// Setting the text triggers this watcher again, so repeated zeros are
							// removed one pass at a time, e.g. "007" becomes "07" and then "7".
							edt.setText(txt.replaceFirst("0",""));							
						}
				}
			});
			View.OnClickListener elistener = new View.OnClickListener() {				
				public void onClick(View v) {
					int vid = v.getId();
					// The dialog's own listener handles cancel and the plus and minus buttons; OK
					// is wired to the caller's listener below.
					if(vid==R.id.dialog_button_cancel)
					dialog.dismiss();
					else if(vid==R.id.tickeAdd){
						// Plus on an empty field gives "1"; otherwise it adds one to the parsed
						// number.
						if(edt.getText().toString().length()==0)
							edt.setText("1");
						else{
						int num = Integer.valueOf(edt.getText().toString())+1;
						edt.setText(num+"");
						}
						// The cursor is moved to the end after each change, so typing continues
						// after the number.
						edt.setSelection(edt.getText().length());
					}else if(vid==R.id.tickeReduce){
						// Minus on an empty field also gives "1". Otherwise it decrements, never
						// below 0, and a 0 then leads to the delete prompt on OK.
						if(edt.getText().toString().length()==0)
							edt.setText("1");
						else{
							int num = Integer.valueOf(edt.getText().toString());
							if(num>0){
								num--;
								edt.setText(num+"");
						}
						}
						edt.setSelection(edt.getText().length());
					}
				}
			};			
			
			// The field is prefilled with the ticket's current count, with the cursor placed after
			// it.
			edt.setText(num);
			edt.setSelection(num.length());
			reduceBtn.setOnClickListener(elistener);
			addBtn.setOnClickListener(elistener);
	        view.findViewById(R.id.dialog_button_cancel).setOnClickListener(elistener);
	        // OK is routed to the listener passed in, which is the item listener, so quantity
	        // validation and the server call happen there, not in this dialog.
	        view.findViewById(R.id.dialog_button_ok).setOnClickListener(listener);
	        dialog.setContentView(view);
	        dialog.setCancelable(true);	      
	    	dialog.show();
		}
	}
}
