/*
 * Lists the sub-entries of one element of RK_app.hpdataarray, picked by the position extra, under
 * that element's Location text. onCreate fills two static lists: arrayList with each row's name,
 * and arrayList2 with every csc name from all rows. It also stores the row array in
 * RK_app.sub_array for the click handler. A tapped row whose name also appears in arrayList2 opens
 * a full-screen dialog built from that row's csc array; any other row starts HP_final with the
 * tapped position and name.
 */
package com.solbedor.yadav.med;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solbedor.yadav.medical.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class HP_two extends Activity
{
	private ListView list;
	/**
	 * Static, so all instances share one list; onCreate clears it before refilling it, and the
	 * adapter reads it directly.
	 */
	public static ArrayList<String> arrayList=new ArrayList<String>();
	public static ArrayList<String> arrayList2=new ArrayList<String>();
	public JSONArray array2;
	
	private String data;
	private TextView header_text;
	int position;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.hp_two);
		FontHelper.applyFont(this, findViewById(R.id.activity_main_darppe), "fonts/helvetica-neue1.ttf");
		list = (ListView) findViewById(R.id.infection_list_hp);
		header_text=(TextView)findViewById(R.id.header_text_hp);
		list.setFastScrollEnabled(true);
		list.setSmoothScrollbarEnabled(true);
		
		 Bundle b = getIntent().getExtras();
		 position=b.getInt("position");
		 
		 try
		 {
			 // Both lists outlive the activity, so clearing them first keeps rows from an earlier
			 // screen from piling up.
			 arrayList.clear();
			 arrayList2.clear();
			 JSONObject json_data = RK_app.hpdataarray. getJSONObject(position);
			 
			 data=json_data.getString("Location");
			 // A missing key or a non-array value throws to the empty catch below, which stops
			 // filling at that row; rows already read stay listed.
			 JSONArray array=json_data.getJSONArray("b");
			 RK_app.sub_array=array;
			        
			 for (int i = 0; i < array.length(); i++) 
			 {
				 JSONObject obj=array.getJSONObject(i);
				 String d=obj.getString("name");
				 arrayList.add(d);
				 
				 array2=obj.getJSONArray("csc");
				 for(int j=0;j<array2.length();j++)
				 {
					 JSONObject obj2=array2.getJSONObject(j);
					 arrayList2.add(obj2.getString("name"));
					 
				 }
			 }
		 } 
		 catch (Exception e) 
		 {
		}
		 
		header_text.setText(data);
		list.setAdapter(new CHI_ADAPTER_HP());
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() 
		{


			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,int positionn,long arg3) 
			{
				System.out.println("clicked on positionNNNNNN=="+positionn);
				// contains compares the row name with the csc names gathered from every row, not
				// only from this row.
				if(arrayList2.contains(arrayList.get(positionn)))
				{
					
					try
					{
					JSONObject json = null ;
					// The loop keeps only the last csc entry of the tapped row, so the dialog
					// shows that entry. With an empty array, json stays null, getString throws and
					// the catch drops the dialog.
					JSONArray array=RK_app.sub_array. getJSONObject(positionn).getJSONArray("csc");
					for(int i = 0; i < array.length(); i++)
					{ 
						 json = array.getJSONObject(i);
					}
						
						Dialog custom_result_dialog= new Dialog(HP_two.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
						custom_result_dialog.setContentView(R.layout.hp_dialog_view);
						TextView   blue_text1= (TextView) custom_result_dialog.findViewById(R.id.blue_layout_type);
						TextView  blue_text2= (TextView) custom_result_dialog.findViewById(R.id.blue_layout_locations);
						TextView  blue_text3= (TextView) custom_result_dialog.findViewById(R.id.blue_layout_infections);
						TextView   blue_text4= (TextView) custom_result_dialog.findViewById(R.id.header_text_hp_dialog);
						
						
						blue_text1.setText(json.getString("name"));
						blue_text2.setText(json.getString("pp"));
						blue_text3.setText(json.getString("Precaution"));
						blue_text4.setText(json.getString("name"));
						
						custom_result_dialog.show();
					}
					catch (Exception e) 
					{
					}
					
				}
				else
				{
					 Intent in=new Intent(HP_two.this,HP_final.class);
					 in.putExtra("position", positionn);
					 in.putExtra("name", arrayList.get(positionn));
					  startActivity(in);
				}
				
			}
		});

	}
	
	@Override
	public void onBackPressed()
	{
		finish();
	}
	
	private class CHI_ADAPTER_HP extends BaseAdapter
	{

		@Override
		public int getCount() 
		{
			return arrayList.size();
		}

		@Override
		public Object getItem(int postion)
		{
			 return arrayList.get(postion);
		}

		@Override
		public long getItemId(int position)
		{
			// Every row reports id 0; clicks are handled by position instead.
			return 0;
		}

		@Override
		public View getView(int position, View arg1, ViewGroup arg2)
		{
			View view = arg1;
			// A recycled row view is reused when one is passed in; a new one is inflated only
			// otherwise.
			if (view == null) 
			{
				view = LayoutInflater.from(HP_two.this).inflate(R.layout.cutom_text_view, null);
				System.out.println("45454555");
			}
			
			TextView textView = (TextView) view.findViewById(android.R.id.text1);
			textView.setText(arrayList.get(position));

			
			return view;
		}
		
	}
}
