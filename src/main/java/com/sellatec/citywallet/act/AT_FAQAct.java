/*
 * Builds an expandable list from two parallel string arrays: each question becomes a group with
 * exactly one child, the answer at the same index.
 */
package com.sellatec.citywallet.act;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.SimpleExpandableListAdapter;

import com.sellatec.citywallet.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 使用帮助 (from the settings): the questions of res array faq_questions; a tap on one opens its
 * answer (faq_answers, same index).
 */
public class AT_FAQAct extends AT_AppFrameAct {

	public AT_FAQAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.at_faq_act);
		_setHeaderTitle("使用帮助");
		String[] questions = getResources().getStringArray(R.array.faq_questions);
		String[] answers = getResources().getStringArray(R.array.faq_answers);
		List<Map<String, String>> groups = new ArrayList<Map<String, String>>();
		List<List<Map<String, String>>> children = new ArrayList<List<Map<String, String>>>();
		for (int i = 0; i < questions.length; i++) {
			// Groups and children use the same "text" key, which both adapter mappings bind to
			// android.R.id.text1.
			Map<String, String> q = new HashMap<String, String>();
			q.put("text", questions[i]);
			groups.add(q);
			Map<String, String> a = new HashMap<String, String>();
			// A question with no matching answer gets an empty child instead of an index error;
			// answers beyond the number of questions are dropped.
			a.put("text", i < answers.length ? answers[i] : "");
			List<Map<String, String>> one = new ArrayList<Map<String, String>>();
			one.add(a);
			children.add(one);
		}
		ExpandableListView list = (ExpandableListView) findViewById(R.id.at_faq_lv);
		list.setAdapter(new SimpleExpandableListAdapter(this, groups, android.R.layout.simple_expandable_list_item_1,
				new String[] { "text" }, new int[] { android.R.id.text1 }, children,
				android.R.layout.simple_list_item_1, new String[] { "text" }, new int[] { android.R.id.text1 }));
		list.setVisibility(View.VISIBLE);
	}
}
