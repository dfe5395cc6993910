/*
 * Shows the third level of the pathogen data. From the shared array RK_app.hpdataarray, filled by
 * HP_one, it takes the entry at the "position" extra, then that entry's "b" item at the "child"
 * extra, and lists each of its "csc" items by name. Each item's name, pp and Precaution strings
 * are kept in hash_list. A tap opens Hp_Final_1 with the three strings of the tapped row. A RevMob
 * banner is created when the session starts and again on each resume.
 */
package com.solbedor.yadav.med;

import android.app.Activity;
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

import com.revmob.RevMob;
import com.revmob.RevMobAdsListener;
import com.revmob.ads.banner.RevMobBanner;
import com.solbedor.yadav.medical.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HP_final extends Activity {

	private JSONArray jsonArray;
	private ListView list;
	private String title;
	/**
	 * Group index and child index into RK_app.hpdataarray, both read from the intent extras.
	 */
	int position,child;
	
	String name,pp,precaution;
	private TextView header_text;
	RevMob revmob ;
    RevMobBanner banner;
    
  /**
   * Static, so it holds the names from the most recently opened screen; each onCreate clears it
   * before refilling.
   */
  public  static ArrayList<String> arrayList=new ArrayList<String>();
    RevMobAdsListener revmobListener = new RevMobAdsListener(){
        @Override
        public void onRevMobSessionIsStarted() {
            showBanner();
        }
    };
	
	/**
	 * Creates the banner, then replaces the container's contents on the UI thread, so resumes do
	 * not add a second banner.
	 */
	void showBanner(){
		
		banner = revmob.createBanner(this, revmobListener);
	    runOnUiThread(new Runnable() {
	        @Override
	        public void run() {
	        	ViewGroup group = (ViewGroup) findViewById(R.id.banner);
	            group.removeAllViews();
	            group.addView(banner);
	        }
	    });
	}
	
	@Override
    protected void onResume() {
        super.onResume();
        showBanner();
    }
	HashMap<String, String> hashMap;
	/**
	 * One map per csc item, in array order; the adapter and the click handler both index it by row
	 * position.
	 */
	List<HashMap<String, String>> hash_list = new ArrayList<HashMap<String,String>>();

    

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.hp_final);
		header_text = (TextView) findViewById(R.id.header_text_hp_final);
		list=(ListView) findViewById(R.id.infection_list_hp_final);
		position=getIntent().getExtras().getInt("position");
		
		System.out.println("position "+position);
		
		title=getIntent().getExtras().getString("name");
		child=getIntent().getExtras().getInt("child");
		// A missing key or a bad index ends the loop at that point; rows added before it stay and
		// are shown, and only a stack trace is printed.
		try {
			arrayList.clear();
			// For position 1 and child 2 this reads hpdataarray[1].b[2].csc.
			JSONArray jsonArray1 = RK_app.hpdataarray.getJSONObject(position).getJSONArray("b");
			JSONArray jsonArray2 = jsonArray1.getJSONObject(child).getJSONArray("csc");
			for (int k = 0; k < jsonArray2.length(); k++) {
				
				JSONObject obj=jsonArray2.getJSONObject(k);
				String cname=obj.getString("name");
				arrayList.add(cname);
				hashMap=new HashMap<String, String>();
				hashMap.put("name", obj.getString("name"));
				hashMap.put("pp", obj.getString("pp"));
				// The source key "Precaution" is stored under lower-case "precaution", which is
				// the key the click handler reads.
				hashMap.put("precaution", obj.getString("Precaution"));
				hash_list.add(hashMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Set after the parse, so the title shows even when parsing failed.
		header_text.setText(title);
		list.setAdapter(new CHI_ADAPTER_HP_FINAL());
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				System.out.println("clickkkk");
				// arg2 is the tapped row, and it matches hash_list because the adapter draws row i
				// from entry i. Any exception here is swallowed, and then nothing opens.
				try {
					Intent it =new Intent(HP_final.this,Hp_Final_1.class);
					it.putExtra("name", hash_list.get(arg2).get("name"));
					it.putExtra("pp", hash_list.get(arg2).get("pp"));
					it.putExtra("precaution", hash_list.get(arg2).get("precaution"));
					
					startActivity(it);
				} catch (Exception e) {
				}
			}
		});
		// The ad session starts after the list is ready; its listener calls showBanner.
		revmob = RevMob.startWithListener(this, revmobListener);
		
		
	}
	
	private class CHI_ADAPTER_HP_FINAL extends BaseAdapter{

		@Override
		public int getCount() {
			// The row count is the number of csc items parsed in onCreate.
			return hash_list.size();
		}

		@Override
		public Object getItem(int arg0) {
			return hash_list.get(arg0);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int arg0, View arg1, ViewGroup arg2) {
			View v=arg1;
			// Reuses a recycled row and only resets its text.
			if(v==null){
				LayoutInflater inflater=LayoutInflater.from(HP_final.this);
				v=inflater.inflate(R.layout.cutom_text_view, null);	
				System.out.println("45454555");
			}
			TextView txt=(TextView) v.findViewById(android.R.id.text1);
			txt.setText(hash_list.get(arg0).get("name"));
			return v;
		}
	}

}
