/*
 * Shows an alphabetised infection list with a touchable letter index beside it. GetData parses the
 * raw infection_database JSON off the UI thread into RK_app.ip_data_list. Back on the UI thread,
 * it groups consecutive entries by first letter into section and item rows, and records each
 * letter's row range in alphabet and its header row in sections. updateList then draws the index,
 * and touches or drags on it scroll the list to a letter's header through displayListItem.
 */
package com.solbedor.yadav.med;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solbedor.yadav.medical.R;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import ravi.kumar.yadav.json.IP_DATA;
import ravi.kumar.yadav.json.ReadJSON_data;

public class IP_one extends Activity
{
	
	/**
	 * One entry per letter group, in list order: the upper-cased letter, the row of its section
	 * header, and the row of its last item.
	 */
	private List<Object[]> alphabet = new ArrayList<Object[]>();
	/**
	 * Maps each group's letter, as taken from the data or # for a digit, to the row index of its
	 * section header.
	 */
	private HashMap<String, Integer> sections = new HashMap<String, Integer>();

    /**
     * Static and shared with the gesture listener: onTouch sets the last touch point, and onScroll
     * moves it by each drag step.
     */
    private static float sideIndexX;
    private static float sideIndexY;
    /**
     * Holds the count of letters in alphabet, not the count drawn; displayListItem divides the
     * index height by it.
     */
    private int indexListSize;
	private ListView list;
	private AlphabetListAdapterOther adapter1 = new AlphabetListAdapterOther(this);
	private JSONArray jsonArray;
	LinearLayout sideIndex;
	private GestureDetector gestureDetector;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ip_one);
		FontHelper.applyFont(this, findViewById(R.id.activity_main_root), "fonts/helvetica-neue1.ttf");
		list = (ListView) findViewById(R.id.infection_list);
		list.setFastScrollEnabled(true);
		new GetData().execute();
	      gestureDetector = new GestureDetector(this,  new SideIndexGestureListener());
	}
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Touches no view takes, such as the rest of a drag along the side index, go to the detector.
		return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
	}
	/** 
     * Updates the side index. When the index is touched, 
     * it displays a position approximately proportional to the 
     * relative position of the touch in the side index 
     * (and thus also in the list). 
     */
    public void updateList() 
    {
    	
        LinearLayout sideIndex = (LinearLayout) findViewById(R.id.sideIndex);
    
        sideIndex.removeAllViews();  
        
        indexListSize = alphabet.size();

        if (indexListSize < 1) 
        {
            return; 
        }

        // Calculate the number of visible letters on Side Index
        int indexMaxSize = (int) Math.floor(sideIndex.getHeight() / 20);
        
        // Check if we need to trim the Alphabet
        int tmpIndexListSize = indexListSize;
        // Halving keeps the step even: with 26 letters and room for 6, the size goes 26, 13, 6. If
        // the index has no height yet, indexMaxSize is 0, the size halves down to 0 and delta
        // falls back to 1, so every letter is drawn.
        while(tmpIndexListSize > indexMaxSize)
        {
            tmpIndexListSize = tmpIndexListSize / 2;
        }
        double delta;

        if (tmpIndexListSize > 0) 
        {
            // Divided as doubles, so with 26 letters and a size of 6 delta is 4.33, not 4.
            delta = (double) indexListSize / tmpIndexListSize;    
        }
        else 
        {
            delta = 1;
        }

        // With delta 4.33 the loop reads i = 1, 5.33, 9.67, 14, 18.33 and 22.67, so letters 0, 4,
        // 8, 13, 17 and 21 are drawn.
        for (double i = 1; i <= indexListSize; i = i + delta) 
        {
        	Object[] tmpIndexItem1 = alphabet.get((int) i-1);
        	String tmpLetter = tmpIndexItem1[0].toString();
        	TextView tmpTV = new TextView(this);
            tmpTV.setText(tmpLetter);
            tmpTV.setGravity(Gravity.CENTER);
            tmpTV.setTextSize(15);
            tmpTV.setTextColor(getResources().getColor(R.color.navy_blue));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
            tmpTV.setLayoutParams(params);
            sideIndex.addView(tmpTV);
        }

        sideIndexHeight = sideIndex.getHeight();

        sideIndex.setOnTouchListener(new View.OnTouchListener() 
        {
                @Override
                public boolean onTouch(View v, MotionEvent event) 
                {
                    // remember the touch coordinates
                    sideIndexX = event.getX();
                    sideIndexY = event.getY();

                    // and scroll the list to the matching item
                    displayListItem();

                    return false;
                }
        });


    }
    /** Height of the side index in pixels */
    private int sideIndexHeight;
    public void displayListItem() 
    {
    	LinearLayout sideIndex = (LinearLayout) findViewById(R.id.sideIndex);
    	// compute number of pixels for every side index item 
    	sideIndexHeight = sideIndex.getHeight();
    	// Slots are sized by the full alphabet count even when fewer letters are drawn. With 520
    	// px and 26 letters each slot is 20 px, so y = 110 picks the sixth letter.
    	double pixelPerIndexItem = (double) sideIndexHeight / indexListSize;

    	// compute the item index for given event position belongs to
    	int itemPosition = (int) (sideIndexY / pixelPerIndexItem);

    	// get and display the Object associated with the item position
    	if (itemPosition < alphabet.size()) 
    	{   	    		  
    		Object[] indexItem = alphabet.get(itemPosition);
    		int subitemPosition = sections.get(indexItem[0]); // list position of the selected letter's section
    		list.setSelection(subitemPosition);
    	}
    }
	@Override
	public void onBackPressed()
	{
		finish();
	}
	
	class SideIndexGestureListener extends GestureDetector.SimpleOnGestureListener 
	{
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) 
        {
            // distanceX and distanceY are the previous position minus the current one, so
            // subtracting them moves the stored point along with the finger.
            sideIndexX = sideIndexX - distanceX;
            sideIndexY = sideIndexY - distanceY;

            if (sideIndexX >= 0 && sideIndexY >= 0) 
            {
                displayListItem();
            }

            return super.onScroll(e1, e2, distanceX, distanceY);
        }

    }

	/*
	 * Json data
	 */
	
	private class GetData extends AsyncTask<Void, Void, Void> 
	{	 

	 		@Override
	  		protected Void doInBackground(Void... aurl) 
	  		{
				// Runs off the UI thread, so the raw resource is read and parsed without blocking
				// the screen. The shared list is cleared first so that a second load does not
				// duplicate entries.
				jsonArray = new ReadJSON_data().getJson(getResources().openRawResource(R.raw.infection_database));
				System.out.println("json array="+jsonArray);
				RK_app.ip_data_list.clear();
				if(jsonArray!=null)
				{
					for(int i = 0; i < jsonArray.length(); i++)
					{
						// Each entry is parsed on its own, so an entry lacking any of the four
						// keys is skipped and the rest still load.
						try
						{
							JSONObject tempJsonObject = jsonArray.getJSONObject(i);
							String infection = tempJsonObject.getString("infection").trim();
							String tos = tempJsonObject.getString("tos").trim();
							String duration = tempJsonObject.getString("Duration").trim();
							String precaution = tempJsonObject.getString("Precautions").trim();
							RK_app.ip_data_list.add(new IP_DATA(infection, tos, duration, precaution));

						}
						catch( Exception e) 
						{
							e.printStackTrace();
						}
					}
					System.out.println("dadada="+RK_app.ip_data_list);
				}
				
				
	   		 return null;
	   		
	 	}
				
		
	 		@Override
	 		protected void onPostExecute(Void result) 
	 		{ 
	   			super.onPostExecute(result);

              // Each letter is compared only with the previous entry's letter, so entries must be
              // sorted by infection for each letter to form one section. A letter that turns up
              // again later gets a second header, and its sections entry is overwritten.
              String prevLetter = null;
              int start=0;

              List<AlphabetListAdapterOther.Row1> rows1 = new ArrayList<AlphabetListAdapterOther.Row1>();
              Pattern numberPattern = Pattern.compile("[0-9]");
              for (int i = 0; i < RK_app.ip_data_list.size(); i++) 
              {
            	  String infection = RK_app.ip_data_list.get(i).getInfection();
            	  String tos = RK_app.ip_data_list.get(i).getTos();
            	  String duration = RK_app.ip_data_list.get(i).getDuration();
            	  String precaution = RK_app.ip_data_list.get(i).getPrecaution();
            	  // Check first letter
                  String currLetter = RK_app.ip_data_list.get(i).getInfection().substring(0, 1);
                  if (numberPattern.matcher(currLetter).matches()) {
                      currLetter = "#";
                  }
                  if(prevLetter != null && !currLetter.equals(prevLetter)){
                      //
                      // Send first letter and linear position to indexer
                      //
                      int end = rows1.size() -1;
                      Object[] tmpIndexItem = new Object[3];
                      tmpIndexItem[0] = prevLetter.toUpperCase(Locale.UK);
                      tmpIndexItem[1] = start;
                      tmpIndexItem[2] = end;
                      alphabet.add(tmpIndexItem);
                      start = end + 1;
                  }
                  if(!currLetter.equals(prevLetter)){
                      rows1.add(new AlphabetListAdapterOther.Section1(currLetter));
                      sections.put(currLetter, start);
                  }
                  rows1.add(new AlphabetListAdapterOther.Item1(infection,tos,duration,precaution));
                  prevLetter = currLetter;
              }
              // The loop closes a group only when the letter changes, so the last group is closed
              // here. An empty list leaves prevLetter null and alphabet empty.
              if (prevLetter != null) {
                  //
                  // Send last item to indexer
                  //
                  Object[] tmpIndexItem = new Object[3];
                  tmpIndexItem[0] = prevLetter.toUpperCase(Locale.UK);
                  tmpIndexItem[1] = start;
                  tmpIndexItem[2] = rows1.size()-1;
                  alphabet.add(tmpIndexItem);
              }
              adapter1.setRows(rows1);
              list.setAdapter(adapter1);
              // Must come after alphabet is filled, since updateList draws the index from it and
              // returns early when it is empty.
              updateList();
	 		}
	}
	class MapComparator1 implements Comparator<TreeMap<String, String>>
	{
	    private final String key;

	    @SuppressWarnings("unused")
		public MapComparator1(String key) 
	    {
	        this.key = key;
	    }

	    public int compare(TreeMap<String, String> first,
	                       TreeMap<String, String> second)
	    {
	        String firstValue  = first.get(key);
	        String secondValue = second.get(key);
	        // Both maps must hold a non-null value under key; the values compare in String's
	        // natural, case-sensitive order.
	        return firstValue.compareTo(secondValue);
	    }
	}
	
	class MapComparator implements Comparator<HashMap<String, String>>
	{
	    private final String key;

	    @SuppressWarnings("unused")
		public MapComparator(String key) 
	    {
	        this.key = key;
	    }

	    public int compare(HashMap<String, String> first,
	                       HashMap<String, String> second)
	    {
	        String firstValue  = first.get(key);
	        String secondValue = second.get(key);
	        return firstValue.compareTo(secondValue);
	    }
	}
}
