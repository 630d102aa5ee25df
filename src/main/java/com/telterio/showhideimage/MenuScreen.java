/*
 * Runs the vault's home screen. It shows a one-row horizontal list of image folders read from a
 * folder-name database, a header whose colors and texts follow a recomputed scan score from 0 to
 * 6, tiles that start other feature activities, an update prompt and a native ad slot.
 * onCreateView finds the views and wires the listeners once, and onResume reloads the folder list,
 * rebuilds the adapter, recomputes the score and requests an ad. A folder tap passes a password
 * gate before any folder screen or dialog opens. Deleting a folder moves its records to the
 * recycle table on a worker thread, then updates the list on the main thread through a Handler. Ad
 * state is shared through static fields here and on SplashScreen, and the Facebook and AdMob
 * requests fall back to each other once per round.
 */
package com.telterio.showhideimage;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.add.com.AdMobNativeAds;
import com.add.com.AdUtility;
import com.add.com.JsonParsing;
import com.balysv.materialripple.MaterialRippleLayout;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.telterio.allarrylist.FolderNmaeDatabase;
import com.telterio.allarrylist.FolderPasswordDatabase;
import com.telterio.allarrylist.Hide_and_Unhide_DB;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.allarrylist.ShowCaseView;
import com.telterio.allarrylist.Utility;
import com.telterio.applock.DataBaseUnlockapp;
import com.telterio.applock.Installapplication;
import com.telterio.applock.Saveboolean;
import com.telterio.dilog.AssibilityServicsDilog;
import com.telterio.dilog.FolderDilog;
import com.telterio.dilog.FolderOption;
import com.telterio.dilog.FolderPassword;
import com.telterio.dilog.UdateDialog;
import com.telterio.navation.MainActivity;
import com.telterio.settings.MustReadActivity;
import com.telterio.settings.Rate_Share_Moreapps;
import com.telterio.settings.SplashScreen;
import com.mivino.IntruderSelfe.PhotoListActivity;
import com.renbeza.boost.BostActivity;
import com.renbeza.boost.BostDetailsActivity;
import com.renbeza.loginscreen.Launcheractivity;
import com.renbeza.recyleview.RecyleViewDataBase;
import com.renbeza.scane.Get_image_video;
import com.renbeza.scane.ScaneActivity;
import com.renbeza.security.R;
import com.renbeza.spacecleaner.Menu_CleanSpace;

import io.codetail.circualrevealsample.widget.CustomScrollView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The fragment itself is passed as the adapter's row click listener and as the Facebook native ad
 * listener, so row taps and ad callbacks both land in the methods below.
 */
public class MenuScreen extends Fragment implements Hide_album_Adpter.ViewHolder.ClickListener, NativeAdListener {

    FolderNmaeDatabase folderNmaeDatabase;
    FolderPasswordDatabase folderPasswordDatabase;
    RecyleViewDataBase recyleViewDataBase;
    /**
     * True while a Facebook native ad request started by fb_nativeddload is pending; onAdLoaded
     * and onError clear it, and LoadNativeAdsAdmob won't start a fresh AdMob request while it is
     * set. Being static, it is shared by every instance.
     */
    public static boolean IsFacebook = false;
    /**
     * True while an AdMob request is pending; it is cleared when that ad loads or fails, and
     * fb_nativeddload refuses to start a Facebook request while it is set, so the two networks are
     * not asked at the same moment.
     */
    public static boolean IsAdmobAds = false;


    /**
     * Assigned to this in every onCreateView and never cleared here, so it refers to the fragment
     * whose view was created last.
     */
    public static MenuScreen hide_ImageAlbumActivity;
    public static int chakelayout = 1;
    public static int privas_space;
    /*------------Folder----------------*/
    ArrayList<String[]> folder_list = new ArrayList<>();
    /*--------RecyclerView-------------*/
    RecyclerView mRecyclerView;
    /*----------------RecyclView  Adpter--------------------------*/
    private Hide_album_Adpter hide_album_Adpter;

    /**
     * nativeaddrelativelayout_long wraps the whole ad slot and is made visible whenever either
     * network's ad is shown; actiobar is the bar repainted together with the header.
     */
    RelativeLayout nativeaddrelativelayout_long, actiobar;
    View includedLayout_longadd;

    View View_applock;
    View View_break_in_alrt;
    View view_spaceclenr;
    View view_boster;

    /**
     * Spacing in pixels equal to 1.5% of the display height, truncated: a 1920 px tall display
     * gives 1920 * 1.5 / 100 = 28.8, stored as 28.
     */
    int perce;
    RelativeLayout toplayout;
    TextView scannutton;
    TextView appnametext, issunumbertext, apprisktext;
    /**
     * True while the app name is showing. The scroll listener flips it on each swap, so each
     * animation starts once per threshold crossing instead of on every scroll event.
     */
    boolean isstartanimatio = true;

    View rootView, ad_four_layout;
    /**
     * Non-null only while a folder delete is running. AsyncTask_Deleteimage creates it only when
     * it is null, and the completion Handler dismisses it and sets it back to null, so a second
     * dialog does not stack on the first.
     */
    ProgressDialog progress_delete;
    Handler mHandler;
    Hide_and_Unhide_DB hide_and_Unhide_DB;
    LinearLayout topds_area;
    ImageView scaneimage, reddotimageview, fab, LodingImage;


    /**
     * Records of the hidden images in the folder being deleted; filled before the worker thread
     * starts and then read by it.
     */
    ArrayList<HidendataStore> hideimagepath;
    /**
     * Worker of the latest delete; the completion Handler interrupts it if it is still alive.
     */
    Thread thread_delete = null;

    /**
     * Set once the update string carries the forced flag. Nothing here sets it back to false, so
     * from then on every onResume calls UpdateDilogCall again.
     */
    boolean ISforceupdate = false;
    /**
     * Static guard that allows one network switch per ad round. callNativeAds sets it true, and
     * the first failure on either network sets it false before asking the other network, so a
     * second failure does not bounce back again.
     */
    static boolean IscallOneTime = true;

    public MenuScreen() {

    }

    /**
     * Builds the view in a fixed order: database helpers first, then the header views, then the
     * folder list and listener setup, then the ad slot in its loading state, and last the update
     * check.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment machinery adds the returned view
        // to the container itself.
        rootView = inflater.inflate(R.layout.imagealbumgride, container, false);
        hide_ImageAlbumActivity = this;
        set_uperoptionMenu();
        {
            // A fresh list and fresh database helpers are made for each new view, so no rows carry
            // over from an earlier view.
            folder_list = new ArrayList<>();
            folderNmaeDatabase = new FolderNmaeDatabase(getActivity());
            folderPasswordDatabase = new FolderPasswordDatabase(getActivity());
            recyleViewDataBase = new RecyleViewDataBase(getActivity());
        }
        {
            // These views are needed by later steps: top_layout_colorchange paints toplayout,
            // actiobar and scannutton, and the scroll listener toggles scannutton, so these
            // lookups must run before those setup calls.
            toplayout = (RelativeLayout) rootView.findViewById(R.id.toplayout);
            actiobar = (RelativeLayout) rootView.findViewById(R.id.cardLayout23);
            scannutton = (TextView) rootView.findViewById(R.id.bustbuttton);
            apprisktext = (TextView) rootView.findViewById(R.id.risk);
            issunumbertext = (TextView) rootView.findViewById(R.id.issu);
        }
        {
            // Keeps at least one image folder: with none stored, a default folder is inserted with
            // the same text for both names and the list is read again.
            // update_adpter_after_delete_folder relies on this by refusing to delete the last
            // folder.
            folder_list = folderNmaeDatabase.get_allfoldername("imagefolder");
            if (folder_list.size() == 0) {
                folderNmaeDatabase.insertApp_Data("My Image", "My Image", "imagefolder");
                folder_list = folderNmaeDatabase.get_allfoldername("imagefolder");
            }
            // Only the fixed size and the spacing are set here; the adapter and layout manager are
            // attached in onResume through setGridRecyclerView.
            mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerView);
            mRecyclerView.setHasFixedSize(true);
            perce = (int) ((getActivity().getWindowManager().getDefaultDisplay().getHeight() * 1.5) / 100);
            // The derived pixel spacing perce is handed to the item decoration.
            mRecyclerView.addItemDecoration(new GridSpacing(1, perce, false));
            // Each of these setup calls looks up its own views from rootView, so they depend on
            // the inflation and the lookups above having run.
            floatingbutton_possition();
            button_Button_Click();
            croess_promotion_one();
            actiobarButton();
            uperlayout();
            uper_scane_button_animation();

            // The ripple container found directly under rootView opens the gallery activity when
            // tapped.
            MaterialRippleLayout clickbleapplock = (MaterialRippleLayout) rootView.findViewById(R.id.ripple);
            clickbleapplock.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent photoGallery = new Intent(getActivity(), GalleryVaultActivityMain.class);
                    startActivity(photoGallery);
                }
            });
        }
        {
            // The ad slot starts in its loading state: the outer wrapper is visible, both the
            // AdMob frame and the Facebook container are gone, and only the loading image shows
            // until one network delivers an ad.
            nativeaddrelativelayout_long = (RelativeLayout) rootView.findViewById(R.id.nativeaddlay);
            nativeaddrelativelayout_long.setVisibility(View.VISIBLE);
            admobadlayout = (FrameLayout) rootView.findViewById(R.id.fl_adplaceholder);
            admobadlayout.setVisibility(View.GONE);
            nativeAdLayout = (NativeAdLayout) rootView.findViewById(R.id.native_ad_container);
            nativeAdLayout.setVisibility(View.GONE);

            LodingImage = (ImageView) rootView.findViewById(R.id.nativeadsloding);
            LodingImage.setVisibility(View.VISIBLE);
        }
        {
            // The update check runs once each time the view is built; onResume repeats it only
            // after the forced flag was set.
            UpdateDilogCall();
        }
        return rootView;
    }

    /**
     * Divides pixels by the density factor densityDpi / 160. On a 480 dpi screen the factor is 3,
     * so 300 px becomes 100 dp.
     */
    public static float convertPixelsToDp(float px, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return px / (metrics.densityDpi / 160f);
    }

    /**
     * A new adapter is built over the current folder_list on every call, so callers replace
     * folder_list before calling. isadd is passed through; it is false only after a delete leaves
     * a single folder.
     */
    public void setGridRecyclerView(boolean isadd) {
        hide_album_Adpter = new Hide_album_Adpter(getActivity(), folder_list, true, mRecyclerView, this, isadd, "MenuScreen");
        mRecyclerView.setAdapter(hide_album_Adpter);
        // One span with HORIZONTAL orientation lays the folders out as a single row scrolled
        // sideways.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1, GridLayoutManager.HORIZONTAL, false));

    }

    /**
     * Opens the new-folder dialog from the floating button. requestFeature has to run before show,
     * because a window feature can't be requested once the dialog's content is set.
     */
    private void imagedetails_dilog_Call() {
        final FolderDilog folderDilog = new FolderDilog(getActivity(), "MenuScreen");
        folderDilog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        folderDilog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        folderDilog.show();
        folderDilog.setCanceledOnTouchOutside(false);
        // The transparent window background leaves only the dialog layout's own shape visible, and
        // touches outside the dialog don't dismiss it.
        folderDilog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void onResume() {
        super.onResume();
        visible_invisible_red_dot();
        button_Button_Click();
        // Clearing empties the list object the previous adapter still holds, before a fresh list
        // from the database replaces the field.
        folder_list.clear();
        folder_list = folderNmaeDatabase.get_allfoldername("imagefolder");
        // Rebuilding the adapter, rather than notifying the old one, picks up folders added,
        // renamed or removed while the screen was away.
        setGridRecyclerView(true);
        // Rebinds the floating button's click listener before floating_button_animation shows the
        // button.
        floatingbutton_possition();
        floating_button_animation(true);
        // Recomputes the scan score and repaints the header on every return to the screen, since
        // the checks it counts can change while the user is elsewhere.
        top_layout_colorchange();
        // Ads are requested only when the network check passes; otherwise the slot keeps whatever
        // it showed before.
        if (Rate_Share_Moreapps.isNetworkAvaliable(getActivity(), false)) {
            callNativeAds();
        }
        // Once the forced flag is set, every return to the screen shows the forced update dialog
        // again.
        if (ISforceupdate) {
            UpdateDilogCall();
        }

    }

    @Override
    public void onPause() {
        // Sets the shared refresh flag so the next onResume plays the floating button's entry
        // animation again; the button is hidden here so that the animation starts from an
        // invisible state.
        SplashScreen.isrefrsh = true;
        if (fab != null) {
            fab.setVisibility(View.INVISIBLE);
        }
        super.onPause();
    }

    /*-----------------------------------------Folder CLick-----*/
    @Override
    public void onItemClicked(int position) {
        // Opens the folder only when it has no password (ispassword yields the text "null") or
        // Utility reports that its password was already given; otherwise the password dialog opens
        // for that position. folder[1] is the key used by the password and delete code, and
        // folder[0] goes along as the other name. Index or null errors from a stale position are
        // swallowed, and the tap does nothing.
        try {
            String[] folder = folder_list.get(position);
            if (folderPasswordDatabase.ispassword(folder[1]).equalsIgnoreCase("null") || Utility.isPassword_give_alreay(folder[1])) {
                Intent intent = new Intent(getActivity(), Show_Hide_image_Gridview.class);
                // The folder screen starts with FLAG_ACTIVITY_NEW_TASK and receives both folder
                // names as extras.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("FOLDERNAME", folder[1]);
                intent.putExtra("FOLDERORIGNALNAME", folder[0]);
                startActivity(intent);
            } else {
                password_Poup(position);
            }
        } catch (IndexOutOfBoundsException e) {

        } catch (NullPointerException e) {

        }

    }

    /**
     * Applies the same password gate as a normal tap, but an open folder shows the options dialog
     * instead of the folder screen; the method always returns false.
     */
    @Override
    public boolean onItemLongClicked(int position) {
        try {
            String[] folder = folder_list.get(position);
            if (folderPasswordDatabase.ispassword(folder[1]).equalsIgnoreCase("null") || Utility.isPassword_give_alreay(folder[1])) {
                option_dilog_Call(position);
            } else {
                password_Poup(position);
            }
        } catch (IndexOutOfBoundsException e) {

        } catch (NullPointerException e) {

        }
        return false;
    }

    /**
     * Repeats the gate, so a direct call for a locked folder still asks for the password first.
     * The option dialog receives the whole folder_list and the position.
     */
    public void option_dilog_Call(int posions) {
        try {
            String[] folder = folder_list.get(posions);
            if (folderPasswordDatabase.ispassword(folder[1]).equalsIgnoreCase("null") || Utility.isPassword_give_alreay(folder[1])) {
                final FolderOption folderOption = new FolderOption(getActivity(), "IMAGE", folder_list, posions, "MenuScreen");
                folderOption.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                folderOption.show();
                folderOption.setCanceledOnTouchOutside(false);
                folderOption.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            } else {
                password_Poup(posions);
            }
        } catch (IndexOutOfBoundsException e) {

        } catch (NullPointerException e) {

        }

    }

    /**
     * Refuses with a toast when only one folder exists, which keeps the one-folder minimum;
     * otherwise it starts the background delete. Any exception, for example from an out-of-range
     * position, is swallowed and nothing changes.
     */
    public void update_adpter_after_delete_folder(int posions) {
        try {
            String[] folder = folder_list.get(posions);
            if (folder_list.size() == 1) {
                Toast.makeText(getActivity(), "can not delete", Toast.LENGTH_SHORT).show();
            } else {
                if (posions != -1) {
                    AsyncTask_Deleteimage(folder[1], posions);
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * Reloads the whole list from the database and rebuilds the adapter, so the new folder appears
     * at whatever position the database returns it; any failure is swallowed.
     */
    public void update_adpter_after_Add_folder(String foldername, boolean isenavle) {
        try {
            folder_list = folderNmaeDatabase.get_allfoldername("imagefolder");
            setGridRecyclerView(true);
        } catch (Exception e) {

        }
    }

    /**
     * Only redraws the existing rows; the adapter must already exist, which holds once onResume
     * has run.
     */
    public void update_after_movefolderimage() {
        hide_album_Adpter.notifyDataSetChanged();
    }

    public void set_uperoptionMenu() {

    }


    /**
     * The header block is optional in the layout, so everything here is skipped when it is absent;
     * otherwise its scan image spins and opens the scan activity when tapped.
     */
    private void uperlayout() {
        View uperlayut = rootView.findViewById(R.id.uerlayout);
        if (uperlayut != null) {
            scaneimage = (ImageView) uperlayut.findViewById(R.id.scaneimage);
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.roate_scane_image);
            scaneimage.startAnimation(animation);
            scaneimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), ScaneActivity.class);
                    startActivity(intent);

                }
            });
        }
    }

    /*--------------Floating Button---------------*/
    private void floatingbutton_possition() {
        // Looked up again on every call, so both onCreateView and onResume leave a bound listener
        // on the current view.
        fab = (ImageView) rootView.findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imagedetails_dilog_Call();
            }
        });
        // The showcase flag is consumed on its first read: when it is set, it is saved as false,
        // so later calls see false.
        boolean showcase = ShowCaseView.get_butonShocse(getActivity());
        if (showcase) {
            ShowCaseView.saveButtonshowcase(getContext(), false);
        }
    }

    /**
     * The red dot blinks while the saved SELFE flag is true, and is hidden with its animation
     * cleared otherwise; the null check lets layouts without the dot pass.
     */
    public void visible_invisible_red_dot() {
        final Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.blink);
        reddotimageview = (ImageView) rootView.findViewById(R.id.reddot);
        if (reddotimageview != null) {
            if (Saveboolean.getbooleandata(getActivity(), "SELFE")) {
                reddotimageview.setVisibility(View.VISIBLE);
                reddotimageview.startAnimation(animation);
            } else {
                reddotimageview.setVisibility(View.INVISIBLE);
                reddotimageview.clearAnimation();
            }
        }
    }

    private void floating_button_animation(boolean isrefrsh) {
        // Runs only when the shared refresh flag is set, which onPause does. The entry animation
        // then starts 200 ms later through a Handler created here, and the button is made visible
        // and clickable as it plays.
        if (SplashScreen.isrefrsh) {
            mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {
                public void run() {

                    final Animation animation = (AnimationUtils.loadAnimation(getActivity(), R.anim.floationbuttonanimation));
                    fab.startAnimation(animation);
                    fab.setVisibility(View.VISIBLE);
                    fab.setClickable(true);
                    fab.setVisibility(View.VISIBLE);
                }
            }, 200);
        }
    }

    /*---------------Background Thread Asynck--------------*/
    public void AsyncTask_Deleteimage(final String foldername, final int position) {
        // Shows a non-cancelable progress dialog on the main thread; when this method is itself
        // called on the main thread, the runnable runs at once. The null check keeps a second
        // delete from stacking another dialog.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progress_delete == null) {
                    progress_delete = new ProgressDialog(getActivity());
                    progress_delete.setMessage(getResources().getString(R.string.folder_Deleteing_V));
                    progress_delete.show();
                    progress_delete.setCancelable(false);
                    progress_delete.setCanceledOnTouchOutside(false);
                }
            }
        });
        // The folder's hidden image records are read on the calling thread before the worker
        // starts, so the worker only copies and removes rows.
        hideimagepath = new ArrayList<>();
        hide_and_Unhide_DB = new Hide_and_Unhide_DB(getActivity());
        hideimagepath = hide_and_Unhide_DB.getAllapps_lock_unlock("image", foldername);
        // A Handler created this way binds to the calling thread's looper, so this method must run
        // on a thread with a looper, normally the main thread; handleMessage then updates the
        // adapter and views on that thread.
        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The folder row is deleted even when moving its records failed, because the
                // worker sends the message from its finally block.
                folderNmaeDatabase.Delete_folder(foldername);
                // The position was captured when the delete started. It indexes folder_list as it
                // was at that moment; the folders after it are bound again at their new positions.
                folder_list.remove(position);
                hide_album_Adpter.notifyItemRemoved(position);
                // Rebinds the rows that shifted left: with five folders and position 1 deleted,
                // four remain and rows 1 to 3 are rebound (start 1, count 4 - 1 = 3).
                hide_album_Adpter.notifyItemRangeChanged(position, folder_list.size() - position);
                // When one folder is left, the list is reloaded and the adapter rebuilt with isadd
                // false, the only call here that passes false.
                if (folder_list.size() == 1) {
                    folder_list = folderNmaeDatabase.get_allfoldername("imagefolder");
                    setGridRecyclerView(false);
                }
                // Dismissing the dialog and setting the field to null lets the next delete create
                // a new dialog.
                if (progress_delete != null) {
                    progress_delete.dismiss();
                    progress_delete = null;
                }
                if (thread_delete != null) {
                    if (thread_delete.isAlive()) {
                        thread_delete.interrupt();
                    }
                }
            }
        };
        thread_delete = new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // Each record is first inserted into the recycle table with its hidden path,
                    // type "image" and original path, then removed from the hidden table by its
                    // hidden path. An exception stops the loop: records already moved stay moved,
                    // and the rest stay hidden.
                    for (int i = 0; i < hideimagepath.size(); i++) {
                        recyleViewDataBase.insertApp_Data(hideimagepath.get(i).getHiden_folder_path(), "image", hideimagepath.get(i).getImage_orignal_path());
                        hide_and_Unhide_DB.remove(hideimagepath.get(i).getHiden_folder_path());
                    }

                } catch (Exception e) {
                } finally {
                    // The completion message is sent whether the loop finished or failed, so the
                    // completion step on the Handler runs in both cases.
                    handler.sendEmptyMessage(0);
                }
            }
        };
        thread_delete.start();

    }

    /*..............Show Password Dialog.................*/
    private void password_Poup(int posions) {
        // The password dialog receives the whole folder list and the position of the tapped
        // folder.
        final FolderPassword folderPassword = new FolderPassword(getActivity(), folder_list, false, posions);
        folderPassword.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        folderPassword.show();
        folderPassword.setCanceledOnTouchOutside(false);
        folderPassword.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /*-----------------Uninstall Text---------------------*/

    private void uninstallergide() {
        try {
            final RelativeLayout uperlayout = (RelativeLayout) rootView.findViewById(R.id.uperlayout_alart);
            final RelativeLayout cutlayout = (RelativeLayout) rootView.findViewById(R.id.cutbuttonlayout);
            final TextView uninstallerText = (TextView) rootView.findViewById(R.id.uninstall_unstraction);
            uninstallerText.setTextColor(Color.parseColor("#808080"));
            hide_and_Unhide_DB = new Hide_and_Unhide_DB(getActivity());
            final int size = hide_and_Unhide_DB.get_hide_image_size("image");

            CustomScrollView customScrollView = (CustomScrollView) rootView.findViewById(R.id.horizontalScrollView);
            customScrollView.setEnableScrolling(false);

            if (size > 0) {
                final Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.textmoveanimatiom);
                uninstallerText.startAnimation(animation);

                uperlayout.setVisibility(View.VISIBLE);
                cutlayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        uperlayout.setVisibility(View.GONE);
                    }
                });
            } else {
                uperlayout.setVisibility(View.GONE);

            }
            uperlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(getActivity(), MustReadActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                    startActivity(intent);
                                    getActivity().overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out);
                                }
                            });
                        }
                    }, 200);
                }
            });
        } catch (NullPointerException e) {

        }
    }

    public int dpToPx(float dp) {
        float densityDpi = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * densityDpi);
    }

    protected int calculateSwipeRefreshFullHeight() {
        int height = 0;
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            height += mRecyclerView.getChildAt(i).getHeight();
        }
        return height;
    }

    /*---------------------ActionBar ---------------------------*/

    private void actiobarButton() {
        // Opens the navigation drawer through MainActivity's static fields only when both the
        // activity instance and its drawer are set, so a tap before they exist does nothing.
        MaterialRippleLayout drawableopenlayout = (MaterialRippleLayout) rootView.findViewById(R.id.drawableopen);
        drawableopenlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MainActivity.mainActivity != null) {
                    if (MainActivity.mDrawerLayout != null) {
                        MainActivity.mDrawerLayout.openDrawer(Gravity.START);
                    }
                }
            }
        });
    }

    /*-------------------Croess Promotaion hare-------------------*/

    private void croess_promotion_one() {

        // Each of the four tiles is an include of one layout, so the child ids repeat. Each child
        // is therefore looked up inside its own included view, because a search from rootView
        // would return the first tile's children every time.
        View_applock = rootView.findViewById(R.id.fetuew_applock);
        RelativeLayout applock_rl = (RelativeLayout) View_applock.findViewById(R.id.slider);
        TextView applock_detail = (TextView) applock_rl.findViewById(R.id.detaildis);
        TextView applockname = (TextView) applock_rl.findViewById(R.id.fname);
        TextView applocktrybutton = (TextView) applock_rl.findViewById(R.id.trybutton);
        ImageView applockimage = (ImageView) applock_rl.findViewById(R.id.appicon);
        MaterialRippleLayout appclickbleapplock = (MaterialRippleLayout) applock_rl.findViewById(R.id.ripple);
        applocktrybutton.setText(getResources().getString(R.string.unlockbutton));
        applock_detail.setText(getResources().getString(R.string.screentwoLower));
        applockname.setText(getResources().getString(R.string.Applock));
        applockimage.setImageResource(R.drawable.apprecoscan);
        appclickbleapplock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The app lock tile opens the installed-application list.
                Intent intaallapplic = new Intent(getActivity(), Installapplication.class);
                startActivity(intaallapplic);
            }
        });

        /*-----------------Break In Alarm-------------------------*/
        View_break_in_alrt = rootView.findViewById(R.id.fetuew_b_in_alert);

        // Same lookup pattern for the break-in alert tile, whose tap opens the photo list.
        RelativeLayout break_in_Rr = (RelativeLayout) View_break_in_alrt.findViewById(R.id.slider);
        TextView break_in_detail = (TextView) break_in_Rr.findViewById(R.id.detaildis);
        TextView break_in_name = (TextView) break_in_Rr.findViewById(R.id.fname);
        TextView break_in_trybutton = (TextView) break_in_Rr.findViewById(R.id.trybutton);
        ImageView breal_in_imageview = (ImageView) break_in_Rr.findViewById(R.id.appicon);
        MaterialRippleLayout break_in_ripplelayout = (MaterialRippleLayout) break_in_Rr.findViewById(R.id.ripple);

        break_in_trybutton.setText(getResources().getString(R.string.nextbuttontext));
        break_in_detail.setText(getResources().getString(R.string.unlocking_wrong));
        break_in_name.setText(getResources().getString(R.string.induderselfr));
        breal_in_imageview.setImageResource(R.drawable.break_in_f);

        break_in_ripplelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent breakin = new Intent(getActivity(), PhotoListActivity.class);
                startActivity(breakin);
            }
        });
        /*---------------------------Boster-----------------------------*/
        view_boster = rootView.findViewById(R.id.fetuew_bost);

        // Same lookup pattern for the boost tile.
        RelativeLayout boyser_rl = (RelativeLayout) view_boster.findViewById(R.id.slider);
        TextView boyster_detail = (TextView) boyser_rl.findViewById(R.id.detaildis);
        TextView boysterrname = (TextView) boyser_rl.findViewById(R.id.fname);
        TextView boysterrtrybutton = (TextView) boyser_rl.findViewById(R.id.trybutton);
        ImageView boyser_imageview = (ImageView) boyser_rl.findViewById(R.id.appicon);
        MaterialRippleLayout boyser_ripplelayout = (MaterialRippleLayout) boyser_rl.findViewById(R.id.ripple);
        boysterrtrybutton.setText(getResources().getString(R.string.BoostButton));
        boyster_detail.setText(getResources().getString(R.string.Boot_Dis));
        boysterrname.setText(getResources().getString(R.string.Boost));
        boyser_imageview.setImageResource(R.drawable.boster_icon_f);

        boyser_ripplelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The boost tile picks its screen by the saved boost time: 0 opens the boost
                // activity, and any other value opens the details screen.
                if (Saveboolean.getBostTime(getActivity()) == 0) {
                    Intent boster = new Intent(getActivity(), BostActivity.class);
                    startActivity(boster);
                } else {
                    Intent boster = new Intent(getActivity(), BostDetailsActivity.class);
                    startActivity(boster);
                }

            }
        });

        /*-----------------------Spacecleaner---------------------------*/

        view_spaceclenr = rootView.findViewById(R.id.feturespaceclenar);

        // Same lookup pattern for the space cleaner tile, whose tap opens the clean-space screen.
        RelativeLayout space_cleaner_clm = (RelativeLayout) view_spaceclenr.findViewById(R.id.slider);
        TextView space_cleaner_detail = (TextView) space_cleaner_clm.findViewById(R.id.detaildis);
        TextView space_cleaner_name = (TextView) space_cleaner_clm.findViewById(R.id.fname);
        TextView space_cleaner_trybutton = (TextView) space_cleaner_clm.findViewById(R.id.trybutton);
        ImageView space_cleaner_imageview = (ImageView) space_cleaner_clm.findViewById(R.id.appicon);
        MaterialRippleLayout space_cleaner_ripplelayout = (MaterialRippleLayout) space_cleaner_clm.findViewById(R.id.ripple);

        space_cleaner_trybutton.setText(getResources().getString(R.string.clean_space));
        space_cleaner_detail.setText(getResources().getString(R.string.Cleanunwanted));
        space_cleaner_name.setText(getResources().getString(R.string.spacecleaner));
        space_cleaner_imageview.setImageResource(R.drawable.clenear);

        space_cleaner_ripplelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent spacecleaner = new Intent(getActivity(), Menu_CleanSpace.class);
                startActivity(spacecleaner);
            }
        });

    }

    /* Swaps the app name for the scan button while the page is scrolled down. */
    private void uper_scane_button_animation() {
        // Two animation pairs are used. Scrolling down slides the scan button in while the name
        // fades out, and scrolling back slides it out while the name fades in. The listeners below
        // finish each swap by changing visibility when the animation ends, not when it starts, so
        // the outgoing view stays visible while it animates.
        appnametext = (TextView) rootView.findViewById(R.id.applockbutton);
        final Animation appname_A_in = AnimationUtils.loadAnimation(getActivity(), R.anim.scan_button_in);
        final Animation appname_A_fadeout = AnimationUtils.loadAnimation(getActivity(), R.anim.appname_f_in);

        final Animation scan_A_out = AnimationUtils.loadAnimation(getActivity(), R.anim.scan_button_out);
        final Animation appname_A_fadein = AnimationUtils.loadAnimation(getActivity(), R.anim.appname_f_out);

        // When the name's fade-out ends, the name is removed from the layout with GONE.
        appname_A_fadeout.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                appnametext.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // When the scan button's exit ends, the button is removed and the name is shown again, so
        // the name reappears only after the button has left.
        scan_A_out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                scannutton.setVisibility(View.GONE);
                appnametext.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        final ScrollView scr = (ScrollView) rootView.findViewById(R.id.scrollView);
        scr.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // The scroll offset is converted to dp so the thresholds do not depend on screen
                // density. The gap between 185 and 170 dp keeps small scrolls near one edge from
                // toggling back and forth: on a 320 dpi screen (factor 2), the swap in happens at
                // 370 px and the swap back at 340 px, and between them nothing changes.
                float scrollY = scr.getScrollY();
                if (convertPixelsToDp(scrollY, getActivity()) >= 185 && isstartanimatio) {
                    isstartanimatio = false;
                    scannutton.setVisibility(View.VISIBLE);
                    scannutton.startAnimation(appname_A_in);
                    appnametext.startAnimation(appname_A_fadeout);
                } else if (convertPixelsToDp(scrollY, getActivity()) <= 170 && !isstartanimatio) {
                    isstartanimatio = true;
                    scannutton.startAnimation(scan_A_out);
                    // Cancels any animation still running on the name before its fade-in starts.
                    appnametext.clearAnimation();
                    appnametext.startAnimation(appname_A_fadein);

                }
            }
        });

        // The scan button opens the same scan activity as the header's scan image.
        scannutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent scane = new Intent(getActivity(), ScaneActivity.class);
                startActivity(scane);
            }
        });
    }

    private void button_Button_Click() {

    }

    private void top_layout_colorchange() {
        // Recomputes the score first, then reads it. Scores 2 or 3 get the first palette and the
        // optimizable text. Scores 4 to 6 get the second palette and the R.string.safe text only
        // when PREVENTINSTALLER is set, and the first palette otherwise. Scores 0 or 1 get the
        // third palette and the in-danger text. The issue count shown is 6 minus the score, so a
        // score of 3 shows 3.
        try {
            scane_image_vide_brek_etc();
            int scan_percantage = Saveboolean.get_scan_percantage(getActivity());
            if (Saveboolean.get_scan_percantage(getActivity()) == 2 || Saveboolean.get_scan_percantage(getActivity()) == 3) {
                int[] colors = {Color.parseColor("#ED8D00"), Color.parseColor("#F49801"), Color.parseColor("#CE8002")};
                // View.setBackground exists from API 16, so on older devices only the texts change
                // and the colors stay as they were.
                if (Build.VERSION.SDK_INT >= 16) {
                    GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
                    toplayout.setBackground(gd);
                    /*----------Action bar color---------------*/
                    actiobar.setBackgroundColor(Color.parseColor("#ED8D00"));
                    // The scan button's pill shape uses the top color of the same palette, with a
                    // 2 px white stroke and a 50 px corner radius.
                    GradientDrawable shape = new GradientDrawable();
                    shape.setShape(GradientDrawable.RECTANGLE);
                    shape.setCornerRadius(50f);
                    shape.setColor(Color.parseColor("#ED8D00"));
                    shape.setStroke(2, Color.WHITE);

                    scannutton.setBackground(shape);
                    // MainActivity's status and side color calls receive the same top color as the
                    // header.
                    MainActivity.statuscolor("#ED8D00");
                    MainActivity.set_sidebg(Color.parseColor("#ED8D00"));
                }
                if (apprisktext != null) {
                    apprisktext.setText(getResources().getString(R.string.optimizable));
                }
                if (issunumbertext != null) {
                    issunumbertext.setText((6 - scan_percantage) + " " + getResources().getString(R.string.moreissufound));
                }

            } else if (Saveboolean.get_scan_percantage(getActivity()) >= 4) {
                if (Saveboolean.getbooleandata(getActivity(), "PREVENTINSTALLER")) {
                    int[] colors = {Color.parseColor("#3C8EDA"), Color.parseColor("#3B89D5"), Color.parseColor("#2E66A5")};
                    if (Build.VERSION.SDK_INT >= 16) {
                        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
                        toplayout.setBackground(gd);
                        /*-----color---------*/
                        actiobar.setBackgroundColor(Color.parseColor("#3C8EDA"));
                        GradientDrawable shape = new GradientDrawable();
                        shape.setShape(GradientDrawable.RECTANGLE);
                        shape.setCornerRadius(50f);
                        shape.setColor(Color.parseColor("#3C8EDA"));
                        shape.setStroke(2, Color.WHITE);

                        scannutton.setBackground(shape);
                        MainActivity.statuscolor("#3C8EDA");
                        MainActivity.set_sidebg(Color.parseColor("#3C8EDA"));
                    }
                    if (apprisktext != null) {
                        apprisktext.setText(getResources().getString(R.string.safe));
                    }
                    if (issunumbertext != null) {

                        // Only the full score of 6 reads as no issues; a score of 4 or 5 with the
                        // installer flag still shows 2 or 1 issues.
                        if (scan_percantage == 6) {
                            issunumbertext.setText(getResources().getString(R.string.noissufound));
                        } else {
                            issunumbertext.setText((6 - scan_percantage) + " " + getResources().getString(R.string.moreissufound));
                        }
                    }

                } else {
                    int[] colors = {Color.parseColor("#ED8D00"), Color.parseColor("#F49801"), Color.parseColor("#CE8002")};
                    if (Build.VERSION.SDK_INT >= 16) {
                        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
                        toplayout.setBackground(gd);
                        /*----------Action bar color---------------*/
                        actiobar.setBackgroundColor(Color.parseColor("#ED8D00"));
                        GradientDrawable shape = new GradientDrawable();
                        shape.setShape(GradientDrawable.RECTANGLE);
                        shape.setCornerRadius(50f);
                        shape.setColor(Color.parseColor("#ED8D00"));
                        shape.setStroke(2, Color.WHITE);

                        scannutton.setBackground(shape);

                        MainActivity.statuscolor("#ED8D00");
                        MainActivity.set_sidebg(Color.parseColor("#ED8D00"));
                    }
                    if (apprisktext != null) {
                        apprisktext.setText(getResources().getString(R.string.optimizable));
                    }
                    if (issunumbertext != null) {
                        issunumbertext.setText((6 - scan_percantage) + " " + getResources().getString(R.string.moreissufound));

                    }


                }
            } else {
                int[] colors = {Color.parseColor("#e63f3f"), Color.parseColor("#d43b3b"), Color.parseColor("#a42020")};

                if (Build.VERSION.SDK_INT >= 16) {
                    GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
                    toplayout.setBackground(gd);
                    /*----------Action bar color---------------*/
                    actiobar.setBackgroundColor(Color.parseColor("#e63f3f"));
                    GradientDrawable shape = new GradientDrawable();
                    shape.setShape(GradientDrawable.RECTANGLE);
                    shape.setCornerRadius(50f);
                    shape.setColor(Color.parseColor("#e63f3f"));
                    shape.setStroke(2, Color.WHITE);

                    scannutton.setBackground(shape);
                    MainActivity.statuscolor("#e63f3f");
                    MainActivity.set_sidebg(Color.parseColor("#e63f3f"));
                }
                if (apprisktext != null) {
                    // In the danger case the risk text also carries the count on a second line,
                    // with no space between the number and the issues text.
                    apprisktext.setText(getResources().getString(R.string.InDanger) + "\n" + (6 - scan_percantage) + getResources().getString(R.string.moreissufound));
                }
                if (issunumbertext != null) {
                    issunumbertext.setText((6 - scan_percantage) + " " + getResources().getString(R.string.moreissufound));
                }
            }
        } catch (NullPointerException e) {
        }
    }

    /* Recomputes the saved scan score, one point per passed check. */
    public void scane_image_vide_brek_etc() {
        // Resetting to 0 first makes repeated calls from onResume recount from scratch instead of
        // adding to the previous score. Each check below reads the stored value and writes it back
        // plus one, so the score ends between 0 and 6.
        Saveboolean.save_acan_percantage(getActivity(), 0);
        // One point when the image path list comes back empty, and another when the video path
        // list does.
        if (Get_image_video.getAllShownImagesPath(getActivity()).size() == 0) {
            Saveboolean.save_acan_percantage(getActivity(), Saveboolean.get_scan_percantage(getActivity()) + 1);
        }

        if (Get_image_video.getAllShownVideosPath(getActivity()).size() == 0) {
            Saveboolean.save_acan_percantage(getActivity(), Saveboolean.get_scan_percantage(getActivity()) + 1);
        }
        DataBaseUnlockapp dataBaseUnlockapp = new DataBaseUnlockapp(getActivity());
        // One point each for the intruder selfie flag, the installer flag and the usage-stats
        // permission.
        if (Saveboolean.getbooleandata(getActivity(), "INTRUDERSELFE")) {
            Saveboolean.save_acan_percantage(getActivity(), Saveboolean.get_scan_percantage(getActivity()) + 1);
        }
        if (Saveboolean.getbooleandata(getActivity(), "PREVENTINSTALLER")) {
            Saveboolean.save_acan_percantage(getActivity(), Saveboolean.get_scan_percantage(getActivity()) + 1);
        }

        if (AssibilityServicsDilog.hasUsageStatsPermission(getActivity())) {
            Saveboolean.save_acan_percantage(getActivity(), Saveboolean.get_scan_percantage(getActivity()) + 1);
        }

        int recomendedapp_installed = 0;
        // The value ends at 2 and the loop stops on the first recommended app that is installed
        // and not locked; every other entry sets 1. A point is given only for 1, that is, when
        // each recommended app is missing or locked. With three apps where the second is installed
        // and unlocked, the value is 1 after the first, 2 at the second, the loop breaks, and no
        // point is given. An empty list leaves 0 and gives no point.
        for (int i = 0; i < Utility.recommended.length; i++) {
            if (Utility.appInstalledOrNot(Utility.recommended[i], getActivity())
                    && !dataBaseUnlockapp.is_applocked(Utility.recommended[i])) {
                recomendedapp_installed = 2;
                break;
            }
            recomendedapp_installed = 1;

        }
        if (recomendedapp_installed == 1) {
            Saveboolean.save_acan_percantage(getActivity(), Saveboolean.get_scan_percantage(getActivity()) + 1);
        }
    }


    /*-----------------------Update Dilog-----------------------*/
    private void UpdateDilogCall() {
        // The update string has the form version/flag and is split on "/": "12/F" gives a latest
        // version of 12 and sets the forced flag. The first part must parse as an int, and a
        // second part must exist.
        JsonParsing jsonParsing = new JsonParsing();
        JsonParsing.jsonparser(getActivity());
        String updateapp = JsonParsing.getUpdateApp();

        String[] updateparts = updateapp.split("/");
        int latestversion = Integer.parseInt(updateparts[0]);


        // If the package lookup fails, the installed version stays 0, so any positive latest
        // version counts as newer.
        int versionCode = 0;
        try {
            PackageInfo packageInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (updateparts[1].equalsIgnoreCase("F")) {
            ISforceupdate = true;
        }

        // A forced, newer version shows the dialog on every call. Otherwise a counter spaces out
        // the optional prompt: starting from 0 it goes to 1, then 2, and the third call, seeing 2,
        // shows the dialog when a newer version exists and resets the counter to 0. The counter
        // advances even when no update is pending, and any value above 2 is reset to 0.
        if (latestversion > versionCode && ISforceupdate) {
            final UdateDialog udateDialog = new UdateDialog(getActivity(), ISforceupdate);
            udateDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            udateDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            udateDialog.show();
            udateDialog.setCanceledOnTouchOutside(false);
            udateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        } else if (latestversion > versionCode && Saveboolean.get_update_count(getActivity()) == 2) {
            Saveboolean.saveUpdateCount(getActivity(), 0);
            // ISforceupdate is false in this branch, so the dialog is built as optional.
            final UdateDialog udateDialog = new UdateDialog(getActivity(), ISforceupdate);
            udateDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            udateDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            udateDialog.show();
            udateDialog.setCanceledOnTouchOutside(false);
            udateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        } else if (Saveboolean.get_update_count(getActivity()) > 2) {
            Saveboolean.saveUpdateCount(getActivity(), 0);

        } else {
            Saveboolean.saveUpdateCount(getActivity(), Saveboolean.get_update_count(getActivity()) + 1);
        }
    }


    /*-----------------Facebook Nates Ads---------------------------*/

    FrameLayout admobadlayout;
    /**
     * Facebook ad container; admobadlayout holds the AdMob view, and once an ad shows, only one of
     * the two is visible.
     */
    private NativeAdLayout nativeAdLayout;
    private LinearLayout adView;

    /**
     * Picks the network from MainActivity.Nativeadtype: the AdMob value loads AdMob, while the
     * Facebook value or any other value loads Facebook. IscallOneTime is reset so this round may
     * fall back to the other network once.
     */
    private void callNativeAds() {
        if (Rate_Share_Moreapps.isNetworkAvaliable(getActivity(), false)) {
            IscallOneTime = true;
            if (MainActivity.Nativeadtype.equalsIgnoreCase(AdUtility.NativeAdsFacebook)) {
                pandulam_add();
            } else if (MainActivity.Nativeadtype.equalsIgnoreCase(AdUtility.NativeAdMobAds)) {
                LoadNativeAdsAdmob(getActivity());
            } else {
                pandulam_add();
            }
        }
    }

    public void LoadNativeAdsAdmob(Activity activity) {

        // A new AdMob request starts in two cases, since && binds tighter than ||: no AdMob ad is
        // cached, no Facebook request is pending and no Facebook ad exists; or a loaded Facebook
        // ad exists. Otherwise the cached AdMob ad is shown, if there is one. After a Facebook
        // error, onError has already cleared the Facebook ad and flag, so the first case holds
        // when nothing is cached.
        if (SplashScreen.unifiedNativeAdAdoutScreen == null && !IsFacebook && SplashScreen.nativeAd == null || (SplashScreen.nativeAd != null && SplashScreen.nativeAd.isAdLoaded())) {
            // Marks the AdMob request as pending, so fb_nativeddload won't start a Facebook
            // request meanwhile.
            IsAdmobAds = true;
            AdLoader.Builder builder = new AdLoader.Builder(activity, AdMobNativeAds.ADMOB_NATIVE_AD_UNIT_ID);
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAdAdoutScreen) {
                    // On load the pending flag clears and the ad is cached on SplashScreen, where
                    // later calls reuse it through the else branch below.
                    IsAdmobAds = false;
                    // Show the ad.
                    SplashScreen.unifiedNativeAdAdoutScreen = unifiedNativeAdAdoutScreen;

                    // The ad layout is inflated without a parent and placed into the frame after
                    // removeAllViews, so only one ad view sits inside the frame.
                    LinearLayout adLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.admobnativeads, null);
                    AdMobNativeAds.ShowNativeAdsAdmob(SplashScreen.unifiedNativeAdAdoutScreen, adLayout);

                    admobadlayout.removeAllViews();
                    admobadlayout.addView(adLayout);

                    // Hides the Facebook container and the loading image, so only the AdMob ad
                    // shows.
                    nativeAdLayout.setVisibility(View.GONE);
                    nativeaddrelativelayout_long.setVisibility(View.VISIBLE);
                    admobadlayout.setVisibility(View.VISIBLE);
                    LodingImage.setVisibility(View.GONE);
                }
            });
            // Video ads start muted.
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(true)
                    .build();

            // Assign video options to your ad loader.
            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .build();

            // Assign your ad options to your ad loader.
            builder.withNativeAdOptions(adOptions);
            AdLoader adLoader = builder.withAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // On failure the cache is dropped and, if no switch has happened yet this
                    // round, the Facebook path is tried once.
                    SplashScreen.unifiedNativeAdAdoutScreen = null;
                    IsAdmobAds = false;
                    if (IscallOneTime) {
                        IscallOneTime = false;
                        pandulam_add();
                    }
                }

                @Override
                public void onAdClicked() {
                    // Code to be executed when the user clicks on an ad.
                    super.onAdClicked();
                    // After a click the used ad is dropped, the loading image returns, and a new
                    // round starts through callNativeAds.
                    SplashScreen.unifiedNativeAdAdoutScreen = null;
                    admobadlayout.setVisibility(View.GONE);
                    LodingImage.setVisibility(View.VISIBLE);
                    callNativeAds();
                }

            }).build();



            // The request is built with one registered test device.
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("C07E95313A9BF87E92154870AB6E7F81")
                    .build();
            adLoader.loadAd(adRequest);
        } else {
            // Reuses the cached ad with the same view steps as a fresh load; with nothing cached,
            // the slot is left as it is.
            if (SplashScreen.unifiedNativeAdAdoutScreen != null) {
                LinearLayout adLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.admobnativeads, null);
                AdMobNativeAds.ShowNativeAdsAdmob(SplashScreen.unifiedNativeAdAdoutScreen, adLayout);
                admobadlayout.removeAllViews();
                admobadlayout.addView(adLayout);
                nativeAdLayout.setVisibility(View.GONE);
                nativeaddrelativelayout_long.setVisibility(View.VISIBLE);
                admobadlayout.setVisibility(View.VISIBLE);
                LodingImage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {
        // A clicked Facebook ad is hidden and dropped from the shared field, and a new round
        // starts so a fresh ad replaces it.
        nativeAdLayout.setVisibility(View.GONE);
        LodingImage.setVisibility(View.VISIBLE);
        SplashScreen.nativeAd = null;
        callNativeAds();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Callbacks for any ad other than the one currently held in SplashScreen.nativeAd are
        // ignored, so a request that finishes late can't replace the shown ad.
        if (SplashScreen.nativeAd == null || SplashScreen.nativeAd != ad) {
            return;
        }
        IsFacebook = false;
        // Unregistering before inflating detaches the ad from views it was bound to earlier.
        SplashScreen.nativeAd.unregisterView();
        inflateAd(SplashScreen.nativeAd, getActivity());
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // On error the ad is dropped, the pending flag clears, and AdMob is tried once if no
        // switch has happened yet this round.
        SplashScreen.nativeAd = null;
        IsFacebook = false;
        if (IscallOneTime) {
            IscallOneTime = false;
            LoadNativeAdsAdmob(getActivity());
        }
    }

    private void pandulam_add() {
        // Puts a freshly inflated ad layout into the Facebook container first, so the container is
        // ready before any ad is bound.
        int layout = R.layout.nativeaddlayout;

        // Instantiate a AdView object.
        adView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(layout, nativeAdLayout, false);
        nativeAdLayout.removeAllViews();
        nativeAdLayout.addView(adView);
        // With no loaded ad, a new request starts. Otherwise the shared ad is reused: it is
        // unbound from old views, its listener is pointed at this fragment so later clicks and
        // errors reach this instance, and it is bound at once.
        if (SplashScreen.nativeAd == null || !SplashScreen.nativeAd.isAdLoaded()) {
            fb_nativeddload();
        } else {
            SplashScreen.nativeAd.unregisterView();
            SplashScreen.nativeAd.setAdListener(this);
            inflateAd(SplashScreen.nativeAd, getActivity());
        }

    }

    private void fb_nativeddload() {
        // Skipped while an AdMob request is pending. Otherwise a new ad is stored in the shared
        // SplashScreen field with this fragment as its listener, so onAdLoaded or onError
        // completes the round, and all media is cached on load.
        if (!IsAdmobAds) {
            IsFacebook = true;
            // Create a native ad request with a unique placement ID (generate your own on the Facebook app settings).
            // Use different ID for each ad placement in your app.
            SplashScreen.nativeAd = new NativeAd(getActivity(), MainActivity.FacebookNativeAdUnder);

            // Set a listener to get notified on changes or when the user interact with the ad.
            SplashScreen.nativeAd.setAdListener(this);
            AdSettings.addTestDevice(Launcheractivity.testid);
            // Initiate a request to load an ad.
            SplashScreen.nativeAd.loadAd(NativeAdBase.MediaCacheFlag.ALL);
        }
    }


    public void inflateAd(NativeAd nativeAd, Context context) {
        try {
            // Unbinds the shared ad from earlier views, then replaces the container's content with
            // a newly inflated layout; callers pass that same shared ad as nativeAd. Any
            // NullPointerException during the binding steps is caught and ignored, and the slot
            // stays as it was at that point.
            SplashScreen.nativeAd.unregisterView();
            int layout = R.layout.nativeaddlayout;

            // Instantiate a AdView object.
            adView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(layout, nativeAdLayout, false);
            nativeAdLayout.removeAllViews();
            nativeAdLayout.addView(adView);

            // Add the AdChoices icon.
            LinearLayout adChoicesContainer = (LinearLayout) adView.findViewById(R.id.ad_choices_container);
            // The AdChoices icon view is built from the ad and the container, and placed first in
            // its slot after the slot is cleared.
            AdOptionsView adOptionsView = new AdOptionsView(getActivity(), nativeAd, nativeAdLayout);
            adOptionsView.setIconColor(Color.parseColor("#00ABC9"));
            adChoicesContainer.removeAllViews();
            adChoicesContainer.addView(adOptionsView, 0);

            // Create native UI using the ad metadata.
            AdIconView nativeAdIcon = (AdIconView) adView.findViewById(R.id.adicon);
            // The title view is found by the support library's title id.
            TextView nativeAdTitle = (TextView) adView.findViewById(android.support.v4.R.id.title);
            MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);

            TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);

            TextView textView1 = (TextView) adView.findViewById(R.id.textView1);

            Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);
            String titleForAd = nativeAd.getAdvertiserName();
            nativeAdTitle.setText(nativeAd.getAdvertiserName());
            nativeAdSocialContext.setText(nativeAd.getAdBodyText());
            // When the ad has no call to action, the button is INVISIBLE rather than GONE, so the
            // layout keeps its space.
            nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
            textView1.setText(nativeAd.getSponsoredTranslation());


            // Only the icon, button, title and media become clickable; the body text and the
            // sponsored label are not in the list.
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(nativeAdIcon);
            clickableViews.add(nativeAdCallToAction);
            clickableViews.add(nativeAdTitle);
            clickableViews.add(nativeAdMedia);
            nativeAd.registerViewForInteraction(
                    adView,
                    nativeAdMedia,
                    nativeAdIcon,
                    clickableViews);
            // Shows the Facebook container and hides the AdMob frame and the loading image, so
            // only this ad is visible.
            nativeAdLayout.setVisibility(View.VISIBLE);
            admobadlayout.setVisibility(View.GONE);
            nativeaddrelativelayout_long.setVisibility(View.VISIBLE);
            LodingImage.setVisibility(View.GONE);
        } catch (NullPointerException e) {

        }
    }
}
