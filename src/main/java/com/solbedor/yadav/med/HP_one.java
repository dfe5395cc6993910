/*
 * Reads a bundled JSON array of locations on a background task and publishes it as
 * RK_app.hpdataarray for HP_final. It shows the data as an expandable list: each "Location" is a
 * group, and the "name" of each item in that location's "b" array is a child. Only one group stays
 * expanded at a time, and the index of the last expanded group is kept in pos. Tapping a child
 * opens HP_final with pos, the child index and the child's name, and HP_final uses the two indices
 * to look up the same entry in the shared array. The adapter is attached in onPostExecute, after
 * listDataHeader and listDataChild are built.
 */
package com.solbedor.yadav.med;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbedor.yadav.medical.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import ravi.kumar.yadav.json.ReadJSON_data;

public class HP_one extends Activity {

	private JSONArray jsonArray;
	/**
	 * The expandable list; its adapter is set only after GetData finishes.
	 */
	private ExpandableListView list;
	ExpandableListAdapter listAdapter;
	/**
	 * Maps each location title to its child names. GetData builds it, and both the adapter and the
	 * child click handler read it by title.
	 */
	HashMap<String, List<String>> listDataChild;
	/**
	 * Created here in onCreate and created again in GetData; the child click handler looks it up
	 * by group title.
	 */
	HashMap<String, List<model_names>> listDataChildNew;
	List<String> listDataHeader;
	String name,pp,Precaution;
	HashMap<String, String> hashMap;
	/**
	 * Index of the most recently expanded group, sent to HP_final as "position".
	 */
	int pos;
	public  ArrayList<String> arrayList=new ArrayList<String>();
	public  ArrayList<String> arrayList2=new ArrayList<String>();
	List<model_names> cscNames=new ArrayList<model_names>();
	/**
	 * Holds one csc name for the per-location lists in listDataChildNew.
	 */
	class model_names{
		String name;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}
	}
	
	/**
	 * One map per csc item across all locations, each holding only its "name".
	 */
	List<HashMap<String, String>> hash_list = new ArrayList<HashMap<String,String>>();
	public  ArrayList<String> list1=new ArrayList<String>();
	public  ArrayList<String> list2=new ArrayList<String>();
	public  ArrayList<String> list3=new ArrayList<String>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.hp_one);
		FontHelper.applyFont(this, findViewById(R.id.activity_main_darppe), "fonts/helvetica-neue1.ttf");
		list=(ExpandableListView) findViewById(R.id.infection_list);
		list.setFastScrollEnabled(true);
		listDataChildNew = new HashMap<String, List<model_names>>();  

		list.setIndicatorBounds(list.getRight()- 40, list.getWidth());
		// Runs before the listeners are set; none of them can fire until onPostExecute gives the
		// list an adapter.
		new GetData().execute();
		list.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			
			@Override
			public boolean onGroupClick(ExpandableListView arg0, View arg1, int arg2, long arg3) {
				/** listen for group click **/
				System.out.println("=====gropup=="+arg0.getPositionForView(arg1));
				// Selects the tapped group and scrolls it to the top. Returning false still lets
				// the list expand or collapse the group.
				list.setSelectedGroup(arg0.getPositionForView(arg1));
				list.setSelectionFromTop(arg2, 0);
				
				return false;
			}
		});
		/** listen for group expanding **/
		list.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
			// Kept in the anonymous listener so it lasts between expand events; -1 means no group
			// has been expanded yet.
			int previousItem = -1;
			@Override
			public void onGroupExpand(int groupPosition) {
				/** a group just expanded; collapse the previous one */
				if (previousItem != -1 && groupPosition != previousItem)
					list.collapseGroup(previousItem);
				// Expanding group 0 and then group 2 collapses 0 and leaves 2 here. Expanding 2
				// again after closing it collapses nothing, because it equals previousItem.
				previousItem = groupPosition;
				System.out.println("position "+groupPosition);
				pos=groupPosition;
			}
		});
		
		list.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			
			@Override
			public boolean onChildClick(ExpandableListView arg0, View arg1, int groupPosition,final int childPosition, long arg4) {
				// Looks up the child by its group's title, so two locations with the same title
				// share one child-map entry, and the later one's list replaces the earlier one's.
				String childName=listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition);   
				model_names childModel=listDataChildNew.get(listDataHeader.get(groupPosition)).get(childPosition); 
				
				Intent intent=new Intent(HP_one.this,HP_final.class);
				System.out.println("position "+pos);
				// Sends pos, the most recently expanded group, as the group index that HP_final
				// uses with RK_app.hpdataarray.
				intent.putExtra("position",pos);
				
				intent.putExtra("child",  childPosition);
				intent.putExtra("name",  childName);
				
				System.out.println("clicked on position=="+name);
				startActivity(intent);
			// Returning false reports the click as not handled.
			return false;
			}
			
			
		});
		
		
	}
	
	private class CHI_ADAPTER extends BaseAdapter{

		@Override
		public int getCount() {
			return list1.size();
		}

		@Override
		public Object getItem(int arg0) {
			return list1.get(arg0);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int arg0, View arg1, ViewGroup arg2) {
			View v=arg1;
			if(v==null){
				LayoutInflater inflater=LayoutInflater.from(HP_one.this);
				v=inflater.inflate(R.layout.cutom_text_view, null);	
				System.out.println("45454555");
			}
			TextView txt=(TextView) v.findViewById(android.R.id.text1);
		txt.setText(list1.get(arg0));
			return v;
		}
	}
	
	/**
	 * Adapter over the title list and the title-to-children map. It keeps the references it is
	 * given, not copies, so changes to those collections appear on the next redraw.
	 */
	public class ExpandableListAdapter extends BaseExpandableListAdapter {
		 
	    private Context _context;
	    private List<String> _listDataHeader; // header titles
	    // child data in format of header title, child title
	    private HashMap<String, List<String>> _listDataChild;
	 
	    public ExpandableListAdapter(Context context, List<String> listDataHeader,
	            HashMap<String, List<String>> listChildData) {
	        this._context = context;
	        this._listDataHeader = listDataHeader;
	        this._listDataChild = listChildData;
	    }
	 
	    
	    
	    @Override
	    public Object getChild(int groupPosition, int childPosititon) {
	        // Finds the group's title, then the child list under that title. For group 1 and child
	        // 0 this returns the first name stored under header 1.
	        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
	                .get(childPosititon);
	    }
	 
	    @Override
	    public long getChildId(int groupPosition, int childPosition) {
	        // Child ids equal their position; with hasStableIds false, the list does not rely on
	        // them across data changes.
	        return childPosition;
	    }
	 
	    
	    
	    @Override
	    public View getChildView(int groupPosition, final int childPosition,
	            boolean isLastChild, View convertView, ViewGroup parent) {
	 
	        final String childText = (String) getChild(groupPosition, childPosition);
	 
	        if (convertView == null) {
	            LayoutInflater infalInflater = (LayoutInflater) this._context
	                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	            convertView = infalInflater.inflate(R.layout.cutom_text_view, null);
	        }
	 
	        TextView txtListChild = (TextView) convertView
	                .findViewById(android.R.id.text1);
	        	txtListChild.setText(arrayList.get(groupPosition));

	        txtListChild.setText(childText);
	        return convertView;
	    }
	 
	    @Override
	    public int getChildrenCount(int groupPosition) {
	        // A title with no entry in the child map makes this throw, so every header needs a
	        // child list.
	        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
	                .size();
	    }
	 
	    @Override
	    public Object getGroup(int groupPosition) {
	        return this._listDataHeader.get(groupPosition);
	    }
	 
	    @Override
	    public int getGroupCount() {
	        return this._listDataHeader.size();
	    }
	 
	    @Override
	    public long getGroupId(int groupPosition) {
	        return groupPosition;
	    }
	 
	    @Override
	    public View getGroupView(int groupPosition, boolean isExpanded,
	            View convertView, ViewGroup parent) {
	        String headerTitle = (String) getGroup(groupPosition);
	        if (convertView == null) {
	            LayoutInflater infalInflater = (LayoutInflater) this._context
	                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	            convertView = infalInflater.inflate(R.layout.cutom_text_view, null);
	        }
	 
	        TextView lblListHeader = (TextView) convertView
	                .findViewById(android.R.id.text1);
	        // The row layout must contain arw_exp, because the arrow image is set on every call.
	        ImageView img =(ImageView) convertView.findViewById(R.id.arw_exp);
	        lblListHeader.setText(RK_app.list.get(groupPosition));
	        lblListHeader.setTypeface(null, Typeface.BOLD);
	        lblListHeader.setText(headerTitle);
			// Shows the up arrow while the group is expanded and the down arrow while it is
			// collapsed; recycled rows are always reset to one of the two.
			if (isExpanded) {
				img.setBackgroundResource(R.drawable.up_arr);
			} else {
				img.setBackgroundResource(R.drawable.down_arr);
			}
	        return convertView;
	    }
	    
	 
	    @Override
	    public boolean hasStableIds() {
	        return false;
	    }
	    
	    @Override
	    public boolean isChildSelectable(int arg0, int arg1) {
	        return true;
	    }
	    
	   
	}

	
	private class GetData extends AsyncTask<Void,Void,Void>{

		@Override
		protected Void doInBackground(Void... arg0) {
			ReadJSON_data readJSON_data = new ReadJSON_data();
			// Reads common_pathogens and publishes the array through RK_app.hpdataarray, which
			// HP_final indexes by group and child.
			jsonArray = readJSON_data.getJson(getResources().openRawResource(R.raw.common_pathogens));
			// New header and child collections on each run, so a reload does not append to the
			// previous ones; onPostExecute hands these new instances to the adapter.
			listDataHeader = new ArrayList<String>();
	        listDataChild = new HashMap<String, List<String>>();
	        listDataChildNew = new HashMap<String, List<model_names>>();
	        arrayList.clear();
			RK_app.hpdataarray=jsonArray;
			System.out.println("json array="+String.valueOf(jsonArray));
			
			
			if (jsonArray!= null) {
				// RK_app.list is cleared and refilled only when the array was read.
				RK_app.list.clear();
				for (int i = 0 ; i < jsonArray.length() ; i++) {
					try {
						
						JSONObject tempJsonObject = jsonArray.getJSONObject(i);
						// Each title is added to RK_app.list, listDataHeader and list1 in the same
						// order, so index i in each names the same location.
						String location=tempJsonObject.getString("Location").trim();
						RK_app.list.add(location);
						listDataHeader.add(location);
						list1.add(location);
						JSONArray jsonArray1 = tempJsonObject.getJSONArray("b");
							 List<String> childNames = new ArrayList<String>();
							  
							  // Every item in "b" adds its "name" to this location's childNames.
							  for (int j = 0; j < jsonArray1.length(); j++) {
								  JSONObject obj=jsonArray1.getJSONObject(j);
								 String d= obj.getString("name");
								 arrayList.add(d);
								 childNames.add(d);
								 list2.add(location);
								 arrayList.add(d);
								 
						            // Stores the same list object on each pass, so after the loop
						            // the map holds this location's full child list.
						            listDataChild.put(listDataHeader.get(i), childNames);
								 // The csc items are read here only to gather names; HP_final
								 // reads them again from hpdataarray by index.
								 JSONArray csc=obj.getJSONArray("csc");
								 for (int h = 0; h < csc.length(); h++) {
										
										JSONObject obj1=csc.getJSONObject(h);
										name=obj1.getString("name");
										 pp=obj1.getString("pp");
										 Precaution=obj1.getString("Precaution");
										 list3.add(name);
										 hashMap=new HashMap<String, String>();
										 hashMap.put("name", name);
										 hash_list.add(hashMap);
										 arrayList2.add(name);
								 }
							  	}
					} catch (Exception e) {
						e.printStackTrace();
					}
					for(int yy=0;yy<hash_list.size();yy++){
						model_names c=new model_names();
						c.setName(hash_list.get(yy).get("name"));
						cscNames.add(c);
					}
					listDataChildNew.put(listDataHeader.get(i), cscNames);
				}
			}
			

			return null;
		}

		

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			
			// Runs on the UI thread. The application context is passed only so the adapter can get
			// the layout inflater service.
			listAdapter = new ExpandableListAdapter(getApplicationContext(), listDataHeader, listDataChild);	 
			// setting list adapter
			list.setAdapter(listAdapter);

			
			
			
		}
		
	}


}
