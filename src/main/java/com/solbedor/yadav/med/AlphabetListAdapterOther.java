/*
 * Feeds a ListView a flat list of rows that mixes Section1 headers with Item1 entries. The caller
 * builds the rows and hands them over with setRows. getItemViewType sorts each row into one of two
 * view types, so a recycled view is only reused for a row of the same kind. Headers only show
 * their text, while tapping an entry starts IP_two with the entry's four strings as the extras
 * text to text4.
 */
package com.solbedor.yadav.med;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solbedor.yadav.medical.R;

import java.util.List;

public class AlphabetListAdapterOther extends BaseAdapter {
	/**
	 * Set from the Activity passed to the constructor, and used to read string resources and to
	 * start IP_two.
	 */
	Context _context;
	public static abstract class Row1 {
	}

	public static final class Section1 extends Row1 {
		public final String text;

		public Section1(String text) {
			this.text = text;
		}
	}

	public static final class Item1 extends Row1 {
		public final String text;
		public final String text2;
		public final String text3;
		public final String text4;

		public Item1(String text, String text2, String text3, String text4) {
			this.text = text;
			this.text2 = text2;
			this.text3 = text3;
			this.text4 = text4;

		}
	}

	/**
	 * Null until setRows is called, so setRows must run before the list asks for a count or a row.
	 */
	private List<Row1> rows;

	AlphabetListAdapterOther(Activity _Activity) {
		this._context = _Activity;
	}

	public void setRows(List<Row1> rows) {
		this.rows = rows;
	}

	@Override
	public int getCount() {
		return rows.size();
	}

	@Override
	public Row1 getItem(int position) {
		return rows.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// Headers get type 1 and entries type 0; both values must stay below the count of 2
		// returned above.
		return (getItem(position) instanceof Section1) ? 1 : 0;
	}

	@Override
	public View getView(int position, View vi, ViewGroup parent) {
		if (getItemViewType(position) == 0) { // Item1
			if (vi == null) {
				LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				vi = inflater.inflate(R.layout.custom, parent, false);

			}

			final Item1 item = (Item1) getItem(position);
			TextView myText = (TextView) vi.findViewById(R.id.my_text);
			// An entry whose text starts with "Guillain-Barr", whatever follows, shows the
			// R.string.Guillain resource as HTML instead of its own text. The click handler below
			// passes that same resource as "text".
			if(item.text.startsWith("Guillain-Barr")){
				myText.setText(Html.fromHtml(_context.getString(R.string.Guillain)));
			}else{
				myText.setText(Html.fromHtml(item.text));
			}
			
			// A new listener is set on every bind, so a recycled view always opens the item it now
			// shows.
			myText.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					if(item.text.startsWith("Guillain-Barr")){
						Intent in=new Intent(_context, IP_two.class);					
						in.putExtra("text", _context.getString(R.string.Guillain));
						in.putExtra("text2", item.text2);
						in.putExtra("text3", item.text3);
						in.putExtra("text4", item.text4);
						_context.startActivity(in);
					}else{
						Intent in=new Intent(_context, IP_two.class);
						in.putExtra("text", item.text);
						in.putExtra("text2", item.text2);
						in.putExtra("text3", item.text3);
						in.putExtra("text4", item.text4);
						_context.startActivity(in);
					}
				}
			});
		
		} else { // Section1      
			// Because of the separate view type, a recycled view here is always a row_section
			// view, so textView1 is found in it.
			if (vi == null) {
				LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				vi = inflater.inflate(R.layout.row_section, parent, false);

			}
			final Section1 section = (Section1) getItem(position);
			TextView textView1 = (TextView) vi.findViewById(R.id.textView1);
			textView1.setText(section.text);

		}
		return vi;
	}

}
