/*
 * A feedback screen that loads the user's past messages from the server when it opens and shows
 * them in a chat-style list. It also submits new feedback text. Both requests go through
 * mCenterHandler, and their replies come back to httpCallback, which tells them apart by the
 * request URL constant. A fetched list replaces the messages field. A successful submission only
 * shows a confirmation dialog. clickShow appends the typed text locally with the current time and
 * then clears the input. Each list change installs a new MessageAdapter, because the adapter
 * ignores data-set observers.
 */
package com.sellatec.citywallet.act;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.act.core.GlbsToast;
import com.sellatec.citywallet.bean.Message;
import com.sellatec.citywallet.http.CenterHandler;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.TextWatcherListener;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * @Description 发表评论
 * @Title Center_CommentAct.java
 * @Package com.sellatec.citywallet.act
 */
public final class Center_CommentAct extends AT_AppFrameAct {

	private ListView listView;
	private EditText mEt;
	private Button mBt;
	/**
	 * Backing list for the ListView. httpCallback replaces it whole after a fetch, and clickShow
	 * appends to it; both then install a new adapter over it.
	 */
	private ArrayList<Message> messages=new ArrayList<Message>();
	private CenterHandler mCenterHandler;
	public Center_CommentAct() {
		super(1);
		// The handler is given this activity twice. The replies it produces are matched in
		// httpCallback against the getMessage and message URL constants.
		mCenterHandler=new CenterHandler(this, this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.g4_interactive_act);
		_setContentTitle("意见反馈");
		initView();
	}

	private void initView() {
		listView=(ListView)findViewById(R.id.g4_interactive_list);
		mEt=(EditText)findViewById(R.id.g4_interactive_messText);
		mEt.addTextChangedListener(new TextWatcherListener(getApplicationContext()));
		mBt=(Button)findViewById(R.id.g4_interactive_send_message);
		mBt.setOnClickListener(new ClickListener());
		
		// Fetches the message history with an empty argument. The list is drawn only if
		// httpCallback parses at least one message.
		mCenterHandler.getMessage("");
		
	}

	private final class ClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			// Trimming makes whitespace-only input count as empty, so it gets the toast instead of
			// being sent.
			final String suggest=mEt.getText().toString().trim();
			if (suggest.length() == 0) {
				GlbsToast.toastFromUiThread("请输入反馈信息");
			}else{
				// Hides the soft keyboard before the submit request so it does not cover the
				// confirmation dialog that follows.
				InputMethodManager imm = (InputMethodManager) mEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);  
				imm.hideSoftInputFromWindow(mEt.getWindowToken(), 0);
				mCenterHandler.message(suggest);
			}

		}
		
	}

	/* (non-Javadoc)
	 * @see com.sellatec.citywallet.act.AT_AppFrameAct#clickShow()
	 */

	@Override
	protected void clickShow() {
		// Reads the text still in mEt, so this must run before the setText("") at the end. The
		// time comes from getDate, whose 19-character format is the one getView shortens.
		Message _message=new Message();
		_message.setMessage(this.mEt.getText().toString().trim());
		_message.setMessage_time(getDate());
		this.messages.add(_message);
		// A new adapter is set instead of calling notifyDataSetChanged, because MessageAdapter's
		// registerDataSetObserver does nothing and change notices would never reach the ListView.
		MessageAdapter adapter=new MessageAdapter(getApplicationContext(), messages);
		listView.setAdapter(adapter);
		// Selecting an index equal to the size scrolls toward the end of the list, where the new
		// message was added.
		listView.setSelection(messages.size());
		mEt.setText("");
	}
	
	private String getDate() {
        Calendar c = Calendar.getInstance();

        // This pattern yields 4+1+2+1+2 date characters, a space and 8 time characters, 19 in all.
        // That is the length getView checks before trimming off the seconds.
        String date = (String) DateFormat.format("yyyy-MM-dd hh:mm:ss", c);

        return date;
    }
	
	/* (non-Javadoc)
	 * @see com.sellatec.citywallet.act.AT_AppFrameAct#httpCallback(java.lang.String, java.lang.String)
	 */

	@Override
	public void httpCallback(String reqUrl, String result) {
		// The three parse exceptions are caught and ignored. A failed fetch leaves the old list
		// and adapter untouched.
		if(reqUrl.equals(Constantparams.method_getMessage)){
			try {
				this.messages=CityJsonUtil.parsegetGetMessage(result);
				// An empty result still replaces the field, but the adapter is not reset. Whatever
				// adapter was set earlier keeps showing its own list.
				if(this.messages.size()>0){
					MessageAdapter adapter=new MessageAdapter(getApplicationContext(), messages);
					listView.setAdapter(adapter);
				}
			} catch (GlbsHttpRequestFailureException e) {
			} catch (GlbsServerReturnCodeFaitureError e) {
			} catch (GlbsServerReturnJsonError e) {
			}
		}else if(reqUrl.equals(Constantparams.method_message)){
			try {
				// The parse result is used only as a success check: the dialog appears only when
				// none of the three exceptions is thrown.
				CityJsonUtil.parseAddFriMessage(result);
				setDialog("操作提示", "您的意见已提交，客服人员收到后会及时给您回复，谢谢", "确定", null);
			} catch (GlbsHttpRequestFailureException e) {
			} catch (GlbsServerReturnCodeFaitureError e) {
			} catch (GlbsServerReturnJsonError e) {
			}
		}
	}

	/**
	 * Each getView inflates a fresh row, and each position is its own view type, so rows are never
	 * recycled. Every row is disabled, so taps do nothing.
	 */
	private class MessageAdapter extends BaseAdapter {
        private ArrayList<Message> coll;
        private Context ctx;

        public MessageAdapter(Context context, ArrayList<Message> coll) {
            ctx = context;
            this.coll = coll;
        }
        @Override
        public boolean areAllItemsEnabled() {
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            return false;
        }
        @Override
        public int getCount() {
            if(coll.size()>0){
                return coll.size();
            }else{
                return 0;
            }
        }

        /**
         * Returns null for every position; rows are reached only through getView's direct
         * coll.get(position).
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Together with getItemViewType returning the position, this gives every row its own type.
         * A convertView is then never handed back for a different row.
         */
        @Override
        public int getViewTypeCount() {
            return coll.size();
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Message entity = coll.get(position);
            // Each call builds a new container, and convertView is ignored.
            LinearLayout layout = new LinearLayout(ctx);
            // inflate the row layout
            LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            inflater.inflate(R.layout.list_say_he_item, layout, true);
                LinearLayout layout01 = (LinearLayout) layout.findViewById(R.id.layout_01);
                LinearLayout layout02 = (LinearLayout) layout.findViewById(R.id.layout_02);
                TextView tvName = (TextView)layout01.findViewById(R.id.messagedetail_row_name);
                TextView tvDate = (TextView)layout01.findViewById(R.id.messagedetail_row_date);
                TextView tvName_out = (TextView)layout02.findViewById(R.id.messagedetail_row_name_out);
                TextView tvDate_out = (TextView)layout02.findViewById(R.id.messagedetail_row_date_out);

                // A status of "1" shows the layout_01 row; any other status shows layout_02.
                // Exactly one of the two sub-layouts is visible at a time.
                if(entity.getStatus().equals("1")){
                	layout02.setVisibility(View.GONE);
                	layout01.setVisibility(View.VISIBLE);
                	tvName.setText(entity.getMessage());
                    String dateStr = entity.getMessage_time();
                    if (dateStr != null) {
                        // A 19-character timestamp is cut to 16 characters, keeping up to the
                        // minutes and dropping ":ss". Other lengths are shown as they are. A null
                        // time leaves the date view untouched.
                        if (dateStr.length() == 19) {
                            //yyyy-MM-dd hh:mm:ss
                            tvDate.setText(dateStr.substring(0, 16));
                        } else {
                            tvDate.setText(dateStr);
                        }
                    }
                }else{
                	layout01.setVisibility(View.GONE);
                	layout02.setVisibility(View.VISIBLE);
                	tvName_out.setText(entity.getMessage());
                    String dateStr = entity.getMessage_time();
                    if (dateStr != null) {
                        if (dateStr.length() == 19) {
                            //yyyy-MM-dd hh:mm:ss
                            tvDate_out.setText(dateStr.substring(0, 16));
                        } else {
                            tvDate_out.setText(dateStr);
                        }
                    }
                }
            return layout;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public boolean isEmpty() {
            // Always reports non-empty, even when coll has zero rows.
            return false;
        }

        /**
         * Left empty on purpose, so notifyDataSetChanged has no effect. Callers replace the
         * adapter instead.
         */
        @Override
        public void registerDataSetObserver(DataSetObserver observer) {

        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {

        }

        
    }
	
}
