/*
 * Shows an exit screen whose layout depends on the int "key" stored in "myPrefsKey", the value
 * Setting saves. One button closes this screen and sends the user to the home screen; the other
 * only closes it, returning to whatever screen opened it.
 */
package com.garsaren.xfileswallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.Toast;

public class Exit extends Activity {
	
	int my_ad ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		SharedPreferences settings = getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
        // A missing value reads as 1, so exit_ad is shown until Setting has saved 2.
        my_ad = settings.getInt("key", 1);     
        if(my_ad >= 2){
        	setContentView(R.layout.exit_noad);
        }else{
        	setContentView(R.layout.exit_ad);
        }

		final Button button1 = findViewById(R.id.ex_bt1);
		final Button button2 = findViewById(R.id.ex_bt2);

		button1.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				finish();
				Toast.makeText(Exit.this, getResources().getString(R.string.exit) , Toast.LENGTH_LONG).show();
				Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                // Home is started as a new task so the launcher comes to the front.
                startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(startMain);
			}
		});
		
		button2.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}
}
