/*
 * An EditText that refuses the context-menu paste action by returning false, while every other
 * menu action runs as usual.
 */
package com.sellatec.citywallet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 
 * 重写长按事件，去掉粘帖功能
 * 
 */
public class CopyEditView extends EditText {

	public CopyEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
	
	@Override
    public boolean onTextContextMenuItem(int id) {
		if (id == android.R.id.paste) {
			return  false;
		}else{
			return super.onTextContextMenuItem(id);
		}
    }
	
}
