/*
 * Lists hospital infections read from a raw JSON resource and opens a detail screen for the one
 * tapped. onCreate starts GetData, which parses the resource in the background into the app-wide
 * RK_app.ch_data_list. Only after that, in onPostExecute on the main thread, is CHI_ADAPTER
 * attached, and it reads that same shared list on every call. Tapping a row starts CHI_two with
 * the infection as "text" and its precaution string as "text1".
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

import com.solbedor.yadav.medical.R;

import org.json.JSONArray;
import org.json.JSONObject;

import ravi.kumar.yadav.json.CH_DATA;
import ravi.kumar.yadav.json.ReadJSON_data;

public class CHI_one extends Activity {
    private ListView list;
    /**
     * Written by GetData on its background thread and only read there.
     */
    private JSONArray jsonArray;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.chi_one);

       FontHelper.applyFont(this, findViewById(R.id.activity_main_chi), "fonts/helvetica-neue1.ttf");

        list= (ListView) findViewById(R.id.infectionid_list);
        // The adapter is attached in onPostExecute, after the list has been filled, not here.
        new GetData().execute();
    
    }

    private class GetData extends AsyncTask<Void, Void, Void>{

        @Override
        protected Void doInBackground(Void... voids) {

            RK_app.ch_data_list.clear();
            ReadJSON_data mReadJSON_data=new ReadJSON_data();
            jsonArray=mReadJSON_data.getJson(getResources().openRawResource(R.raw.common_hospital_infections));
            System.out.println("json array="+jsonArray);
            // The shared list is cleared first, so opening the screen again lists each infection
            // once. A null result leaves it empty.
            if(jsonArray!=null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    try {
                        JSONObject tempJsonObject = jsonArray.getJSONObject(i);
                        // Each object needs both an "Infection" and a "Precaution" key; a missing
                        // one throws, and the catch below skips just that entry. Both values are
                        // trimmed, so {"Infection": " Name ", "Precaution": "Droplet"} becomes
                        // CH_DATA("Name", "Droplet").
                        CH_DATA tempDATA = new CH_DATA(tempJsonObject.getString("Infection").trim(), tempJsonObject.getString("Precaution").trim());
                        RK_app.ch_data_list.add(tempDATA);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                System.out.println("dadada=" + RK_app.ch_data_list);
            }
        return null;
        }
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            CHI_ADAPTER mCHI_ADAPTER=new CHI_ADAPTER();
            list.setAdapter(mCHI_ADAPTER);

        }
    }
    /**
     * Holds no rows of its own: count, items and views all come from RK_app.ch_data_list at the
     * time of each call.
     */
    private class CHI_ADAPTER extends BaseAdapter{

        @Override
        public int getCount() {
            return RK_app.ch_data_list.size();
        }

        @Override
        public Object getItem(int i) {
            return RK_app.ch_data_list.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports the same id of 0.
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if(view==null)
            {
                // The inflated layout must hold a TextView with the id android.R.id.text1, which
                // is looked up below.
                view= LayoutInflater.from(CHI_one.this).inflate(R.layout.cutom_text_view,null);
                System.out.println("45454555");
            }
            TextView  textView=(TextView) view.findViewById(android.R.id.text1);

                final CH_DATA ch_DATA = RK_app.ch_data_list.get(i);
                textView.setText(ch_DATA.getInfection());

                // Reset on every bind, so the click sends the row now shown rather than the one
                // the recycled view held before.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent in = new Intent(CHI_one.this, CHI_two.class);
                        in.putExtra("text", ch_DATA.getInfection());
                        // CHI_two splits this string on commas into at most two labels.
                        in.putExtra("text1", ch_DATA.getPrecaution());

                        startActivity(in);
                    }
                });

            return view;


        }
    }


}
