/*
 * Loads a bundled JSON resource on a background task into the shared static list
 * RK_app.ebola_data_list, then shows one row per entry with its infection text. Tapping a row
 * opens Ebola_two with that entry's infection and precaution strings. A RevMob banner is created
 * when the ad session starts and again on each resume, replacing whatever the banner container
 * held. The list has no adapter until GetData finishes, because the adapter is attached only in
 * onPostExecute.
 */
package com.solbedor.yadav.med;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.revmob.RevMob;
import com.revmob.RevMobAdsListener;
import com.revmob.ads.banner.RevMobBanner;
import com.solbedor.yadav.medical.R;

import org.json.JSONArray;
import org.json.JSONObject;

import ravi.kumar.yadav.json.Ebola_DATA;
import ravi.kumar.yadav.json.ReadJSON_data;

public class Ebola_one extends Activity {

	/**
	 * Holds the array parsed from the raw resource; GetData sets it on its worker thread.
	 */
	private JSONArray jsonArray;
	private ListView list;
	RevMob revmob ;
    RevMobBanner banner;
    
    /**
     * Called once the RevMob session exists, so the first banner is built only after
     * startWithListener has succeeded.
     */
    RevMobAdsListener revmobListener = new RevMobAdsListener(){
        @Override
        public void onRevMobSessionIsStarted() {
            showBanner();
        }
    };
	
	/**
	 * Builds a new banner on the calling thread, then swaps it into the banner container on the UI
	 * thread. removeAllViews stops repeated calls, from session start and from every resume, from
	 * stacking banners.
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
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ebola_one);
		list=(ListView) findViewById(R.id.infectionid_list);
		// Starts the load before the ad session; the list stays empty until onPostExecute attaches
		// the adapter.
		new GetData().execute();
		
		revmob = RevMob.startWithListener(this, revmobListener);
		
		
	}
	
	@Override
    protected void onResume() {
        super.onResume();
        showBanner();
    }

	/**
	 * Reads straight from the static list, so its count and rows follow whatever GetData last left
	 * there.
	 */
	private class CHI_ADAPTER extends BaseAdapter{

		@Override
		public int getCount() {
			return RK_app.ebola_data_list.size();
		}

		@Override
		public Object getItem(int arg0) {
			return RK_app.ebola_data_list.get(arg0);
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0, so rows are told apart by position only.
			return 0;
		}

		@Override
		public View getView(int arg0, View arg1, ViewGroup arg2) {
			View v;
		
			v=arg1;
			// Inflates a row only when no recycled view is passed in; a recycled view just gets
			// new text and a new listener.
			if(v==null){
				LayoutInflater inflater=LayoutInflater.from(Ebola_one.this);
				v=inflater.inflate(R.layout.cutom_text_view, null);	
				System.out.println("45454555");
			}
			final TextView txt=(TextView) v.findViewById(android.R.id.text1);
		
			final Ebola_DATA ebola_DATA = RK_app.ebola_data_list.get(arg0);
			txt.setText(ebola_DATA.getInfection());
			// Captures this row's entry, so a recycled view gets a listener bound to its current
			// position and not to its old one.
			txt.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// The infection goes under "text" and the precaution under "text1", the keys
					// Ebola_two reads.
					Intent intent=new Intent(Ebola_one.this, Ebola_two.class);
					intent.putExtra("text",ebola_DATA.getInfection());
					intent.putExtra("text1",ebola_DATA.getPrecaution());
					startActivity(intent);
				}
			});
			
			return v;
		}
	}
	
	private class GetData extends AsyncTask<Void,Void,Void>{

		@Override
		protected Void doInBackground(Void... arg0) {
			// Clears first, so opening this screen again does not append a second copy of every
			// entry to the shared list.
			RK_app.ebola_data_list.clear();
			ReadJSON_data readJSON_data = new ReadJSON_data();
			jsonArray = readJSON_data.getJson(getResources().openRawResource(R.raw.ebola_database));
			System.out.println("json array="+String.valueOf(jsonArray));
			
			
			// A null result leaves the list empty, and the screen shows no rows.
			if (jsonArray!= null) {
		
				for (int i = 0 ; i < jsonArray.length() ; i++) {
					// Each object is parsed on its own, so an object without "key" or "value"
					// skips only that entry.
					try {
						JSONObject tempJsonObject = jsonArray.getJSONObject(i);
						String ques = tempJsonObject.getString("key").trim();
						String ans = tempJsonObject.getString("value").trim();
						// The trimmed "key" and "value" strings become one Ebola_DATA entry, in
						// array order.
						RK_app.ebola_data_list.add(new Ebola_DATA(ques, ans));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			return null;
		}


		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// Runs on the UI thread after doInBackground returns, so the adapter sees the fully
			// built list.
			list.setAdapter(new CHI_ADAPTER());
			
			
		}
		
	}



}
