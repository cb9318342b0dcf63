/*
 * Shows every brand from the mall store as an alphabetical list with letter header rows and a
 * fast-scroll index. onCreate builds the request handler, whose success callback sorts the
 * downloaded brands, inserts header rows and attaches ContentAdapter. onCreateView wires the list,
 * click handling and the loading/retry view. It fetches only when no brands are held yet.
 * ContentAdapter renders sortdatalist and maps index sections to rows, and tapping a brand row
 * hands it to the hosting Brands_MainAct.
 */
package com.ih.mallstore.yoox;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.sellatec.citywallet.util.LogUtil;
import com.ih.mallstore.R;
import com.ih.mallstore.bean.CategoryBean;
import com.ih.mallstore.handler.MallCallBack;
import com.ih.mallstore.handler.StoreGoodsHandler;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.ImageUtil;
import com.ih.mallstore.util.MallStoreJsonUtil;
import com.ih.mallstore.view.LoadView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class BrandsName_Fragment extends Fragment{
	
	private IndexableListView mListView;
    /**
     * Brands as parsed from the server, then sorted in place; kept on the fragment so a recreated
     * view can reuse them without another request.
     */
    private ArrayList<CategoryBean> datalist = new ArrayList<>();
    /**
     * Rows actually displayed: brands interleaved with header entries; both the adapter and the
     * click handler index into it by list position.
     */
    private ArrayList<CategoryBean> sortdatalist = new ArrayList<>();
    private LoadView loadview;
    private StoreGoodsHandler goodshandler;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The handler lives as long as the fragment, so the retry button and the first load share
		// one callback.
		goodshandler = new StoreGoodsHandler(getActivity(), new MallCallBack(getActivity()) {
            @Override
            public void doSuccess(String method, String jsonMessage) {
            	// The response can arrive after the fragment is detached; without this check
            	// getActivity() would be null in the calls below.
            	if(getActivity()!=null){
                    loadview.removeView();
                    if (method.equals(ActUtil.getAPICMALL(getActivity()) + Constantparams.method_getAllBrandList_Store)) {
                    	datalist.addAll(MallStoreJsonUtil.getAllBrand(jsonMessage));
                        // Only the uppercased first character is compared, and Collections.sort is
                        // stable, so brands sharing an initial keep their server order.
                        Collections.sort(datalist, new Comparator<CategoryBean>() {
                            @Override
                            public int compare(CategoryBean lhs, CategoryBean rhs) {
                                return lhs.getcString().substring(0, 1).toUpperCase().compareTo(rhs.getcString().substring(0, 1).toUpperCase());
                            }
                        });
                        // Example: sorted names "7For", "Adidas", "apple", "Boss" give A, Adidas,
                        // apple, B, Boss, #, 7For; oldfirst tracks the last header emitted so each
                        // initial gets exactly one.
                        String oldfirst = "";
                        ArrayList<CategoryBean> notletters = new ArrayList<>();
                        for(int i=0;i<datalist.size();i++){
                        	char first = datalist.get(i).getcString().charAt(0);
                        	// Non-letter initials go to a separate list. The "#" header is created
                        	// only while oldfirst is still empty, which is the case for entries
                        	// sorted before every letter.
                        	if(Character.isLetter(first)==false){
                        		if(oldfirst.length()==0){
                        			CategoryBean cate = new CategoryBean();
                        			cate.setName("#");
                        			cate.setcString("#");
                        			notletters.add(cate);
                        			oldfirst = "#";
                        		}
                        		notletters.add(datalist.get(i));
                        	}else{
                        		String firstC = datalist.get(i).getcString().substring(0, 1).toUpperCase();
                        		if(firstC.equals(oldfirst)==false){
                        			CategoryBean cate = new CategoryBean();
                        			cate.setName(firstC);
                        			cate.setcString(firstC);
                        			sortdatalist.add(cate);
                        			oldfirst = firstC;
                        		}
                        		sortdatalist.add(datalist.get(i));
                        	}
                        }
                        // Appending the non-letter group last puts "#" at the end of the list,
                        // matching its place as the final index section.
                        sortdatalist.addAll(notletters);
                    }
                    ContentAdapter adapter = new ContentAdapter(getActivity());
                    mListView.setAdapter(adapter);
                }
            }

            @Override
            public void doFailure(String method, String jsonMessage) {
                super.doFailure(method, jsonMessage);
                // Failure text from the JSON body becomes the retry prompt; the retry click calls
                // the handler again.
                loadview.setRetry(MallStoreJsonUtil.getJSONMessage(jsonMessage));
            }

            @Override
            public void doHTTPException(String method, String jsonMessage) {
                // An empty exception message is replaced by a fixed apology saying the server is
                // under maintenance and to retry later.
                if (jsonMessage.equals("")) {
                    jsonMessage = "抱歉，服务器正在维护，请您稍后重试。";
                }
                loadview.setRetry(jsonMessage);
            }
        });
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_brandslist_yoox, container, false);
        mListView = (IndexableListView) view.findViewById(R.id.listview);
        mListView.setFastScrollEnabled(true);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // Only rows with a non-empty id open a brand, so header rows ignore taps.
                CategoryBean cate = sortdatalist.get(position);
                // Assumes the host activity is Brands_MainAct; the cast would fail under any other
                // host.
                if(cate.getId().length()>0){
                	((Brands_MainAct)getActivity()).getCateList(cate);
                }
            }
        });
        
        RelativeLayout totalFrame = (RelativeLayout) view.findViewById(R.id.totalFrame);
        loadview = new LoadView(getActivity(),totalFrame,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats the initial request and shows the spinner again until a callback
                // replaces it.
                goodshandler.getAllBrandList("0");
                loadview.setLoading();
            }
        });
        
        // An empty list means no successful load yet; otherwise the list from a previous view is
        // shown at once.
        if(datalist.size()==0){
        	goodshandler.getAllBrandList("0");
            loadview.setLoading();
        }else{
            mListView.setAdapter(new ContentAdapter(getActivity()));
        }
        return view;
    }
    
    public class ContentAdapter extends BaseAdapter implements SectionIndexer {
        /**
         * Index labels in order: positions 0–25 are A–Z and position 26 is "#".
         */
        private String mSections = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";
        private LayoutInflater mInflater;
        private int lowheight = 0;
        
        public ContentAdapter(Context con) {
            mInflater = LayoutInflater.from(con);
            // Height for header rows: 25dp converted to pixels once, when the adapter is built.
            lowheight = ImageUtil.dip2px(con,25);
        }
        
        /**
         * Scans from the pressed section back toward A and returns the first row whose initial
         * StringMatcher accepts for that section; if nothing matches at any earlier section it
         * returns row 0.
         */
        public int getPositionForSection(int section) {
            // If there is no item for current section, previous section will be selected
            for (int i = section; i >= 0; i--) {
                for (int j = 0; j < getCount(); j++) {
                    // Section 26 ("#") is matched against the digits 0–9 rather than the "#"
                    // character.
                    if (i == 26) {
                        // For numeric section
                        for (int k = 0; k <= 9; k++) {
                            if (StringMatcher.match(String.valueOf(sortdatalist.get(j).getcString().charAt(0)), String.valueOf(k))){
                            	LogUtil.i("Mall","press: " + j);
                            	return j;
                            }
                        }
                    } else {
                    	if (StringMatcher.match(String.valueOf(sortdatalist.get(j).getcString().charAt(0)).toUpperCase(),
                                String.valueOf(mSections.charAt(i)))){
                    		LogUtil.i("Mall","press: " + j);
                    		return j;
                    	}
                    }
                }
            }
            return 0;
        }

        public int getSectionForPosition(int position) {
            return 0;
        }

        public Object[] getSections() {
            // Built fresh on each call from mSections, one single-character string per index
            // label.
            String[] sections = new String[mSections.length()];
            for (int i = 0; i < mSections.length(); i++){
                sections[i] = String.valueOf(mSections.charAt(i));
            }
            return sections;
        }

        public int getCount() {
            return sortdatalist.size();
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0;
        }

        
        public View getView(int position, View convertView, ViewGroup parent) {
        	// Every call inflates a new row.
        	View view = mInflater.inflate(R.layout.listitem_brandname_yoox, null);
            ViewHolder vh = new ViewHolder(); 
            vh.name = (TextView) view.findViewById(R.id.gridTxtName);
            vh.line = view.findViewById(R.id.line);
            vh.name.setText(sortdatalist.get(position).getName());
            // Header rows, recognised by an empty id, are shrunk to lowheight and shaded
            // whitesmoke to set them apart from brand rows.
            if(sortdatalist.get(position).getId().length()==0){
            	LinearLayout.LayoutParams alp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, lowheight);
                vh.name.setLayoutParams(alp);
                vh.name.setBackgroundColor(getResources().getColor(R.color.whitesmoke));
            }
            return view;
        }

        class ViewHolder {
            TextView name;
            View line;
        }
    }

}
