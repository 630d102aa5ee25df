/*
 * Builds a fixed settings list in a RecyclerView, where each row's position alone decides its
 * icon, whether it is a section header, whether it shows a switch, and what a tap does.
 * onBindViewHolder fills the title and a possibly shortened description from the Weather item,
 * takes the icon from upbg, and shows the switch only for toggle rows. It then reloads the switch
 * from stored Saveboolean flags and attaches a click listener. Tapping a toggle row flips the same
 * stored flag, so the list order must match the hard-coded positions. Other rows open screens,
 * dialogs or the Rate_Share_Moreapps helpers.
 */
package com.telterio.settings;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.lanbetec.charging.UpdateService;
import com.telterio.applock.Finger_Utility;
import com.telterio.applock.Saveboolean;
import com.telterio.dilog.PreventUninstallerDialog;
import com.telterio.navation.MainActivity;
import com.mivino.appiconchange.AppIconChange;
import com.mivino.perchestoutrial.Random_Keybord_Tutrial;
import com.renbeza.facedownlock.FaceDownSettings;
import com.renbeza.language.LanguageList;
import com.renbeza.loginscreen.Setpassword;
import com.renbeza.security.R;
import com.sm.mallowpattnerlock.SampleSetPatternActivity;

import java.util.ArrayList;

public class WeatherAdapter extends RecyclerView.Adapter<WeatherAdapter.ViewHolder> {
   
	
    /**
     * Rows in display order; every position-based rule below assumes this order.
     */
    private ArrayList<Weather> dataSet;
    Saveboolean sav;
    public LayoutInflater inflater;
    Activity activity;
    
	public WeatherAdapter(ArrayList<Weather> data,Activity activity) {
        this.dataSet = data;
        this.activity=activity;
    }
	 
	 @Override
	    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
	        
		  View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_item_row, null);
	        return new ViewHolder(v);
	    }
	 
	 /**
	  * One icon per row position, indexed 0 to 25, matching the highest position the click
	  * listener handles; binding a position of 26 or more would throw
	  * ArrayIndexOutOfBoundsException.
	  */
	 int upbg[] ={
	         R.drawable.settingicon,R.drawable.lnewapp,R.drawable.about,R.drawable.privunins,
		 		R.drawable.settingicon,R.drawable.ltype,R.drawable.flock,R.drawable.changepass,R.drawable.changepattnr,R.drawable.pinvisible,
		 		R.drawable.vibration,R.drawable.rkeybrd,R.drawable.email,R.drawable.delytime,R.drawable.foldersettingicon,R.drawable.facedownlock,
		 		R.drawable.iconchange,R.drawable.languageicon,R.drawable.settingicon,R.drawable.rate,R.drawable.share,R.drawable.email,R.drawable.abapp
		 		,R.drawable.changefup,R.drawable.ela,R.drawable.ela
		 };
	 @Override
	    public void onBindViewHolder(ViewHolder holder, final int position) {
	         
		 Weather weather = dataSet.get(position);
		if (weather.getDiscpration().length()<60) {
			holder.txtTitle.setText(weather.getTitle());
		}else{
			holder.txtTitle.setText(weather.getTitle());
		}
		 // Descriptions of 60 or more characters are cut to their first 55 plus "...", so a
		 // 70-character text shows as 58 characters; 55 to 59 characters are shown whole.
		 if (weather.getDiscpration().length()<60) {
			 holder.discptration.setText(weather.getDiscpration());
		}else{
			 holder.discptration.setText(weather.getDiscpration().substring(0, 55)+"...");
		}
		 
		// Only these rows carry a switch; the other rows hide it but still get the icon and click
		// handling below.
		if (position==1||position==3||position==6||position==9||position==10) {
			holder.switchbutton.setVisibility(View.VISIBLE);
			// Holders are recycled, so the switch state is reloaded from storage on every bind
			// rather than kept from an earlier row.
			setchaked_unchaked(position,holder);
		}else{
			holder.switchbutton.setVisibility(View.INVISIBLE);
		}
		 
		 // Reattached on each bind so the listener captures this row's position and this holder's
		 // switch.
		 Recyleviewclick(holder.layoutRipple,position,holder.switchbutton);
		 holder.texticon.setImageResource(upbg[position]);
		 
		 linevisibility(position,holder.lineimageview);
		 
		// Divider setting
		 Divider_Lineset(holder,position);
		   
	    }

	@Override
	    public int getItemCount() {
	        return dataSet.size();
	    } 
	/**
	 * Caches the row's views; the button, switch and icon start invisible, and onBindViewHolder
	 * and Divider_Lineset decide what each row shows.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder {
	   
	 
	 
		TextView txtTitle,discptration;
		
		Button button1;
		SwitchCompat switchbutton;
		MaterialRippleLayout  layoutRipple;
		ImageView lineimageview,texticon;
		
		  
		public ViewHolder(View itemView) {
				super(itemView);
				txtTitle = (TextView) itemView.findViewById(R.id.txtTitle);
				
				discptration = (TextView) itemView.findViewById(R.id.discrption);
				
				button1 = (Button) itemView.findViewById(R.id.button1);
				
				button1.setVisibility(View.INVISIBLE);
				
				switchbutton = (SwitchCompat) itemView.findViewById(R.id.settingcheckbox);
				
				switchbutton.setVisibility(View.INVISIBLE);
				
				lineimageview = (ImageView) itemView.findViewById(R.id.lineimageview);
				
				texticon = (ImageView) itemView.findViewById(R.id.imageView1);
				
				texticon.setVisibility(View.INVISIBLE);
				
				layoutRipple = (MaterialRippleLayout) itemView.findViewById(R.id.layout_item);
				// When MainActivity.height is 900 or less, the switch is shrunk to 45 by 25.
				if (MainActivity.height<=900) {
					switchbutton.setSwitchMinWidth(45);
					switchbutton.setWidth(45);
					switchbutton.setHeight(25);
				}
				
		}
	}
	/**
	 * Positions 0, 4 and 18 are section headers. For those rows button1 shows the section label on
	 * a chatlock background, or chatlock2 for position 0, and the icon is hidden; every other row
	 * shows its icon and hides button1.
	 */
	private void Divider_Lineset(ViewHolder holder,int position){
		if (position!=0&&position!=4&&position!=18) {
			holder.texticon.setVisibility(View.VISIBLE);
			holder.button1.setVisibility(View.INVISIBLE);
		}else{
			holder.button1.setVisibility(View.VISIBLE);
			holder.button1.setBackgroundResource(R.drawable.chatlock);
			if (position==0) {
				holder.button1.setBackgroundResource(R.drawable.chatlock2);
				holder.button1.setText("   "+activity.getResources().getString(R.string.Advanced));
				
			}else if (position==4) {
				holder.button1.setText("   "+activity.getResources().getString(R.string.General));
			}else if (position==18) {
				holder.button1.setText("   "+activity.getResources().getString(R.string.about));
			}
			holder.texticon.setVisibility(View.INVISIBLE);
			
		}
	}
	/**
	 * Hides the divider under row 3 and row 17, which come just before headers 4 and 18, and under
	 * the final row 25.
	 */
	private void linevisibility(int position,ImageView imageView){
		if (position==3||position==17||position==25) {
			imageView.setVisibility(View.INVISIBLE);
		}else{
			imageView.setVisibility(View.VISIBLE);
		}
	}
	private void startservics(){
		Intent startservce=new Intent(activity, UpdateService.class);
		activity.startService(startservce);
	}
	
	/**
	 * Shows the prevent-uninstall dialog and hands it the switch. requestFeature is called before
	 * show() because Android rejects window features once the content exists. Taps outside the
	 * dialog do not close it.
	 */
	private void privent_unstaller(final SwitchCompat switchbutton) {
		
		final PreventUninstallerDialog prven_un = new PreventUninstallerDialog(activity, switchbutton);
		prven_un.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		prven_un.show();

		prven_un.setCanceledOnTouchOutside(false);
		prven_un.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));
	}
	/**
	 * The first branch whose position matches and whose flag is true checks the switch. Any other
	 * case reaches the last branch and is unchecked, unless it is position 11 with RANDOM_KEYBOARD
	 * true, which leaves the switch as it is. For example, position 9 with VISIBLE_PTNER false
	 * falls through and is unchecked because 9 is not 11.
	 */
	private void setchaked_unchaked (int position,ViewHolder holder){
		if (position==1 && Saveboolean.getbooleandata(activity, "Lock_new_App")) {
			holder.switchbutton.setChecked(true);
		}else if (position==3 && Saveboolean.getbooleandata(activity, "PREVENTINSTALLER")) {
			holder.switchbutton.setChecked(true);
		}else if (position==9 && Saveboolean.getbooleandata(activity, "VISIBLE_PTNER")) {
			holder.switchbutton.setChecked(true);
		}else if (position==10 && Saveboolean.getbooleandata(activity, "VIBRATION_ON_OFF")) {
			holder.switchbutton.setChecked(true);
		}else if (position==6 && Saveboolean.getbooleandata(activity, "FINGERPRINT")) {
			holder.switchbutton.setChecked(true);
		}else if (position!=11 || !Saveboolean.getbooleandata(activity, "RANDOM_KEYBOARD")) {
			holder.switchbutton.setChecked(false);
		}
		
		
	}
	/**
	 * One listener per row dispatches on the captured position; header rows 0 and 18, and position
	 * 4, have no action.
	 */
	private void Recyleviewclick(MaterialRippleLayout view, final int possition, final SwitchCompat switchbutton ){
		 view.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					if (possition==0) {
						
					}else if (possition==1) {
						// Toggle pattern: read the stored flag, invert it, show it on the switch,
						// then store it, so the UI and the preference stay in step.
						Boolean checked =  !Saveboolean.getbooleandata(activity, "Lock_new_App");
						switchbutton.setChecked(checked);
						Saveboolean.savebooleandata(activity, "Lock_new_App",checked);
					}else if (possition==2) {
						Intent intent = new Intent(activity,MustReadActivity.class);
					activity.startActivity(intent);
					}else if (possition==3) {
						// If prevention is off, the switch stays off and the dialog handles
						// enabling. If it is on, the switch is set off and
						// Settings.setting.toggleDeviceAdmin is called with it.
						if (!Saveboolean.getbooleandata(activity, "PREVENTINSTALLER")) {
							switchbutton.setChecked(false);
							privent_unstaller(switchbutton);
						}else {
							Boolean checked =  !Saveboolean.getbooleandata(activity, "PREVENTINSTALLER");
							switchbutton.setChecked(checked); 
							Settings.setting.toggleDeviceAdmin(switchbutton);
						}
					}else if (possition==5) {
						Settings.setting.locktypedilog(activity);
					}else if (possition==6) {
						// After fingerprint_notifaction runs, the static Finger_Utility.ispoupshoe
						// is read. If it is false, the flag and switch are forced off. If it is
						// true, the stored FINGERPRINT value is toggled.
						new Finger_Utility().fingerprint_notifaction(activity,true);
						if (!Finger_Utility.ispoupshoe) {
							switchbutton.setChecked(false);
							Saveboolean.savebooleandata(activity, "FINGERPRINT", false);
						}else{
						if (Saveboolean.getbooleandata(activity, "FINGERPRINT")) {
							switchbutton.setChecked(false);
							Saveboolean.savebooleandata(activity, "FINGERPRINT", false);
						}else{
							switchbutton.setChecked(true);
							Saveboolean.savebooleandata(activity, "FINGERPRINT", true);
						}
						}
					}else if (possition==7) {
						Intent setpass = new Intent(activity,Setpassword.class);
						// "NO" in ISSETPASSWORD is passed to the password screen, as it is for the
						// pattern screen below.
						setpass.putExtra("ISSETPASSWORD", "NO");
						activity.startActivity(setpass);
					}else if (possition==8) {
						// This static flag is set before the pattern screen starts, so that screen
						// can read it when it opens.
						Settings.ischnagepattner = true;
						Intent setpass = new Intent(activity,SampleSetPatternActivity.class);
						setpass.putExtra("ISSETPASSWORD", "NO");
						activity.startActivity(setpass);
					}else if (possition==9) {
						
						Boolean checked =  !Saveboolean.getbooleandata(activity, "VISIBLE_PTNER");
						switchbutton.setChecked(checked);
						Saveboolean.savebooleandata(activity, "VISIBLE_PTNER",checked);
	
						
					}else if (possition==10) {
						Boolean checked =  !Saveboolean.getbooleandata(activity, "VIBRATION_ON_OFF");
						switchbutton.setChecked(checked);
						Saveboolean.savebooleandata(activity, "VIBRATION_ON_OFF",checked);
					}else if (possition==11) {
						Intent intent = new Intent(activity,Random_Keybord_Tutrial.class);
						activity.startActivity(intent);
					}else if (possition==12) {
						Intent change = new Intent(activity,Change_Emial_id.class);
						activity.startActivity(change);
					}else if (possition==13) {
						Settings.showtimeDilog(activity);
					}else if (possition==14) {
						Intent  unlock = new Intent(activity , UnlockAllFolderLock.class);
						activity.startActivity(unlock);
				
					}else if (possition==15) {
						Intent  intent = new Intent(activity , FaceDownSettings.class);
						activity.startActivity(intent);
					}else if (possition==16) {
						Intent  intent = new Intent(activity , AppIconChange.class);
						activity.startActivity(intent);
					}else if (possition==17) {
						Intent  intent = new Intent(activity , LanguageList.class);
						activity.startActivity(intent);
					}else if (possition==18) {
						
					}else if (possition==19) {
						
						
						// Positions 19 and 23 both call the same rate action.
						Rate_Share_Moreapps.reteapp(activity);
						
					}else if (possition==20) {
						
						Rate_Share_Moreapps.shareapp(activity);
					
					}else if (possition==21) {
						
						Rate_Share_Moreapps.feedback(activity);
					}else if (possition==22) {
						Intent intent = new Intent(activity, Aboutapplock.class);
						activity.startActivity(intent);
					}else if (possition==23) {
						
						Rate_Share_Moreapps.reteapp(activity);
					}else if (possition==24) {
						// Opens the privacy-policy page with ACTION_VIEW, letting any installed
						// activity that handles the URL show it.
						String url = "http://www.vendor-site.example/privacy-policy.aspx";
						Intent i = new Intent(Intent.ACTION_VIEW);
						i.setData(Uri.parse(url));
						activity.startActivity(i);
					}else if (possition==25) {
						// Position 25, the last row, shows the EULA dialog directly, without
						// starting a new activity.
						SimpleEula premiseEula = new SimpleEula(activity);
						premiseEula.show();
					}
				}
			});
	}
}
