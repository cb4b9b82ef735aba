/*
 * Lets the user switch the stored int "key" between 1 and 2 and save it to "myPrefsKey", the same
 * preference Exit reads to pick its layout. Clicking the checkbox changes only the in-memory my_ad
 * and its label; nothing is kept until the save button writes it.
 */
package com.garsaren.xfileswallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

public class Setting extends Activity {
	
	/**
	 * The checkbox only ever sets this to 1 or 2, but a loaded value above 2 is treated the same
	 * as 2.
	 */
	int my_ad ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.setting);
		
		final CheckBox checkbox1 = findViewById(R.id.checkBox1);
		final Button button1 = findViewById(R.id.button1);
		
		
		SharedPreferences settings = getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
        my_ad = settings.getInt("key", 1);          
        if(my_ad >= 2){
        	checkbox1.setText(getResources().getString(R.string.setting_chk2));
        }else{
            checkbox1.setText(getResources().getString(R.string.setting_chk1));        	
        }
        
		
		checkbox1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Any value of 2 or more flips to 1, so repeated clicks alternate between 1 and 2.
				if(my_ad >= 2){
					my_ad = 1;
					checkbox1.setText(getResources().getString(R.string.setting_chk1));					
				}else{
					my_ad = 2;
					checkbox1.setText(getResources().getString(R.string.setting_chk2));					
				}
			}
		});
		
		button1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// save ad status to shared preferences data
				SharedPreferences settings = getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
		        SharedPreferences.Editor editor = settings.edit();
		        editor.putInt("key", my_ad);
		        // commit writes synchronously, so an Exit screen opened right after this reads the
		        // new value.
		        editor.commit();
		        if(my_ad >= 2){
		        	Toast.makeText(Setting.this, "Save Finished AD has been Disabled" , Toast.LENGTH_SHORT).show();		        	
		        }else{
		        	Toast.makeText(Setting.this, "Save Finished AD has been Enabled" , Toast.LENGTH_SHORT).show();
		        }

			}
		});	
		
	}
}
