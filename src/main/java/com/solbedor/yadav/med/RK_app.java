/*
 * Holds process-wide static storage in the Application subclass: three typed lists and a string
 * list start empty, and the two JSONArray fields start null until other code assigns them.
 */
package com.solbedor.yadav.med;

import android.app.Application;

import java.util.ArrayList;

import org.json.JSONArray;

import ravi.kumar.yadav.json.CH_DATA;
import ravi.kumar.yadav.json.Ebola_DATA;
import ravi.kumar.yadav.json.IP_DATA;

public class RK_app extends Application {
		public static ArrayList<CH_DATA> ch_data_list = new ArrayList<CH_DATA>();
		public static ArrayList<IP_DATA>  ip_data_list =new ArrayList<IP_DATA>();
        public static ArrayList<Ebola_DATA> ebola_data_list = new ArrayList<Ebola_DATA>();
        public static JSONArray hpdataarray;
         public static  ArrayList<String> list = new ArrayList<String>();
        public static  JSONArray sub_array;
}
